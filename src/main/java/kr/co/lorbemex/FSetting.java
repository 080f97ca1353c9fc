/*
 * Builds and runs the settings tab. On the first start of each fragment layout, it fills that
 * layout's content frame with a title bar and a vertical column of rows: a login/profile header, a
 * push-notification switch, four navigation rows, a version row, a logout row and a bottom spacer.
 * Each row is an inner SettingItem subclass whose addItemView builds a ScalableLayout on a
 * 1242-unit-wide design grid. On every resume the fragment marks tab 4 as current, posts a MoveTab
 * event, records analytics and calls refreshContents, so the header and logout row match the
 * current login state. Confirming logout in the dialog calls refreshContents again, which switches
 * both rows at once.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.liveops.IgawLiveOps;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.ssomai.android.scalablelayout.ScalableLayout;
import com.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.io.File;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseActivity.FragmentAnimationType;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.gcm.ShotGcmListenerService;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.dialog.DialogS_EasterEgg;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Blur;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.view.CMTitleBar;
import kr.co.lorbemex.ui.view.MLSwitch;

/**
 * Row item objects are created once per fragment object in field initializers, so each run of init
 * rebuilds their views inside the same item instances.
 */
public class FSetting extends BaseFrag
{
	/**
	 * Host activity, cast in init. The navigation rows push fragments through it, and the logout
	 * dialog is built on it.
	 */
	private BaseActivity mAmain;
	private LinearLayout mLL_SettingItems;
	/**
	 * Labels handed to DialogS_EasterEgg at the end of init. The notification row sets mView1 and
	 * the version row sets mView2, so both are filled before the dialog is created.
	 */
	private TextView mView1=null;
	private TextView mView2=null;

