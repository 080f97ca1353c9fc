/*
 * Shows the channel's postings, either the user's own or a group's, as a swipeable full-screen
 * pager and draws an overlay for the current posting: owner, like button, text with hashtags,
 * counts, song info and action icons. Pager events call setData, which stores mPosition and
 * rebinds the top and bottom overlays from the shared feed list returned by getResManager(). The
 * static cPageIdx follows the pager's page. Like, edit, delete and view-count actions go to the
 * server as messages, and their result listeners update that list and the views. Downloads sign a
 * CloudFront URL, check a file cache and use AQuery before copying the file into a save folder.
 * EventBus events drive the overlay (tap to hide, swipe to restore, volume), and most changes to
 * the static isOn flag are followed by posting MainFeedMyChannelPageChanged.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.analytics.Tracker;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_View;
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_View_Type;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.lorbemex.adapter.FeedAdapter_MyChannel;
import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.FeedViewer_MyChannel;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Corner;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.util.Cache;
import kr.co.lorbemex.util.HashTag;
import kr.co.lorbemex.util.MediaScanning;
import kr.co.lorbemex.util.SimpleLog;

public class FMainFeed_MyChannel extends BaseFrag {
	/**
	 * Writes through JMLog at error level with the class name as a prefix, so every trace line in
	 * this fragment can be filtered by that tag.
	 */
	final static void log(String pLog) {
		JMLog.e("FMainFeed_MyChannel] " + pLog);
	}

	ImageLoader imageLoader = ImageLoader.getInstance();
	FeedAdapter_MyChannel adapter;
	/**
	 * Index of the page the pager shows. It is static, so every instance shares it and it outlives
	 * the fragment. init, onPageSelected, the reload runnable and the load and delete results set
	 * it, while mPosition follows whichever index was last passed to setData.
	 */
	public static int cPageIdx = 0;
	public FeedViewer_MyChannel pager;
	Handler handler = new Handler();
	/**
	 * Static flag that is true while this feed is in front and active. Hiding, pausing,
	 * destroying, leaving through the profile tap and opening the delete or edit dialogs set it
	 * false; init, showing, resuming and successful reloads set it true.
	 */
	public static boolean isOn = false;

	/**
	 * Becomes true when a load ends with fewer than 20 postings in the list. onPageSelected checks
	 * it so that reaching the last page does not call loadTimeLine again.
	 */
	boolean isEnd = false;

	private ScalableLayout mSL_Bottom;
	private AnimationDrawable mEqualizerAni;
	private Tracker mTrakcer;
	private Holder mMyHolder;
	private DialogPlus mMyDialog;
	private Holder mOtherHolder;
	private DialogPlus mOtherDialog;
	private Holder mStarHolder;
	private DialogPlus mStarDialog;
	private Holder mDeleteHolder;
	private DialogPlus mDeleteDialog;
	private Holder mEditHolder;
	private DialogPlus mEditDialog;
	private ImageView mIV_Thumb;
	private ImageView mIV_PosterImg;
	private TextView mTV_PosterNickName;
	private ColorStateList mNickNameDefaultColors;
	private int mNickNameDefaultTopMargin;
	private LinearLayout mLL_ProfileNickNameArea;
	private RelativeLayout mRL_Official_Area;
	private RelativeLayout mRL_ProfileImgArea;
	private LinearLayout mLL_MusicInfoArea;
	private LinearLayout mLL_MusicThumbArea;
	private LinearLayout mLL_MusicThumbInfoArea;
	private RelativeLayout mRL_HiddentMusicInfo;
	private TextView mTV_Comment;
	private ImageView mIV_Ranking;
	private LinearLayout mLL_Bottom_Write_Area;
	private LinearLayout mLL_Bottom_Content;
	private ImageView mIV_Delete;
	private ImageView mIV_Modify;
	private ImageView mIV_Share;
	private TextView mTV_LikeCount;
	private TextView mTV_CommentCount;
	private TextView mTV_PlayCount;
	private ImageView mIV_Download;
	private ImageView mIV_PostingMore;
	private CheckBox mCB_LikeCheckBtn;
	private ImageView mIV_favorite;
	private TextView mTV_TickerTxt;
	private ImageView mIV_Equalizer;
	private TextView mTV_MTitle;
	private TextView mTV_MSinger;
	private ImageView mIV_PostingMusicThumb;
	private ImageView mIV_Favorite;
	private BaseActivity mAmain;
	/**
	 * Only one of mGroupListType and mListType is set, chosen in onActivityCreated by the
	 * isGroupType argument. The other stays null. loadTimeLine's server request reads only
	 * mListType.
	 */
	private E_StarPosting_Group_List_Type mGroupListType;

	private E_UserPosting_List_Type mListType;
	/**
	 * Index into mMyChannelFeedList of the posting the overlay shows. Like, edit, share, download
	 * and view-count actions all read the list at this index, so it must be valid whenever one of
	 * them runs.
	 */
	private int mPosition;
	private boolean mIsGroupType = false;
	/**
	 * Page to open first, taken from the myChaSelectIdx argument. It defaults to 0 when no
	 * arguments are given.
	 */
	private int mSelectedPos = 0;

	private CheckBox mCB_Volume;

	private RelativeLayout mRL_TopLayout;
	private ImageView mBottomShadow;
	private ImageView mTopShadow;

	/**
	 * Runs only for postings whose owner is a star or manager. It clears isOn, posts
	 * DestoryMyChMainFeedTexture, backs out of this screen and pushes the group channel fragment
	 * with the owner's UUID under MY_CH_GROUP_UUID. It reads cPageIdx rather than mPosition to
	 * pick the posting.
	 */
	private OnClickListener mProfileClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			SNUserPosting posting = getResManager().mMyChannelFeedList.get(cPageIdx);
			SNUser user = posting.mPosting_OwnerUser;
			if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
				isOn = false;
				EventBus.getDefault().post(new Events.DestoryMyChMainFeedTexture());
				getActivity().onBackPressed();
				FMyChannel_Group lFMyChannel = new FMyChannel_Group();
				Bundle bundle = new Bundle();
				bundle.putLong("MY_CH_GROUP_UUID", user.mUserUUID);
				mAmain.pushFragment(lFMyChannel, bundle, R.id.maincontentblock, "2130903118", BaseActivity.FragmentAnimationType.SlidInOut);
			}
		}
	};

	/**
	 * Evaluated once per instance from the app's country. It decides whether mIV_Download is
	 * created at all, so every later setClickable call on that view is guarded by this same field;
	 * the view stays null when it is false.
	 */
	private final boolean USE_DOWNNLOAD = Tool_App.getCountry() != JMCountry.Japan;

	/**
	 * Opens the write screen for the current posting, then stores mPosition in the resource
	 * manager's mCurIdx_MyChannel.
	 */
	private OnClickListener mCommentClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), AMainFeed_Write_MyChannel.class);
			startActivity(intent);
			getResManager().mCurIdx_MyChannel = mPosition;
		}
	};
	/**
	 * Sets isOn false and posts the page event before the confirm dialog appears. The dialog's
	 * cancel button reverses this with HiddenPage(false).
	 */
	private OnClickListener mDeleteClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			HiddenPage(true);
			mDeleteDialog.show();
		}
	};
	/**
	 * After hiding the page, waits 500 ms and then fills the edit dialog. The logged-in user's
	 * profile image is requested at the thumbnail's current width and clipped to a circle, and the
	 * posting text and editor-pick flag are loaded with the matching check icon. The dialog is
	 * then shown and focus and the soft keyboard are given to the text field.
	 */
	private OnClickListener mModifyClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			HiddenPage(true);
			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
					SNUserPosting posting = getResManager().mMyChannelFeedList.get(mPosition);
					mIV_Thumb.setImageDrawable(Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(mIV_Thumb.getWidth()), R.drawable.zz_signup_profile_default).addOption(
							new RDOption_Circle()));
					mET_EditComment.setText(posting.mPosting);
					mIsModifyPosting_EditorPick = posting.mIsPickAgree;
					if (mIsModifyPosting_EditorPick){
						mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
					}else{
						mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
					}	
					mEditDialog.show();
					mET_EditComment.requestFocus();
					InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(mET_EditComment, 0);
				}
			}, 500);
		}
	};

	private OnClickListener mShareClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			tryShare();
		}
	};

	private OnClickListener mDownloadClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			log("tracer2 mDownloadClickListener");
			downloadPosting();
		}
	};
	private EditText mET_EditComment;
	private ImageView mIV_ModifyPosting_EditorPickCheck;
	private TextView mTV_ModifyPosting_EditorPickCheck;	
	private boolean mIsModifyPosting_EditorPick = false;
	/**
	 * Flips the pending editor-pick choice. The value is only sent to the server when the edit is
	 * finished in modifyPosting.
	 */
	private OnClickListener mModifyPosting_EditorPickClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			setEditorPick(!mIsModifyPosting_EditorPick);
		}
	};
	/**
	 * Progress dialog shared by the whole download chain. It is created once in downloadPosting
	 * and set back to null wherever it is dismissed, so a null value means no download is in
	 * progress.
	 */
	private EveryShotProgress mPostingDownloadDlg;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Sets the layout resource before delegating to the base class.
		layout = R.layout.f_feed_mychannel;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAmain = (BaseActivity) getActivity();
		// greenrobot EventBus rejects registering the same subscriber twice, so this check keeps a
		// repeated call from failing.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		Bundle extra = getArguments();
		if (extra != null) {
			// The myChaTabIdx argument holds a different enum type depending on isGroupType, so
			// the cast must match the flag or it throws ClassCastException.
			mIsGroupType = extra.getBoolean("isGroupType");
			if (mIsGroupType) {
				mGroupListType = (E_StarPosting_Group_List_Type) extra.get("myChaTabIdx");
			} else {
				mListType = (E_UserPosting_List_Type) extra.get("myChaTabIdx");
			}
			mSelectedPos = extra.getInt("myChaSelectIdx");
			log("tracer1x onActivityCreated mListType=" + mListType);
			log("tracer1x onActivityCreated mSelectedPos=" + mSelectedPos);
			log("tracer1x onActivityCreated cPageIdx=" + cPageIdx);
			log("tracer1x onActivityCreated mIsGroupType=" + mIsGroupType);
			log("tracer1x onActivityCreated mGroupListType=" + mGroupListType);
		}
		init();
	}

	@Override
	public void updateData(Bundle args) {
		SimpleLog.showD("tracer1x updateData args=" + args);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		log("tracer1x onStop");
		super.onStop();
	}

	private void init() {
		// The order matters. The pager is positioned before the page listener is attached, the
		// overlay views are looked up before initDialog and loadTimeLine read them, and
		// loadTimeLine binds the first posting last.
		isOn = true;
		pager = (FeedViewer_MyChannel) findViewById(R.id.Feed_Viewpager);
		adapter = new FeedAdapter_MyChannel(getActivity().getSupportFragmentManager(), getResManager());
		pager.setAdapter(adapter);
		log("tracer1x setCurrentItem before 1 cPageIdx=" + cPageIdx);
		log("tracer1x setCurrentItem before 1 mPosition=" + mSelectedPos);
		// No listener is attached yet, so this initial jump fires no onPageSelected. cPageIdx is
		// therefore set directly on the next line.
		pager.setCurrentItem(mSelectedPos);
		cPageIdx = mSelectedPos;
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				log("tracer1x onPageSelected position=" + position);
				// Every page change rebinds the overlay through setData and resets the fade
				// applied during the drag to full opacity.
				cPageIdx = position;
				setData(position);
				mRL_TopLayout.setAlpha(1.0f);
				mLL_Bottom_Content.setAlpha(1.0f);
				mLL_MusicThumbArea.setAlpha(1.0f);
				EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
				// Example: with 20 postings, selecting page 19 gives 19 + 1 == 20 and calls
				// loadTimeLine, unless an earlier load already set isEnd. With needRefresh false
				// that call sends no request; it re-notifies the adapter and rebinds the current
				// page.
				if (isEnd == false && position + 1 == adapter.getCount()) {
					loadTimeLine(false, false);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				log("tracer1 FeedMain positionOffset=" + positionOffset);
				log("tracer1 FeedMain positionOffsetPixels=" + positionOffsetPixels);
				// Fades the overlay as the drag moves: an offset of 0.25 leaves alpha at 0.75. The
				// swipe event posted here brings back an overlay that a tap had hidden.
				if (positionOffset != 0) {
					EventBus.getDefault().post(new Events.MainFeedMyChannelSwipeUpdateView());
					mRL_TopLayout.setAlpha(1.0f - positionOffset);
					mLL_Bottom_Content.setAlpha(1.0f - positionOffset);
					mLL_MusicThumbArea.setAlpha(1.0f - positionOffset);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				log("tracer1 FeedMain state=" + state);
				// State 0 is ViewPager's idle state. Alpha is restored here because a drag that
				// settles back on the same page does not fire onPageSelected.
				if (state == 0) {
					mRL_TopLayout.setAlpha(1.0f);
					mLL_Bottom_Content.setAlpha(1.0f);
					mLL_MusicThumbArea.setAlpha(1.0f);
				}
			}
		});

		pager.setRefresh(new FeedViewer_MyChannel.OnRefresh() {
			@Override
			public void onRefresh() {
			}
		});

		initShadow();	
		
		initTopLayout();

		initBottomLayout();			

		initDialog();

		loadTimeLine(false, false);
	}

	/**
	 * When logged out, both the checked and unchecked states use the unlike image, so the button
	 * cannot look liked until the user logs in. The method is called again on every bind to pick
	 * up login changes.
	 */
	private void setLikecheckButtonStateListDrawable() {
		log("setLikecheckButtonStateListDrawable");
		if (mCB_LikeCheckBtn != null) {
			if (Manager_Login.isLogined() == true) {
				StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] { android.R.attr.state_checked }, new RD_Resource(R.drawable.c1_btn_like_n));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.c1_btn_unlike_n));
				Tool_App.setBackgroundDrawable(mCB_LikeCheckBtn, lSLD);
			} else {
				StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] { android.R.attr.state_checked }, new RD_Resource(R.drawable.c1_btn_unlike_n));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.c1_btn_unlike_n));
				Tool_App.setBackgroundDrawable(mCB_LikeCheckBtn, lSLD);
			}
		}
	}

	private void initTopLayout(){
		mRL_TopLayout = (RelativeLayout) findViewById(R.id.Top_layout);
		mIV_PosterImg = (ImageView) findViewById(R.id.poster_image);
		mTV_PosterNickName = (TextView) findViewById(R.id.poster_nickname);
		// The default text colors and top margin are saved once here so that setTopItemView can
		// restore them for ordinary users after a star or manager posting has changed them.
		mNickNameDefaultColors = mTV_PosterNickName.getTextColors();
		mNickNameDefaultTopMargin = ((LinearLayout.LayoutParams) mTV_PosterNickName.getLayoutParams()).topMargin;
		mCB_LikeCheckBtn = (CheckBox) findViewById(R.id.like_checkbtn);
		mIV_favorite = (ImageView) findViewById(R.id.poster_iv_favorite);
		log("isLogined mCB_LikeCheckBtn setOnClickListener");
		setLikecheckButtonStateListDrawable();
		mCB_LikeCheckBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View view) {
				// doLoginedJob receives the work as a listener, and onLoginUpdated carries the
				// like toggle. By the time it runs, the click has already toggled the checkbox, so
				// isChecked() is the state the user asked for.
				Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						log("onLoginUpdated");
						// The button is disabled for 1 second so rapid taps cannot send
						// overlapping like requests.
						mCB_LikeCheckBtn.setEnabled(false);
						Tool_App.postDelayed(new Runnable() {
							@Override
							public void run() {
								mCB_LikeCheckBtn.setEnabled(true);
							}
						}, 1000L);
						if (mCB_LikeCheckBtn.isChecked() == true) {
							upDataLikeState(true);
							// A like scales the button from 1 to 1.6 and, 300 ms later, back to 1.
							// An unlike shrinks it to 0.8 and back in the same way.
							mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300L, 1, 1.6f));
							Tool_App.postDelayed(new Runnable() {
								public void run() {
									mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300L, 1.6f, 1, 100L));
								}
							}, 300);
						} else {
							upDataLikeState(false);
							mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300L, 1, 0.8f));
							Tool_App.postDelayed(new Runnable() {
								public void run() {
									mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300L, 0.8f, 1, 100L));
								}
							}, 300);
						}
					}
				});
			}
		});
		initProfileAreaView();
	}
	private void initShadow(){
		mTopShadow = (ImageView) findViewById(R.id.top_shadow);
		mBottomShadow = (ImageView) findViewById(R.id.bottom_shadow);
	}

	private void initProfileAreaView(){
		mRL_ProfileImgArea = (RelativeLayout) findViewById(R.id.poster_image_area);			
		mLL_ProfileNickNameArea = (LinearLayout) findViewById(R.id.poster_nickname_area);
		mRL_Official_Area = (RelativeLayout) findViewById(R.id.poster_official_Area);

		// The image area and the nickname area share one listener, and changeProfileArea turns
		// both on or off together.
		mRL_ProfileImgArea.setOnClickListener(mProfileClickListener);			
		mLL_ProfileNickNameArea.setOnClickListener(mProfileClickListener);
	}

	private void changeProfileArea(boolean pIsExist){
		// Passing false makes both profile areas non-clickable. The ClickFeed handler does this
		// while the overlay is hidden.
		mRL_ProfileImgArea.setClickable(pIsExist);			
		mLL_ProfileNickNameArea.setClickable(pIsExist);
	}
	private void setTopItemView(int pPostion) {		
		log("tracer1x setTopItemView pPostion=" + pPostion);	
		log("tracer1x setTopItemView getResManager().mMyChannelFeedList=" + getResManager().mMyChannelFeedList);
		log("tracer1x setTopItemView getResManager().mMyChannelFeedList=" + getResManager().mMyChannelFeedList.size());
		// Throws if pPostion is outside the feed list. setData calls this only when the list is
		// non-empty.
		SNUserPosting posting = getResManager().mMyChannelFeedList.get(pPostion);
		log("tracer1x setTopItemView 1");
		SNUser user = posting.mPosting_OwnerUser;
		log("tracer1x setTopItemView 2 mIV_PosterImg=" + mIV_PosterImg);
		Tool_App.setBackgroundDrawable(mIV_PosterImg, Manager_Login.getUserProfileDrawable_S3_Direct(posting.mS3Key_UserImage.mS3Key, R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
		log("tracer1x setTopItemView 3 mTV_PosterNickName=" +mTV_PosterNickName);
		// Stars and managers get a nickname color list that switches between white and the main
		// color. Everyone else gets the saved default colors back, because the same TextView is
		// reused for every page.
		if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
			mTV_PosterNickName.setTextColor(Tool_App.createColorDrawable(Color.WHITE, Tool_App.getMainColor()));
		} else {
			mTV_PosterNickName.setTextColor(mNickNameDefaultColors);
		}
		mTV_PosterNickName.setText(posting.mPosting_OwnerUser.mNickName);
		log("tracer1x setTopItemView posting.mIsLike=" + posting.mIsLike);
		setLikecheckButtonStateListDrawable();
		mCB_LikeCheckBtn.setChecked(posting.mIsLike);
		// Star and manager postings show the favorite icon and official area and restore the saved
		// top margin. Other postings hide both and use a 5 dp top margin instead, again because
		// the views are shared across pages.
		if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
			mIV_favorite.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n, R.drawable.c1_comment_btn_favorite_on_n));
			mIV_favorite.setVisibility(View.VISIBLE);
			mRL_Official_Area.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTV_PosterNickName.getLayoutParams();
			params.topMargin = mNickNameDefaultTopMargin;
			mTV_PosterNickName.setLayoutParams(params);
		} 
		else {				
			mIV_favorite.setImageDrawable(null);
			mIV_favorite.setVisibility(View.GONE);
			mRL_Official_Area.setVisibility(View.GONE);	
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTV_PosterNickName.getLayoutParams();
			params.topMargin = Tool_App.getPixelFromDP(5);
			mTV_PosterNickName.setLayoutParams(params);
		}	
	}

	/**
	 * Stores the new like flag in the list first, so the UI reflects it at once, and then sends
	 * the request. The result listener works on the captured posting object, not on whatever
	 * mPosition points to later.
	 */
	private void upDataLikeState(boolean pIsLike) {
		log("tracer1x upDataLikeState mPosition=" + mPosition);
		log("tracer1x upDataLikeState before IsLike=" + getResManager().mMyChannelFeedList.get(mPosition).mIsLike);
		getResManager().mMyChannelFeedList.get(mPosition).mIsLike = pIsLike;
		log("tracer1x upDataLikeState after IsLike=" + pIsLike);
		log("tracer1x upDataLikeState before like count=" + getResManager().mMyChannelFeedList.get(mPosition).mCount_Like);
		JMM_UserPosting_Like jmm = new JMM_UserPosting_Like();
		jmm.Call_IsLike = getResManager().mMyChannelFeedList.get(mPosition).mIsLike;
		jmm.Call_UserPostingUUID = getResManager().mMyChannelFeedList.get(mPosition).mUserPostingUUID;
		// The position and posting are captured so that a reply arriving after the user has swiped
		// away updates the right posting. Views are only touched when mPosition still equals the
		// captured index.
		final int lPosition = mPosition;
		final SNUserPosting lPosting = getResManager().mMyChannelFeedList.get(mPosition);

		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like>() {
			@Override
			public void onResult(JMM_UserPosting_Like jmm) {
				if (jmm.isSuccess()) {
					log("tracer1x upDataLikeState after like count=" + jmm.Reply_LikeCountTotal);
					lPosting.mCount_Like = jmm.Reply_LikeCountTotal;
					if (mPosition == lPosition) {
						mTV_LikeCount.setText(Long.toString(lPosting.mCount_Like));
					}
				} else {
					Tool_App.toast("네트워크 상태가 좋지 않습니다.");
					// On failure the flag is put back to the opposite of what was sent, and the
					// checkbox is reset only if that posting is still on screen.
					if (lPosting.mIsLike) {
						lPosting.mIsLike = false;
						if (mPosition == lPosition) {
							mCB_LikeCheckBtn.setChecked(false);
						}
					} else {
						lPosting.mIsLike = true;
						if (mPosition == lPosition) {
							mCB_LikeCheckBtn.setChecked(true);
						}
					}
				}
			}
		}).start();
	}

	/**
	 * Builds the own-posting icon row (delete, modify, share and, where enabled, download) in the
	 * ScalableLayout's scaled coordinates, each icon 109 by 84 units at y 46.
	 */
	private void initBottomLayout(){
		mSL_Bottom = (ScalableLayout) findViewById(R.id.mychannel_bottom);
		
		// With download enabled the icons start at x 103, 412, 721 and 1030, since each step adds
		// the 109 width plus the 200 gap. Without download the margin is 157 and the gap 300, so
		// the three icons sit at 157, 566 and 975.
		int ICON_LEFT_MARGIN = 103;
		int ICON_GAP = 200;
		
		if (!USE_DOWNNLOAD) { //일본만 다운로드 버튼이 없음. 
			ICON_LEFT_MARGIN += 54;
			ICON_GAP = 600 / 2;
		}
		//삭제
		mIV_Delete = mSL_Bottom.addNewImageView(
				Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_delete_n,
				R.drawable.c3my_myvideo_icon_delete_p), ICON_LEFT_MARGIN, 46, 109, 84);
		mIV_Modify = mSL_Bottom.addNewImageView(
				Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_modify_n,
				R.drawable.c3my_myvideo_icon_modify_p), ICON_LEFT_MARGIN + 109 + ICON_GAP * 1, 46, 109, 84);
		mIV_Share = mSL_Bottom.addNewImageView(
				Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_share_n,
				R.drawable.c3my_myvideo_icon_share_p), ICON_LEFT_MARGIN + 109 * 2 + ICON_GAP * 2, 46, 109, 84);
		if (USE_DOWNNLOAD) {
			mIV_Download = mSL_Bottom.addNewImageView(
					Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_download_n,
					R.drawable.c3my_myvideo_icon_download_p), ICON_LEFT_MARGIN + 109 * 3 + ICON_GAP * 3 , 46, 109, 84);
			mIV_Download.setOnClickListener(mDownloadClickListener);
		}
		mIV_Delete.setOnClickListener(mDeleteClickListener);
		mIV_Modify.setOnClickListener(mModifyClickListener);
		mIV_Share.setOnClickListener(mShareClickListener);
		
		// Limits the comment text to 70 percent of the stored device width; for a width of 1080
		// that gives a limit of 756.
		final int txtMarginWidth =  (int) ((Manager_Pref.CZZ_Device_WIDTH.get() * 0.7));
		mLL_Bottom_Content = (LinearLayout) findViewById(R.id.Bottom_content);
		mTV_Comment = (TextView) findViewById(R.id.comment);
		mTV_Comment.setMaxWidth(txtMarginWidth);
		mIV_Ranking = (ImageView) findViewById(R.id.ranking_icon);
		mLL_Bottom_Write_Area = (LinearLayout) findViewById(R.id.posting_info);
		mTV_LikeCount = (TextView) findViewById(R.id.posting_info_like_count);
		mTV_CommentCount = (TextView) findViewById(R.id.posting_comment_count);
		mTV_PlayCount = (TextView) findViewById(R.id.posting_play_count);	
		mCB_Volume = (CheckBox) findViewById(R.id.feed_volume);
		// Only the non-group layout gets a 20 dp bottom margin on the volume button.
		if (!mIsGroupType) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCB_Volume.getLayoutParams();
			params.bottomMargin = Tool_App.getPixelFromDP(20);
			mCB_Volume.setLayoutParams(params);
		}
		setVolumecheckButtonStateListDrawable();
		// The click has already toggled the checkbox, so its new state is written to the volume
		// preference and MusicVolSetting is posted. The button is disabled for 1 second to absorb
		// repeated taps.
		mCB_Volume.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCB_Volume.setEnabled(false);
				Manager_Pref.CZ_Is_Music_Vol_On.set(mCB_Volume.isChecked());
				EventBus.getDefault().post(new Events.MusicVolSetting());
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mCB_Volume.setEnabled(true);
					}
				}, 1000L);
			}
		});
		mTV_Comment.setOnClickListener(mCommentClickListener);
		mLL_Bottom_Write_Area.setOnClickListener(mCommentClickListener);

		initMusicThumbAreaView();
	}

	private void initMusicThumbAreaView(){
		mLL_MusicThumbArea = (LinearLayout) findViewById(R.id.music_thumb_area);
		mLL_MusicThumbInfoArea = (LinearLayout) findViewById(R.id.music_thumb_info_area);
		mRL_HiddentMusicInfo = (RelativeLayout) findViewById(R.id.hidden_music_info_area);
		mIV_PostingMusicThumb = (ImageView) findViewById(R.id.posting_music_thumb);
		mTV_MTitle = (TextView) findViewById(R.id.music_title);
		mTV_MSinger = (TextView) findViewById(R.id.music_singer);
		mIV_PostingMore = (ImageView) findViewById(R.id.feed_post_more);		
		// Group feeds hide the icon row and show a single "more" button instead. That button opens
		// the own-posting menu when the owner's UUID equals the logged-in user's, and the star
		// menu otherwise.
		if (mIsGroupType) {
			mSL_Bottom.setVisibility(View.GONE);
			mIV_PostingMore.setVisibility(View.VISIBLE);
			mIV_PostingMore.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					SNUserPosting posting = getResManager().mMyChannelFeedList.get(mPosition);
					SNUser user = posting.mPosting_OwnerUser;
					if (user.mUserUUID == Manager_Login.getUserUUID()) {
						log("tracer1x star my posting");
						mMyDialog.show();
					} else {
						log("tracer1x star posting");
						mStarDialog.show();
					}
				}
			});

		} else {
			mSL_Bottom.setVisibility(View.VISIBLE);
			mIV_PostingMore.setVisibility(View.GONE);
		}
	}
	/**
	 * Called from onViewCreated with the new root view. The equalizer animation is started once
	 * here and keeps running; setMusicEqualizerInfoView only shows or hides its container.
	 */
	private void initMusicEqualizerView(View view){
		mLL_MusicInfoArea = (LinearLayout) view.findViewById(R.id.music_info_area);
		mLL_MusicInfoArea.setVisibility(View.GONE);
		mTV_TickerTxt = (TextView) view.findViewById(R.id.music_info_text);
		// A TextView only scrolls a marquee while it is selected, so the ticker is selected once
		// at setup.
		mTV_TickerTxt.setSelected(true);
		mIV_Equalizer = (ImageView) view.findViewById(R.id.music_equalizer);
		mIV_Equalizer.setBackgroundResource(R.anim.music_equalizer_ani);
		mEqualizerAni = (AnimationDrawable) mIV_Equalizer.getBackground();
		mEqualizerAni.start();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initMusicEqualizerView(view);
		super.onViewCreated(view, savedInstanceState);
	}

	private void setMusicEqualizerInfoView(SNUserPosting pPosting){
		// A song UUID of 0 means the posting has no song. In that case the ticker is hidden and
		// cleared.
		if (pPosting.mSong.mSongUUID == 0) {
			mLL_MusicInfoArea.setVisibility(View.GONE);
			mTV_TickerTxt.setText("");
		} else {
			mLL_MusicInfoArea.setVisibility(View.VISIBLE);
			// The text is "artist - title" followed by a run of spaces, repeated three times, so
			// the scrolling ticker shows the text several times with gaps between.
			String musicInfoTxt = pPosting.mSong.mArtistName + " - " + pPosting.mSong.mSongName
					+ "                                     ";
			mTV_TickerTxt.setText(musicInfoTxt + musicInfoTxt + musicInfoTxt);
		}
	}

	/**
	 * The checked state uses the volume-on images, and every other state uses volume-off. The
	 * initial checked value comes from the saved volume preference.
	 */
	private void setVolumecheckButtonStateListDrawable() {
		log("setLikecheckButtonStateListDrawable");
		if (mCB_Volume != null) {
			StateListDrawable lSLD = new StateListDrawable();
			lSLD.addState(new int[] { android.R.attr.state_checked }, Tool_App.createButtonDrawable(R.drawable.zz_volume_on_n, R.drawable.zz_volume_on_p));
			lSLD.addState(new int[] {}, Tool_App.createButtonDrawable(R.drawable.zz_volume_off_n, R.drawable.zz_volume_off_p));
			Tool_App.setBackgroundDrawable(mCB_Volume, lSLD);
			mCB_Volume.setChecked(Manager_Pref.CZ_Is_Music_Vol_On.get());
		}
	}

	/**
	 * First entry point of the download chain, and callback calls it again after a fetch. Because
	 * the dialog is created only when the field is null, the second call reuses the dialog already
	 * shown. Image postings take the image path and every other content type takes the video path.
	 */
	public void downloadPosting() {
		if (mPostingDownloadDlg == null){
			mPostingDownloadDlg = new EveryShotProgress(getActivity());
			mPostingDownloadDlg.setCancelable(false);
			mPostingDownloadDlg.show();
		}

		if (getResManager().mMyChannelFeedList.get(mPosition).mUserPosting_ContentType == E_UserPosting_ContentType.Image){
			downloadImageFile();
		}else{
			downloadFile();
		}
	}

	/**
	 * Signs the image's S3 key as a CloudFront URL. If signing fails, it closes the progress
	 * dialog, shows the save-error toast and stops. If the URL is already cached, it copies the
	 * cached file straight away; otherwise it starts an AQuery download that ends in callback.
	 */
	public void downloadImageFile() {
		Uri uPath = null;
		String lPosting_url = "";

		try {
			lPosting_url = Manager_CDN.createSignedURLForCloudFront(
					getResManager().mMyChannelFeedList.get(mPosition).mS3Key_Image.mS3Key);

			uPath = Uri.parse(lPosting_url);
			log("tracer2 video_url: " + lPosting_url);
			log("tracer2 uPath: " + uPath);

		} catch (Exception e) {
			log("tracer2 setMusic CloudFrontServiceException err="
					+ e.getMessage());
			if (mPostingDownloadDlg != null) {
				mPostingDownloadDlg.dismiss();
				mPostingDownloadDlg = null;
			}
			e.printStackTrace();
			Tool_App.toast(LSAT.Posting.PostingSaveError.get());
			return;
		}

		log("tracer2 setVieo video_url=" + lPosting_url);
		if (Cache.checkCache(lPosting_url)) {
			log("tracer2 setMusic in setMusic uPath: " + uPath);
			File fileVideoPath = new File(Cache.getFile(lPosting_url)
					.getAbsolutePath());
			copyImageFile(fileVideoPath);
		} else {
			log("tracer2 setMusic in setMusic X22");
			File file = Cache.getTempFile();
			aQuery = new AQuery(Tool_App.getContext());

			// AQuery looks up the handler method by the name "callback", so the method below must
			// keep that name and its (String, File, AjaxStatus) signature.
			aQuery.download(lPosting_url, file, this, "callback");
		}
	}
	
	/**
	 * 비디오 다운로드!
	 */
	public void downloadFile() {
		Uri uPath = null;
		String lPosting_url = "";

		try {
			lPosting_url = Manager_CDN.createSignedURLForCloudFront(
					getResManager().mMyChannelFeedList.get(mPosition).mS3Key_Video.mS3Key);

			uPath = Uri.parse(lPosting_url);
			log("tracer2 video_url: " + lPosting_url);
			log("tracer2 uPath: " + uPath);

		} catch (Exception e) {
			log("tracer2 setMusic CloudFrontServiceException err="
					+ e.getMessage());
			if (mPostingDownloadDlg != null) {
				mPostingDownloadDlg.dismiss();
				mPostingDownloadDlg = null;
			}
			e.printStackTrace();
			Tool_App.toast(LSAT.Posting.PostingSaveError.get());
			return;
		}

		log("tracer2 setVieo video_url=" + lPosting_url);
		if (Cache.checkCache(lPosting_url)) {
			log("tracer2 setMusic in setMusic uPath: " + uPath);
			File fileVideoPath = new File(Cache.getFile(lPosting_url)
					.getAbsolutePath());
			copyFile(fileVideoPath);
		} else {
			log("tracer2 setMusic in setMusic X22");
			File file = Cache.getTempFile();
			aQuery = new AQuery(Tool_App.getContext());

			aQuery.download(lPosting_url, file, this, "callback");
		}
	}
	
	/**
	 * AQuery calls this when the download finishes. A non-null file is saved into the cache under
	 * its URL, and downloadPosting runs again, finds the cache hit and copies the file. A null
	 * file only closes the progress dialog, with no message.
	 */
	public void callback(String url, File file, AjaxStatus status) {
		log("tracer2 callback url=" + url);
		log("tracer2 callback file=" + file);
		if (file != null) {
			Cache.saveCache(file, url);
			downloadPosting();
		} else if (mPostingDownloadDlg != null) {
			mPostingDownloadDlg.dismiss();
			mPostingDownloadDlg = null;
		}
	}
	
	
	/**
	 * Names the saved video after the posting's creation date and time. If the date string starts
	 * with "19", the current time is used instead. The progress dialog is closed before copying,
	 * and only a successful copy shows the saved toast and starts a media scan.
	 */
	public void copyFile(File pFile) {
		log("tracer2 copyFile");
		
		String tDate = getResManager().mMyChannelFeedList.get(mPosition).mDateTime_Created.toStringForDate();
		String tTime = getResManager().mMyChannelFeedList.get(mPosition).mDateTime_Created.toStringForTime();
		
		String lDate = "";
		String lTime = "";
		String lFileName = "";
		
		if (tDate.startsWith("19")) {
			log("tracer2 copyFile 1");
			JMDate d = new JMDate(JMDate.getCurrentTime());
			// The parts are joined without zero padding, so hour 9 and minute 5 become "95".
			lDate = Integer.toString(d.getYear()) + Integer.toString(d.getMonth()) + Integer.toString(d.getDayOfMonth());
			lTime = Integer.toString(d.getHour()) + Integer.toString(d.getMinute());
			lFileName = lDate + "_" + lTime;
			
		}else{
			log("tracer2 copyFile 2");
			lDate = tDate.replace("-", "");
			// Dashes and colons are removed and the time keeps its first four digits, so a time of
			// 14:05:33 becomes 1405, and the name is date_time.
			lTime = tTime.replace(":", "").substring(0, 4);
			lFileName = lDate + "_" + lTime;
		}
		log("tracer2 copyFile");
		log("tracer2 copyFile lFileName: " + lFileName);
		log("tracer2 copyFile pFile.getAbsolutePath(): " + pFile.getAbsolutePath());
		
		File lFile = Manager_File.getFile_DownLoadVideo_mp4(lFileName);
		String pTempFilePath = lFile.getPath();
		
		log("tracer2 copyFile pTempFilePath: " + pTempFilePath);
		if (mPostingDownloadDlg != null) {
			mPostingDownloadDlg.dismiss();
			mPostingDownloadDlg = null;
		}
		try {
			Manager_File.copyFile(pFile.getAbsolutePath(), pTempFilePath);
			
			Tool_App.toast(LSAT.Posting.PostingAndroidSave.get());
			log("============ lFile: " + pTempFilePath );
			new MediaScanning(getApplicationContext(), lFile);
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		

	}
	/**
	 * Always names the image after the current time, unpadded, as yyyyMd_Hm.jpg, in the
	 * filter-image save folder.
	 */
	public void copyImageFile(File pFile) {
		log("tracer2 copyImageFile");
		
		File saveDir = Manager_File.getDir_SaveFilterImage();
		
		JMDate d = new JMDate(JMDate.getCurrentTime());		
		String tDate = Integer.toString(d.getYear()) + Integer.toString(d.getMonth()) + Integer.toString(d.getDayOfMonth());
		String tTime = Integer.toString(d.getHour()) + Integer.toString(d.getMinute());
		String name = tDate + "_" + tTime;
		String filename = name + ".jpg";

		File saveFile = new File(saveDir, filename);
		// Adds a counter until the name is unused. If name.jpg exists it tries name_1.jpg, then
		// name_2.jpg, and so on.
		for (int i = 1; saveFile.exists(); i++) {
			saveFile = new File(saveDir, name + "_" + i + ".jpg");
		}
		if (mPostingDownloadDlg != null) {
			mPostingDownloadDlg.dismiss();
			mPostingDownloadDlg = null;
		}
		
		try {
			Manager_File.copyFile(pFile, saveFile);
			
			Tool_App.toast(LSAT.Posting.PostingAndroidSave.get());
			
			new MediaScanning(getApplicationContext(), saveFile);
		} catch (IOException e) {
			log("tracer2 Err: " + e);
		}
		
	}
	
	/**
	 * Builds five bottom or top sheets: own-posting menu, other-user menu, star menu, delete
	 * confirmation and edit form. It ends by reading the posting at mPosition, so it expects the
	 * feed list to hold at least one posting at that index.
	 */
	private void initDialog() {
		mMyHolder = new ViewHolder(R.layout.d_feed_mymore);
		mMyDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mMyHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();

		ScalableLayout lSL_MymoreMain = (ScalableLayout) mMyHolder.getInflatedView().findViewById(R.id.d_feed_mymore_main);
		TextView lTV_Title = lSL_MymoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_Title.setTextColor(Tool_App.getMainColor());

		// Each menu row is its own 1242 by 220 ScalableLayout placed in the sheet. Share, edit and
		// delete start at y 182, 400 and 618, and the icon and label sit at fixed scaled positions
		// inside the row.
		ScalableLayout lSL_Share = new ScalableLayout(getActivity(), 1242, 220);
		lSL_MymoreMain.addView(lSL_Share, 0, 182, 1242, 220);
		lSL_Share.addNewImageView(R.drawable.c1_icon_share, 205, 78, 62, 64);
		TextView lTV_Share = lSL_Share.addNewTextView(LSAT.Posting.Share.get(), 56, 309, 0, 700, 220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss();
				tryShare();
			}
		});
		View ShareDiv = new View(getActivity());
		ShareDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		// The divider is 852 units wide (1242 minus 195 on each side) and 2 tall, placed at y 218
		// so it lines up with the row's bottom edge.
		lSL_Share.addView(ShareDiv, 195, 218, 1242 - 195 * 2, 2);

		ScalableLayout lSL_Edit = new ScalableLayout(getActivity(), 1242, 220);
		lSL_MymoreMain.addView(lSL_Edit, 0, 400, 1242, 220);
		lSL_Edit.addNewImageView(R.drawable.c1_icon_modify, 205, 78, 62, 64);
		TextView lTV_Edit = lSL_Edit.addNewTextView(LSAT.Posting.Edit.get(), 56, 309, 0, 700, 220);
		lTV_Edit.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss();
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						// This menu path fills the edit form like mModifyClickListener does, but
						// it clips the profile image with rounded corners and uses a different
						// default image. Unlike the icon-row path, it does not call
						// HiddenPage(true) first.
						mIV_Thumb.setImageDrawable(Manager_Login
								.getUserProfileDrawable_S3_Direct(Manager_Login
										.getUser().getS3Key_User_Image(
												mIV_Thumb.getWidth()),
										R.drawable.zs_setting_icon_profilethumbnail)
								.addOption(new RDOption_Corner()));
						mET_EditComment.setText(getResManager().mMyChannelFeedList
								.get(mPosition).mPosting);
						mIsModifyPosting_EditorPick = getResManager().mMyChannelFeedList.get(mPosition).mIsPickAgree;
						if (mIsModifyPosting_EditorPick){
							mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
						}else{
							mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
						}
						mEditDialog.show();
						mET_EditComment.requestFocus();
						InputMethodManager imm = (InputMethodManager) getApplicationContext()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(mET_EditComment, 0);
					}
				}, 500);

			}
		});
		View EditDiv = new View(getActivity());
		EditDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		lSL_Edit.addView(EditDiv, 195, 218, 1242 - 195 * 2, 2);

		ScalableLayout lSL_Delete = new ScalableLayout(getActivity(), 1242, 220);
		lSL_MymoreMain.addView(lSL_Delete, 0, 618, 1242, 220);
		lSL_Delete.addNewImageView(R.drawable.c1_icon_delete, 205, 78, 62, 64);
		TextView lTV_Delete = lSL_Delete.addNewTextView(LSAT.Posting.Delete.get(), 56, 309, 0, 700, 220);
		lTV_Delete.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Delete.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The delete confirmation opens 500 ms after the menu closes, instead of both
				// sheets being shown at once.
				mMyDialog.dismiss();
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mDeleteDialog.show();
					}
				}, 500);
			}
		});

		Button lBT_Cancel_My = (Button) mMyHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_Cancel_My.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_Cancel_My, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		lBT_Cancel_My.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss();
			}
		});

		mOtherHolder = new ViewHolder(R.layout.d_feed_othermore);
		mOtherDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mOtherHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();

		ScalableLayout lSL_othermoreMain = (ScalableLayout) mOtherHolder.getInflatedView().findViewById(R.id.d_feed_othermore_main);
		lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_Title.setTextColor(Tool_App.getMainColor());

		ScalableLayout lSL_Share1 = new ScalableLayout(getActivity(), 1242, 220);
		lSL_othermoreMain.addView(lSL_Share1, 0, 182, 1242, 220);
		lSL_Share1.addNewImageView(R.drawable.c1_icon_share, 205, 78, 62, 64);
		lTV_Share = lSL_Share1.addNewTextView(LSAT.Posting.Share.get(), 56, 309, 0, 700, 220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		Button lBT_CancelOther = (Button) mOtherHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_CancelOther.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_CancelOther, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		lSL_Share1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tryShare();
			}
		});
		lBT_CancelOther.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mOtherDialog.dismiss();
			}
		});

		mStarHolder = new ViewHolder(R.layout.d_feed_starmore);
		mStarDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mStarHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();
		ScalableLayout lSL_starmoreMain = (ScalableLayout) mStarHolder.getInflatedView().findViewById(R.id.d_feed_starmore_main);
		lTV_Title = lSL_starmoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_Title.setTextColor(Tool_App.getMainColor());
		ScalableLayout lSL_Share2 = new ScalableLayout(getActivity(), 1242, 220);
		// Only the star menu's share row gets a background that changes between white and the
		// light background color with its state.
		Tool_App.setBackgroundDrawable(lSL_Share2, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_starmoreMain.addView(lSL_Share2, 0, 182, 1242, 220);
		lSL_Share2.addNewImageView(R.drawable.c1_icon_share, 105, 77.5f, 62, 65);
		lTV_Share = lSL_Share2.addNewTextView(LSAT.Posting.Share.get(), 56, 209, 0, 700, 220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		Button lBT_CancelOther1 = (Button) mStarHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_CancelOther1.setText(LSAT.Basic.Cancel.get());

		Tool_App.setBackgroundDrawable(lBT_CancelOther1, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		lSL_Share2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mStarDialog.dismiss();
				tryShare();
			}
		});
		lBT_CancelOther1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mStarDialog.dismiss();
			}
		});

		mDeleteHolder = new ViewHolder(R.layout.d_postingdelete);
		mDeleteDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mDeleteHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();
		TextView lTV_Title_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.posting_delete_title);
		TextView lTV_Content_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.content_des);
		Button lDelteCancel_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.cancel_btn);
		Button lDeleteOk_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.dialog_ok_btn_delete);

		lTV_Title_Delete.setText(LSAT.Posting.Delete.get());
		lTV_Content_Delete.setText(LSAT.Posting.DoYouWishToDelete.get());
		lDelteCancel_btn.setText(LSAT.Basic.Cancel.get());
		lDeleteOk_btn.setText(LSAT.Basic.Confirm.get());
		Tool_App.setBackgroundDrawable(lDelteCancel_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
		lDelteCancel_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDeleteDialog.dismiss();
				HiddenPage(false);
			}
		});
		Tool_App.setBackgroundDrawable(lDeleteOk_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		// deletePosting only sends the request. The posting is removed from the list when the
		// reply arrives.
		lDeleteOk_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePosting();
				mDeleteDialog.dismiss();

			}
		});

		mEditHolder = new ViewHolder(R.layout.d_positng_edit_witheditpick);
		// Unlike the other sheets, the edit form is cancelable. Its back-press handler both closes
		// it and sets isOn true again through HiddenPage(false).
		mEditDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mEditHolder).setGravity(Gravity.TOP).setCancelable(true)
				.setOnBackPressListener(new OnBackPressListener() {
					@Override
					public void onBackPressed(DialogPlus dialogPlus) {
						log("tracer1x setOnBackPressListener in");
						dialogPlus.dismiss();
						HiddenPage(false);
					}
				}).create();
		TextView lTV_Title_Edit = (TextView) mEditHolder.getInflatedView().findViewById(R.id.upload_title_txt);
		mIV_Thumb = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video);
		mET_EditComment = (EditText) mEditHolder.getInflatedView().findViewById(R.id.Write_et_input);
		mET_EditComment.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
		mET_EditComment.setGravity(Gravity.TOP | Gravity.LEFT);
		
		// Limits the edit text to the app's maximum posting length, so pasted text longer than
		// that is cut.
		InputFilter[] lFilterArray = new InputFilter[1];
		lFilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX);
		mET_EditComment.setFilters(lFilterArray);

		lTV_Title_Edit.setText(LSAT.Posting.Edit.get());
		mIV_Favorite = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video_iv_favorite);
		mIV_ModifyPosting_EditorPickCheck = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_icon);	
		mIV_ModifyPosting_EditorPickCheck.setOnClickListener(mModifyPosting_EditorPickClickListener);
		mTV_ModifyPosting_EditorPickCheck = (TextView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_txt);
		mTV_ModifyPosting_EditorPickCheck.setText(LSAT.Posting.AgreeToEditorsPick.get());
		mTV_ModifyPosting_EditorPickCheck.setOnClickListener(mModifyPosting_EditorPickClickListener);

		ImageView lIV_Finish_btn = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.edit_finish_btn);
		// modifyPosting reads the text field before the dialog is dismissed. Loading stays visible
		// until the server reply calls removeLoading.
		lIV_Finish_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				modifyPosting();
				mEditDialog.dismiss();
				InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mET_EditComment.getWindowToken(), 0);
			}
		});

		// Sets the edit form's favorite icon once, from the posting at mPosition when the dialog
		// is built; it is not updated when the page changes.
		SNUserPosting posting = getResManager().mMyChannelFeedList.get(mPosition);
		SNUser user = posting.mPosting_OwnerUser;
		if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
			mIV_Favorite.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n, R.drawable.c1_comment_btn_favorite_on_n));
			mIV_Favorite.setVisibility(View.VISIBLE);
		} else {
			mIV_Favorite.setImageDrawable(null);
			mIV_Favorite.setVisibility(View.GONE);
		}
	}

	/**
	 * Switches the pick check icon. When the option is turned on, it shows an explanation toast,
	 * but only the first two times in total: a stored count of 0 or 1 shows the toast and is
	 * incremented, and 2 or more shows nothing.
	 */
	private void setEditorPick(boolean pIsEditorPick) {
		log("tracer2 setAutoLogin");
		mIsModifyPosting_EditorPick = pIsEditorPick;

		if (mIsModifyPosting_EditorPick == false) {
			mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
		} else {
			mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
			int count = Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.get();
			if (count < 2) {
				Tool_App.toast(LSAT.Posting.IfYouAgreeToEditorsPick.get());
				count++;
				Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.set(count);
			}
		}
	}

	/**
	 * Writes the new text into the list before sending, so the page shows it at once. The old text
	 * is kept so a failed reply can put it back.
	 */
	private void modifyPosting() {
		log("tracer1x modifyPosting getResManager().mMyChannelFeedList.get(mPosition).mPosting=" + getResManager().mMyChannelFeedList.get(mPosition).mPosting);
		log("tracer1x modifyPosting changed text=" + mET_EditComment.getText().toString());
		final SNUserPosting lPosting = getResManager().mMyChannelFeedList.get(mPosition);
		final String lOldPosting = lPosting.mPosting;
		getResManager().mMyChannelFeedList.get(mPosition).mPosting = mET_EditComment.getText().toString();

		JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
		jmm.Call_UserPostingUUID = getResManager().mMyChannelFeedList.get(mPosition).mUserPostingUUID;
		jmm.Call_Posting = mET_EditComment.getText().toString();
		jmm.Call_IsPickAgree = mIsModifyPosting_EditorPick;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
			@Override
			public void onResult(JMM_UserPosting_Modify jmm) {
				removeLoading();
				if (jmm.isSuccess()) {
					log("tracer1x modifyPosting cPageIdx=" + cPageIdx + " mPosition=" + mPosition);
					// On success only the server's picked state is copied from the reply, and the
					// page at cPageIdx is rebound.
					getResManager().mMyChannelFeedList.get(mPosition).mIsPicked = jmm.Reply_UserPosting.mIsPicked;					
					setData(cPageIdx);
					isOn = true;
					EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
				} else {
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
					lPosting.mPosting = lOldPosting;
					HiddenPage(false);
				}
			}
		}).start();
	}

	/**
	 * The posting is captured before sending, and the list is changed only after the server
	 * confirms. A failed reply shows the server's message and sets isOn true again.
	 */
	private void deletePosting() {
		JMM_UserPosting_Delete jmm = new JMM_UserPosting_Delete();
		final SNUserPosting deletedPosting = getResManager().mMyChannelFeedList.get(cPageIdx);
		jmm.Call_UserPostingUUID = deletedPosting.mUserPostingUUID;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Delete>() {
			@Override
			public void onResult(JMM_UserPosting_Delete jmm) {
				if (jmm.isSuccess()) {
					// cPageIdx, not mPosition, picks the posting that is sent for deletion; that
					// posting is removed here.
					getResManager().mMyChannelFeedList.remove(deletedPosting);
					adapter.notifyDataSetChanged();
					// Removing and reattaching the adapter makes the pager rebuild its pages
					// instead of keeping fragments for postings that are gone.
					pager.setAdapter(null);
					pager.setAdapter(adapter);

					if (getResManager().mMyChannelFeedList.size() != 0) {
						log("tracer1x loadTimeLine delete cPageIdx=" + cPageIdx);
						// An example of the step-back rule: deleting on page 3 moves to page 2,
						// and deleting on page 0 stays at 0. After a deletion that leaves the list
						// empty, nothing is rebound and no page event is posted.
						isEnd = getResManager().mMyChannelFeedList.size() < 20 ? true : false;
						if (cPageIdx == 0) {
							pager.setCurrentItem(cPageIdx);
						} else {
							pager.setCurrentItem(cPageIdx - 1);
						}
						cPageIdx = pager.getCurrentItem();
						setData(cPageIdx);
						isOn = true;
						EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
					}
				} else {
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
					HiddenPage(false);
				}
			}
		}).start();
	}

	/**
	 * Shares plain text through the system chooser: the formatted message with the owner's
	 * nickname, then the posting's URL on the next line.
	 */
	private void tryShare() {
		SNUserPosting posting = getResManager().mMyChannelFeedList.get(mPosition);
		String message = LSAT.Posting.ShareMessageFormat.get(posting.mPosting_OwnerUser.mNickName);
		message += "\n" + Tool_Common.getURL_UserPosting(posting.mUserPostingUUID);

		Intent intentSend = new Intent(android.content.Intent.ACTION_SEND);
		intentSend.setType("text/plain");
		intentSend.putExtra(Intent.EXTRA_TEXT, message);
		getActivity().startActivity(Intent.createChooser(intentSend, LSAT.Posting.Share.get()));
	}

	/**
	 * Binds the text and counts, then the song block. Postings without a song hide the thumbnail
	 * info and use the smaller bottom margin. The ranking icon is hidden on every bind.
	 */
	private void setBottomView(int pPostion) {
		setPostingData(pPostion);
		SNUserPosting posting = getResManager().mMyChannelFeedList.get(pPostion);
		if (posting.mSong.mSongUUID == 0) {
			mLL_MusicThumbInfoArea.setVisibility(View.GONE);			
			resizeMusicThumbArea(false);		
		} else {
			mLL_MusicThumbInfoArea.setVisibility(View.VISIBLE);
			resizeMusicThumbArea(true);	
			
			// -__+ 노래 썸네일 안될때 처리
			mIV_PostingMusicThumb.setImageDrawable(new RD_S3_CloudFront(posting.mSong.mS3Key_SongImage.mS3Key, posting.mSong.mS3Key_SongImage.mS3Bucket).setDefaultBitmapResource(R.drawable.c1_posting_music_thumb_p)
					.addOption(new RDOption_Corner()));
		}
		setMusicEqualizerInfoView(posting);
		mIV_Ranking.setVisibility(View.GONE);
		mTV_MTitle.setText(posting.mSong.mSongName);
		mTV_MSinger.setText(posting.mSong.mArtistName);
	}
	/**
	 * The music area is lifted to 104 dp above the bottom when a song exists and to 74 dp
	 * otherwise.
	 */
	private void resizeMusicThumbArea(boolean pIsMusicExist){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLL_MusicThumbArea.getLayoutParams();
		if (pIsMusicExist) {
			params.bottomMargin = Tool_App.getPixelFromDP(104);
		} else {
			params.bottomMargin = Tool_App.getPixelFromDP(74);
		}
		mLL_MusicThumbArea.setLayoutParams(params);
	}

	/**
	 * Escapes the posting text as HTML and puts a content-type icon in front as an img tag, then
	 * marks each hashtag as a HashTag span.
	 */
	private void convertHashTag(final SNUserPosting pPosting) {		
		String commentsText = pPosting.mPosting;
		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
				// Only the "icon" source gets a drawable: the camera icon for image postings and
				// the recording icon for all others. Any other source returns null.
				if (source.equals("icon")) {
					if(pPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Image){
						drawable = getResources().getDrawable(R.drawable.c1_icon_camera);
					}else{
						drawable = getResources().getDrawable(R.drawable.c1_icon_recording);
					}
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}
				return drawable;
			}
		};

		String convert = Tool_App.escapeHtml(commentsText);
		log("convertHashTag Html commentsText=" + commentsText);
		// Html.fromHtml turns the img tag into one replacement character, so the spanned text
		// starts with that character and a space.
		Spanned htmlText = Html.fromHtml("<img src=\"icon\" width=64 height=55> " + convert, imgGetter, null);
		log("convertHashTag Html htmlText=" + htmlText);
		final SpannableString commentsContent = new SpannableString(htmlText);

		// Hashtag ranges are found in htmlText's plain string, not in the raw posting, so their
		// offsets already include the leading image character and space and match commentsContent.
		ArrayList<int[]> hashtagSpans = Tool_App.getSpans(htmlText.toString(), '#');
		for (int i = 0; i < hashtagSpans.size(); i++) {
			int[] span = hashtagSpans.get(i);
			final int hashTagStart = span[0];
			final int hashTagEnd = span[1];
			commentsContent.setSpan(new HashTag(Tool_App.getContext()), hashTagStart, hashTagEnd, 0);
		}

		log("convertHashTag after commentsContent=" + commentsContent);
		mTV_Comment.setText(commentsContent, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Like and comment counts go through the app's short count format, while the play count uses
	 * number formatting.
	 */
	private void setPostingData(int pPostion) {
		SNUserPosting posting = getResManager().mMyChannelFeedList.get(pPostion);
		convertHashTag(posting);
		mTV_LikeCount.setText(Tool_App.countConvertToString(posting.mCount_Like));
		mTV_CommentCount.setText(Tool_App.countConvertToString(posting.mCount_Comment));
		mTV_PlayCount.setText(Tool_App.toNumFormat(posting.mCount_View));
	}

	/**
	 * With needRefresh true, it fetches the logged-in user's own channel list from the server and
	 * replaces the shared list. With false, it only re-notifies the adapter and rebinds the
	 * current page from the list already in memory.
	 */
	private void loadTimeLine(final boolean needRefresh, final boolean pIsDelete) {
		log("tracer1x loadTimeLine needRefresh=" + needRefresh + " pIsDelete=" + pIsDelete);

		if (needRefresh == true) {
			showLoading();
			JMM_UserPosting_Get_List jmm = new JMM_UserPosting_Get_List();
			jmm.Call_Posting_OwnerUserUUID = Manager_Login.getUserUUID();
			jmm.Call_UserPosting_View_Type = E_UserPosting_View_Type.MyCh;
			// The list request asks for 356 as the image size. Both list types use the same value.
			jmm.Call_ImageSize = 356;
			jmm.Call_UserPosting_List_Type = mListType;
			Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List>() {
				@Override
				public void onResult(JMM_UserPosting_Get_List jmm) {
					removeLoading();
					if (jmm.isSuccess()) {

						// The feed list is emptied and then replaced by the reply list. The New or
						// Best cache receives the same list object, and other list types leave
						// both caches alone.
						getResManager().mMyChannelFeedList.clear();
						if (mListType == E_UserPosting_List_Type.New) {
							getResManager().mMyNewList.clear();
							getResManager().mMyNewList = jmm.Reply_List_UserPostings;
						} else if (mListType == E_UserPosting_List_Type.Best) {
							getResManager().mMyLikeList.clear();
							getResManager().mMyLikeList = jmm.Reply_List_UserPostings;
						}

						getResManager().mMyChannelFeedList = jmm.Reply_List_UserPostings;
						adapter.notifyDataSetChanged();
						// After a refresh that follows a delete, the pager steps back one page
						// unless it is on page 0, as deletePosting does. A plain refresh keeps
						// cPageIdx.
						if (pIsDelete) {
							if (getResManager().mMyChannelFeedList.size() != 0) {
								log("tracer1x loadTimeLine delete cPageIdx=" + cPageIdx);
								if (cPageIdx == 0) {
									pager.setCurrentItem(cPageIdx);
								} else {
									pager.setCurrentItem(cPageIdx - 1);
								}
							}
						} else {
							pager.setCurrentItem(cPageIdx);
						}
						cPageIdx = pager.getCurrentItem();
						// The reply list is the one now held in mMyChannelFeedList. Fewer than 20
						// postings marks the feed as ended.
						isEnd = jmm.Reply_List_UserPostings.size() < 20 ? true : false;
						setData(cPageIdx);
						pager.refreshComplete();
						isOn = true;
						EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
					} else {
						Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
						log("tracer1x JMM_UserPosting_Get_List err = " + jmm.Reply_ZZ_ResultMessage);
					}
				}
			}).start();
		} else {
			// With needRefresh false no request is sent, and isOn is not changed on this path.
			adapter.notifyDataSetChanged();
			log("tracer1x setCurrentItem before 2 cPageIdx=" + cPageIdx);
			log("tracer1x setCurrentItem before 2 mSelectedPos=" + mSelectedPos);
			pager.setCurrentItem(cPageIdx);
			cPageIdx = pager.getCurrentItem();
			log("tracer1x setCurrentItem before 2 getCurrentItem after cPageIdx=" + cPageIdx);
			isEnd = getResManager().mMyChannelFeedList.size() < 20 ? true : false;
			setData(cPageIdx);
			pager.refreshComplete();
			EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
		}
	}

	/**
	 * mPosition is updated even for an empty list, but views are only bound when the list has
	 * postings, because both bind methods index into it.
	 */
	private void setData(int position) {
		mPosition = position;
		if (getResManager().mMyChannelFeedList.size() > 0) {
			setTopItemView(position);
			setBottomView(position);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		log("tracer1x onHiddenChanged hidden=" + hidden + " isOn=" + isOn);
		if (hidden == true) {
			isOn = false;
			if (pager != null) {
				EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
			}
		} else {
			isOn = true;
			if (pager != null) {
				adapter.notifyDataSetChanged();
				reloadPage();
				EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
			}
		}
		super.onHiddenChanged(hidden);
	}

	/**
	 * Sets isOn and posts the page-changed event without touching any views. The dialogs use it to
	 * mark the feed inactive while they cover it and active again once they close.
	 */
	private void HiddenPage(boolean pHidden) {
		if (pHidden == true) {
			isOn = false;
			if (pager != null) {
				EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
			}
		} else {
			isOn = true;
			if (pager != null) {
				EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
			}
		}
	}

	@Override
	public void onPause() {
		log("tracer1x mAdViewtest onPause");
		isOn = false;
		paused = true;
		if (mEditDialog.isShowing() == true) {
			mEditDialog.dismiss();
		}
		EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
		super.onPause();
	}

	@Override
	public void onResume() {
		log("tracer1x mAdViewtest FMainFeed_MyChannel onResume=");
		getResManager().mCurIdx = 1;
		// Refreshes the counts at mPosition when that posting exists in the feed list.
		if (mPosition < getResManager().mMyChannelFeedList.size()) {
			setPostingData(mPosition);
		}
		isOn = true;
		adapter.notifyDataSetChanged();
		EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
		super.onResume();
	}

	/**
	 * Only acts when the resource manager's needMyChannelReload flag is set.
	 */
	private void reloadPage() {
		log("tracer1x FMainFeed reloadPage getResManager().needReload=" + getResManager().needMyChannelReload);
		log("tracer1x FMainFeed reloadPage paused" + paused);
		if (getResManager().needMyChannelReload) {
			// Removing any pending run first means repeated calls within the 500 ms window lead to
			// a single reload.
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, 500);
		}
	}

	boolean paused = false;
	/**
	 * Clears the reload flag, returns to page 0 and rebinds the overlay for that page.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			log("tracer1x FMainFeed runnable in getResManager().needReload=" + getResManager().needMyChannelReload);
			getResManager().needMyChannelReload = false;
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(0);
			cPageIdx = pager.getCurrentItem();
			setData(cPageIdx);
			EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());

		}
	};

	@Override
	public void onDestroy() {
		log("tracer1x onDestroy");
		isOn = false;
		EventBus.getDefault().post(new Events.DestoryMyChMainFeedTexture());
		EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * True while a tap has hidden the overlay. The ClickFeed handler toggles it, and a swipe
	 * resets it.
	 */
	boolean isClicked = false;

	@SuppressWarnings("unused")
	public void onEventMainThread(Events.ClickFeed e) {
		log("mAdViewtest ClickFeed CONSTANTS.mIsPushFeedScreen=" + CONSTANTS.mIsPushFeedScreen);
		log("mAdViewtest ClickFeed isClicked=" + isClicked);
		if (CONSTANTS.mIsPushFeedScreen == false) {
			// Called before isClicked changes, so a hiding tap (isClicked false) turns the profile
			// areas off and a showing tap turns them back on.
			changeProfileArea(isClicked);
			if (isClicked == false) {
				isClicked = true;
				mRL_TopLayout.startAnimation(Tool_App.animationFadeOut(500));
				mLL_Bottom_Content.startAnimation(Tool_App.animationFadeOut(500));
				if (!mIsGroupType) {
					mSL_Bottom.startAnimation(Tool_App.animationFadeOut(500));
				}
				mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeOut(500));
				// After 400 ms the panels are set INVISIBLE, but only if isClicked is still true.
				// A second tap within that window therefore keeps them visible.
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {					
						if (isClicked) {
							mRL_TopLayout.setVisibility(View.INVISIBLE);
							mLL_Bottom_Content.setVisibility(View.INVISIBLE);
							if (!mIsGroupType) {
								mSL_Bottom.setVisibility(View.INVISIBLE);
							}
							mLL_MusicThumbArea.setVisibility(View.INVISIBLE);
						}
					}
				}, 400);
				mCB_LikeCheckBtn.setClickable(false);		
				mRL_TopLayout.setClickable(false);
				mCB_Volume.setClickable(false);
				mIV_PostingMore.setClickable(false);
				if (!mIsGroupType) {
					mSL_Bottom.setClickable(false);
				}		
				mIV_Delete.setClickable(false);
				mIV_Modify.setClickable(false);
				mIV_Share.setClickable(false);
				if (USE_DOWNNLOAD) {
					mIV_Download.setClickable(false);
				}
				mTV_Comment.setClickable(false);
				mLL_Bottom_Write_Area.setClickable(false);
				mTopShadow.setVisibility(View.INVISIBLE);
				mBottomShadow.setVisibility(View.INVISIBLE);
			} else {
				isClicked = false;
				mRL_TopLayout.setVisibility(View.VISIBLE);
				mLL_Bottom_Content.setVisibility(View.VISIBLE);
				mLL_MusicThumbArea.setVisibility(View.VISIBLE);
				mTopShadow.setVisibility(View.VISIBLE);
				mBottomShadow.setVisibility(View.VISIBLE);
				mRL_TopLayout.setClickable(true);
				mIV_PostingMore.setClickable(true);
				mIV_Delete.setClickable(true);
				mIV_Modify.setClickable(true);
				mIV_Share.setClickable(true);
				if (USE_DOWNNLOAD) {
					mIV_Download.setClickable(true);
				}
				mCB_LikeCheckBtn.setClickable(true);
				mTV_Comment.setClickable(true);
				mLL_Bottom_Write_Area.setClickable(true);
				mCB_Volume.setClickable(true);
				if (!mIsGroupType) {
					mSL_Bottom.setVisibility(View.VISIBLE);
					mSL_Bottom.setClickable(true);
					mSL_Bottom.startAnimation(Tool_App.animationFadeIn(500));
				}					
				mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeIn(500));
				mRL_TopLayout.startAnimation(Tool_App.animationFadeIn(500));
				mLL_Bottom_Content.startAnimation(Tool_App.animationFadeIn(500));

			}
		}
	}
	@SuppressWarnings("unused")
	public void onEventMainThread(Events.UpdateViewCount_MyChannel e) {
		log("tracer2 UpdateViewCount_MyChannel in mPosition=");
		updateViewCount();
	}

	private void updateViewCount(){
		// On success the reply's total is written to the posting at mPosition as it is when the
		// reply arrives, and its counts are rebound.
		SNUserPosting posting = getResManager().mMyChannelFeedList.get(mPosition);
		JMM_UserPosting_View jmm = new JMM_UserPosting_View();
		jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_View>() {
			@Override
			public void onResult(JMM_UserPosting_View jmm) {
				if (jmm.isSuccess()){
					getResManager().mMyChannelFeedList.get(mPosition).mCount_View = jmm.Reply_ViewCountTotal;
					setPostingData(mPosition);
				}	
			}
		}).start();
	}
	@SuppressWarnings("unused")
	public void onEventMainThread(Events.MainFeedMyChannelSwipeUpdateView e) {
		if (mRL_TopLayout.getVisibility() == View.INVISIBLE) {
			isClicked = false;
			mRL_TopLayout.startAnimation(Tool_App.animationFadeIn(500));
			mLL_Bottom_Content.startAnimation(Tool_App.animationFadeIn(500));
			mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeIn(500));
			mCB_LikeCheckBtn.startAnimation(Tool_App.animationFadeIn(500));
			mRL_TopLayout.setVisibility(View.VISIBLE);
			mLL_Bottom_Content.setVisibility(View.VISIBLE);
			mLL_MusicThumbArea.setVisibility(View.VISIBLE);
			mTopShadow.setVisibility(View.VISIBLE);
			mBottomShadow.setVisibility(View.VISIBLE);
			mRL_TopLayout.setClickable(true);
			mLL_Bottom_Content.setClickable(true);
			mIV_PostingMore.setClickable(true);
			if (!mIsGroupType) {
				mSL_Bottom.setVisibility(View.VISIBLE);
				mSL_Bottom.startAnimation(Tool_App.animationFadeIn(500));
				mSL_Bottom.setClickable(true);
			}	
			mIV_Delete.setClickable(true);
			mIV_Modify.setClickable(true);
			mCB_LikeCheckBtn.setClickable(true);
			mCB_Volume.setClickable(true);
			changeProfileArea(true);
			mIV_Share.setClickable(true);
			if (USE_DOWNNLOAD) {
				mIV_Download.setClickable(true);
			}
			mTV_Comment.setClickable(true);
			mLL_Bottom_Write_Area.setClickable(true);
		}
	}
	@SuppressWarnings("unused")
	public void onEventMainThread(Events.FeedVolumeChanged e) {
		if (mCB_Volume != null) {
			mCB_Volume.setChecked(e.getParams().getBoolean("VOL_CHANGED"));
			EventBus.getDefault().post(new Events.MusicVolSetting());
		}
	}	
}
