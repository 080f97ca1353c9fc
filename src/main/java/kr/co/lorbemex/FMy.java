/*
 * Builds the "My" tab screen as one vertical stack of rows: a login header, a my-video row with a
 * count badge, news and event rows with "new" badges, an email re-verification row and a blank
 * spacer. Each SettingItem subclass builds a fresh row view in addItemView and adjusts it to the
 * login state in setLogin_ON, setLogin_OFF or resume. onResume calls init, which throws away the
 * previous row stack and title bar and rebuilds them, then starts a background refresh. That
 * refresh writes mMyChCount, mIsNewEvent and mIsNewNotice off the UI thread and calls init again
 * when it finishes, so the rebuilt rows read the new values.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_BoardType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.message.JMM_MyCh_Get_Count;
import com.cyrerio.everyshot.server.message.JMM_User_Get;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail;
import com.cyrerio.everyshot.server.message.JMM_ZZ_Setting_Get_CountOfUnread;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.TimeZone;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Blur;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.view.CMTitleBar;

public class FMy extends BaseFrag {
	/**
	 * Prefixes every message with the class tag and writes it at error level through JMLog.
	 */
	static void log(String pLog) {
		JMLog.e("FMy] " + pLog);
	}

	/**
	 * Contract for one row: addItemView builds and returns a new view each time init runs,
	 * setLogin_ON and setLogin_OFF switch the row's look, and resume picks one of them from the
	 * current login state.
	 */
	private abstract class SettingItem<T> {
		abstract ScalableLayout addItemView(boolean pNeedToLogin);

		abstract void setLogin_OFF();

		abstract void setLogin_ON();

		abstract void resume();
	}

	/**
	 * An empty 1242x500 layout that init adds last, so the list ends with blank space below the
	 * final row.
	 */
	private class SettingItem_Blank extends SettingItem<File> {
		@Override
		ScalableLayout addItemView(boolean pNeedToLogin) {
			ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 500);
			return mMain;
		}

		@Override
		void setLogin_OFF() {}
		@Override
		void setLogin_ON() {}
		@Override
		void resume() {}
	}
	
	/**
	 * Row that opens the recorded-video list. When logged in it shows a badge with the number of
	 * recorded files found on the device.
	 */
	private class SettingItem_MyVideo extends SettingItem<File> {
		private ScalableLayout mMain;
		private ScalableLayout mVideoCount;
		private ImageView mIV_Icon_Video;
		private TextView mTV_Name;
		private TextView mTV_VideoCount;
		private ImageView mIV_Arrow;
		
		private View.OnClickListener mMyVideoFieldClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The video list is pushed only from doLoginedJob's login callback, so tapping the
				// row goes through the login flow before the screen opens.
				Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						log("onLoginUpdated");
						FMyVideo lFMyVideo = new FMyVideo();
						mAmain.pushFragment(lFMyVideo, null, R.id.maincontentblock, "2130903118", false, BaseActivity.FragmentAnimationType.SlidInOut);
					}
				});
			}
		};

		/**
		 * File count from the last finished AsyncRecordedInfo run. The badge text comes from here,
		 * and it starts at 0 until the first scan completes.
		 */
		private int mRecordedfilesSize = 0;

		@Override
		ScalableLayout addItemView(boolean pNeedToLogin) {
			mMain = new ScalableLayout(getActivity(), 1242, 172);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(0xffcccccc).getARGB())));
			mMain.setOnClickListener(mMyVideoFieldClickListener);

			mIV_Icon_Video = mMain.addNewImageView(new RD_Resource(R.drawable.c3my_icon_logout_my_video), 56, 47.5f, 82, 77);

			mTV_Name = mMain.addNewTextView(LSAT.My.MenuMyVideo.get(), 57, 180, 0, 275, 172);
			mTV_Name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_Name.setPaintFlags(mTV_Name.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			mTV_Name.setTextColor(Clrs.Text_My_GrayLighttMore.getARGB());

			mIV_Arrow = mMain.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_btn_logout_arrow, R.drawable.c3my_btn_logout_arrow), 1162, 64.5f, 24, 43);
			
			// The badge is its own 106x64 layout placed on the row at x 460, so its background
			// image and centered count move together. It stays GONE until setLogin_ON shows it.
			mVideoCount = new ScalableLayout(getActivity(), 106, 64);
			mMain.addView(mVideoCount, 460, 54, 106, 64);
			mVideoCount.setBackgroundResource(R.drawable.c3my_bg_my_video_number);
			mTV_VideoCount = mVideoCount.addNewTextView("", 38, 0, 0, 106, 64);
			mTV_VideoCount.setPaintFlags(mTV_VideoCount.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			mTV_VideoCount.setTextColor(Color.WHITE);
			mTV_VideoCount.setGravity(Gravity.CENTER);
			mVideoCount.setVisibility(View.GONE);

			return mMain;
		}

		/**
		 * Empties the shared mRecorded list in the resource manager, or creates it when it is
		 * null, before the scan starts. Readers of that list see it empty until onPostExecute
		 * swaps in the new list.
		 */
		private void getUserRecodedInfo() {
			log("devlog2 getUserRecodedInfo etResManager().mRecorded="+getResManager().mRecorded);
			if (getResManager().mRecorded == null)
				getResManager().mRecorded = new JMVector<SNUserRecorded>(SNUserRecorded.class);
			else
				getResManager().mRecorded.clear();
			new AsyncRecordedInfo().execute();
		}

		/**
		 * Reads recorded-file metadata off the UI thread into a private list. The shared list and
		 * the badge are touched only in onPostExecute, on the UI thread.
		 */
		public class AsyncRecordedInfo extends AsyncTask<Void, Void, Void> {
			private JMVector<SNUserRecorded> mTmpRecorded;
			private int mTmpFilesSize;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				mTmpRecorded = new JMVector<SNUserRecorded>(SNUserRecorded.class);
			}

			@Override
			protected Void doInBackground(Void... params) {
				JMVector<String> files = Manager_MyRecord.getFiles_Recorded();
				// The count is taken from the raw file list before parsing, so a file whose JSON
				// fails to read is dropped from mTmpRecorded but still counted in the badge.
				mTmpFilesSize = files.size();
				log("devlog2 files="+files.size());
				for (int i = 0; i < files.size(); ++i)
					try {
						SNUserRecorded tag = Manager_MyRecord.read_UserRecorded_JSON(files.get(i));
						log("devlog2 tag info mRecordFileName="+tag.mRecordFileName);
						mTmpRecorded.add(tag);
					} catch (IOException e) {
						e.printStackTrace();
					}

				// newest recording first
				mTmpRecorded.sort(new IJMComparator<SNUserRecorded>() {
					@Override
					public int compare(SNUserRecorded a, SNUserRecorded b) {
						// Descending by recording time. For example, with a at 100 and b at 200
						// the method returns 1, so b sorts first. Equal times return 0.
						return a.mDateTime_Recorded.getTime() < b.mDateTime_Recorded.getTime() ? 1 : a.mDateTime_Recorded.getTime() > b.mDateTime_Recorded.getTime() ? -1 : 0;
					}
				});

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Replaces the list object the resource manager holds, instead of filling the one
				// cleared in getUserRecodedInfo. The badge text is set here even when logged out,
				// while the badge itself is hidden.
				getResManager().mRecorded = mTmpRecorded;
				mRecordedfilesSize = mTmpFilesSize;
				mTV_VideoCount.setText(Tool_App.countConvertToString(mRecordedfilesSize));
			}
		}
		
		@Override
		void setLogin_ON() {
			mTV_Name.setTextColor(Tool_App.getMainColor());
					
			mIV_Icon_Video.setImageResource(R.drawable.c3my_icon_my_video);
			mIV_Arrow.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_btn_arrow_n, R.drawable.zz_btn_arrow_p));
			
			mVideoCount.setVisibility(View.VISIBLE);
			mTV_VideoCount.setText(Tool_App.countConvertToString(mRecordedfilesSize));
		}
		
		@Override
		void setLogin_OFF() {
			mTV_Name.setTextColor(Clrs.Text_My_GrayLighttMore.getARGB());
			mIV_Icon_Video.setImageResource(R.drawable.c3my_icon_logout_my_video);
			mIV_Arrow.setImageResource(R.drawable.c3my_btn_logout_arrow);
			mVideoCount.setVisibility(View.GONE);
		}
		@Override
		void resume() {
			if (Manager_Login.isLogined()) {
				// The task starts here and finishes later, so the badge that setLogin_ON sets just
				// below shows the file count from the previous run until the task updates it. On the very first resume it is
				// still 0.
				getUserRecodedInfo();
				setLogin_ON();
			} else
				setLogin_OFF();
			
			// Asks for a new layout pass on the views whose images or colors may have just
			// changed.
			mTV_Name.requestLayout();
			mIV_Icon_Video.requestLayout();
			mIV_Arrow.requestLayout();
		}
	}

	/**
	 * Row shown only to logged-in users whose email is not yet verified. Tapping it opens a bottom
	 * dialog that offers to resend the verification email.
	 */
	private class SettingItem_EmailReAuth extends SettingItem<File> {
		private ScalableLayout mMain;

		private View.OnClickListener mEmailReAuthFieldClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNeedToLoginDialog();
			}
		};

		@Override
		ScalableLayout addItemView(boolean pNeedToLogin) {
			mMain = new ScalableLayout(getActivity(), 1242, 172);
			// Same pressed-state background as the other rows: white normally, light gray while
			// pressed.
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(0xffcccccc).getARGB())));
			mMain.setOnClickListener(mEmailReAuthFieldClickListener);

			TextView lTV_Name = mMain.addNewTextView(LSAT.Membership.ResendEmailVerification.get(), 57, 180, 0, 800, 172);
			lTV_Name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Name.setPaintFlags(lTV_Name.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_Name.setTextColor(Clrs.Text_My_BlackLight.getARGB());

			mMain.addNewImageView(new RD_Resource(R.drawable.c3my_icon_mail), 56, 47.5f, 82, 77);
			mMain.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_btn_logout_arrow, R.drawable.c3my_btn_logout_arrow), 1162, 64.5f, 24, 43);
			log("devlog2 resume before 2");
			return mMain;
		}

		private EveryShotProgress mProgressDlg;
		private DialogPlus mDialog;
		/**
		 * Builds a new non-cancelable DialogPlus on each tap from R.layout.d_emailauth and stores
		 * it in mDialog so that both button handlers can dismiss it. The message inserts the
		 * logged-in user's email address into the localized HTML text.
		 */
		private void showNeedToLoginDialog() {
			Holder mHolder = new ViewHolder(R.layout.d_emailauth);
			mDialog = DialogPlus.newDialog(mAmain) 
					.setContentHolder(mHolder)
					.setGravity(Gravity.BOTTOM)
					.setCancelable(false)
					.create();
			
			TextView lTitle = (TextView)mHolder.getInflatedView().findViewById(R.id.d_emailauth_title);
			TextView lContent = (TextView)mHolder.getInflatedView().findViewById(R.id.d_emailauth_content);
			Button lCancel_Button = (Button)mHolder.getInflatedView().findViewById(R.id.d_emailauth_cancel_btn);
			Button lOk_Button = (Button)mHolder.getInflatedView().findViewById(R.id.d_emailauth_ok_btn);
			
			lTitle.setText(LSAT.Membership.ResendEmailVerification.get());
			lContent.setText(Html.fromHtml(LSAT.Membership.WillYouResendEmailVerification.get(Manager_Login.getUser().mEmail)));
			
			//btn
			lCancel_Button.setText(LSAT.Basic.Cancel.get());
			Tool_App.setBackgroundDrawable(lCancel_Button, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
			lCancel_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	mDialog.dismiss();
                }
            });
			lOk_Button.setText(LSAT.Membership.ResendEmailVerification.get());
			Tool_App.setBackgroundDrawable(lOk_Button, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
			lOk_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// Shows a blocking progress dialog, then sends the resend request for the
                	// current user.
                	mProgressDlg = new EveryShotProgress(getActivity());
            		mProgressDlg.setCancelable(false);
            		mProgressDlg.show();
            		JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail jmm = new JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail();
            		jmm.Call_User = Manager_Login.getUser();
            		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail>() {
            			@Override
            			public void onResult(JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail jmm) {
            				// A toast appears only when the reply result code is 0. Any other code
            				// dismisses the progress dialog silently.
            				if (jmm.Reply_ZZ_ResultCode == 0)
            					Tool_App.toast(LSAT.Settings.ConfirmationEmailHasBeenSentToYourEmailAddress.get());
            				// The progress dialog is cleared to null after dismissing, so a second
            				// result cannot dismiss it twice.
            				if (mProgressDlg != null) {
                				mProgressDlg.dismiss();
                				mProgressDlg = null;
                			}
            			}
            		}).start();
                	
                	// The confirmation dialog closes right after the request starts, without
                	// waiting for the reply. The progress dialog then stays up until onResult
                	// runs.
                	mDialog.dismiss();
                }
            });
			
			mDialog.show();
		}

		@Override
		void setLogin_OFF() {
			// Goes through the fragment's mEmailReAuth field, which is this same instance because
			// init builds the row through that field.
			mEmailReAuth.mMain.setVisibility(View.GONE);
		}

		@Override
		void setLogin_ON() {
			// Visibility follows mIsEmailVerified on the cached user. refreshData updates that
			// flag from the server only while it is false.
			if (Manager_Login.getUser().mIsEmailVerified) {
				mEmailReAuth.mMain.setVisibility(View.GONE);
			} else {
				mEmailReAuth.mMain.setVisibility(View.VISIBLE);
			}
		}

		@Override
		void resume() {
			if (Manager_Login.isLogined()) {
				setLogin_ON();
			} else {
				setLogin_OFF();
			}
		}
	}

	/**
	 * Row that opens the notice board. The "new" icon is chosen once, when the row is built, from
	 * mIsNewNotice.
	 */
	private class SettingItem_News extends SettingItem<File> {
		private ScalableLayout mMain;
		private ImageView mIV_Icon_News;
		private TextView mTV_Name;
		private ImageView mIV_Arrow;
		private ImageView mIV_Icon_New;

		private View.OnClickListener mMyVideoFieldClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row is disabled for 2000 ms so that repeated taps in that window cannot push
				// a second news fragment.
				mMain.setEnabled(false);
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mMain.setEnabled(true);
					}
				}, 2000);
				FMy_News lNews = new FMy_News();
				mAmain.pushFragment(lNews, null, R.id.maincontentblock, "2130903100", true, BaseActivity.FragmentAnimationType.SlidInOut);
				// Storing the current time as the last check time makes the next unread query
				// count only notices posted after this tap.
				Manager_Pref.C3_My_News_LastCheckDateTime.set(JMDate.getCurrentTime());
			}
		};
		
		@Override
		ScalableLayout addItemView(boolean pNeedToLogin) {
			mMain = new ScalableLayout(getActivity(), 1242, 172);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(0xffcccccc).getARGB())));
			mMain.setOnClickListener(mMyVideoFieldClickListener);

			mIV_Icon_News = mMain.addNewImageView(new RD_Resource(R.drawable.c3my_icon_news), 56, 47.5f, 82, 77);

			// Nested 800-wide layout placed right of the icon, so the title and the "new" icon can
			// be laid out within it.
			ScalableLayout mSL_News = new ScalableLayout(getActivity(), 800, 172);
			mMain.addView(mSL_News, 180, 0, 800, 172);
			
			TextView lTV_ItemName = mSL_News.addNewTextView(LSAT.My.MenuNews.get(), 50, 0, 0, 1, 172);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			// The title is set to wrap its content toward the right, starting from a width of 1.
			// The "new" icon is then added to the same layout after it.
			mSL_News.setTextView_WrapContent(lTV_ItemName, ScalableLayout.TextView_WrapContent_Direction.Right, false);
			
			mIV_Icon_New = mSL_News.addNewImageView(new RD_Resource(R.drawable.c3my_icon_new), 15, 54, 64, 64);
			
			// The flag is written by refreshData or refreshData_CountOfUnread, whose completion
			// calls init. The badge therefore updates only when init rebuilds this row.
			if (mIsNewNotice) {
				mIV_Icon_New.setVisibility(View.VISIBLE);
			} else {
				mIV_Icon_New.setVisibility(View.GONE);
			}
			
			lTV_ItemName.requestLayout();
			lTV_ItemName.forceLayout();

			return mMain;
		}
		
		@Override
		void setLogin_ON() {}
		
		@Override
		void setLogin_OFF() {}
		
		@Override
		void resume() {
			mTV_Name.requestLayout();
			mIV_Icon_News.requestLayout();
			mIV_Arrow.requestLayout();
		}
	}
	
	/**
	 * Row that opens the event board, built the same way as the news row but driven by mIsNewEvent
	 * and the event last-check time.
	 */
	private class SettingItem_Event extends SettingItem<File> {
		private ScalableLayout mMain;
		private ImageView mIV_Icon_Event;
		private TextView mTV_Name;
		private ImageView mIV_Arrow;
		private ImageView mIV_Icon_New;

		private View.OnClickListener mMyVideoFieldClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling for 2000 ms keeps quick repeat taps from pushing a second event
				// fragment.
				mMain.setEnabled(false);
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mMain.setEnabled(true);
					}
				}, 2000);
				FMy_Event lEvent = new FMy_Event();
				mAmain.pushFragment(lEvent, null, R.id.maincontentblock, "2130903100", true, BaseActivity.FragmentAnimationType.SlidInOut);
				// The event unread query uses this stored time as its start point, so events seen
				// now stop counting as new.
				Manager_Pref.C3_My_Event_LastCheckDateTime.set(JMDate.getCurrentTime());
			}
		};
		
		@Override
		ScalableLayout addItemView(boolean pNeedToLogin) {
			mMain = new ScalableLayout(getActivity(), 1242, 172);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(0xffcccccc).getARGB())));
			mMain.setOnClickListener(mMyVideoFieldClickListener);

			mIV_Icon_Event = mMain.addNewImageView(new RD_Resource(R.drawable.c3my_icon_event), 56, 47.5f, 82, 77);

			ScalableLayout mSL_Event = new ScalableLayout(getActivity(), 800, 172);
			mMain.addView(mSL_Event, 180, 0, 800, 172);
			
			TextView lTV_ItemName = mSL_Event.addNewTextView(LSAT.My.MenuEvent.get(), 50, 0, 0, 1, 172);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			mSL_Event.setTextView_WrapContent(lTV_ItemName, ScalableLayout.TextView_WrapContent_Direction.Right, false);
			
			mIV_Icon_New = mSL_Event.addNewImageView(new RD_Resource(R.drawable.c3my_icon_new), 15, 54, 64, 64);
			
			if (mIsNewEvent) {
				mIV_Icon_New.setVisibility(View.VISIBLE);
			} else {
				mIV_Icon_New.setVisibility(View.GONE);
			}
			
			lTV_ItemName.requestLayout();
			lTV_ItemName.forceLayout();

			return mMain;
		}
		
		@Override
		void setLogin_ON() {}
		
		@Override
		void setLogin_OFF() {}
		
		@Override
		void resume() {
			mTV_Name.requestLayout();
			mIV_Icon_Event.requestLayout();
			mIV_Arrow.requestLayout();
		}
	}
	
	/**
	 * Header block built as two stacked 1242x748 layers: a profile card for logged-in users and a
	 * login prompt for everyone else. resume shows exactly one of the two layers.
	 */
	private class SettingItem_Login extends SettingItem<File> {
		private ScalableLayout mMain;
		private ScalableLayout mSL_LoginON;
		private ScalableLayout mSL_LoginOFF;
		private ImageView mIV_Profile;
		private TextView mTV_LoginON_Nickname;
		private TextView mTV_LoginON_UploadCount;

		/**
		 * Users of type star or manager open the channel-group screen; all other users open the
		 * single-channel screen.
		 */
		private View.OnClickListener mGoMyChannelClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("devlog1 lSL_Button onClick");
				SNUser user = Manager_Login.getUser();
				if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
					// The fragment currently shown is hidden behind the new one. When none is
					// reported, the resource manager's f_My instance is used instead.
					BaseFrag hideF = mAmain.getShowingFrag();
					if (hideF == null)
						hideF = getResManager().f_My;
					
					// The resource manager gets an instance if it has none, but a separate new
					// instance is the one pushed.
					if (getResManager().f_MyChannel_Group == null)
						getResManager().f_MyChannel_Group = new FMyChannel_Group();
					
					FMyChannel_Group lFMyChannel_Group = new FMyChannel_Group();
					mAmain.pushFragment(lFMyChannel_Group, null, R.id.maincontentblock, "2130903118", true, BaseActivity.FragmentAnimationType.SlidInOut, hideF);
				} else {
					BaseFrag hideF = mAmain.getShowingFrag();
					if (hideF == null)
						hideF = getResManager().f_My;
					
					if (getResManager().f_MyChannel == null)
						getResManager().f_MyChannel = new FMyChannel();
					
					FMyChannel lFMyChannel = new FMyChannel();
					mAmain.pushFragment(lFMyChannel, null, R.id.maincontentblock, "2130903118", true, BaseActivity.FragmentAnimationType.SlidInOut, hideF);
				}
			}
		};
		private View.OnClickListener mGoLoginClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("devlog1 lSL_Button onClick");
				// Opens the login activity with a slide-up animation while the current screen
				// stays in place.
				Intent intent = new Intent(getActivity(), ALogin.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.stay);
			}
		};
		
		@Override
		ScalableLayout addItemView(boolean pNeedToLogin) {

			// A new container is made on every init. The two calls below each add their own GONE
			// layer to it, so both layers exist before resume picks one.
			mMain = new ScalableLayout(getActivity(), 1242, 748);	
			mMain.setBackgroundColor(Color.WHITE);

			setLogin_ON();
			// setLogin_OFF runs last, so its white background on mMain replaces the header color
			// set by setLogin_ON.
			setLogin_OFF();			
			return mMain;
		}
				
		@Override
		void setLogin_OFF() {
			mSL_LoginOFF = new ScalableLayout(getActivity(), 1242, 748);	
			mMain.addView(mSL_LoginOFF, 0,0, 1242, 748);
			mMain.setBackgroundColor(Color.WHITE);
			mSL_LoginOFF.setVisibility(View.GONE);
			mSL_LoginOFF.setOnClickListener(mGoLoginClickListener);
			
			mSL_LoginOFF.addNewImageView(R.drawable.c4setting_logout_profile, 450f, 54f, 342f, 342f);
			
			TextView lTV_MychannelSub = mSL_LoginOFF.addNewTextView(LSAT.My.MenuMyChannel.get(), 37f, 0f, 425f, 1242f, 100f);
			lTV_MychannelSub.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			lTV_MychannelSub.setTextColor(Clrs.Text_My_GrayDark.getARGB());
			
			TextView lTV_Mychannel = mSL_LoginOFF.addNewTextView(LSAT.My.MenuMyChannel.get(), 85f, 0f, 500f, 1242f, 150f);
			lTV_Mychannel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			lTV_Mychannel.setTextColor(Tool_App.getMainColor());
			
			ImageView lIV_Button = new ImageView(getActivity());
			mSL_LoginOFF.addView(lIV_Button, 421, 620, 400, 100);
			
			// Measure the prompt text so that it and the arrow after it are centered together
			float lRatio = 1242f / (float)Tool_App.getDisplayWidth();
			Paint lPaint = new Paint();
			int lRawFontSize = 39;
			// COMPLEX_UNIT_PX returns the value unchanged, so this is 39 / ratio. At ratio 1.15
			// the paint measures the text at about 33.9 px.
			float lFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, lRawFontSize, Tool_App.getDisplayMetrics()) / lRatio;
			String lNeedLogin = LSAT.Basic.YouNeedToLoginTitle.get();
			lPaint.setTextSize(lFontSize);
			float[] widths = new float[lNeedLogin.length()];
			lPaint.getTextWidths(lNeedLogin, widths);
			int lStringTotalWidth = 0;
			// Sums the glyph widths into an int. Each += truncates the running total, so the width
			// comes out in whole pixels.
			for (int indexOfWidths=0;indexOfWidths<widths.length;indexOfWidths++)
				lStringTotalWidth+= widths[indexOfWidths];
			float lArrowSize = 48f;
			float lArrowRealWidth = lArrowSize/lRatio;
			
			float lStringWidth = (float)lStringTotalWidth * lRatio;
			float lStringRightMargin = 15f;
			// Centers the text, the 15-unit gap and the 48-unit arrow as one group. With a 1080 px
			// screen and 300 px of text: (1080 - 300 - 41.7 - 13.0) / 2 = 362.6 px, which is 417
			// layout units. The text then spans 345 units and the arrow starts at 777, leaving 417
			// units on each side.
			float lStringRealLeftMargin = (float)(Tool_App.getDisplayWidth() - lStringTotalWidth - lArrowRealWidth - (lStringRightMargin/lRatio))/2f;
			float lStringLeftMargin = lStringRealLeftMargin *lRatio;
			TextView lTV_Button = mSL_LoginOFF.addNewTextView(lNeedLogin , lRawFontSize, lStringLeftMargin, 620f, lStringWidth, 100f);
	
			lTV_Button.setGravity(Gravity.CENTER);
			lTV_Button.setTextColor(Clrs.Text_My_GrayLight.getARGB());
			// The arrow is placed right after the measured text plus the gap, at a fixed y of 646.
			// That puts its 48-unit height inside the 620-720 text band.
			mSL_LoginOFF.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_logout_arrow_n,R.drawable.zz_logout_arrow_p), lStringLeftMargin+lStringWidth+lStringRightMargin, 646f, lArrowSize, lArrowSize);
			
			View div = new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mSL_LoginOFF.addView(div, 0, 736+10, 1242, 2);
		}
		
		@Override
		void setLogin_ON() {
			mSL_LoginON = new ScalableLayout(getActivity(), 1242, 748);	
			mMain.addView(mSL_LoginON, 0,0, 1242, 748);
			mMain.setBackgroundColor(Clrs.Background_Header.getARGB());
			mSL_LoginON.setOnClickListener(mGoMyChannelClickListener);
			mSL_LoginON.setVisibility(View.GONE);
			mSL_LoginON.setBackgroundColor(Clrs.Background_Header.getARGB());

			// Empty placeholder for the circular avatar, filled in by resume. The masking frame
			// and the edit icon are layered over the same spot.
			mIV_Profile = mSL_LoginON.addNewImageView((Drawable)null, 450f, 54f, 342f, 342f);
			mSL_LoginON.addNewImageView(R.drawable.c4setting_masking_profile, 450f, 54f, 342f, 342f);
			mSL_LoginON.addNewImageView(R.drawable.c3my_mychannel_edit_icon, 696f, 302f, 95f, 95f);
			
			mTV_LoginON_Nickname = mSL_LoginON.addNewTextView("", 66f, 0f, 425f, 1242f, 120f);
			mTV_LoginON_Nickname.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			mTV_LoginON_Nickname.setTextColor(Color.WHITE);
			mTV_LoginON_Nickname.setSingleLine();
			mTV_LoginON_Nickname.setMaxLines(1);
			
			
			// Uses the value of mMyChCount at build time. resume sets the text again with the
			// current value.
			mTV_LoginON_UploadCount = mSL_LoginON.addNewTextView(LSAT.u("Upload: ")+mMyChCount, 40f, 0f, 510f, 1242f, 80f);
			mTV_LoginON_UploadCount.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			mTV_LoginON_UploadCount.setTextColor(Color.WHITE);
			mTV_LoginON_UploadCount.setSingleLine();
			mTV_LoginON_UploadCount.setMaxLines(1);
			
			
			ImageView lIV_MyChannel_Btn = new ImageView(getActivity());
			mSL_LoginON.addView(lIV_MyChannel_Btn, 397.5f, 591f, 447f, 97f);
			Tool_App.setBackgroundDrawable(lIV_MyChannel_Btn, Tool_App.createButtonDrawable(R.drawable.zz_btn_box_n,R.drawable.zz_btn_box_p));
			
			TextView lTV_Button = mSL_LoginON.addNewTextView(LSAT.My.MenuMyChannel.get(), 50f, 397.5f, 591f, 350f, 97f);
			lTV_Button.setPaintFlags(lTV_Button.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_Button.setGravity(Gravity.CENTER);
			lTV_Button.setTextColor(Color.WHITE);
			mSL_LoginON.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_login_arrow_n,R.drawable.zz_login_arrow_p), 734.5f, 615.5f, 48f, 48f);
			
			View div = new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mSL_LoginON.addView(div, 0, 736+10, 1242, 2);
		}
		
		
		@Override
		void resume() {
			if (Manager_Login.isLogined()) {
				mSL_LoginON.setVisibility(View.VISIBLE);
				mSL_LoginOFF.setVisibility(View.GONE);
				
				// The same profile image key serves twice: blurred as the header background and
				// clipped to a circle for the avatar. The key is requested for mIV_Profile's
				// current pixel width.
				Tool_App.setBackgroundDrawable(mSL_LoginON, 
						Manager_Login.getUserProfileDrawable_S3_Direct(
							Manager_Login.getUser().getS3Key_User_Image(mIV_Profile.getWidth()), R.drawable.zz_signup_profile_default)
								.addOption(new RDOption_Blur())
				);
				
				mTV_LoginON_Nickname.setText(Manager_Login.getUser().mNickName);
				Tool_App.setBackgroundDrawable(mIV_Profile, 
						Manager_Login.getUserProfileDrawable_S3_Direct(
							Manager_Login.getUser().getS3Key_User_Image(mIV_Profile.getWidth()), R.drawable.zz_signup_profile_default)
								.addOption(new RDOption_Circle())
				);
				mTV_LoginON_UploadCount.setText(LSAT.u("Upload: ")+mMyChCount);
			}
			else {
				mSL_LoginON.setVisibility(View.GONE);
				mSL_LoginOFF.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Activity that hosts this fragment; fragment pushes go through it. init and onActivityCreated
	 * assign it again from getActivity().
	 */
	private BaseActivity mAmain;
	private ResourceManager mManager;
	private EveryShotProgress mProgressDlg;
	/**
	 * Row objects live as long as the fragment. Their views are rebuilt on each init, so state
	 * kept in a row's fields survives a rebuild.
	 */
	private SettingItem_Login mLogin = new SettingItem_Login();
	/**
	 * Upload count for the logged-in user's channel. refreshData writes it on a background thread,
	 * and the login header reads it on the UI thread.
	 */
	private long mMyChCount = 0;
	private SettingItem_MyVideo mMyVideo = new SettingItem_MyVideo();
	private SettingItem_EmailReAuth mEmailReAuth = new SettingItem_EmailReAuth();
	/**
	 * Set when the server reports at least one notice newer than the stored last-check time. It
	 * keeps its previous value when a request fails.
	 */
	private boolean mIsNewNotice = false;
	private SettingItem_News mNews = new SettingItem_News();
	private boolean mIsNewEvent = false;
	private SettingItem_Event mEvent = new SettingItem_Event();
	private SettingItem_Blank mBlank = new SettingItem_Blank();
	/**
	 * Row stack and title bar from the last init, kept so the next init can remove them before
	 * adding new ones.
	 */
	private LinearLayout mLL_FieldPrev;
	private CMTitleBar mTitleBarPrev;
	
	private static final transient float SettingIconMargin = 56;
	private static final transient float SettingTextMargin = 180f;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		log("devlog1 onCreateView");
		// Sets the layout that the base class's onCreateView inflates.
		layout = R.layout.f_my;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log("devlog1 onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		mManager = getResManager();
		// The arguments may carry EVENT_POPUP_STYLE. A value of "event" or "notice" opens that
		// board directly and marks it checked, just as a row tap does, and any other value does
		// nothing.
		Bundle extra = getArguments();
		mAmain = (BaseActivity) getActivity();
		
		if (mAmain != null) {
			log("devlog2 FMy onActivityCreated extra="+extra);
			if (extra != null) {
				log("devlog2 FMy onActivityCreated extra test="+extra.getInt("test"));
				String popupType = extra.getString("EVENT_POPUP_STYLE");
				if ("event".equals(popupType)) {
					FMy_Event lEvent = new FMy_Event();
					mAmain.pushFragment(lEvent, extra, R.id.maincontentblock, "2130903100", true, BaseActivity.FragmentAnimationType.SlidInOut);
					Manager_Pref.C3_My_Event_LastCheckDateTime.set(JMDate.getCurrentTime());
				} else if ("notice".equals(popupType)) {
					FMy_News lNews = new FMy_News();
					mAmain.pushFragment(lNews, extra, R.id.maincontentblock, "2130903100", true, BaseActivity.FragmentAnimationType.SlidInOut);
					Manager_Pref.C3_My_News_LastCheckDateTime.set(JMDate.getCurrentTime());
				}
			}
		}
	}

	/**
	 * Runs only while logged in (see onResume). It refreshes the email-verification flag, the
	 * channel upload count and both unread flags, then rebuilds the screen with init.
	 */
	public void refreshData() {
		new AsyncTask_Void() {
			@Override
			public void task2_InBackground() throws Throwable {
				log("devlog1 task2_InBackground");
				// The user is fetched from the server only while the cached flag is false, so a
				// verified user skips this request.
				if (!Manager_Login.getUser().mIsEmailVerified) {
					log("devlog1 mIsEmailVerified false");
					JMM_User_Get jmm = new JMM_User_Get();
					// Raw UTC offset in whole hours, truncated toward zero. 32400000 ms gives 9,
					// and UTC+5:30 (19800000 ms) gives 5.
					jmm.Call_TimeZone = (int) (TimeZone.getDefault().getRawOffset() / 3600000L);
					jmm.Call_UserUUID = Manager_Login.getUserUUID();
					// The cached user's flag changes only when the send succeeds. On failure it
					// keeps its value.
					if (Tool_App.sendJMM(jmm)) {
						if (!jmm.Reply_User.mIsEmailVerified) {
							log("devlog1 mIsEmailVerified == false");
							Manager_Login.getUser().mIsEmailVerified = false;
						} else {
							log("devlog1 mIsEmailVerified == true");
							Manager_Login.getUser().mIsEmailVerified = true;
						}
					}
				}

				JMM_MyCh_Get_Count jmm = new JMM_MyCh_Get_Count();
				jmm.Call_Posting_OwnerUserUUID = Manager_Login.getUserUUID();
				if (Tool_App.sendJMM(jmm)) {					
					log("jmm.isSuccess(): " + jmm.isSuccess());
					
					if (jmm.isSuccess()) {
						// Stored only when the request both sends and reports success. Otherwise
						// the previous count stays on screen.
						mMyChCount = jmm.Reply_MyCh_Count;
						log("mMyChCount: " + mMyChCount);
					}
				}
				
				JMM_ZZ_Setting_Get_CountOfUnread jmm_EventCountOfUnread = new JMM_ZZ_Setting_Get_CountOfUnread();
				// Events posted after the last event-row visit count as unread. Any unread count
				// above 0 turns the badge on.
				jmm_EventCountOfUnread.Call_LastReadDateTime = new JMDate(Manager_Pref.C3_My_Event_LastCheckDateTime.get());
				jmm_EventCountOfUnread.Call_BoardType = E_BoardType.Event;
				if (Tool_App.sendJMM(jmm_EventCountOfUnread)) {
                    log("Event jmm.isSuccess(): " + jmm_EventCountOfUnread.isSuccess());
                    if (jmm_EventCountOfUnread.isSuccess()) {
                    	log("Reply_MyCh_Count " + "Reply_UnreadCount:" +jmm_EventCountOfUnread.Reply_UnreadCount);
                    	if(jmm_EventCountOfUnread.Reply_UnreadCount > 0) {
                    		mIsNewEvent = true;
                    	}
                    	else {
                    		mIsNewEvent = false;
                    	}
                    }
                }
				
				JMM_ZZ_Setting_Get_CountOfUnread jmm_NewsCountOfUnread = new JMM_ZZ_Setting_Get_CountOfUnread();
				// Same query for the notice board, keyed by the news last-check time.
				jmm_NewsCountOfUnread.Call_LastReadDateTime = new JMDate(Manager_Pref.C3_My_News_LastCheckDateTime.get());
				jmm_NewsCountOfUnread.Call_BoardType = E_BoardType.Notice;
				
				if (Tool_App.sendJMM(jmm_NewsCountOfUnread)) {
                    log("News jmm.isSuccess(): " + jmm_NewsCountOfUnread.isSuccess());
                    if (jmm_NewsCountOfUnread.isSuccess()) {
                    	log("jmm_NewsCountOfUnread" + " Reply_UnreadCount:" +jmm_NewsCountOfUnread.Reply_UnreadCount);
                    	if(jmm_NewsCountOfUnread.Reply_UnreadCount > 0) {
                    		mIsNewNotice = true;
                    	}
                    	else {
                    		mIsNewNotice = false;
                    	}
                    } 
                }
			}

			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
				super.task9_InPostExecute(pE, pIsCancelled);
				log("devlog1 task9_InPostExecute");
				log("devlog1 mIsEmailVerified:" + Manager_Login.getUser().mIsEmailVerified);
				log("devlog1 mMyChCount:" + mMyChCount);
				// init rebuilds every row, so the updated count, verification flag and badge flags
				// reach the views here, on the UI thread.
				init();
			}
		}.executeAsyncTask();
	}
	
	/**
	 * Used when logged out. It refreshes only the two unread flags, since the user and channel
	 * requests need a logged-in user.
	 */
	public void refreshData_CountOfUnread() {
		new AsyncTask_Void() {
			@Override
			public void task2_InBackground() throws Throwable {
				log("devlog1 task2_InBackground");
				
				JMM_ZZ_Setting_Get_CountOfUnread jmm_EventCountOfUnread = new JMM_ZZ_Setting_Get_CountOfUnread();
				jmm_EventCountOfUnread.Call_LastReadDateTime = new JMDate(Manager_Pref.C3_My_Event_LastCheckDateTime.get());
				jmm_EventCountOfUnread.Call_BoardType = E_BoardType.Event;
				if (Tool_App.sendJMM(jmm_EventCountOfUnread)) {
                    log("Event jmm.isSuccess(): " + jmm_EventCountOfUnread.isSuccess());
                    if (jmm_EventCountOfUnread.isSuccess()) {
                    	log("Reply_MyCh_Count " + "Reply_UnreadCount:" +jmm_EventCountOfUnread.Reply_UnreadCount);
                    	if(jmm_EventCountOfUnread.Reply_UnreadCount > 0) {
                    		mIsNewEvent = true;
                    	}
                    	else {
                    		mIsNewEvent = false;
                    	}
                    }
                }
				
				JMM_ZZ_Setting_Get_CountOfUnread jmm_NewsCountOfUnread = new JMM_ZZ_Setting_Get_CountOfUnread();
				jmm_NewsCountOfUnread.Call_LastReadDateTime = new JMDate(Manager_Pref.C3_My_News_LastCheckDateTime.get());
				jmm_NewsCountOfUnread.Call_BoardType = E_BoardType.Notice;
				
				if (Tool_App.sendJMM(jmm_NewsCountOfUnread)) {
                    log("News jmm.isSuccess(): " + jmm_NewsCountOfUnread.isSuccess());
                    if (jmm_NewsCountOfUnread.isSuccess()) {
                    	log("jmm_NewsCountOfUnread" + " Reply_UnreadCount:" +jmm_NewsCountOfUnread.Reply_UnreadCount);
                    	if(jmm_NewsCountOfUnread.Reply_UnreadCount > 0) {
                    		mIsNewNotice = true;
                    	}
                    	else {
                    		mIsNewNotice = false;
                    	}
                    } 
                }
			}

			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
				super.task9_InPostExecute(pE, pIsCancelled);
				// Rebuilds the rows so the news and event badges reflect the new flags.
				init();
			}
		}.executeAsyncTask();
	}

	@Override
	public void updateData(Bundle args) {
		log("devlog1 updateData args="+args);
		if (args != null) {
			log("devlog1 updateData args="+args.get("test"));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		log("devlog2 FMy onActivityResult requestCode="+requestCode+ " resultCode="+resultCode+" data="+data);
	}

	@Override
	public void onResume() {
		super.onResume();
		log("onResume");
		// The analytics session starts only when the preference allows it. onPause ends it under
		// the same preference check.
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(getApplicationContext());
		
		// The screen is built right away with the current values. The refresh started below calls
		// init again when it finishes.
		init();
		
		if (Manager_Login.isLogined()) {
			refreshData();
		} else {
			refreshData_CountOfUnread();
		}
		
		// Records this fragment as tab 3 and posts a MoveTab event carrying the same index, so
		// listeners can select that tab.
		getResManager().mCurIdx = 3;
		log("devlog2 FMy onResume");

		Events.MoveTab e = new Events.MoveTab();
    	e.setParam("MOVE_TAB_INDEX", 3);
    	EventBus.getDefault().post(e);
    	
    	Manager_Analytics.sendView("/my");
    	IgawAdbrix.retention("my");
	}

	@Override
	public void onPause() {
		log("devlog2 FMy onPause");
		super.onPause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}

	@Override
	public void onDestroy() {
		log("devlog2 FMy onDestroy");
		super.onDestroy();
	}
	
	/**
	 * Reapplies login state to the header, video and email rows. The news and event rows are not
	 * resumed here.
	 */
	public void refreshContents() {
		super.onResume();
		log("devlog2  refreshContents");
		if (mLogin != null) {
			log("devlog2 resume before 3");
			mLogin.resume();
		}
		if (mMyVideo != null) {
			mMyVideo.resume();
		}
		if (mEmailReAuth != null) {
			mEmailReAuth.resume();
		}	
	}

	/**
	 * Rebuilds the screen in place. It does nothing when the fragment has no activity. The
	 * previous row stack is removed before the new one is added, so repeated calls never stack
	 * duplicate lists.
	 */
	private void init() {
		log("init");
		mAmain = (BaseActivity) getActivity();
		if (mAmain != null) {
			LinearLayout mLL_Main = (LinearLayout) findViewById(R.id.my_contentblock);
			mLL_Main.setBackgroundColor(Clrs.Background_Login_Gray.getARGB());
			FrameLayout mFL_Main = (FrameLayout) findViewById(R.id.my_content);
			mFL_Main.setBackgroundColor(Clrs.Background_Login_Gray.getARGB());

			LinearLayout mLL_Field = new LinearLayout(getActivity());				
			if (mLL_FieldPrev != null)
				mFL_Main.removeView(mLL_FieldPrev);
			mLL_FieldPrev = mLL_Field;
			FrameLayout.LayoutParams params_MyChannel = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			mFL_Main.addView(mLL_Field, params_MyChannel);
			mLL_Field.setBackgroundColor(Clrs.Background_Login_Gray.getARGB());
			mLL_Field.setOrientation(LinearLayout.VERTICAL);
			// The title bar is replaced in its own container before the rows are added.
			addTitleBar();
			mLL_Field.addView(mLogin.addItemView(false), params_MyChannel);
			
			LinearLayout.LayoutParams params_Field = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_Field.setMargins(Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10));

			LinearLayout.LayoutParams layoutParams_FirstField = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The first row after the header gets a 15 dp top margin; the later rows get 3 dp
			// above and below.
			layoutParams_FirstField.setMargins(Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(3));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(Tool_App.dp(15), Tool_App.dp(3), Tool_App.dp(15), Tool_App.dp(3));

			mLL_Field.addView(mMyVideo.addItemView(true), layoutParams_FirstField);

			mLL_Field.addView(mNews.addItemView(false), layoutParams);

			mLL_Field.addView(mEvent.addItemView(false), layoutParams);
			
			mLL_Field.addView(mEmailReAuth.addItemView(false), layoutParams);
			// The blank spacer goes last, after the email row, leaving room at the bottom of the
			// list.
			mLL_Field.addView(mBlank.addItemView(true), layoutParams);
			
			// Runs after every row has built its views, because the resume methods dereference
			// those views.
			refreshContents();
		}
	}
	/**
	 * Puts a new title bar in R.id.my_titlebar and removes the one from the previous call, so only
	 * one bar is ever attached.
	 */
	private void addTitleBar(){
		FrameLayout lSL_TitleBar = (FrameLayout) findViewById(R.id.my_titlebar);
		CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.Basic.My.get());
		FrameLayout.LayoutParams params_TitleBar = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		if (mTitleBarPrev != null)
			lSL_TitleBar.removeView(mTitleBarPrev);
		mTitleBarPrev = lTitleBar;
		lSL_TitleBar.addView(lTitleBar, params_TitleBar);
	}
}