	/**
	 * Kept as a field because refreshContents calls its resume to switch between the logged-in and
	 * logged-out panels.
	 */
	private SettingItem_Login mLogin = new SettingItem_Login();
	private SettingItem_ReceiveNotifications mReceiveNotifications = new SettingItem_ReceiveNotifications();
	private SettingItem_FAQ mFAQ = new SettingItem_FAQ();
	private SettingItem_CustomerCenter mCustomerCenter = new SettingItem_CustomerCenter();
	private SettingItem_Clause mClause = new SettingItem_Clause();
	private SettingItem_UserGuide mUserGuide = new SettingItem_UserGuide();
	private SettingItem_VersionInfo mVersionInfo = new SettingItem_VersionInfo();
	/**
	 * Kept as a field because refreshContents calls its resume to show or hide the row by login
	 * state.
	 */
	private SettingItem_Logout mLogout = new SettingItem_Logout();
	private SettingItem_Blank mBlank = new SettingItem_Blank();
	//----------------------------------------------------------------------------------------------
	//	Visual Values
	//----------------------------------------------------------------------------------------------
	private static final transient float SettingItemMargin = 50f;
	//----------------------------------------------------------------------------------------------
	//	Log
	//----------------------------------------------------------------------------------------------
	static void log(String pLog)
	{
		// Every trace goes through JMLog.e with a class prefix, so these lifecycle messages are
		// written at error level.
		JMLog.e("FSetting] "+pLog);
	}	
	//----------------------------------------------------------------------------------------------
	//	Fragment Life Cycle
	//----------------------------------------------------------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		log("dev01 onCreateView");
		// The layout id is assigned before the superclass call so that call works with this
		// fragment's layout.
		layout = R.layout.f_setting;
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		log("dev01 onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public void updateData(Bundle args)
	{
		log("dev01 updateData");
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		log("dev01 onActivityResult requestCode: "+requestCode+" resultCode: "+resultCode+" data: "+data);
	}
	@Override
	public void onStart()
	{
		log("onStart");
		super.onStart();
		// init builds the whole row list. It runs on the first onStart of each fragment layout,
		// after that layout exists, so findViewById can resolve the containers.
		if(mLL_SettingItems==null || mLL_SettingItems.getParent()!=findViewById(R.id.setting_content)) init();
	}
	@Override
	public void onResume()
	{
		// Session start here is paired with endSession in onPause; both are gated on the same
		// preference.
		super.onResume(); if(Manager_Pref.CZZ_IGAWork_Enable.get()) IgawCommon.startSession(getApplicationContext());
		log("dev01 ======================================================================");
		log("dev01 onResume");
		// Records tab index 4 as current in the shared resource manager; the MoveTab event below
		// carries the same index.
		getResManager().mCurIdx = 4;
		// Runs on every resume, so a login finished in ALogin (started from the header) or a
		// logout elsewhere shows up when the user returns to this tab.
		refreshContents();
		
		Events.MoveTab e = new Events.MoveTab();
		e.setParam("MOVE_TAB_INDEX", 4);
		EventBus.getDefault().post(e);
		Manager_Analytics.sendView("/settings");
		IgawAdbrix.retention("settings");	
	}
	@Override
	public void onPause()
	{
		super.onPause(); if(Manager_Pref.CZZ_IGAWork_Enable.get()) IgawCommon.endSession();
	}
	public void refreshContents()
	{
		log("dev01 refreshContents");
		// The items exist from field initialization, but their resume methods use views built by
		// addItemView. This relies on init having run, which onStart does before onResume.
		if(mLogin!=null) mLogin.resume();
		if(mLogout!=null) mLogout.resume();
	}
	//----------------------------------------------------------------------------------------------
	//	Init
	//----------------------------------------------------------------------------------------------
	private void init()
	{
		log("init");
		// Stored for the click handlers and the logout dialog, which run long after init returns.
		mAmain = (BaseActivity)getActivity();
		
		//----------------------------------------------------------
		//	배경 설정
		//----------------------------------------------------------
		LinearLayout mLL_Main = (LinearLayout)findViewById(R.id.setting_contentblock);
		// Both the outer block and the content frame are painted white so no gap shows around the
		// rows.
		mLL_Main.setBackgroundColor(Color.WHITE);
		
		FrameLayout mFL_Main = (FrameLayout)findViewById(R.id.setting_content);
		mFL_Main.setBackgroundColor(Color.WHITE);
		
		// A new column is created and added to setting_content on every init. The parent check in
		// onStart compares against this frame to decide whether to rebuild.
		mLL_SettingItems = new LinearLayout(getActivity());
		// The same WRAP_CONTENT params object is reused for the column and for every row added
		// below.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mFL_Main.addView(mLL_SettingItems, params);
		mLL_SettingItems.setBackgroundColor(Color.WHITE);
		mLL_SettingItems.setOrientation(LinearLayout.VERTICAL);
		//----------------------------------------------------------
		//	TitleBar
		//----------------------------------------------------------
		addTitleBar();
		//----------------------------------------------------------
		//	Setting Items
		//----------------------------------------------------------
		mLL_SettingItems.addView( mLogin.addItemView(false), params);
		mLL_SettingItems.addView( mReceiveNotifications.addItemView(false), params);
		mLL_SettingItems.addView( mFAQ.addItemView(false), params);
		mLL_SettingItems.addView( mCustomerCenter.addItemView(false), params);
		mLL_SettingItems.addView( mClause.addItemView(false), params);
		mLL_SettingItems.addView( mUserGuide.addItemView(false), params);
		mLL_SettingItems.addView( mVersionInfo.addItemView(false), params);
		mLL_SettingItems.addView( mLogout.addItemView(true), params);
		mLL_SettingItems.addView( mBlank.addItemView(true), params);
		
		// Created last, after the notification and version rows have assigned mView1 and mView2.
		new DialogS_EasterEgg(getActivity(), mView1, mView2);
	}
	private void addTitleBar()
	{
		//----------------------------------------------------------
		//	Layout Setting
		//----------------------------------------------------------
		FrameLayout lSL_TitleBar = (FrameLayout)findViewById(R.id.setting_titlebar);
		// Title text comes from the localized string table; the bar fills the whole
		// setting_titlebar frame.
		CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.Basic.Settings.get());
		FrameLayout.LayoutParams params_TitleBar = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		lSL_TitleBar.addView(lTitleBar, params_TitleBar);
	}
	//----------------------------------------------------------------------------------------------
	//	Setting Item
	//----------------------------------------------------------------------------------------------
	private abstract class SettingItem<T>
	{
		abstract ScalableLayout addItemView(boolean pNeedToLogin);
	}
	@SuppressWarnings("unused")
	private class SettingItem_Login extends SettingItem<File>
	{
		/**
		 * Outer 1242×680 container holding two overlaid panels, one per login state.
		 */
		private ScalableLayout mMain;
		private ScalableLayout mSL_LoginON;
		private ScalableLayout mSL_LoginOFF;
		private ImageView mIV_Profile;
		private TextView mTV_Login;
		
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			// Both panels are created hidden at the same position; resume then makes exactly one
			// of them visible.
			mMain = new ScalableLayout(getActivity(), 1242, 680);
			
