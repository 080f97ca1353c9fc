/*
 * Shows one posting that was opened from a push message and lets the user like, comment on, share,
 * download, edit, delete or report it. onCreateView reads the GCMSNPush from the arguments.
 * onActivityCreated registers with EventBus and runs init, which binds the overlay views, builds
 * the bottom-sheet dialogs and requests the posting by the push's UUID. The reply becomes a
 * one-column, one-row grid in mTotalPosting, which drives the pager adapters; mPosting is taken
 * from that grid and every later action reads it. Later resumes fetch mPosting again, and EventBus
 * events toggle the overlay, sync the volume and count views.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.welvinor.doubleviewpager.DoubleViewPagerAdapter;
import com.welvinor.doubleviewpager.HorizontalViewPager;
import com.igaworks.IgawCommon;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_PageType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Report;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_View;
import com.cyrerio.everyshot.server.structure.E_UserPosting_User_Type;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.lorbemex.adapter.RowFeedAdapter;
import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.FeedViewer;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.lib.structure.GCMSNPush;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;
import kr.co.lorbemex.ui.drawable.RoundRectDrawable;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Corner;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.view.MLRadioButton;
import kr.co.lorbemex.util.Cache;
import kr.co.lorbemex.util.HashTag;
import kr.co.lorbemex.util.MediaScanning;

public class FPushMainFeed extends BaseFrag {

	/**
	 * Horizontal adapter built by initDoubleViewPaperAdapter around the first vertical adapter;
	 * initPagerScreen and loadTimeLine call notifyDataSetChanged on it, so it must exist before
	 * either runs.
	 */
	DoubleViewPagerAdapter mAdapter;
	/**
	 * Index of the visible horizontal column. The pager listener updates it and initPagerVal
	 * resets it to 0. Because it is static, every instance of this fragment shares one value.
	 */
	public static int mTabIdx = 0;
	/**
	 * One GridIndex per column of mTotalPosting, holding the visible row of that column. It is
	 * rebuilt by initPagerVal and, being static, is shared across instances just like mTabIdx.
	 */
	public static GridIndex[] mGridIdx;
	/**
	 * Columns of postings addressed as [mTabIdx][row]; getPostingData appends one single-posting
	 * column per successful fetch.
	 */
	public JMVector<JMVector<SNUserPosting>> mTotalPosting;
	/**
	 * One RowFeedAdapter per column, appended by generateVerticalAdapter; only element 0 is handed
	 * to the pager adapter.
	 */
	public JMVector<PagerAdapter> mVerticalAdapters;

	/**
	 * True while this screen is in the foreground. init, onResume and the reload reply set it;
	 * onPause, onDestroy and the jump to a channel screen clear it. Static, so other classes can
	 * read one shared value.
	 */
	public static boolean isOn = false;

	private BaseActivity mAmain;
	private Bundle mBundle;

	private RelativeLayout mRL_ProfileImgArea;
	private LinearLayout mLL_ProfileNickNameArea;
	private RelativeLayout mRL_Official_Area;

	private ImageView mIV_PosterImg, mIV_btnX, mIV_Star;

	private TextView mTV_PosterNickName;

	private CheckBox mCB_LikeCheckBtn;
	private CheckBox mCB_Volume;
	private ImageView mIV_PostingMusicThumb;
	private ImageView mIV_PostingMore;
	private TextView mTV_MTitle;
	private TextView mTV_MSinger;
	private ImageView mIV_favorite;

	private TextView mTV_Comment;

	private ImageView mIV_WriteEditorPickCheck;
	private TextView mTV_WriteEditorPickCheck;
	private EditText mET_EditComment;

	private LinearLayout mLL_Bottom_Content;
	private LinearLayout mLL_Bottom_Write_Area;

	private ImageView mIV_Thumb;


	private TextView mTV_LikeCount;
	private TextView mTV_CommentCount;
	private TextView mTV_PlayCount;
	
	private ImageView mIV_Ranking;
	private LinearLayout mLL_MusicThumbArea; 
	private LinearLayout mLL_MusicThumbInfoArea; 
	private RelativeLayout mRL_HiddentMusicInfo; 

	private ImageView mTopShadow;
	private ImageView mBottomShadow;

	/**
	 * Push payload from the arguments. Its mUUID selects the posting to fetch, and its mPageType
	 * decides whether the comment screen opens at once. It is also forwarded unchanged to that
	 * comment screen.
	 */
	private GCMSNPush mPush;
	/**
	 * Posting that every action in this fragment works on: like, share, edit, delete, report,
	 * download and the view count. initPagerScreen first assigns it, and reloadPage replaces it.
	 */
	private SNUserPosting mPosting;
	private View refresh;
	private RelativeLayout mRL_TopLayout;
	
	/**
	 * Progress dialog for a download. It is created anew on each downloadPosting call and
	 * dismissed and set to null in the signing-error path, in callback, and in copyFile.
	 */
	private EveryShotProgress mPostingDownloadDlg;

	// ================================= Dialog ====================================

	private DialogPlus mMyDialog;
	/**
	 * mMyDialog lists actions for the user's own posting: share, edit, download, delete and cancel
	 * editor's pick. mOtherDialog offers share and report for other users' postings, and
	 * mStarDialog offers only share for postings by star or manager accounts.
	 */
	private Holder mMyHolder;

	private DialogPlus mOtherDialog;
	private Holder mOtherHolder;

	private DialogPlus mStarDialog;
	private Holder mStarHolder;

	private DialogPlus mDeleteDialog;
	private Holder mDeleteHolder;

	private DialogPlus mEditDialog;
	private Holder mEditHolder;

	private DialogPlus mReportDialog;
	private Holder mReportHolder;

	/**
	 * Free-text box of the report dialog; its text is appended after the Etc label when the Etc
	 * type is chosen.
	 */
	private EditText mET_EtcText;
	private ScrollView mReportScrollView;
	private ScalableLayout mSL_Main;

	/**
	 * Kept as a field because the touch listener on mET_EtcText selects this button before showing
	 * the keyboard.
	 */
	private MLRadioButton lType_Etc;

    /**
     * Frame animation taken from the equalizer image's background and started as soon as the view
     * is created.
     */
    private AnimationDrawable mEqualizerAni;  
    private ImageView mIV_Equalizer;
	private LinearLayout mLL_MusicInfoArea;
	private TextView mTV_TickerTxt;
	
	/**
	 * True until the first onResume. That first resume skips reloadPage because init has already
	 * started the same fetch.
	 */
	private boolean mIsInit = true;
	private boolean mIsReload = false;

	boolean paused = false;
	/**
	 * True while the top and bottom overlays are hidden; each ClickFeed event flips it.
	 */
	boolean isClicked = false;

	// =============================================================================

	static void log(String pLog) {
		// Every message is sent at error level with a class-name prefix, so all of them appear
		// together under one filter.
		JMLog.e("FPushMainFeed] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The base-class layout field is set before super.onCreateView is called, because that
		// call builds the view this method returns.
		super.layout = R.layout.f_feed_push;
		
		mBundle = getArguments();

		if (mBundle != null) {
			mPush = (GCMSNPush) mBundle.getSerializable("GCMSNPUSH");
		}

		log("devone FMainFeed onCreateView mPush=" + mPush);

		// Without a push there is nothing to show, so the host activity is finished. This method
		// still returns a view, and getPostingData later returns early on the null push.
		if (mPush == null) {
			getActivity().finish();
		}

		// Global marker that a push feed screen is open; onDestroy clears it again.
		CONSTANTS.mIsPushFeedScreen = true;

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		log("devone FMainFeed onActivityCreated");

		mAmain = (BaseActivity) getActivity();
		// The guard matters because this callback can run again on the same instance, and
		// greenrobot EventBus throws if the same subscriber is registered twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// mAmain is assigned first because the profile-click listener built during init pushes
		// fragments through it.
		init();
	}

	@Override
	public void updateData(Bundle args) {

		log("devone updateData args=" + args);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private void init() {
		
		// Marked as showing before any view work starts, so that listeners reacting to events see
		// the screen as active.
		isOn = true;

		initRefreshView();

		// The page-change listener only records the horizontal position into the static mTabIdx.
		// onVerticalPageSelected and the profile click then use it to index mGridIdx.
		pager = (FeedViewer) findViewById(R.id.Feed_Viewpager);
		pager.setOnPageChangeListener(new HorizontalViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				mTabIdx = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});

		// Views and dialogs are bound before initData because the fetch reply calls setData, which
		// writes into all of these views.
		initShadow();
		initTopLayout();
		initBottomLayout();
		initDialog();
		initData();

	}

	/**
	 * Rebuilds the pager adapter. Passing null first detaches any earlier adapter. The new adapter
	 * wraps mVerticalAdapters.get(0), so at least one vertical adapter must exist, which is why
	 * initPagerScreen calls generateVerticalAdapter first.
	 */
	private void initDoubleViewPaperAdapter() {
		log("devtwo initDoubleViewPaperAdapter");

		pager.setAdapter(null);

		mAdapter = new DoubleViewPagerAdapter(Tool_App.getContext(),
				mVerticalAdapters.get(0)) {

			@Override
			public void onVerticalPageSelected(int position) {
				log("devtwo onVerticalPageSelected");

				// The selected vertical row is stored in the current column's GridIndex, so that
				// the profile click can later find the matching posting.
				mGridIdx[mTabIdx].setRow(position);

				super.onVerticalPageSelected(position);
			}

			@Override
			public void onVerticalPageScrolled(int position,
					float positionOffset, int positionOffsetPixels) {
				super.onVerticalPageScrolled(position, positionOffset,
						positionOffsetPixels);
			}

			@Override
			public void onVerticalPageScrollStateChanged(int state) {
				super.onVerticalPageScrollStateChanged(state);
			}

			@Override
			public void onSetTListener(MotionEvent event) {
				super.onSetTListener(event);
			}
		};
		pager.setAdapter(mAdapter);
	}

	private void initRefreshView() {
		// The refresh indicator starts fully transparent, with alpha 0, so it is not visible until
		// something raises its alpha.
		refresh = findViewById(R.id.refreshview);
		refresh.setAlpha(0.0f);
	}

	FeedViewer pager;

	ImageLoader imageLoader = ImageLoader.getInstance();
 
	/**
	 * Creates the containers only when they are null, so calling it again keeps the existing
	 * columns and adapters, and then starts the fetch.
	 */
	private void initData() {
		if (mVerticalAdapters == null) {
			mVerticalAdapters = new JMVector<PagerAdapter>(PagerAdapter.class);
		}
		if (mTotalPosting == null) {
			mTotalPosting = new JMVector<JMVector<SNUserPosting>>();
		}

		getPostingData();

	}

	/**
	 * Requests the posting with the push's UUID. On success the reply is wrapped in a new
	 * one-element column, appended to mTotalPosting, and initPagerScreen draws it. On failure only
	 * a network toast appears and the pager stays empty. removeLoading runs after both outcomes.
	 */
	private void getPostingData() {
		if (mPush == null) {
			return;
		}
		JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();
		jmm.Call_Target_UserPostingUUID = mPush.mUUID;
		Tool_App.createSender(jmm)
				.setResultListener(new OnJMMResultListener<JMM_UserPosting_Get>() {
					@Override
					public void onResult(JMM_UserPosting_Get jmm) {
						if (jmm.isSuccess()) {
							log("devone getPostingData type="
									+ jmm.Reply_UserPosting.mUserPostingUserType);

							JMVector<SNUserPosting> posting = new JMVector<SNUserPosting>(
									SNUserPosting.class);
							posting.add(jmm.Reply_UserPosting);
							// init calls initData once, so on success mTotalPosting holds exactly
							// one column containing the one fetched posting.
							mTotalPosting.add(posting);

							initPagerScreen();

						} else {
							Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
						}

						removeLoading();
					}
				}).start();
	}

	/**
	 * Makes one GridIndex per column, starting at row 0 with the end count set to the column size.
	 * For the single fetched posting that is mGridIdx = [GridIndex(0, 1)], with mTabIdx = 0.
	 */
	private void initPagerVal() {
		int tabLen = mTotalPosting.size();
		mGridIdx = new GridIndex[tabLen];
		for (int idx = 0; idx < tabLen; idx++) {
			mGridIdx[idx] = new GridIndex(0, mTotalPosting.get(idx).size());
		}
		mTabIdx = 0;
	}

	/**
	 * The order matters. mGridIdx must exist before anything reads a row, the vertical adapters
	 * before the pager adapter that takes element 0, and mPosting before setData. Here mPosting
	 * ends up as mTotalPosting[0][0], the fetched posting.
	 */
	private void initPagerScreen() {
		
		// 1. 초기화
		initPagerVal();

		generateVerticalAdapter();

		// 2. 이니셜라이즈
		initDoubleViewPaperAdapter();
		log("devone initPagerScreen mTabIdx=" + mTabIdx
				+ " mGridIdx[mTabIdx].getRow()=" + mGridIdx[mTabIdx].getRow());

		mPosting = mTotalPosting.get(mTabIdx).get(mGridIdx[mTabIdx].getRow());


		mAdapter.notifyDataSetChanged();

		setData();
		
		// 3. 피드 코멘트 푸시가 왔을 경우 코멘트로 이동
		if (mPush.mPageType == E_PageType.PostingComment) {
			Intent intent = new Intent(getActivity(), AMainFeed_Write.class);
			intent.putExtra("GCMSNPUSH", mPush);
			startActivity(intent); 
		}
		
	}

	/**
	 * Appends one RowFeedAdapter per column index, all sharing mTotalPosting. The list is not
	 * cleared first, so a second call would add duplicates after the existing adapters.
	 */
	private void generateVerticalAdapter() {

		for (int idx = 0; idx < mTotalPosting.size(); idx++) {
			log("devone FMainFeed generateVerticalAdapter idx=" + idx);

			RowFeedAdapter vertical = new RowFeedAdapter(idx, mTotalPosting);
			mVerticalAdapters.add(vertical);
		}

	}
	
	/**
	 * When logged in, the checked state shows the liked image. When logged out, both states use
	 * the unliked image, so the button never looks liked. setTopItemView calls this again because
	 * the login state can change while the screen is open.
	 */
	private void setLikecheckButtonStateListDrawable(){
		log("setLikecheckButtonStateListDrawable");		
		if(mCB_LikeCheckBtn != null){
			if (Manager_Login.isLogined()) {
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

	// ----------------------------------------초기화 시작---------------------------------------------//

	private void initTopLayout() {
		mRL_TopLayout = (RelativeLayout) findViewById(R.id.Top_layout);
		mIV_PosterImg = (ImageView) findViewById(R.id.poster_image);
		mTV_PosterNickName = (TextView) findViewById(R.id.poster_nickname);

		mCB_LikeCheckBtn = (CheckBox) findViewById(R.id.like_checkbtn);
		log("isLogined mCB_LikeCheckBtn setOnClickListener");

		mIV_favorite = (ImageView) findViewById(R.id.poster_iv_favorite);

		setLikecheckButtonStateListDrawable();
		// By the time onClick runs, the CheckBox has already toggled, so isChecked inside the
		// login callback gives the new state that is sent to the server.
		mCB_LikeCheckBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 로그인 안해도 버튼누르면 로그인화면으로 이동해야함
				Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						
						// The 1000 ms re-enable below is what ends the lock; the button stays
						// disabled until then even if the request finishes sooner.
						mCB_LikeCheckBtn.setEnabled(false); // 좋아요 버튼 연타 방지
						
						// 좋아요 버튼 연타 방지를 위한 Delay(1초)
						Tool_App.postDelayed(new Runnable() {
							@Override
							public void run() {
								mCB_LikeCheckBtn.setEnabled(true);
							}
						}, 1000);
						
						// A like grows the button from 1 to 1.6 over 300 ms, and a second
						// animation posted at 300 ms brings it back from 1.6 to 1. An unlike
						// shrinks it to 0.8 and back in the same way.
						if (mCB_LikeCheckBtn.isChecked()) {
							upDataLikeState(true);
							mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 1f, 1.6f));
							Tool_App.postDelayed(new Runnable() {
								@Override
								public void run() {
									mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 1.6f, 1f, 100));
								}
							}, 300);
						} else {
							upDataLikeState(false);
							mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 1f, 0.8f));
							Tool_App.postDelayed(new Runnable() {
								@Override
								public void run() {
									mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 0.8f, 1f, 100));
								}
							}, 300);
						}

					}
				});
			}
		});

		initProfileAreaView();
		initBtnX();
	}

	/**
	 * The X button behaves exactly like the system back key of the host activity.
	 */
	private void initBtnX() {
		mIV_btnX = (ImageView) findViewById(R.id.iv_btn_x);
		
		mIV_btnX.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
				
			}
		});
	}
	

	/**
	 * The official badge area, the profile image and the nickname all share one click listener.
	 * changeProfileArea later toggles only the image and nickname areas.
	 */
	private void initProfileAreaView() {
		mRL_ProfileImgArea = (RelativeLayout) findViewById(R.id.poster_image_area);
		mLL_ProfileNickNameArea = (LinearLayout) findViewById(R.id.poster_nickname_area);
		mRL_Official_Area = (RelativeLayout) findViewById(R.id.poster_official_Area);
		mRL_Official_Area.setOnClickListener(mProfileClickListener);
		mRL_ProfileImgArea.setOnClickListener(mProfileClickListener);
		mLL_ProfileNickNameArea.setOnClickListener(mProfileClickListener);

	}

	private void initShadow() {
		mTopShadow = (ImageView) findViewById(R.id.top_shadow);
		mBottomShadow = (ImageView) findViewById(R.id.bottom_shadow);
	}
	
	/**
	 * Only the image and nickname areas change here; the official area stays clickable whenever it
	 * is visible.
	 */
	private void changeProfileArea(boolean pIsExist) {
		mRL_ProfileImgArea.setClickable(pIsExist);
		mLL_ProfileNickNameArea.setClickable(pIsExist);
	}

	/**
	 * Looks up the posting at [mTabIdx][visible row] through getResManager().mTotalPosting rather
	 * than using mPosting. Only star or manager owners open a channel screen. Before pushing it,
	 * this screen is marked off and DestoryPushFeedTexture is posted; the owner's UUID goes into
	 * the bundle.
	 */
	private View.OnClickListener mProfileClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			int colIdx = mTabIdx;
			int rowIdx = mGridIdx[mTabIdx].getRow();
			SNUserPosting posting = getResManager().mTotalPosting.get(colIdx)
					.get(rowIdx);
			SNUser user = posting.mPosting_OwnerUser;

			if (user.mUserType == E_UserType.star
					|| user.mUserType == E_UserType.manager) {

				isOn = false;
				EventBus.getDefault().post(new Events.DestoryPushFeedTexture());

				FMyChannel_Group lFMyChannel = new FMyChannel_Group();
				Bundle bundle = new Bundle();
				bundle.putLong("MY_CH_GROUP_UUID", user.mUserUUID);
				mAmain.pushFragment(lFMyChannel, bundle, R.id.maincontentblock,
						"2130903117",
						BaseActivity.FragmentAnimationType.SlidInOut);
			}
		}
	};

	// ================================= Comment Start =================================
	private View.OnClickListener mCommentClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both the comment text and the info row open the comment screen with the original
			// push, the same way initPagerScreen does for comment pushes.
			Intent intent = new Intent(getActivity(), AMainFeed_Write.class);
			intent.putExtra("GCMSNPUSH", mPush);
			startActivity(intent);
		}
	};

	// ================================= Report Start =================================

	private boolean mIsWriteEditorPick = false;

	/**
	 * Each click flips mIsWriteEditorPick; setWriteEditorPick also redraws the checkbox icon and
	 * may show a hint.
	 */
	private View.OnClickListener mWriteEditorPickClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setWriteEditorPick(!mIsWriteEditorPick);
		}
	};

	/**
	 * Each constant carries the localized label that becomes the report comment. For Etc, the
	 * user's free text is appended after that label.
	 */
	public enum E_ReportType {

		ViolenceHazardous(LSAT.u("폭력/위해 행위")), SpamFraud(LSAT.u("스팸 / 사기")), Sexualcontent(
				LSAT.u("음란물")), CopyrightImpersonation(LSAT.u("저작권 / 사칭")),

		Etc(LSAT.u("기타"));

		private String type;

		E_ReportType(String pType) {
			type = pType;
		}

		public String getReportType() {
			return type;
		}
	};

	/**
	 * Starts as ViolenceHazardous to match the radio button that initReportDialog selects by
	 * default.
	 */
	private E_ReportType mReportType = E_ReportType.ViolenceHazardous;

	/**
	 * Routes dialog clicks by view id: cancel closes the dialog, edit-finish shows loading and
	 * sends the edit, and the delete OK button sends the delete. Any other id is ignored.
	 */
	OnClickListener mDlgClickListener = new OnClickListener() {
		@Override
		public void onClick(DialogPlus dialog, View view) {
			log("devone onclicked view.getId()=" + view.getId());
			switch (view.getId()) {
			case R.id.cancel_btn:
				dialog.dismiss();
				break;
			case R.id.edit_finish_btn:
				showLoading();
				modifyPosting();
				dialog.dismiss();
				break;
			case R.id.dialog_ok_btn_delete:
				log("devone called ok btn");
				deletePosting();
				dialog.dismiss();
				break;

			default:
				break;
			}
		}
	};


	private int[] mRankingIcon = { R.drawable.c1_ranking_1,
			R.drawable.c1_ranking_2, R.drawable.c1_ranking_3,
			R.drawable.c1_ranking_4, R.drawable.c1_ranking_5 };

	/**
	 * The comment text is capped at 70% of the stored device width; for example, a width of 1080
	 * gives a maximum of 756.
	 */
	private void initBottomLayout() {
		int txtMarginWidth = (int) (0.7*Manager_Pref.CZZ_Device_WIDTH.get());
		
		log("devone initBottomLayout txtMarginWidth="+txtMarginWidth);
		
		mLL_Bottom_Content = (LinearLayout) findViewById(R.id.Bottom_content);
		mLL_Bottom_Write_Area = (LinearLayout)findViewById(R.id.posting_info);
		mTV_Comment = (TextView) findViewById(R.id.comment);
		mTV_Comment.setMaxWidth(txtMarginWidth);
		mTV_LikeCount = (TextView) findViewById(R.id.posting_info_like_count);
		mTV_CommentCount = (TextView) findViewById(R.id.posting_comment_count);
		mTV_PlayCount = (TextView) findViewById(R.id.posting_play_count);
		mIV_Ranking = (ImageView) findViewById(R.id.ranking_icon);
		
		mCB_Volume = (CheckBox) findViewById(R.id.feed_volume);
		setVolumecheckButtonStateListDrawable();
		// The checkbox has already toggled, so its new state is stored as the music volume
		// preference and broadcast as MusicVolSetting. The 1000 ms lock then blocks repeated taps.
		mCB_Volume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCB_Volume.setEnabled(false);
				
				Manager_Pref.CZ_Is_Music_Vol_On.set( mCB_Volume.isChecked() );
				EventBus.getDefault().post(new Events.MusicVolSetting());
				
				// 볼륨 버튼 연타 방지를 위한 Delay(1초)
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mCB_Volume.setEnabled(true);
					}
				}, 1000);
			}
		});

		mTV_Comment.setOnClickListener(mCommentClickListener);
		mLL_Bottom_Write_Area.setOnClickListener(mCommentClickListener);
		
		initMusicThumbAreaView();

	}
	
	/**
	 * The more button picks its dialog in a fixed order. Star or manager owners get the share-only
	 * dialog even when the posting is the user's own. Next, a matching login UUID gets the owner
	 * dialog, and everyone else gets the share-and-report dialog.
	 */
	private void initMusicThumbAreaView() {
		mLL_MusicThumbArea = (LinearLayout) findViewById(R.id.music_thumb_area); 
		mLL_MusicThumbInfoArea = (LinearLayout) findViewById(R.id.music_thumb_info_area); 
		mRL_HiddentMusicInfo = (RelativeLayout) findViewById(R.id.hidden_music_info_area); 
		mIV_PostingMusicThumb = (ImageView) findViewById(R.id.posting_music_thumb);
		mIV_PostingMore = (ImageView) findViewById(R.id.feed_post_more);
		mTV_MTitle = (TextView) findViewById(R.id.music_title);
		mTV_MSinger = (TextView) findViewById(R.id.music_singer);
		
		mIV_PostingMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				log("devone mPosting.mUserPostingUserType="+mPosting.mUserPostingUserType);
				
				SNUserPosting posting = mPosting;
				SNUser user = posting.mPosting_OwnerUser;
				
				if (user.mUserType == E_UserType.star
						|| user.mUserType == E_UserType.manager) {
					mStarDialog.show();
				} else if (user.mUserUUID == Manager_Login.getUserUUID()) {
					log("devone my posting");
					mMyDialog.show();
				} else {
					log("devone other posting");
					mOtherDialog.show();
				}
				
			}
		});
	
	
	}
	
	/**
	 * Runs from onViewCreated on the freshly created root view. The info area starts hidden until
	 * setMusicEqualizerInfoView decides. The ticker TextView must be selected for its marquee to
	 * scroll, and the equalizer animation starts at once.
	 */
	private void initMusicEqualizerView(View view) {
		mLL_MusicInfoArea = (LinearLayout)view.findViewById(R.id.music_info_area);
		mLL_MusicInfoArea.setVisibility(View.GONE);
		mTV_TickerTxt = (TextView)view.findViewById(R.id.music_info_text);
		mTV_TickerTxt.setSelected(true);
		mIV_Equalizer = (ImageView)view.findViewById(R.id.music_equalizer);
        mIV_Equalizer.setBackgroundResource(R.anim.music_equalizer_ani);  
        mEqualizerAni = (AnimationDrawable)mIV_Equalizer.getBackground();
        mEqualizerAni.start();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) { 
		initMusicEqualizerView(view);
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * A song UUID of 0 means the posting has no music: the info area is hidden and the ticker
	 * cleared. Otherwise the text "artist - song" with trailing spaces is shown, joined four
	 * times.
	 */
	private void setMusicEqualizerInfoView(SNUserPosting pPosting) {
		if (pPosting.mSong.mSongUUID == 0) 
			{
			mLL_MusicInfoArea.setVisibility(View.GONE);
			mTV_TickerTxt.setText("");
			}
		else 
			{
			mLL_MusicInfoArea.setVisibility(View.VISIBLE);
			String musicInfoTxt = pPosting.mSong.mArtistName + " - " + pPosting.mSong.mSongName + "                                     ";
			mTV_TickerTxt.setText(musicInfoTxt + musicInfoTxt + musicInfoTxt + musicInfoTxt); //틱커 정상기능을 위해 반복문 사용
			}
	}
	
	/**
	 * Checked shows the volume-on drawable pair and unchecked the volume-off pair. The checked
	 * state is then loaded from the stored preference, so the button matches the current setting
	 * on entry.
	 */
	private void setVolumecheckButtonStateListDrawable(){
		log("setLikecheckButtonStateListDrawable");
				
		if(mCB_Volume != null){
			StateListDrawable lSLD = new StateListDrawable();
			lSLD.addState(
					new int[] { android.R.attr.state_checked }, 
					Tool_App.createButtonDrawable(R.drawable.zz_volume_on_n, R.drawable.zz_volume_on_p));
			lSLD.addState(
					new int[] {}, 
					Tool_App.createButtonDrawable(R.drawable.zz_volume_off_n, R.drawable.zz_volume_off_p));
			Tool_App.setBackgroundDrawable(mCB_Volume, lSLD);
			
			mCB_Volume.setChecked( Manager_Pref.CZ_Is_Music_Vol_On.get() );
		}
	}
	
	// ---------------------------------------Dialog---------------------------------------------//

	private void initDialog() {
		mMyHolder = new ViewHolder(R.layout.d_feed_mymore);
		mMyDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mMyHolder).setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		ScalableLayout lSL_MymoreMain = (ScalableLayout)mMyHolder.getInflatedView().findViewById(R.id.d_feed_mymore_main);
		TextView lTV_Title = lSL_MymoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);//텍스트 굵게 설정
		lTV_Title.setTextColor(Tool_App.getMainColor());
		
		ScalableLayout lSL_Share = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_Share, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_MymoreMain.addView(lSL_Share, 0, 182, 1242, 220);
		lSL_Share.addNewImageView(R.drawable.c1_icon_share, 105, 77.5f,62, 65);
		TextView lTV_Share = lSL_Share.addNewTextView(LSAT.Posting.Share.get(), 56, 209, 0, 700, 220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		lSL_Share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss();
				tryShare();
			}
		});
		
		View ShareDiv = new View(getActivity());
		ShareDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		// Divider 2 units tall at y = 218, the bottom edge of the 220-unit row. It is inset 95
		// from the left and is 1052 wide, leaving 95 on the right (95 + 1052 + 95 = 1242).
		lSL_Share.addView(ShareDiv, 95f, 218f, 1052f, 2f);
		
		
		ScalableLayout lSL_Edit = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_Edit, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_MymoreMain.addView(lSL_Edit, 0, 400, 1242, 220);
		lSL_Edit.addNewImageView(R.drawable.c1_icon_modify, 105, 77.5f,62, 65);
		TextView lTV_Edit = lSL_Edit.addNewTextView(LSAT.Posting.Edit.get(), 56, 209, 0, 700, 220);
		lTV_Edit.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
     
		// The owner dialog is dismissed first, and the edit dialog is filled and shown 500 ms
		// later, so the two sheets never animate at once. The pick flag is loaded from the
		// posting, so an unchanged submit resends its current choice.
		lSL_Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss();
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							SNUserPosting posting = mPosting;
							// 자신의 글의 경우 사용자 썸네일을 현재 본인 정보로 변경
							mIV_Thumb.setImageDrawable(Manager_Login
									.getUserProfileDrawable_S3_Direct(
											Manager_Login.getUser()
													.getS3Key_User_Image(
															mIV_Thumb.getWidth()),
											R.drawable.zz_signup_profile_default)
									.addOption(new RDOption_Circle()));
							mET_EditComment.setText(posting.mPosting);
							mIsWriteEditorPick = posting.mIsPickAgree;
							if (mIsWriteEditorPick) {
								mIV_WriteEditorPickCheck
										.setImageDrawable(Tool_App
												.createButtonDrawable(
														R.drawable.zz_icon_login_checkpink_n,
														R.drawable.zz_icon_login_checkpink_p));
							} else {
								mIV_WriteEditorPickCheck
										.setImageDrawable(Tool_App
												.createButtonDrawable(
														R.drawable.zz_icon_checkbox_gray_n,
														R.drawable.zz_icon_checkbox_gray_p));
							}
							SNUser user = posting.mPosting_OwnerUser;
							if (user.mUserType == E_UserType.star
									|| user.mUserType == E_UserType.manager) {
								mIV_Star.setImageDrawable(Tool_App
										.createButtonDrawable(
												R.drawable.c1_comment_btn_favorite_on_n,
												R.drawable.c1_comment_btn_favorite_on_n));
								mIV_Star.setVisibility(View.VISIBLE);
							} else {
								mIV_Star.setImageDrawable(null);
								mIV_Star.setVisibility(View.GONE);
							}
							mEditDialog.show();
							// The field takes focus before showSoftInput, because the input method
							// only opens for the view that currently has focus.
							mET_EditComment.requestFocus();
							InputMethodManager imm = (InputMethodManager) getApplicationContext()
									.getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(mET_EditComment,
									0);
							
						}
					}, 500);
			}
		});
		
		View EditDiv = new View(getActivity());
		EditDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		lSL_Edit.addView(EditDiv, 95f, 218f, 1052f, 2f);
		
		ScalableLayout lSL_Download = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_Download, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_MymoreMain.addView(lSL_Download, 0, 618, 1242, 220);
		lSL_Download.addNewImageView(R.drawable.c1_icon_download, 105, 77.5f,62, 65);
		TextView lTV_Download = lSL_Download.addNewTextView(LSAT.Posting.PostDownload.get(), 56, 209, 0, 700, 220);
		lTV_Download.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Download.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		lSL_Download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("devtwo onClick lSL_Download");
				mMyDialog.dismiss();
				downloadPosting();
				
			}
		});
		
		ScalableLayout lSL_Delete = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_Delete, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_MymoreMain.addView(lSL_Delete, 0, 838, 1242, 220);
		lSL_Delete.addNewImageView(R.drawable.c1_icon_delete, 105, 77.5f,62, 65);
		TextView lTV_Delete = lSL_Delete.addNewTextView(LSAT.Posting.Delete.get(), 56, 209, 0, 700, 220);
		lTV_Delete.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Delete.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Delete.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss();
				
				// The delete confirmation opens 500 ms after the owner sheet closes, following the
				// same pattern as the edit flow.
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mDeleteDialog.show();
					}
				}, 500);
			}
		});
		
		ScalableLayout lSL_CancelEditorPick = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_CancelEditorPick, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_MymoreMain.addView(lSL_CancelEditorPick, 0, 1058, 1242, 220);
		lSL_CancelEditorPick.addNewImageView(R.drawable.c1_icon_pin, 105, 78.5f, 62, 63);
		TextView lTV__CancelEditorPick = lSL_CancelEditorPick.addNewTextView(LSAT.Posting.CancelEditorsPick.get(), 56, 209, 0, 700, 220);
		lTV__CancelEditorPick.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV__CancelEditorPick.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);   
		lSL_CancelEditorPick.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) {
				// Loading is shown here, and cancelEditorPick removes it when the reply arrives.
				mMyDialog.dismiss();
				
				showLoading();
				cancelEditorPick();
			}
		});	
		
		Button lBT_Cancel_My = (Button) mMyHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_Cancel_My.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_Cancel_My, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		lBT_Cancel_My.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss();
			}
		});
		
		// Built before the other-user sheet, because that sheet's report row shows mReportDialog.
		initReportDialog();
		
		mOtherHolder = new ViewHolder(R.layout.d_feed_othermore);
		mOtherDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mOtherHolder).setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		ScalableLayout lSL_othermoreMain = (ScalableLayout)mOtherHolder.getInflatedView().findViewById(R.id.d_feed_othermore_main);
		lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);//텍스트 굵게 설정
		lTV_Title.setTextColor(Tool_App.getMainColor());
		
		ScalableLayout lSL_Share1 = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_Share1, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_othermoreMain.addView(lSL_Share1, 0, 182, 1242, 220);
		lSL_Share1.addNewImageView(R.drawable.c1_icon_share, 105, 77.5f,62, 65);
		lTV_Share = lSL_Share1.addNewTextView(LSAT.Posting.Share.get(), 56, 209, 0, 700, 220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		Button lBT_CancelOther = (Button) mOtherHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_CancelOther.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_CancelOther, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		
		lSL_Share1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOtherDialog.dismiss();
				tryShare();
			}
		});
		
		ScalableLayout lSL_Report = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_Report, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_othermoreMain.addView(lSL_Report, 0, 402, 1242, 220);
		lSL_Report.addNewImageView(R.drawable.c1_icon_report, 105, 78f, 62, 64);
		TextView lTV_Report = lSL_Report.addNewTextView(LSAT.Posting.Report.get(), 56, 209, 0, 700, 220);
		lTV_Report.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Report.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		
		// Reporting requires login. A logged-out user only sees the sheet close and a
		// login-required toast; the report dialog never opens.
		lSL_Report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Manager_Login.isLogined()) {
					mOtherDialog.dismiss();
			
					Tool_App.postDelayed(new Runnable() {
					
						@Override
						public void run() {
							mReportDialog.show();
						}
					}, 500);
			
				}
				else {
					mOtherDialog.dismiss();
					Tool_App.toast(LSAT.Basic.LoginRequired.get());
				}
			}
		});

		lBT_CancelOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOtherDialog.dismiss();
			}
		});

		mStarHolder = new ViewHolder(R.layout.d_feed_starmore);
		mStarDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mStarHolder).setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		ScalableLayout lSL_starmoreMain = (ScalableLayout)mStarHolder.getInflatedView().findViewById(R.id.d_feed_starmore_main);
		lTV_Title = lSL_starmoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);//텍스트 굵게 설정
		lTV_Title.setTextColor(Tool_App.getMainColor());
		
		ScalableLayout lSL_Share2 = new ScalableLayout(getActivity(), 1242, 220);
		Tool_App.setBackgroundDrawable(lSL_Share2, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
		lSL_starmoreMain.addView(lSL_Share2, 0, 182, 1242, 220);
		lSL_Share2.addNewImageView(R.drawable.c1_icon_share, 105, 77.5f,62, 65);
		lTV_Share = lSL_Share2.addNewTextView(LSAT.Posting.Share.get(), 56, 209, 0, 700, 220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		Button lBT_CancelOther1 = (Button) mStarHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_CancelOther1.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_CancelOther1, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		
		lSL_Share2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mStarDialog.dismiss();
				tryShare();
			}
		});

		lBT_CancelOther1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mStarDialog.dismiss();
			}
		});


		// Delete confirmation sheet. Its OK button starts deletePosting and closes at once without
		// waiting; the reply later either finishes the activity or shows a toast.
		mDeleteHolder = new ViewHolder(R.layout.d_postingdelete);
		mDeleteDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mDeleteHolder).setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		TextView lTV_Title_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.posting_delete_title);
		TextView lTV_Content_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.content_des);
		Button lDelteCancel_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.cancel_btn);
		Button lDeleteOk_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.dialog_ok_btn_delete);
		
		lTV_Title_Delete.setText(LSAT.Posting.Delete.get());
		lTV_Content_Delete.setText(LSAT.Posting.DoYouWishToDelete.get());
		lDelteCancel_btn.setText(LSAT.Basic.Cancel.get());
		lDeleteOk_btn.setText(LSAT.Basic.Confirm.get());
		
		Tool_App.setBackgroundDrawable(lDelteCancel_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
		lDelteCancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDeleteDialog.dismiss();
			}
		});
		
		Tool_App.setBackgroundDrawable(lDeleteOk_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lDeleteOk_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePosting();
				mDeleteDialog.dismiss();
			}
		});

		// The edit sheet sits at the top and, unlike the other sheets, can be cancelled; back
		// simply dismisses it. The length filter caps the text at
		// Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX characters.
		mEditHolder = new ViewHolder(R.layout.d_positng_edit_witheditpick);
		mEditDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mEditHolder).setGravity(Gravity.TOP)
				.setCancelable(true).setOnBackPressListener(new OnBackPressListener() {
					@Override
					public void onBackPressed(DialogPlus dialogPlus) {
						log("devone mEditDialog on Backpressed");
						dialogPlus.dismiss();
					}
				}).create();
		TextView lTV_Title_Edit = (TextView) mEditHolder.getInflatedView().findViewById(R.id.upload_title_txt);
		mIV_Thumb = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video);
		mET_EditComment = (EditText) mEditHolder.getInflatedView().findViewById(R.id.Write_et_input);
		log("devone edit text="+mET_EditComment);

		mET_EditComment.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
		mET_EditComment.setGravity(Gravity.TOP | Gravity.LEFT);
		InputFilter[] lFilterArray = new InputFilter[1];
		lFilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX);
		mET_EditComment.setFilters(lFilterArray);
		
		lTV_Title_Edit.setText(LSAT.Posting.Edit.get());
		mIV_Star = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video_iv_favorite);
		mIV_WriteEditorPickCheck = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_icon);
		mIV_WriteEditorPickCheck.setOnClickListener(mWriteEditorPickClickListener);
		mTV_WriteEditorPickCheck = (TextView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_txt);
		mTV_WriteEditorPickCheck.setText(LSAT.Posting.AgreeToEditorsPick.get());
		mTV_WriteEditorPickCheck.setOnClickListener(mWriteEditorPickClickListener);
		ImageView lIV_EditFinish_btn = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.edit_finish_btn);
		// Loading is shown before the request, and modifyPosting reads the edit text and
		// mIsWriteEditorPick as they are when the button is pressed.
		lIV_EditFinish_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				modifyPosting();
				mEditDialog.dismiss();
			}
		});
	}
	
	/**
	 * Resends the posting's current text with the pick flag set to false. The reply only clears
	 * loading and shows a toast; mPosting.mIsPickAgree is not changed here.
	 */
	private void cancelEditorPick() {
		JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
		jmm.Call_UserPostingUUID = mPosting.mUserPostingUUID;
		jmm.Call_Posting = mPosting.mPosting;
		jmm.Call_IsPickAgree = false;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
			@Override
			public void onResult(JMM_UserPosting_Modify jmm) {
				removeLoading();
				if(jmm.isSuccess()) {
					Tool_App.toast(LSAT.Posting.CancellationOfEditorsPickCompleted.get());
				} else {
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
		
	}
	
	/**
	 * Redraws the checkbox icon for the new value. Turning the pick on shows a hint toast only
	 * while the stored counter is below 2: counter 0 shows it and stores 1, counter 1 shows it and
	 * stores 2, and from 2 on nothing is shown.
	 */
	private void setWriteEditorPick(boolean pIsEditorPick) {
		log("devtwo setAutoLogin");
		mIsWriteEditorPick = pIsEditorPick;
		if (!mIsWriteEditorPick) {
			mIV_WriteEditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n,
					R.drawable.zz_icon_checkbox_gray_p));
		} else {
			mIV_WriteEditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(
					R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
			int count = Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.get();
			if (count < 2) {
				Tool_App.toast(LSAT.Posting.IfYouAgreeToEditorsPick.get());
				count++;
				Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.set(count);
			}
		}
	}

	/**
	 * Signs a CloudFront URL for the video key, and any failure ends with an error toast. If the
	 * URL is cached, the cached file is copied out. Otherwise AQuery downloads it to a temp file
	 * and later calls callback, which caches it and runs this method again from the start.
	 */
	public void downloadPosting() {
			
			mPostingDownloadDlg = new EveryShotProgress(getActivity());
			mPostingDownloadDlg.setCancelable(false);
			mPostingDownloadDlg.show();
			Uri uPath = null;
			String lPosting_url = "";  
			try {
				 
				lPosting_url = Manager_CDN.createSignedURLForCloudFront(mPosting.mS3Key_Video.mS3Key);
				uPath = Uri.parse(lPosting_url);
				log("devtwo video_url created");
				log("devtwo uPath parsed");
			}
			
			catch (Exception e) {  
				log("devtwo setVideo CloudFrontServiceException err=" + e.getMessage());
				
				if (mPostingDownloadDlg != null) {
					mPostingDownloadDlg.dismiss();
					mPostingDownloadDlg = null;
				}
				e.printStackTrace();
				Tool_App.toast(LSAT.Posting.PostingSaveError.get());
				return;
			}
			
			log("devtwo setVieo video_url ready");

			if (Cache.checkCache(lPosting_url)) {
				log("devtwo setVideo in setVideo cached");

				File fileVideoPath = new File(Cache.getFile(lPosting_url).getAbsolutePath());
				copyFile(fileVideoPath);
				
			} else {
				log("devtwo setVideo in setVideo X22");
				
				File file = Cache.getTempFile();
				aQuery = new AQuery(Tool_App.getContext());
				// AQuery finds the handler by the method name "callback" on this object, so
				// callback must stay public with the parameters (String, File, AjaxStatus).
				aQuery.download(lPosting_url, file, this, "callback");
			}
			
			
	}

	/**
	 * A null file means the download failed. A non-null file is stored in the cache under the URL
	 * and then handed back to downloadPosting, which signs the URL again and checks the cache.
	 */
	public void callback(String url, File file, AjaxStatus status) {

			log("devtwo callback url received");
			log("devtwo callback file=" + file); 

			if (mPostingDownloadDlg != null) {
				mPostingDownloadDlg.dismiss();
				mPostingDownloadDlg = null;
			}

			if (file != null) {

				Cache.saveCache(file, url); 

				downloadPosting();
			} else {
				Tool_App.toast(LSAT.Posting.PostingSaveError.get());
			}
		}
	
	/**
	 * Builds the file name from the posting's creation time: the date with dashes removed, an
	 * underscore, then the first four digits of the time without colons. For example, the time
	 * "14:07:33" becomes "140733" and then "1407".
	 */
	public void copyFile(File pFile) {
		
		log("devtwo copyFile");
		
		String tDate = mPosting.mDateTime_Created.toStringForDate();
		String tTime = mPosting.mDateTime_Created.toStringForTime();
		String lDate = tDate.replace("-", "");
		// substring(0, 4) needs at least four characters after the colons are removed, otherwise
		// it throws.
		String lTime = tTime.replace(":", "").substring(0, 4);
		String lFileName = lDate + "_" + lTime;
		
		log("devtwo copyFile");
		log("devtwo copyFile lFileName: "+lFileName);
		log("devtwo copyFile pFile.getAbsolutePath(): "+pFile.getAbsolutePath());

		File lFile = Manager_File.getFile_DownLoadVideo_mp4( lFileName  ); // 파일 명 lFileName
		String pTempFilePath = lFile.getPath();
		
		log("devtwo copyFile pTempFilePath: "+pTempFilePath);

		// The progress dialog is closed before copying, so a slow copy or a copy error runs with
		// no progress shown.
		if(mPostingDownloadDlg != null){
			mPostingDownloadDlg.dismiss();
			mPostingDownloadDlg = null;
		}
		
		try {
			
			Manager_File.copyFile(pFile.getAbsolutePath(), pTempFilePath );
			
			Tool_App.toast(LSAT.Posting.PostingAndroidSave.get());
			log("============ lFile: " + pTempFilePath);
			new MediaScanning(getApplicationContext(), lFile);
		
		}
		catch (IOException e) {
		    // The I/O error message is mapped to a toast: null gives unknown error, "No space"
		    // gives storage full, and "unexpected end of stream" gives network unavailable. Any
		    // other message falls back to the generic save error, shown as a long toast.
		    String msg = null;
		    if (e instanceof IOException) {
		    	
		        if (e.getMessage() == null) {
		        	msg = LSAT.Error.UnknownError.get();
		        } else if (e.getMessage().contains("No space")) {
		        	msg = LSAT.Error.NotEnoughSpaceOnPrivateStorage.get();
		        } else if (e.getMessage().contains("unexpected end of stream")) { 
		        	msg = LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
		        }
		    }
		    if(msg == null){
		    	msg = LSAT.Posting.PostingSaveError.get();
		    }
		    Tool_App.toastL(msg); 
	}	
	
}
	
	/**
	 * The report sheet places five radio rows, each 210 tall, at y = 200, 400, 600, 800 and 1000,
	 * with dividers at 408 through 1008. The free-text box sits at y = 1200, 860 by 300. All five
	 * buttons share one radio group with the first selected. Each selection updates mReportType;
	 * Etc opens the keyboard and every other type hides it.
	 */
	private void initReportDialog() { 
		mReportHolder = new ViewHolder(R.layout.d_report);
		mReportDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mReportHolder).setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();

		mReportScrollView = (ScrollView)mReportHolder.getInflatedView().findViewById(R.id.d_report_scroll);
		mSL_Main = (ScalableLayout)mReportHolder.getInflatedView().findViewById(R.id.d_report_main);
		TextView lTV_Title = mSL_Main.addNewTextView(LSAT.Report.Title.get(), 60, 0, 100, 1242, 100);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG); //텍스트 굵게 설정
		lTV_Title.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		MLRadioButton lType_ViolenceHazardous = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.ViolenceHazardous.get());
		mSL_Main.addView(lType_ViolenceHazardous.getView(), 220, 200, 800, 210);
		View div1 = new View(getActivity());
		div1.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div1, 195, 408, 852, 2);
		
		MLRadioButton lType_SpamFraud = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.SpamFraud.get());
		mSL_Main.addView(lType_SpamFraud.getView(), 220, 400, 800, 210);
		View div2 = new View(getActivity());
		div2.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div2, 195, 608, 852, 2);
		
		MLRadioButton lType_Sexualcontent = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.Sexualcontent.get());
		mSL_Main.addView(lType_Sexualcontent.getView(), 220, 600, 800, 210);
		View div3 = new View(getActivity());
		div3.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div3, 195, 808, 852, 2);
		
		MLRadioButton lType_CopyrightImpersonation = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.CopyrightImpersonation.get());
		mSL_Main.addView(lType_CopyrightImpersonation.getView(), 220, 800, 800, 210);
		View div4 = new View(getActivity());
		div4.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div4, 195, 1008, 852, 2);
		
		lType_Etc = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.Etc.get());
		mSL_Main.addView(lType_Etc.getView(), 220, 1000, 800, 210);
		
		mET_EtcText = mSL_Main.addNewEditText(45f, 190, 1200, 860, 300);
		mET_EtcText.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		mET_EtcText.setBackgroundColor(Color.WHITE);
		mET_EtcText.setGravity(Gravity.TOP | Gravity.LEFT);
		mET_EtcText.setVerticalScrollBarEnabled(true);
		mET_EtcText.setHintTextColor(Clrs.Text_Login_GrayLight.getARGB());
		
		// When the box gains focus, the scroll view moves down by 2610 after 100 ms, bringing the
		// box into view above the keyboard.
		mET_EtcText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					mReportScrollView.postDelayed(new Runnable() {

					    @Override
					    public void run() {
					        mReportScrollView.smoothScrollBy(0, 2610);
					    }
					}, 100);
				}
				
			}
		});
		
		// Touching the free-text box selects Etc first. Returning false lets the EditText still
		// handle the touch itself, so the cursor can be placed.
		mET_EtcText.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					lType_Etc.setSelected(true);
					showSoftKeyboard();
					return false;
				}
			});
		
		// Thin rounded outline in the line-gray color, drawn as a stroke and sized to the 860 by
		// 300 box.
		RoundRectDrawable lCD_Background = new RoundRectDrawable(860f, 300f, new RectF(0.0f, 2.0f, 0.0f, 2.0f), Clrs.Text_line_Gray.getARGB(), 1.0f, 1.0f, Paint.Style.STROKE);
		Tool_App.setBackgroundDrawable(mET_EtcText, lCD_Background);
		
		lType_ViolenceHazardous.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation, lType_Etc);
		lType_SpamFraud.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation, lType_Etc);
		lType_Sexualcontent.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation, lType_Etc);
		lType_CopyrightImpersonation.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation, lType_Etc);
		lType_Etc.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation, lType_Etc);
		
		lType_ViolenceHazardous.setSelected(true);
		
		lType_ViolenceHazardous.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devtwo onCheckedChanged ViolenceHazardous");
				mReportType = E_ReportType.ViolenceHazardous;
				hideSoftKeyboard();
				
			}
		});
		
		lType_SpamFraud.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devtwo onCheckedChanged SpamFraud");
				mReportType = E_ReportType.SpamFraud;
				hideSoftKeyboard();
				
			}
		});
		
		lType_Sexualcontent.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devtwo onCheckedChanged Sexualcontent");
				mReportType = E_ReportType.Sexualcontent;
				hideSoftKeyboard();
			}
		});
		
		lType_CopyrightImpersonation.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devtwo onCheckedChanged CopyrightImpersonation");
				mReportType = E_ReportType.CopyrightImpersonation;
				hideSoftKeyboard();	
			}
		});
		
		lType_Etc.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devtwo onCheckedChanged Etc");
				mReportType = E_ReportType.Etc;
				showSoftKeyboard();
			}
		});
		
		Button lButton_Cancel = (Button) mReportHolder.getInflatedView().findViewById(R.id.d_report_cancel_btn);
		lButton_Cancel.setText(LSAT.Basic.Cancel.get()); 
		Tool_App.setBackgroundDrawable(lButton_Cancel, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
		lButton_Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mReportDialog.dismiss();
				hideSoftKeyboard();
				mET_EtcText.setText("");
			}
		});
		
		Button lButton_OK = (Button) mReportHolder.getInflatedView().findViewById(R.id.d_report_ok_btn);
		lButton_OK.setText(LSAT.Basic.Send.get()); 
		Tool_App.setBackgroundDrawable(lButton_OK, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		// The comment is the selected type's label. For Etc it is "label:text", for example the
		// Etc label + ":" + "abc". The dialog closes whatever the outcome. Only result code 0
		// shows the server message as a long toast and clears the text.
		lButton_OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				hideSoftKeyboard();
				v.requestFocus();
				
				String lReportComment = "";
				lReportComment = lReportComment + mReportType.getReportType();
				
				if (mReportType == E_ReportType.Etc)
				{
					lReportComment = mReportType.getReportType() + ":" + mET_EtcText.getText();
				}
				
				log("devtwo inquiryType: "+lReportComment);
				
				JMM_UserPosting_Report jmm = new JMM_UserPosting_Report();
				jmm.Call_ReportComment = lReportComment;
				jmm.Call_UserPostingUUID = mPosting.mUserPostingUUID;
				Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Report>() {
					@Override
					public void onResult(JMM_UserPosting_Report jmm) {
						mReportDialog.dismiss();
						if(jmm.Reply_ZZ_ResultCode == 0)
						{
							Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
							mET_EtcText.setText("");
						}
					}
				}).start();
			}
				
		});
	}
	
	/**
	 * Grows the layout's scale height to 2610 so there is room to scroll, then scrolls to the
	 * bottom. Focus is cleared and requested again so the focus listener fires once more, and the
	 * keyboard is opened on the box.
	 */
	private void showSoftKeyboard() {
		log("devtwo showSoftKeyboard");
		mSL_Main.setScaleHeight(2610);
		mReportScrollView.fullScroll(ScrollView.FOCUS_DOWN);
		mET_EtcText.clearFocus();
		mET_EtcText.requestFocus();
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mET_EtcText, 0);
	}
	
	/**
	 * Shrinks the layout back to a scale height of 1810, scrolls to the top, drops focus and
	 * closes the keyboard for the box's window.
	 */
	private void hideSoftKeyboard() {
		log("devtwo hideSoftKeyboard");
		mSL_Main.setScaleHeight(1810);
		mReportScrollView.scrollTo(0, 0);
		mET_EtcText.clearFocus();
		InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mET_EtcText.getWindowToken(), 0);
	}

	/**
	 * Sends the edited text and pick flag for mPosting. On success, the text is written into every
	 * local copy with that UUID, the views are redrawn through loadTimeLine, and the keyboard is
	 * closed. Failure shows the server message. removeLoading runs first in both cases.
	 */
	private void modifyPosting() {
		JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
		jmm.Call_UserPostingUUID = mPosting.mUserPostingUUID;
		jmm.Call_Posting = mET_EditComment.getText().toString();
		jmm.Call_IsPickAgree = mIsWriteEditorPick;
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
				@Override
				public void onResult(JMM_UserPosting_Modify jmm) {
					removeLoading();
					if(jmm.isSuccess()){
						log("devone deletePosting="+jmm.Call_UserPostingUUID);
						//modify_info_set
						modifyInfoSet(jmm.Call_UserPostingUUID, mET_EditComment.getText().toString());
						loadTimeLine();
						InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mET_EditComment.getWindowToken(), 0);
					}else{
						Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
					}
					
				}
			}).start();
	
	}
	
	/**
	 * Scans every column and row reached through getResManager().mTotalPosting and overwrites the
	 * text of each posting whose UUID matches, duplicates included. Nothing happens when that list
	 * is null.
	 */
	private void modifyInfoSet(long pPostingUUID, String pPostingTxt) {
		if (getResManager().mTotalPosting != null) {
			for (int col = 0; col < getResManager().mTotalPosting.size(); col++) {
				for (int row = 0; row < getResManager().mTotalPosting.get(col)
						.size(); row++) {
					if (getResManager().mTotalPosting.get(col).get(row).mUserPostingUUID == pPostingUUID) {
						getResManager().mTotalPosting.get(col).get(row).mPosting = pPostingTxt;
					}
				}
			}
		}
	}

	// ================================== Dialog End ==================================
	private void deletePosting() {
		// On success the whole host activity is finished, because the posting shown here no longer
		// exists. On failure the server's message is shown as a toast.
		JMM_UserPosting_Delete jmm = new JMM_UserPosting_Delete();
		jmm.Call_UserPostingUUID = mPosting.mUserPostingUUID;

		log("devone deletePosting=" + jmm.Call_UserPostingUUID);

		Tool_App.createSender(jmm)
				.setResultListener(new OnJMMResultListener<JMM_UserPosting_Delete>() {
					@Override
					public void onResult(JMM_UserPosting_Delete jmm) {
						if (jmm.isSuccess()) {
							log("devone deletePosting="
									+ jmm.Call_UserPostingUUID);
							
							getActivity().finish();

						} else {
							Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
						}
					}
				}).start();
	}
	
	// 다른 앱으로 공유
	private void tryShare() {

		// The message is the localized format filled with the owner's nickname, a newline, then
		// the posting's public URL, sent as plain text through a chooser. An analytics event with
		// value 2 follows for Star, Fans or My postings; other types send none.
		SNUserPosting posting = mPosting;
		String message = LSAT.Posting.ShareMessageFormat.get(posting.mPosting_OwnerUser.mNickName);
		message += "\n" + Tool_Common.getURL_UserPosting(posting.mUserPostingUUID);

		Intent intentSend = new Intent(Intent.ACTION_SEND);
		intentSend.setType("text/plain");
		intentSend.putExtra(Intent.EXTRA_TEXT, message);
		getActivity().startActivity(Intent.createChooser(intentSend, LSAT.Posting.Share.get()));

		if (posting.mUserPostingUserType == E_UserPosting_User_Type.Star) {
			Manager_Analytics.sendEvent("Shot", "Share", "Star", 2L);
		} else if (posting.mUserPostingUserType == E_UserPosting_User_Type.Fans) {
			Manager_Analytics.sendEvent("Shot", "Share", "Fanz", 2L);
		} else if (posting.mUserPostingUserType == E_UserPosting_User_Type.My) {
			Manager_Analytics.sendEvent("Shot", "Share", "My", 2L);
		}
	}

	/**
	 * A view-count event from elsewhere triggers one view request for the current posting.
	 */
	public void onEventMainThread(Events.UpdateViewCount e) {
		log("devone UpdateViewCount in mPosition=");
		updateViewCount();
	}

	/**
	 * Reports a view of mPosting. On success, the server total goes into every local copy with
	 * that UUID and into the play-count label, then an analytics Watch event is sent by posting
	 * type. Failure is silent.
	 */
	private void updateViewCount() {
		SNUserPosting posting = mPosting;
		JMM_UserPosting_View jmm = new JMM_UserPosting_View();
		jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
		Tool_App.createSender(jmm)
				.setResultListener(
						new OnJMMResultListener<JMM_UserPosting_View>() {
							@Override
							public void onResult(JMM_UserPosting_View jmm) {
								if (jmm.isSuccess()) {
									log("devone setBottomView pPostion view after count="
											+ posting.mCount_View);

									updateAllViewCount(
											jmm.Reply_ViewCountTotal,
											jmm.Call_UserPostingUUID);

									log("devone setBottomView pPostion mTV_PlayCount="
											+ String.valueOf(mTV_PlayCount));
									log("devone setBottomView pPostion posting.mCount_View="
											+ posting.mCount_View);
									log("devone setBottomView pPostion .jmm.Reply_ViewCountTotal="
											+ jmm.Reply_ViewCountTotal);

									mTV_PlayCount.setText(Tool_App
											.toNumFormat(jmm.Reply_ViewCountTotal));

									if (posting.mUserPostingUserType == E_UserPosting_User_Type.Star) {
										Manager_Analytics.sendEvent("Shot",
												"Watch", "Star", 2L);
									} else if (posting.mUserPostingUserType == E_UserPosting_User_Type.Fans) {
										Manager_Analytics.sendEvent("Shot",
												"Watch", "Fanz", 2L);
									} else if (posting.mUserPostingUserType == E_UserPosting_User_Type.My) {
										Manager_Analytics.sendEvent("Shot",
												"Watch", "My", 2L);
									}
								}
							}
						}).start();
	}

	/**
	 * Same full scan as modifyInfoSet, writing the view total into every posting whose UUID
	 * matches.
	 */
	private void updateAllViewCount(long pCount, long pUserPostingUUID) {
		if (getResManager().mTotalPosting != null) {
			for (int col = 0; col < getResManager().mTotalPosting.size(); col++) {
				for (int row = 0; row < getResManager().mTotalPosting.get(col)
						.size(); row++) {
					if (getResManager().mTotalPosting.get(col).get(row).mUserPostingUUID == pUserPostingUUID) {
						getResManager().mTotalPosting.get(col).get(row).mCount_View = pCount;
					}
				}
			}
		}

	}
	

	// 기본 텍스트에 HashTag가 포함된 string 값을 HashTag로 변환, SpannableString으로 결과값 출력
	private void convertHashTag(SNUserPosting pPosting) {
		// Puts an inline icon in front of the escaped posting text through an img tag. The getter
		// answers only the source "icon", choosing a camera or recording drawable at its intrinsic
		// size. Hashtags are then found in the plain text of the Spanned result and given HashTag
		// spans before the comment view is filled.
		String commentsText = pPosting.mPosting;

		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				Drawable drawable = null;

				if (source.equals("icon")) {
					if (pPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
						drawable = getResources().getDrawable(R.drawable.c1_icon_camera);
					} else {
						drawable = getResources().getDrawable(R.drawable.c1_icon_recording);
					}
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}
				
				return drawable;
			}
		};

		String convert = Tool_App.escapeHtml(commentsText);

		log("convertHashTag Html commentsText=" + commentsText);

		Spanned htmlText = Html.fromHtml("<img src=\"icon\" width=64 height=55> "
						+ convert, imgGetter, null);
		
		log("convertHashTag Html htmlText=" + htmlText);

		SpannableString commentsContent = new SpannableString(htmlText);
		
		// Offsets come from htmlText.toString(), the same characters as commentsContent, including
		// the placeholder character Html.fromHtml inserts for the image, so the spans line up.
		ArrayList<int[]> hashtagSpans = Tool_App.getSpans(htmlText
				.toString(), '#');
		for (int i = 0; i < hashtagSpans.size(); i++) {
			int[] span = hashtagSpans.get(i);
			int hashTagStart = span[0];
			int hashTagEnd = span[1];
			commentsContent.setSpan(new HashTag(Tool_App.getContext()),
					hashTagStart,
					hashTagEnd,
					0);
			

		}
		
		log("convertHashTag after commentsContent=" + commentsContent);
		
		mTV_Comment.setText(commentsContent, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Fills the counts from mPosting. A song UUID of 0 hides the music info and uses a 10 dp
	 * bottom margin. Otherwise the song image is loaded from its CloudFront key and bucket, with a
	 * default bitmap and corner option, and the margin is 30 dp. The ranking icon is always hidden
	 * on this screen.
	 */
	private void setBottomView() {
		SNUserPosting posting = mPosting;
		convertHashTag(posting);
		mTV_LikeCount.setText(Tool_App.countConvertToString(posting.mCount_Like));
		mTV_CommentCount.setText(Tool_App.countConvertToString(posting.mCount_Comment));
		mTV_PlayCount.setText(Tool_App.toNumFormat(posting.mCount_View));
		
		if (posting.mSong.mSongUUID == 0) {
			mLL_MusicThumbInfoArea.setVisibility(View.GONE);
			resizeMusicThumbArea(false);
		} else {
			mLL_MusicThumbInfoArea.setVisibility(View.VISIBLE);
			resizeMusicThumbArea(true);
			mIV_PostingMusicThumb.setImageDrawable(new RD_S3_CloudFront(
					posting.mSong.mS3Key_SongImage.mS3Key,
					posting.mSong.mS3Key_SongImage.mS3Bucket)
					.setDefaultBitmapResource(
							R.drawable.c1_posting_music_thumb_p)
					.addOption(new RDOption_Corner()));
		}
		
		setMusicEqualizerInfoView(posting);
		mIV_Ranking.setVisibility(View.GONE);
		mTV_MTitle.setText(posting.mSong.mSongName);
		mTV_MSinger.setText(posting.mSong.mArtistName);

	}
	
	/**
	 * Only the bottom margin of the thumbnail area changes: 30 dp when there is music, 10 dp when
	 * there is none, converted to pixels.
	 */
	private void resizeMusicThumbArea(boolean pIsMusicExist) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLL_MusicThumbArea.getLayoutParams();

		if (pIsMusicExist) {
			params.bottomMargin = Tool_App.getPixelFromDP(30);
		} else {
			params.bottomMargin = Tool_App.getPixelFromDP(10);
		}
		
		mLL_MusicThumbArea.setLayoutParams(params);
	}

	/**
	 * Redraws both overlays from mPosting, top first, then bottom; mPosting must not be null.
	 */
	private void setData() {
		setTopItemView();
		setBottomView();
	}

	/**
	 * Refreshes the pager and overlays after a local change, then posts PushMainFeedPageChanged so
	 * listeners can react to the new state.
	 */
	private void loadTimeLine() {
		mAdapter.notifyDataSetChanged();
		setData();
		
		EventBus.getDefault().post(new Events.PushMainFeedPageChanged());
		
	}

	/**
	 * The profile image comes from the posting's own S3 key. The like drawable is rebuilt because
	 * the login state may have changed, and the check state comes from mIsLike. Non-star owners
	 * lose the badge and official area, and the nickname gets a 5 dp top margin instead.
	 */
	private void setTopItemView() {
		SNUserPosting posting = mPosting;
		SNUser user = posting.mPosting_OwnerUser;

		Tool_App.setBackgroundDrawable(mIV_PosterImg, Manager_Login
				.getUserProfileDrawable_S3_Direct(
						posting.mS3Key_UserImage.mS3Key,
						R.drawable.zz_signup_profile_default)
				.addOption(new RDOption_Circle()));
		mTV_PosterNickName.setText(posting.mPosting_OwnerUser.mNickName);
		
		setLikecheckButtonStateListDrawable();
		mCB_LikeCheckBtn.setChecked(posting.mIsLike);
		
		log("devone setTopItemView user.mUserType="+user.mUserType);
		if (user.mUserType == E_UserType.star
				|| user.mUserType == E_UserType.manager) {
			mIV_favorite.setImageDrawable(Tool_App.createButtonDrawable(
					R.drawable.c1_comment_btn_favorite_on_n,
					R.drawable.c1_comment_btn_favorite_on_n));
			mIV_favorite.setVisibility(View.VISIBLE);
			mRL_Official_Area.setVisibility(View.VISIBLE);
			
		} else {
			mIV_favorite.setImageDrawable(null);
			mIV_favorite.setVisibility(View.GONE);
			mRL_Official_Area.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTV_PosterNickName
					.getLayoutParams();
			params.topMargin = Tool_App.getPixelFromDP(5);
			mTV_PosterNickName.setLayoutParams(params);
		}
	}
	
	/**
	 * Sets mIsLike before the request. Success takes the server's like total for the label, sends
	 * analytics only for a like, and copies the state to every matching posting. Failure flips
	 * mIsLike and the checkbox back: a like that fails returns to false and unchecked.
	 */
	private void upDataLikeState(final boolean pIsLike) {
		mPosting.mIsLike = pIsLike;

		JMM_UserPosting_Like jmm = new JMM_UserPosting_Like();
		jmm.Call_IsLike = mPosting.mIsLike;
		jmm.Call_UserPostingUUID = mPosting.mUserPostingUUID;
		final long UserPostingUUID = jmm.Call_UserPostingUUID;

		Tool_App.createSender(jmm)
				.setResultListener(
						new OnJMMResultListener<JMM_UserPosting_Like>() {
							
							@Override
							public void onResult(JMM_UserPosting_Like jmm) {
								if (jmm.isSuccess()) {
									log("devone upDataLikeState after like count="
											+ jmm.Reply_LikeCountTotal);

									mPosting.mCount_Like = jmm.Reply_LikeCountTotal;

									mTV_LikeCount.setText(Tool_App
											.countConvertToString(mPosting.mCount_Like));
									
									if(pIsLike){
										//좋아요를 클릭한 경우 Analytics send
										log("devtwo upDataLikeState pIsLike == true");
										E_UserPosting_User_Type lUserPosting_UserType = mPosting.mUserPostingUserType;
										if (lUserPosting_UserType == E_UserPosting_User_Type.Star) {
											Manager_Analytics.sendEvent("Shot",
													"Like", "Star", 2L);
										} else if (lUserPosting_UserType == E_UserPosting_User_Type.Fans) {
											Manager_Analytics.sendEvent("Shot",
													"Like", "Fanz", 2L);
										} else if (lUserPosting_UserType == E_UserPosting_User_Type.My) {
											Manager_Analytics.sendEvent("Shot",
													"Like", "My", 2L);
										}
																				
									}

									upDateLikeOtherTab(pIsLike,
											jmm.Reply_LikeCountTotal,
											UserPostingUUID);

								} else {
									Tool_App.toast(LSAT.Error.UnstableConnection.get());

									if (mPosting.mIsLike) {
										mPosting.mIsLike = false;
										mCB_LikeCheckBtn.setChecked(false);
									} else {
										mPosting.mIsLike = true;
										mCB_LikeCheckBtn.setChecked(true);
									}

								}
							}
						}).start();
	}
	
	/**
	 * Writes the like flag and server total into every posting with the same UUID across all
	 * columns and rows. Nothing happens when the list is null.
	 */
	private void upDateLikeOtherTab(boolean pIsLike, long pLikeCNT,	long pPostingUUID) { 

		if (getResManager().mTotalPosting != null) {
			for (int idx = 0; idx < getResManager().mTotalPosting.size(); idx++) {
				for (int inIdx = 0; inIdx < getResManager().mTotalPosting
						.get(idx).size(); inIdx++) {
					if (getResManager().mTotalPosting.get(idx).get(inIdx).mUserPostingUUID == pPostingUUID) {
						getResManager().mTotalPosting.get(idx).get(inIdx).mIsLike = pIsLike;
						getResManager().mTotalPosting.get(idx).get(inIdx).mCount_Like = pLikeCNT;
					}
				}
			}
		}

	}

	/**
	 * Clears loading, ends the analytics session if it is enabled, and marks the screen off. It
	 * closes an open edit dialog and posts PushMainFeedPageChanged. mEditDialog must already
	 * exist, which init guarantees.
	 */
	@Override
	public void onPause() {
		log("devtwo FMainFeed onPause");
	 
		removeLoading();
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) { IgawCommon.endSession(); }
		
		log("devone FMainFeed onPause mEditDialog="+mEditDialog.isShowing());
		
		isOn=false;
		paused = true;
		
		if (mEditDialog.isShowing()) {mEditDialog.dismiss();}
		EventBus.getDefault().post(new Events.PushMainFeedPageChanged());
		
		super.onPause();
	}

	/**
	 * The first resume only clears mIsInit, because init is already fetching. Each later resume
	 * calls reloadPage to fetch the posting again. The analytics session starts again when it is
	 * enabled.
	 */
	@Override
	public void onResume() {
		log("devtwo FMainFeed onResume mIsInit="+mIsInit+" mPush uuid="+mPush.mUUID);
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) { IgawCommon.startSession(getApplicationContext()); }
		
		isOn = true;

		if (!mIsInit) {
			reloadPage();
		}
		mIsInit = false;
		
		super.onResume();
	}
	
	
	/**
	 * Only mPosting is replaced. The pager's data in mTotalPosting is left as it was. The views
	 * are redrawn even when the fetch fails, then using the previous posting if there is one.
	 */
	private void reloadPage() {
		// The reply sets isOn again and posts PushMainFeedPageChanged after either outcome, so
		// listeners are told even when the fetch fails.
		JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();
		jmm.Call_Target_UserPostingUUID = mPush.mUUID;
		Tool_App.createSender(jmm)
		.setResultListener(new OnJMMResultListener<JMM_UserPosting_Get>() {
			@Override
			public void onResult(JMM_UserPosting_Get jmm) {
				if (jmm.isSuccess()) {
					mPosting = jmm.Reply_UserPosting;
				} else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
				}
				
				isOn = true;
				if (mPosting != null) {
					setData();
				}
				
				EventBus.getDefault().post(new Events.PushMainFeedPageChanged());
			}
		}).start();
	}

	/**
	 * Clears loading, the foreground flag and the global push-screen marker. It posts
	 * DestoryPushFeedTexture and unregisters from EventBus before the base class is torn down.
	 */
	@Override
	public void onDestroy() {
		log("devtwo FMainFeed onDestroy");
		removeLoading();
		isOn = false;
		
		CONSTANTS.mIsPushFeedScreen = false;
		EventBus.getDefault().post(new Events.DestoryPushFeedTexture());
		EventBus.getDefault().unregister(this);
		
		super.onDestroy();
	}

	/**
	 * Lets other components close the edit sheet; the null check covers events that arrive before
	 * initDialog has run.
	 */
	public void onEventMainThread(Events.MainFeedCloseDialog e) { 
		if (mEditDialog != null && mEditDialog.isShowing()) {
			mEditDialog.dismiss();
		}
	}

	/**
	 * changeProfileArea gets the value from before the toggle. Hiding (isClicked false) makes the
	 * profile areas unclickable, and showing makes them clickable. Hiding fades the overlays out
	 * over 500 ms, disables every control and sets them invisible with the shadows. Showing
	 * reverses this and fades back in.
	 */
	public void onEventMainThread(Events.ClickFeed e) {
		
		changeProfileArea(isClicked);

		if (!isClicked) {
			isClicked = true;
			mRL_TopLayout.startAnimation(Tool_App.animationFadeOut(500));
			mLL_Bottom_Content.startAnimation(Tool_App.animationFadeOut(500));
			mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeOut(500));
			mRL_TopLayout.setClickable(false);
			mIV_PostingMore.setClickable(false);
			mLL_Bottom_Content.setClickable(false);
			mCB_LikeCheckBtn.setClickable(false);
			mCB_Volume.setClickable(false);
			mTV_Comment.setClickable(false);
			mLL_Bottom_Write_Area.setClickable(false);
			
			mRL_TopLayout.setVisibility(View.INVISIBLE);
			mLL_Bottom_Content.setVisibility(View.INVISIBLE);
			mLL_MusicThumbArea.setVisibility(View.INVISIBLE);  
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
			mLL_Bottom_Content.setClickable(true);
			mCB_LikeCheckBtn.setClickable(true);
			mCB_Volume.setClickable(true);
			mTV_Comment.setClickable(true);
			mLL_Bottom_Write_Area.setClickable(true);
			
			mRL_TopLayout.startAnimation(Tool_App.animationFadeIn(500));
			mLL_Bottom_Content.startAnimation(Tool_App.animationFadeIn(500));
			mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeIn(500));
		}
	}
	
	/**
	 * A volume change made elsewhere is mirrored by reading "VOL_CHANGED" from the event bundle
	 * into the checkbox. MusicVolSetting is then posted again so players apply it.
	 */
	public void onEventMainThread(Events.FeedVolumeChanged e) {
		if(mCB_Volume != null) {
			mCB_Volume.setChecked(e.getParams().getBoolean("VOL_CHANGED")); 
			EventBus.getDefault().post(new Events.MusicVolSetting());
		}
		
		
	}

	/**
	 * Tracks, for one column, the vertical row currently visible and that column's row count. The
	 * default count of 20 is always replaced by the constructor argument.
	 */
	public class GridIndex {
		private int mRow = 0;
		private int mEndRowCnt = 20;

		public GridIndex(int row, int pEndRow) {
			mRow = row;// 눈에 보이는 row값을 기억
			mEndRowCnt = pEndRow;
		}

		public int getRow() {
			return mRow;
		}

		public void setRow(int row) {
			mRow = row;
		}

		public void setEndRow(int pEndRow) {
			mEndRowCnt = pEndRow;// 실시간으로 변동
		}

		public int getEndRow() {
			return mEndRowCnt;
		}
	}
}