			// Order matters. setLogin_OFF runs second, so its white background on mMain replaces
			// the header color set in setLogin_ON, and its panel is stacked on top.
			setLogin_ON();
			setLogin_OFF();
			
			// Must follow both builders, because resume reads both panels and the profile views.
			resume();
			
			return mMain;
		}
		
		private void setLogin_OFF()
		{
			mSL_LoginOFF = new ScalableLayout(getActivity(), 1242, 680);
			
			mMain.addView(mSL_LoginOFF, 0, 0, 1242, 680);
			mMain.setBackgroundColor(Color.WHITE);
			
			mSL_LoginOFF.setVisibility(View.GONE);
			
			// Placeholder profile image, centered: 450 + 342/2 = 621 = 1242/2.
			mSL_LoginOFF.addNewImageView(R.drawable.c4setting_logout_profile, 450, 54, 342, 342);
			TextView lTV_Login = mSL_LoginOFF.addNewTextView(LSAT.Membership.CanExperienceVariousFeatures.get(), 43, 0, 430, 1242, 120);
			lTV_Login.setGravity(Gravity.CENTER_HORIZONTAL);
			lTV_Login.setTextColor(Clrs.Text_Settings_Login_GrayDark.getARGB());
			
			ImageView lIV_Button = new ImageView(getActivity());

			mSL_LoginOFF.addView(lIV_Button, 421, 550, 400, 100);
			
			// Measure the label so that label and arrow are centered together
			float lRatio = 1242f/Tool_App.getDisplayWidth();
			Paint mPaint = new Paint();
			int lRawFontSize = 40;
			// COMPLEX_UNIT_PX returns the value unchanged, so this is 40 / lRatio. At 1.15 that is
			// about 34.8 px, the on-screen size of 40-unit text.
			float lFontSize = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (float)lRawFontSize, Tool_App.getDisplayMetrics()) / lRatio;
			String lLoginRegister = LSAT.Membership.LoginRegister.get();
			mPaint.setTextSize(lFontSize);
			float[] widths = new float[lLoginRegister.length()];
			mPaint.getTextWidths(lLoginRegister, widths);
			int lStringTotalWidth = 0;
			// The compound assignment truncates the running total to int after each character
			// width is added.
			for (int indexOfWidths=0; indexOfWidths<widths.length; indexOfWidths++) lStringTotalWidth += widths[indexOfWidths];
			
			float lArrowSize = 48;
			float lArrowRealWidth = lArrowSize/lRatio;
			// Converts the measured screen width back to design units, for example 200 px × 1.15 =
			// 230 units.
			float lStringWidth = lStringTotalWidth * lRatio; 
			float lStringRightMargin = 15;
			// Left margin in screen pixels, with the arrow (48 units) and the gap (15 units)
			// converted to pixels. Example at 1080 px with 200 px text: (1080 − 200 − 41.74 −
			// 13.04) / 2 ≈ 412.6 px, which is 474.5 units.
			float lStringRealLeftMargin = (Tool_App.getDisplayWidth() - lStringTotalWidth - lArrowRealWidth - (lStringRightMargin)/lRatio)/2;
			float lStringLeftMargin = lStringRealLeftMargin * lRatio; 
			// Label width is exactly the measured text width, so the arrow can sit right after it.
			TextView lTV_Button = mSL_LoginOFF.addNewTextView(lLoginRegister, lRawFontSize, lStringLeftMargin, 550, lStringWidth, 100);
			lTV_Button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Button.setTextColor(Clrs.Text_Login_GrayLight.getARGB());
			// The arrow starts 15 units after the text. In the example it spans 719.5 to 767.5, so
			// label plus arrow center on 621. A y of 576 centers the 48-unit arrow in the 550–650
			// band.
			mSL_LoginOFF.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_logout_arrow_n, R.drawable.zz_logout_arrow_p), lStringLeftMargin + lStringWidth + lStringRightMargin, 576, lArrowSize, lArrowSize);
			// The whole logged-out panel is the tap target, not only the label.
			mSL_LoginOFF.setOnClickListener(mGoLoginClickListener);
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			// A 2-unit divider on the last two units of the 680-unit-high panel.
			mSL_LoginOFF.addView(div, 0, 678, 1242, 2);
		}
		private void setLogin_ON()
		{
			mSL_LoginON = new ScalableLayout(getActivity(), 1242, 680);
			
			mMain.addView(mSL_LoginON, 0, 0, 1242, 680);
			// The header color is later replaced on mMain by setLogin_OFF; the logged-in panel
			// paints it on itself below.
			mMain.setBackgroundColor(Clrs.Background_Header.getARGB());
			// The whole logged-in panel opens the profile edit screen.
			mSL_LoginON.setOnClickListener(mGoModifyClickListener);

			mSL_LoginON.setVisibility(View.GONE);
			mSL_LoginON.setBackgroundColor(Clrs.Background_Header.getARGB());
			
			// Starts with no drawable; resume sets the circular profile image. The mask added next
			// is stacked above it at the same bounds.
			mIV_Profile = mSL_LoginON.addNewImageView((Drawable)null, 450, 54, 342, 342);
			mSL_LoginON.addNewImageView(R.drawable.c4setting_masking_profile, 450, 54, 342, 342);

			mTV_Login = mSL_LoginON.addNewTextView("", 60, 0, 430, 1242, 120);
			mTV_Login.setGravity(Gravity.CENTER_HORIZONTAL);
			mTV_Login.setTextColor(Color.WHITE);
			// Keeps long nicknames on one line inside the full-width 120-unit band.
			mTV_Login.setSingleLine();
			mTV_Login.setMaxLines(1);
			
			
			ImageView lIV_ModifyUserInfo_Btn = new ImageView(getActivity());
			// Integer division gives 550, 447 and 97 exactly. The 447-wide box at 397.5 is
			// centered: 397.5 + 223.5 = 621.
			mSL_LoginON.addView(lIV_ModifyUserInfo_Btn, 397.5f, 1100/2, 894/2, 194/2);
			Tool_App.setBackgroundDrawable(lIV_ModifyUserInfo_Btn, Tool_App.createButtonDrawable(R.drawable.zz_btn_box_n, R.drawable.zz_btn_box_p));
			TextView lTV_Button = mSL_LoginON.addNewTextView(LSAT.Setting.EditMyInfomation.get(), 50, 397.5f, 550, 350, 97);
			lTV_Button.setGravity(Gravity.CENTER);
			lTV_Button.setTextColor(Color.WHITE);
			// y 574.5 centers the 48-unit arrow in the 97-unit box starting at 550: 550 + (97 −
			// 48) / 2.
			ImageView lIV_Arrow = mSL_LoginON.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_login_arrow_n, R.drawable.zz_login_arrow_p), 734.5f, 574.5f, 48, 48);
			
			
			
			// For English only, the label text shrinks to 40, the label moves 10 units right and
			// the arrow moves 40 units right.
			if(Tool_App.getLanguage()==JMLanguage.English)
			{
				mSL_LoginON.setScale_TextSize(lTV_Button, 40);
				mSL_LoginON.moveChildView(lTV_Button, 397.5f + 10, 550);
				mSL_LoginON.moveChildView(lIV_Arrow, 734.5f + 40, 574.5f);
			}
			
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mSL_LoginON.addView(div, 0, 678, 1242, 2);
		}
		public void resume()
		{
			log("dev01 SettingItem_Login resume");
			// Shows exactly one panel. Profile drawables are reloaded on every resume when logged
			// in.
			if(Manager_Login.isLogined()==true)
			{
				mSL_LoginON.setVisibility(View.VISIBLE);
				mSL_LoginOFF.setVisibility(View.GONE);
				
				// The whole panel background is the blurred profile image; the avatar below uses
				// the same key with a circle option. getWidth is 0 until layout, so the first call
				// from addItemView passes width 0.
				Tool_App.setBackgroundDrawable(mSL_LoginON, Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(mIV_Profile.getWidth()), R.drawable.zz_signup_profile_default).addOption(new RDOption_Blur()));
				mTV_Login.setText(Manager_Login.getUser().mNickName);
				Tool_App.setBackgroundDrawable(mIV_Profile, Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(mIV_Profile.getWidth()), R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
			}
			else
			{
				mSL_LoginON.setVisibility(View.GONE);
				mSL_LoginOFF.setVisibility(View.VISIBLE);
			}
		}
		private OnClickListener mGoModifyClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				log("dev01 lSL_Button onClick");
				// Disabling the panel for 2000 ms ignores repeat taps so a quick double tap does
				// not push two screens; the posted runnable turns it back on.
				mSL_LoginON.setEnabled(false);
				Tool_App.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						mSL_LoginON.setEnabled(true);
					}
				}, 2000L);
				// The hide target is the currently showing fragment, or this settings fragment
				// when the activity reports none.
				BaseFrag hideF = mAmain.getShowingFrag();
				if(hideF==null) hideF = getResManager().f_Setting;
				if(getResManager().f_Modify==null) getResManager().f_Modify = new FModify();
				FModify lFModify = new FModify();	
				// Unlike the other navigation rows, this push passes true and an explicit fragment
				// to hide.
				mAmain.pushFragment(lFModify, null, R.id.main, "2130903114", true, FragmentAnimationType.SlidUpDown, hideF);
			}
		};
		private OnClickListener mGoLoginClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				log("dev01 lSL_Button onClick");
				mSL_LoginOFF.setEnabled(false);
				Tool_App.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						mSL_LoginOFF.setEnabled(true);
					}
				}, 2000L);

				// Opens login as a separate activity, sliding in from the bottom while the current
				// screen stays. onResume refreshes this row on return.
				Intent intent = new Intent(getActivity(), ALogin.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.stay);
			}
		};		
	}
	private class SettingItem_ReceiveNotifications extends SettingItem<File>
	{
		private ToggleButton mNotificationsToggle;
		private MLSwitch mSW;
		
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			log("dev01 mReceiveNotifications addItemView");
			// Standard 1242×190 row. The pressed state shows light gray through the state drawable
			// below.
			ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 190);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(Color.LTGRAY).getARGB())));
			
			// Label width 1022 ends at 1072 with the 50 left offset, near the switch placed at
			// 1042.
			TextView lTV_ItemName = mMain.addNewTextView(LSAT.Setting.NewsNotification.get(), SettingItemMargin, SettingItemMargin, 0, 1022, 190);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			
			mView1 = lTV_ItemName;  
			
			mSW = new MLSwitch(getApplicationContext());
			
			// The saved state is applied before the listener is attached, so restoring it does not
			// run the handler.
			mSW.setChecked(Manager_Pref.CZZ_Setting_ReceiveNotifications.get(), false);
			mSW.setOnCheckedChangeListener(new MLSwitch.OnCheckedChangeListener() {  
				@Override
			    public void onCheckedChanged(MLSwitch pSwitch)
				{
					// Saves the new value first, then updates push reception and LiveOps with the
					// same checked state.
					Manager_Pref.CZZ_Setting_ReceiveNotifications.set(mSW.isChecked());
					ShotGcmListenerService.updateReceivePush(true);
					IgawLiveOps.enableService(getApplicationContext(), mSW.isChecked());

			    }  
			});	
			
			// Vertically centered: (190 − 104) / 2 = 43. The switch ends at 1212, leaving 30 units
			// to the edge.
			mMain.addView(mSW, 1042, 43, 170, 104);
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			// Divider on the last 2 units of the 190-unit row; every 190-high row below repeats
			// this.
			mMain.addView(div, 0, 188, 1242, 2);
			return mMain;
		}
	}

	@SuppressWarnings("unused")
	private class SettingItem_FAQ extends SettingItem<File>
	{
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			// Final so the click listener can disable and re-enable this same row.
			final ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 190);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(Color.LTGRAY).getARGB())));
	
			TextView lTV_ItemName = mMain.addNewTextView(LSAT.Setting.FAQ.get(), SettingItemMargin, SettingItemMargin, 0, 1000, 190);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			
			// Chevron centered vertically, (190 − 43) / 2 = 73.5. It ends at 1192, leaving 50
			// units, matching SettingItemMargin.
			mMain.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_btn_arrow_n, R.drawable.zz_btn_arrow_p), 1168, 73.5f, 24, 43);
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mMain.addView(div, 0, 188, 1242, 2);
			
			mMain.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("mFAQ onClick");
					// Same 2000 ms tap guard as the login header; the runnable restores the row.
					mMain.setEnabled(false);
					Tool_App.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							mMain.setEnabled(true);
						}
					}, 2000L);
					
					FFAQ lFAQ = new FFAQ();
					// Pushed with the shared slide animation and no explicit fragment to hide.
					mAmain.pushFragment(lFAQ, null, R.id.main, "2130903100", false, FragmentAnimationType.SlidUpDown);
				}
			});
			return mMain;
		}
	}

	@SuppressWarnings("unused")
	private class SettingItem_CustomerCenter extends SettingItem<File>
	{
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			// Same layout and tap guard as the FAQ row; only the label and the target fragment
			// differ.
			final ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 190);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(Color.LTGRAY).getARGB())));
	
			TextView lTV_ItemName = mMain.addNewTextView(LSAT.Setting.CustomerService.get(), SettingItemMargin, SettingItemMargin, 0, 1000, 190);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			
			mMain.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_btn_arrow_n, R.drawable.zz_btn_arrow_p), 1168, 73.5f, 24, 43);
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mMain.addView(div, 0, 188, 1242, 2);
			
			mMain.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("mCustomerCenter onClick");
					mMain.setEnabled(false);
					Tool_App.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							mMain.setEnabled(true);
						}
					}, 2000L);
					
					FCustomerCenter lFCustomerCenter = new FCustomerCenter();
					// Opens the customer-center screen with the same push arguments pattern as
					// FAQ.
					mAmain.pushFragment(lFCustomerCenter, null, R.id.main, "2130903098", false, FragmentAnimationType.SlidUpDown);
				}
			});
			return mMain;
		}
	}

	@SuppressWarnings("unused")
	private class SettingItem_Clause extends SettingItem<File>
	{
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			// Same row structure as FAQ; it opens the terms and policy screen.
			final ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 190);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(Color.LTGRAY).getARGB())));
	
			TextView lTV_ItemName = mMain.addNewTextView(LSAT.Etc.TermsAndPolicy.get(), SettingItemMargin, SettingItemMargin, 0, 1000, 190);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			
			mMain.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_btn_arrow_n, R.drawable.zz_btn_arrow_p), 1168, 73.5f, 24, 43);

			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mMain.addView(div, 0, 188, 1242, 2);
			
			mMain.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("mClause onClick");
					mMain.setEnabled(false);
					Tool_App.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							mMain.setEnabled(true);
						}
					}, 2000L);
					
					FClause lFClause = new FClause();
					mAmain.pushFragment(lFClause, null, R.id.main, "2130903096", false, FragmentAnimationType.SlidUpDown);
				}
			});
			return mMain;
		}
	}

	@SuppressWarnings("unused")
	private class SettingItem_UserGuide extends SettingItem<File>
	{
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			// Same row structure as FAQ; it opens the tutorial screen.
			final ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 190);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(Color.LTGRAY).getARGB())));
	
			TextView lTV_ItemName = mMain.addNewTextView(LSAT.Setting.UserGuide.get(), SettingItemMargin, SettingItemMargin, 0, 1000, 190);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			
			mMain.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_btn_arrow_n, R.drawable.zz_btn_arrow_p), 1168, 73.5f, 24, 43);
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mMain.addView(div, 0, 188, 1242, 2);
			
			mMain.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("mUserGuide onClick");
					mMain.setEnabled(false);
					Tool_App.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							mMain.setEnabled(true);
						}
					}, 2000L);
					
					FTutorial lFTutorial = new FTutorial();
					mAmain.pushFragment(lFTutorial, null, R.id.main, "2130903128", false, FragmentAnimationType.SlidUpDown);
				}
			});
			return mMain;
		}
	}

	@SuppressWarnings("unused")
	private class SettingItem_VersionInfo extends SettingItem<File>
	{
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 190);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(Color.LTGRAY).getARGB())));
	
			
			// An 800-wide inner panel placed at x 50 holds the label and the version text on its
			// own grid.
			ScalableLayout mVersion = new ScalableLayout(getActivity(), 800, 190);
			mMain.addView(mVersion,SettingItemMargin, 0, 800, 190);

			// The label starts one unit wide; setTextView_WrapContent in the Right direction below
			// makes its width follow its text.
			TextView lTV_ItemName = mVersion.addNewTextView(LSAT.Setting.CurrentVersion.get(), SettingItemMargin, 0, 0, 1, 190);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); //세로 왼쪽 기준
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			// Handed to DialogS_EasterEgg together with mView1.
			mView2 = lTV_ItemName;
			
			mVersion.setTextView_WrapContent(lTV_ItemName, ScalableLayout.TextView_WrapContent_Direction.Right, false);

			TextView lTV_Version;
			// When the CZZ_Debugging preference is on, a fixed suffix is appended to the version
			// name.
			if(Manager_Pref.CZZ_Debugging.get()==true) lTV_Version = mVersion.addNewTextView(Tool_App.getAppVersionName() + " 개발모드", SettingItemMargin, 10, 0, 500, 190);
			else lTV_Version = mVersion.addNewTextView(Tool_App.getAppVersionName(), SettingItemMargin, 10, 0, 500, 190);
			lTV_Version.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); //세로 왼쪽 기준
			// Copies the label's paint flags, so both texts are bold.
			lTV_Version.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			// The version number uses the app's main color to set it apart from the black label.
			lTV_Version.setTextColor(Tool_App.getMainColor());
			
			
			lTV_ItemName.requestLayout();
			lTV_ItemName.forceLayout();
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mMain.addView(div, 0, 188, 1242, 2);
			return mMain;
		}
	}

	@SuppressWarnings("unused")
	private class SettingItem_Logout extends SettingItem<File>
	{
		private ScalableLayout mMain;
		private DialogPlus mDialog;
		
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			// Stored in a field because resume toggles this row's visibility later.
			mMain = new ScalableLayout(getActivity(), 1242, 190);
			Tool_App.setBackgroundDrawable(mMain, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.u(Color.LTGRAY).getARGB())));
			TextView lTV_ItemName = mMain.addNewTextView(LSAT.Setting.Logout.get(), SettingItemMargin, SettingItemMargin, 0, 1000, 190);
			lTV_ItemName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_ItemName.setPaintFlags(lTV_ItemName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV_ItemName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
			
			mMain.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_btn_arrow_n, R.drawable.zz_btn_arrow_p), 1168, 73.5f, 24, 43);
			
			
			
			View div	= new View(getActivity());
			div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
			mMain.addView(div, 0, 188, 1242, 2);
			
			mMain.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("dev01 mLogout onClick");
					// Each tap builds a new confirmation dialog; no state is kept between taps
					// except mDialog.
					showLogoutCheckDialog();
				}
			});
			
			// Initial visibility uses the same rule as resume: shown only while logged in.
			if(Manager_Login.isLogined()==true)
			{
				mMain.setVisibility(View.VISIBLE);
			}
			else
			{
				mMain.setVisibility(View.GONE);
			}
			return mMain;
		}
		public void resume()
		{
			if(Manager_Login.isLogined()==true)
			{
				mMain.setVisibility(View.VISIBLE);
			}
			else
			{
				mMain.setVisibility(View.GONE);
			}
		}
		private void showLogoutCheckDialog()
		{
			//DialogPlus
			Holder mHolder = new ViewHolder(R.layout.d_logout);
			// Not cancelable, so only the two buttons close it; it sits at the bottom of the
			// screen.
			mDialog = DialogPlus.newDialog(mAmain)
					.setContentHolder(mHolder)
					.setGravity(Gravity.BOTTOM)
					.setCancelable(false)
					.create();
			
			TextView lTitle = (TextView)mHolder.getInflatedView().findViewById(R.id.d_logout_title);
			TextView lContent = (TextView)mHolder.getInflatedView().findViewById(R.id.d_logout_content);
			Button lCancel_Button = (Button)mHolder.getInflatedView().findViewById(R.id.d_logout_cancel_btn);
			Button lOk_Button = (Button)mHolder.getInflatedView().findViewById(R.id.d_logout_ok_btn);
			
			lTitle.setText(LSAT.Settings.DoYouWantToLogoutTitle.get());
			lContent.setText(LSAT.Settings.DoYouWantToLogout.get());
			
			lCancel_Button.setText(LSAT.Basic.Cancel.get());
			Tool_App.setBackgroundDrawable(lCancel_Button, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
			lCancel_Button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Cancel only closes the dialog; login state is untouched.
					mDialog.dismiss();
				}
			});

			lOk_Button.setText(LSAT.Basic.Confirm.get());
			Tool_App.setBackgroundDrawable(lOk_Button, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
			lOk_Button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Order: log out, then refresh so the header switches to its logged-out panel
					// and this row hides, then close and confirm with a toast.
					Manager_Login.logout();
					refreshContents();
					mDialog.dismiss();
					Tool_App.toast(LSAT.Membership.LogoutCompletion.get());
				}
			});
			
			// Shown only after both buttons are labeled and wired.
			mDialog.show();
		}
	}
	
	@SuppressWarnings("unused")
	private class SettingItem_Blank extends SettingItem<File>
	{
		ScalableLayout addItemView(boolean pNeedToLogin)
		{
			// Empty 500-unit spacer at the bottom of the column, with no children or listener.
			ScalableLayout mMain = new ScalableLayout(getActivity(), 1242, 500);
			return mMain;
		}
	}
}
