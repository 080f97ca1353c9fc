/*
 * Drives a two-axis feed screen. Horizontal paging switches between three posting columns, and
 * each column pages vertically through its postings. Overlay views show the selected posting's
 * owner, text, counts, song and ranking. Postings are fetched by a chain of three list requests
 * that fills the shared getResManager().mTotalPosting, one JMVector per column, and on the first
 * load builds one RowFeedAdapter per column plus the DoubleViewPagerAdapter. The static mGridIdx
 * keeps, per column, the selected row and the count used as the next page offset. Like, edit,
 * delete, report, share, download and view-count actions all target the posting at
 * mTotalPosting[mTabIdx][mGridIdx[mTabIdx].getRow()].
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.welvinor.doubleviewpager.VerticalViewPager;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_EditorPick_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Report;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Star_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_View;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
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
import kr.co.lorbemex.ui.view.specific.VS_Tab;
import kr.co.lorbemex.util.Cache;
import kr.co.lorbemex.util.HashTag;
import kr.co.lorbemex.util.MediaScanning;

/**
 * The fragment keeps no posting list of its own: it reads and changes
 * getResManager().mTotalPosting and getResManager().verticalAdapters. Index k of both must
 * therefore describe the same column. Row lookups assume the selected column already holds the
 * saved row. Handlers named onEventMainThread take tap, swipe, volume, dialog-close and view-count
 * events from EventBus. The fragment posts MainFeedPageChanged after each change of position, data
 * or visibility.
 */
public class FMainFeed extends BaseFrag {
	/**
	 * X coordinate recorded on ACTION_DOWN in onSetTListener; each later ACTION_MOVE measures the
	 * pull distance from it.
	 */
	float baseX; // 기준이 될 변수
	/**
	 * Horizontal adapter built in initDoubleViewPaperAdapter once the first full load has produced
	 * all three columns. It is null before that, which is why most callers check it before
	 * notifyDataSetChanged.
	 */
	DoubleViewPagerAdapter mAdapter;
	
	/*설정값*/
	public static boolean isOn = false;
	
	private BaseActivity mAmain;
	private int mEndRoWCnt;
	/**
	 * Selected column, 0 to 2, and always paired with mGridIdx[mTabIdx] to find the selected
	 * posting. Because it is static, onActivityCreated sets it back to 0 for each new view.
	 */
	public static int mTabIdx = 0;
	private Bundle mBundle;
	private GCMSNPush mPush;
	/**
	 * Posting UUID that showPushPage looks for across all columns; it starts at 0.
	 */
	private long mPushPostingUUID = 0;
	/**
	 * Set from the GCMSNPUSH argument in onCreateView. movePushPage consumes it once, after the
	 * first full load has built the adapters.
	 */
	private boolean mIsPush = false;
	/**
	 * True until the first full load of all three columns builds the adapters; set back to true
	 * when the view is created again or the logged-in user changes.
	 */
	private boolean mIsInit = true;
	/**
	 * Set just before getReloadPosting when the last loaded row of a column is selected. While it
	 * is true, the chained list requests send mGridIdx[k].getEndRow() as List_Call_LimitFrom
	 * instead of starting from the top. The third request of each chain clears it.
	 */
	private boolean mIsReload = false;
	/**
	 * Compared with Manager_Login.getUserUUID() in onResume. Any difference discards all loaded
	 * columns and adapters and starts a fresh first load.
	 */
	private long mCurrentUserUUID; //연결된 SNUser의 UUID
	
	private MLRadioButton lType_Etc;
	
	/**상단*/
	private RelativeLayout mRL_TopLayout;
	private ImageView mIV_PosterImg;
	private TextView mTV_PosterNickName;
	/**
	 * Both values are taken from the layout in initTopLayout, before any posting is drawn.
	 * setTopItemView can then return the nickname to its normal color and top margin after a star
	 * or manager posting has changed them.
	 */
	private ColorStateList mNickNameDefaultColors;
	private int mNickNameDefaultTopMargin;
	private CheckBox mCB_LikeCheckBtn;
	private ImageView mIV_favorite;
	private RelativeLayout mRL_Official_Area; 
	private RelativeLayout mRL_ProfileImgArea;
	private LinearLayout mLL_ProfileNickNameArea;
	
	/**중간*/
	VS_Tab mVS_TabWithBar;
	LinearLayout lLL_TabLayout;
	
	/**하단*/
	private LinearLayout mLL_Bottom_Content;
	private LinearLayout mLL_Bottom_Write_Area;
	private TextView mTV_Comment;
	private TextView mTV_LikeCount;
	private TextView mTV_CommentCount;
	private TextView mTV_PlayCount;
	private ImageView mIV_Ranking;
	private CheckBox mCB_Volume;
	private LinearLayout mLL_MusicThumbArea;
	private LinearLayout mLL_MusicThumbInfoArea;
	private LinearLayout mLL_MusicInfoArea;
	private RelativeLayout mRL_HiddentMusicInfo;
	private ImageView mIV_PostingMusicThumb;
	private TextView mTV_MTitle;
	private TextView mTV_MSinger;
	private TextView mTV_TickerTxt;
	private ImageView mIV_Equalizer;
	private AnimationDrawable mEqualizerAni;
	private ImageView mIV_PostingMore;
	
	/**수정 다이얼로그*/
	private ImageView mIV_Thumb;
	private EditText mET_EditComment;
	private ImageView mIV_Star;
	private ImageView mIV_WriteEditorPickCheck;
	private TextView mTV_WriteEditorPickCheck;
	
	/**음영*/
	private ImageView mTopShadow;
	private ImageView mBottomShadow;
	
	/**새로고침*/
	private View refresh;
	/**
	 * Measured height of the refresh view, re-read on every touch event. The pull distance is
	 * divided by it to get the indicator alpha.
	 */
	private int height = 0;
	/**
	 * isRefreshing marks a pull in progress. needRefresh turns true once a pull passes 70% of the
	 * refresh height, and on ACTION_UP it decides whether refreshTab runs.
	 */
	boolean isRefreshing = false;
	boolean needRefresh = false;
	
	/**
	 * Created lazily by downloadPosting and set back to null when a copy starts or a download
	 * fails, so the next download builds a new dialog.
	 */
	private EveryShotProgress mPostingDownloadDlg;
	
	// mGridIdx[mTabIdx] 값이 바뀔때마다 갱신되도록(Tab별로 한개변수 씀) : mTabIdx = tab이 0,1,2일때
	public static GridIndex[] mGridIdx;
	
	/**
	 * Number of columns; onActivityCreated creates one GridIndex per column from it.
	 */
	private int mTabIdxLen = 3;
	/**
	 * Ranking badges for rows 0 to 4. setBottomView indexes this array directly with the row, so
	 * it only does so when the row is below 5.
	 */
	private int[] mRankingIcon = {R.drawable.c1_ranking_1, R.drawable.c1_ranking_2, R.drawable.c1_ranking_3, R.drawable.c1_ranking_4, R.drawable.c1_ranking_5} ;
	// own libs
	FeedViewer pager; // Double ViewPager
	// utils
	ImageLoader imageLoader = ImageLoader.getInstance();
	Handler handler = new Handler();

	/**
	 * util method
	 * @param pLog
	 */
	static void log(String pLog) {
		JMLog.e("FMainFeed] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = R.layout.f_feed ;
		mBundle = getArguments() ;
		if(mBundle != null)
		{
			// A serialized GCMSNPush under GCMSNPUSH marks the screen as opened from a push
			// notification. With no arguments at all, mPush and mIsPush keep whatever values they
			// already had.
			mPush = (GCMSNPush) mBundle.getSerializable("GCMSNPUSH") ;
			log("devAx FMainFeed onCreateView mPush=" + mPush);
			if(mPush != null)
			{
				mIsPush = true;
			}
			else 
			{
				mIsPush = false;
			}
		}
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		log("devAx FMainFeed onActivityCreated");
		mAmain = (BaseActivity) getActivity();
		// Registration is guarded because EventBus refuses to register the same subscriber twice.
		// onDestroy removes it again.
		if(!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
		
		// mGridIdx is static, so every new view starts each column at row 0 with an end-row count
		// of 20. That 20 is replaced by the actual reply size as soon as the column is first
		// filled.
		mGridIdx = new GridIndex[mTabIdxLen];
		for(int idx = 0; idx < mTabIdxLen; idx++)
		{
			mGridIdx[idx] = new GridIndex(0, 20);
		}
		mTabIdx = 0;
		// With mIsInit true, getUserPostingList clears the old shared lists, and the last request
		// of the chain builds new adapters.
		mIsInit = true;
		
		init();
	}
	
	@Override
	public void updateData(Bundle args) {
		log("devAx updateData args=" + args);
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * 피드 화면 뷰 초기화 후 포스팅 목록 조회
	 */
	private void init() { 
		log("devB init");
		// The user UUID is captured here so that onResume can detect a later login change.
		mCurrentUserUUID = Manager_Login.getUserUUID();
		log("devB mCurrentUserUUID: " + mCurrentUserUUID) ;
		isOn = true;
		
		// The refresh view is looked up before the pager listener and the adapter touch handler
		// are set up, because both write its alpha.
		initRefreshView();
		
		//중간 뷰페이저
		pager = (FeedViewer) findViewById(R.id.Feed_Viewpager);
		// A horizontal swipe changes the column. The selected page becomes mTabIdx and the tab bar
		// follows. The overlays are refilled from that column's saved row and forced back to full
		// opacity. Listeners then get MainFeedPageChanged and a ShowGMB event carrying ShowGNB
		// true.
		pager.setOnPageChangeListener(new HorizontalViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				log("devAx Col onPageSelected position=" + position);
				log("devAx onPageSelected mGridIdx=" + mGridIdx);
				log("devB Col onPageSelected position=" + position);
				mTabIdx = position;
				mVS_TabWithBar.setSelected(position);
				setData();
				mRL_TopLayout.setAlpha(1f);
				mLL_Bottom_Content.setAlpha(1f);
				mLL_MusicThumbArea.setAlpha(1f);
				EventBus.getDefault().post(new Events.MainFeedPageChanged());
				log("devAx onPageSelected position=" + position);
				
				Events.ShowGMB lShowGMB = new Events.ShowGMB();
				lShowGMB.setParam("ShowGNB", true);
				EventBus.getDefault().post(lShowGMB);
			}
			
			@Override
	        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if(positionOffset != 0) {
					// The overlays fade as the swipe moves: positionOffset 0.25 gives alpha 0.75,
					// and 0.9 gives 0.1. An offset of exactly 0 is skipped, so a settled page is
					// left to onPageSelected and the idle state.
					float alpha = 1f - positionOffset ;
					EventBus.getDefault().post(new Events.MainFeedSwipeUpdateView());
					mRL_TopLayout.setAlpha(alpha);
					mLL_Bottom_Content.setAlpha(alpha);
					mLL_MusicThumbArea.setAlpha(alpha);
				}
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				log("devAx FeedMain state=" + state);
				// State 0 is the idle scroll state. Reaching it restores full opacity and hides
				// the refresh indicator, so a swipe that stops halfway never leaves the overlays
				// dimmed.
				if(state == 0)
				{
					mRL_TopLayout.setAlpha(1f);
					mLL_Bottom_Content.setAlpha(1f);
					mLL_MusicThumbArea.setAlpha(1f);
					refresh.setAlpha(0);
				}
			}
		});
		
		// These must run before getUserPostingList. The load callbacks call setData, which writes
		// into the views these methods look up.
		initTabBar();
		initShadow();
		initTopLayout();
		initBottomLayout();
		initDialog();
		
		getUserPostingList();
	}
	
	private void testVector()
	{
		String aa = "1";
		String aa2 = "2";
		String aa3 = "3";
		String aa4 = "4";
		
		JMVector<String> test = new JMVector<String>(String.class);
		test.add(aa);
		test.add(aa2);
		test.add(aa3);
		test.add(aa4);
		
		try {
			log("devC testvector test=" + test.toJSON());
		} catch (IOException e) {
			e.printStackTrace();
		}
		aa = "5";
		aa2 = "6";
		JMVector<String> test2 = new JMVector<String>(String.class);
		test2.add(aa);
		test2.add(aa2);
		test.addAll(4, test2);
		try {
			log("devC testvector test 2=" + test.toJSON());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	
	private void getUserPostingList()
	{
		log("devB getUserPostingList");
		// The shared containers are created lazily. mTotalPosting holds one JMVector of postings
		// per column, and verticalAdapters holds one PagerAdapter per column.
		if(getResManager().mTotalPosting == null)
		{
			getResManager().mTotalPosting = new JMVector<>();
		}
		
		// On a first load, old columns are cleared. The chained requests decide whether to create
		// a column by comparing the list size with their own column index, so they must start
		// again from an empty list.
		if(mIsInit && getResManager().mTotalPosting.size() != 0)
		{
			getResManager().mTotalPosting.clear();
		}
		
		if(getResManager().verticalAdapters == null)
		{
			getResManager().verticalAdapters = new JMVector<>(PagerAdapter.class);			
		}
		
		// Adapters are cleared for the same reason: generateVerticalAdapter only appends, so
		// leftovers would shift the column indexes.
		if(mIsInit && getResManager().verticalAdapters.size() != 0)
		{
			getResManager().verticalAdapters.clear();
		}
		
		getPosting();
	}
	private void getPosting()
	{
		// Manager_Pref.CZ_Main_Tab_Index picks the data source: 0 runs the editor-pick chain and 1
		// the star chain. Any other value starts no request, so no columns or adapters are built.
		switch (Manager_Pref.CZ_Main_Tab_Index.get())
		{
		case 0: // 에디터 픽
			getEditorPosting();
			break;
		case 1: // 스타
			getStarPosting();
			break;
		}
	}
	
	private void getReloadPosting()
	{
		// Cleared first because the getReLoad methods always page from the selected column's end
		// row and never read the flag. Leaving it set would make a later full chain send offsets.
		mIsReload = false;
		switch (Manager_Pref.CZ_Main_Tab_Index.get())
		{
		case 0: // 에디터 픽
			getReLoadEditorPosting();
			break;
		case 1: // 스타
			getReLoadStarPosting();
			break;
		}
	}
	
	
	private void refreshTab(){
		// Same source switch as getPosting, but only the selected column is read again from the
		// top, and its list is replaced only if the first posting changed.
		switch (Manager_Pref.CZ_Main_Tab_Index.get())
		{
		case 0: // 에디터 픽
			refreshEditorTab();
			break;
		case 1: // 스타
			refreshStarTab();
			break;
		}
	}
	
	/**
	 * Entry for the star source. The three star list requests run strictly one after another, each
	 * started from the previous success, so columns are appended in New, Hot, Best order at
	 * indexes 0, 1 and 2.
	 */
	private void getStarPosting()
	{
		/* 프로세스 1.NEW -> HOT -> BEST 순서로 조회
		 *         2.init인 경우 어댑터 생성
		 */
		
		getNewPosting();
	}

	/**
	 * Entry for the editor-pick source, with the same chained pattern using EditorPick list
	 * requests.
	 */
	private void getEditorPosting() 
	{
		getEditorPickPosting();
	}

	/**
	 * NEW 포스팅 : Page 0
	 */
	private void getNewPosting()
	{
		// The loading overlay is not shown while needPulltoRefresh is set. The last request of the
		// chain removes it under the same condition, so showing and removing stay paired.
		if(!getResManager().needPulltoRefresh)
		{
			showLoading();
		}
		
		JMM_UserPosting_Star_Get_List jmm = new JMM_UserPosting_Star_Get_List();
		jmm.Call_ImageSize = 356;
		
		log("devAx getNewPosting mIsReload=" + mIsReload + " mPosition" +mGridIdx[mTabIdx].getRow());
		// Only a paging reload sends an offset: List_Call_LimitFrom becomes the rows already
		// counted for column 0. A first load sends none and gets the first page.
		if(mIsReload)
		{
			log("devAx getNewPosting reload get cnt=" + mGridIdx[0].getEndRow());
			jmm.List_Call_LimitFrom = mGridIdx[0].getEndRow();
		}
		
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Star_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_Star_Get_List jmm) {
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devB getNewPosting replySize=" + replySize);
					log("devB getNewPosting getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());
					
					// An empty mTotalPosting means this is the first fill, so the reply becomes
					// column 0 and its size becomes the end-row count. For example, 20 postings
					// give endRow 20.
					if(getResManager().mTotalPosting.size() == 0)
					{
						mGridIdx[0].setEndRow(replySize);
						getResManager().mTotalPosting.add(jmm.Reply_List_UserPostings);
					}
					else
					{
						// Otherwise the reply is a further page. The end row grows by the reply
						// size and the postings are appended to column 0; an empty reply changes
						// nothing. Example: endRow 20 plus 15 new postings gives 35, and column 0
						// then holds 35 postings.
						if(replySize > 0)
						{
							int tmpEndRow = mGridIdx[0].getEndRow();
							log("devAx getNewPosting mGridIdx[0].getEndRow()=" + mGridIdx[0].getEndRow());
							tmpEndRow += replySize;
							log("devAx getNewPosting tmpEndRow=" + tmpEndRow);
							mGridIdx[0].setEndRow(tmpEndRow);
							log("devAx getNewPosting getResManager().mTotalPosting.get(0).size()=" + getResManager().mTotalPosting.get(0).size());
							getResManager().mTotalPosting.get(0).addAll(getResManager().mTotalPosting.get(0).size(), jmm.Reply_List_UserPostings);
							// Adapters exist only after the first full load, so notifications are
							// skipped while the chain is still building columns.
							if(getResManager().verticalAdapters.size() > 0)
							{
								log("devB getResManager().verticalAdapters.size() > 0");
								getResManager().verticalAdapters.get(0).notifyDataSetChanged();
								log("devAx getNewPosting total newPosting size=" + getResManager().mTotalPosting.get(0).size());
								if(mAdapter != null)
								{
									mAdapter.notifyDataSetChanged();
								}
							}
						}
					}
					
					// The next request starts only from this success callback, which keeps the
					// column order fixed.
					getHotPosting();
					
				} else {
					// On failure the chain stops here: the pull state is cleared, the overlay
					// removed and a toast shown. On a first load this means the adapters are never
					// built and the screen stays empty until another load runs.
					getResManager().needPulltoRefresh = false;
					removeLoading();
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());

				}
			}
		}).start();
	}
	
	/**
	 * Second step of the star chain: Hot list for column 1, with the same first-fill or append
	 * logic as getNewPosting, then getBestPosting.
	 */
	private void getHotPosting()
	{
		JMM_UserPosting_Star_Get_List jmm = new JMM_UserPosting_Star_Get_List();
		jmm.Call_ImageSize = 356;
		log("devAx getHotPosting mIsReload=" + mIsReload);
		if(mIsReload)
		{
			log("devAx getHotPosting reload get cnt=" + mGridIdx[1].getEndRow());
			jmm.List_Call_LimitFrom = mGridIdx[1].getEndRow();
		}
		
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Hot;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Star_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_Star_Get_List jmm) {
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devAx getHotPosting replySize=" + replySize);
					log("devB getHotPosting getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());
					
					// Size 1 means only column 0 exists, so this reply becomes column 1 and sets
					// its end row. Any other size is treated as a further page.
					if(getResManager().mTotalPosting.size() == 1)
					{
						log("devB getHotPosting getResManager().mTotalPosting.size() 1");
						mGridIdx[1].setEndRow(replySize);
						getResManager().mTotalPosting.add(jmm.Reply_List_UserPostings);
					}
					else
					{
						if(replySize > 0)
						{
							int tmpEndRow = mGridIdx[1].getEndRow();
							log("devAx getHotPosting mGridIdx[1].getEndRow()=" + mGridIdx[1].getEndRow());
							tmpEndRow += replySize;
							log("devAx getHotPosting tmpEndRow=" + tmpEndRow);
							mGridIdx[1].setEndRow(tmpEndRow);
							// The size check keeps a reply from being appended when column 1 was
							// never created; the end row has already grown by then.
							if(getResManager().mTotalPosting.size() > 1)
							{
								getResManager().mTotalPosting.get(1).addAll(getResManager().mTotalPosting.get(1).size(),jmm.Reply_List_UserPostings);
							}
							if(getResManager().verticalAdapters.size() > 1)
							{
								getResManager().verticalAdapters.get(1).notifyDataSetChanged();
								log("devAx getHotPosting total newPosting size=" + getResManager().mTotalPosting.get(1).size());
								if(mAdapter != null)
								{
									mAdapter.notifyDataSetChanged();
								}
							}
						}
					}
					
					getBestPosting();
				} else {
					getResManager().needPulltoRefresh = false;
					removeLoading();
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());

				}
			}
		}).start();
	}
	
	/**
	 * Last step of the star chain: Best list for column 2. It also decides between building the
	 * adapters and restoring the saved position.
	 */
	private void getBestPosting()
	{
		JMM_UserPosting_Star_Get_List jmm = new JMM_UserPosting_Star_Get_List();
		jmm.Call_ImageSize = 356;
		
		// As the last request of the chain, it clears the reload flag right after reading its
		// offset.
		if(mIsReload)
		{
			log("devAx getBestPosting reload get cnt=" + mGridIdx[2].getEndRow());
			jmm.List_Call_LimitFrom = mGridIdx[2].getEndRow();
			mIsReload = false;
		}
		
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Star_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_Star_Get_List jmm) {
				// The overlay is removed before the success check, so it disappears whether or not
				// this request worked. needPulltoRefresh is then cleared in both cases.
				if(!getResManager().needPulltoRefresh)
				{
					removeLoading();
				}
				
				getResManager().needPulltoRefresh = false;
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devAx getBestPosting replySize=" + replySize);
					log("devB getBestPosting getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());
					// Size 2 means columns 0 and 1 exist, so this reply becomes column 2.
					if(getResManager().mTotalPosting.size() == 2)
					{
						mGridIdx[2].setEndRow(replySize);
						getResManager().mTotalPosting.add(jmm.Reply_List_UserPostings);
					}
					else
					{
						if(replySize > 0)
						{
							int tmpEndRow = mGridIdx[2].getEndRow();
							log("devAx getBestPosting mGridIdx[2].getEndRow()=" + mGridIdx[2].getEndRow());
							tmpEndRow += replySize;
							log("devAx getBestPosting tmpEndRow=" + tmpEndRow);
							mGridIdx[2].setEndRow(tmpEndRow);
							if(getResManager().mTotalPosting.size() > 2)
							{
								getResManager().mTotalPosting.get(2).addAll(getResManager().mTotalPosting.get(2).size(),jmm.Reply_List_UserPostings);
							}
							
							if(getResManager().verticalAdapters.size() > 2)
							{
								getResManager().verticalAdapters.get(2).notifyDataSetChanged();
								if(mAdapter != null)
								{
									mAdapter.notifyDataSetChanged();
								}
							}
						}
					}
					// On the first load all three columns now exist. One RowFeedAdapter is built
					// per column and the double pager adapter is attached. mIsInit is cleared so
					// later chains append. The current column is drawn, and a pending push opens.
					// A later paging chain only restores the saved row and redraws.
					if(mIsInit)
					{
						generateVerticalAdapter();
						initDoubleViewPaperAdapter();
						mIsInit = false;
						loadTimeLine(mTabIdx, 0);
						movePushPage();
					}
					else
					{
						reloadTimeLine();
					}
					
				} else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());

				}
			}
		}).start();
		
	}
	
	private void movePushPage()
	{
		// Opens APushMain only when the screen came from a push and CONSTANTS.mIsAppNonePush is
		// set. Both flags are cleared before the activity starts, so later loads never reopen the
		// same push.
		if(mIsPush && CONSTANTS.mIsAppNonePush)
		{
			mIsPush = false;
			CONSTANTS.mIsAppNonePush = false;
			Intent intent = new Intent(getActivity(), APushMain.class);
			intent.putExtra("GCMSNPUSH", mPush);
			startActivity(intent);
		}
	}
	
	private void getReLoadStarPosting()
	{
		// Pages only the selected column. The offset is that column's end row, and the list type
		// follows mTabIdx: 0 New, 1 Hot, 2 Best. Example: column 1 with endRow 40 asks for Hot
		// postings from 40.
		showLoading();
		
		JMM_UserPosting_Star_Get_List jmm = new JMM_UserPosting_Star_Get_List();
		jmm.Call_ImageSize = 356;
		
		log("devAx getReLoadNewPosting mIsReload=" + mIsReload + " mPosition" +mGridIdx[mTabIdx].getRow());
		log("devAx getReLoadNewPosting reload get cnt=" + mGridIdx[mTabIdx].getEndRow());
		
		jmm.List_Call_LimitFrom = mGridIdx[mTabIdx].getEndRow();
		
		switch(mTabIdx)
		{
		case 0:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
			break;
		case 1:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Hot;
			break;
		case 2:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
			break;
		}
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Star_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_Star_Get_List jmm) {
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devAx getNewPosting replySize=" + replySize);
					// A non-empty page is appended and added to the end row; an empty page leaves
					// the column and end row unchanged. mTabIdx is read again inside the callback,
					// so the page goes to whichever column is selected when the reply arrives.
					if(replySize > 0)
					{
						int tmpEndRow = mGridIdx[mTabIdx].getEndRow();
						tmpEndRow += replySize;
						mGridIdx[mTabIdx].setEndRow(tmpEndRow);
						log("devAx getReLoadNewPosting getResManager().mTotalPosting.get(0).size()=" + getResManager().mTotalPosting.get(0).size());
						getResManager().mTotalPosting.get(mTabIdx).addAll(getResManager().mTotalPosting.get(mTabIdx).size(), jmm.Reply_List_UserPostings);
						getResManager().verticalAdapters.get(mTabIdx).notifyDataSetChanged();
						
						if(mAdapter != null)
						{
							mAdapter.notifyDataSetChanged();
						}
					}
				} else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());

				}
				
				// The overlay is removed on success and failure alike, since showLoading ran
				// unconditionally at the start.
				removeLoading();
			}
		}).start();
		
	}
	
	/**
	 * 현재 탭(mTabIdx)의 목록을 새로 조회해 첫 포스팅이 바뀐 경우 갱신
	 */
	private void refreshStarTab()
	{
		// Asks for the first page of the selected column's list type with no offset; the reply is
		// compared with what is already held.
		JMM_UserPosting_Star_Get_List jmm = new JMM_UserPosting_Star_Get_List();
		jmm.Call_ImageSize = 356;
		
		switch(mTabIdx)
		{
		case 0:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
			break;
		case 1:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Hot;
			break;
		case 2:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
			break;
		}
		
		log("devAx refreshTab pTabIdx=" + mTabIdx + " jmm.Call_UserPosting_List_Type=" + jmm.Call_UserPosting_List_Type);
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Star_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_Star_Get_List jmm) {
				if(jmm.isSuccess())
				{
					log("devAx refreshTab ok size=" + jmm.Reply_List_UserPostings.size());
					// The column is replaced only when the reply is non-empty and either the local
					// column is empty or its first posting UUID differs from the reply's first.
					// Example: local first UUID 10 against reply first UUID 12 replaces the
					// column, while 10 against 10 keeps everything.
					if(jmm.Reply_List_UserPostings.size() > 0 && (getResManager().mTotalPosting.get(mTabIdx).size() == 0 || getResManager().mTotalPosting.get(mTabIdx).get(0).mUserPostingUUID != jmm.Reply_List_UserPostings.get(0).mUserPostingUUID))
					{
						log("devAx refreshTab refresh=");
						
						// Pending downloads are cancelled before the list is swapped. The list is
						// removed and re-added at mTabIdx so the other columns keep their indexes.
						// mGridIdx keeps its row and end row, and the vertical pager returns to
						// the saved row.
						EventBus.getDefault().post(new Events.MainFeedPageDownLoadCancel());
						getResManager().mTotalPosting.remove(mTabIdx);
						log("devAx reload size=" + getResManager().mTotalPosting.size() );

						getResManager().verticalAdapters.get(mTabIdx).notifyDataSetChanged();
						mAdapter.notifyDataSetChanged();
						getResManager().mTotalPosting.add(mTabIdx, jmm.Reply_List_UserPostings);
						log("devAx reload size 2=" + getResManager().mTotalPosting.size() );

						getResManager().verticalAdapters.get(mTabIdx).notifyDataSetChanged();
						mAdapter.notifyDataSetChanged();
						
						// The vertical pager for the column may not exist yet, so it is only moved
						// when present.
						VerticalViewPager pager = mAdapter.getViewPaper(mTabIdx);
						log("devAx reloadTimeLine pager=" + pager + " tab get row=" + mGridIdx[mTabIdx].getRow());
						if(pager != null)
						{
							pager.setCurrentItem(mGridIdx[mTabIdx].getRow());
						}

						setData();
						
						EventBus.getDefault().post(new Events.MainFeedPageChanged());
						log("devAx refreshTab notifyDataSetChanged second=");
					}
					else
					{
						log("devAx refreshTab not refresh=");
					}
				}
				else
				{
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
				}
				// Whatever the outcome, the pull state is cleared, the refresh view hidden and the
				// overlays made opaque again, ending the gesture started in setRefreshState.
				getResManager().needPulltoRefresh = false;
				refreshComplete();
				mRL_TopLayout.setAlpha(1f);
				mLL_Bottom_Content.setAlpha(1f);
			}
		}).start();
	}
	
	/**
	 * First step of the editor-pick chain, fetching the New list for column 0. It mirrors
	 * getNewPosting but sends JMM_UserPosting_EditorPick_Get_List. The overlay is skipped during a
	 * pull-to-refresh.
	 */
	private void getEditorPickPosting() {
		/* 프로세스 1.NEW -> Weekly(HOT) -> Monthly(BEST) 순서로 조회
		 *         2.init인 경우 어댑터 생성
		 */
		if(!getResManager().needPulltoRefresh){
			showLoading();
		}
		
		JMM_UserPosting_EditorPick_Get_List jmm = new JMM_UserPosting_EditorPick_Get_List();
		jmm.Call_ImageSize = 356;
		
		log("devAx getNewPosting mIsReload=" + mIsReload + " mPosition" +mGridIdx[mTabIdx].getRow());
		// As in getNewPosting, only a paging reload sends column 0's end row as the offset.
		if(mIsReload)
		{
			log("devAx getNewPosting reload get cnt=" + mGridIdx[0].getEndRow());
			jmm.List_Call_LimitFrom = mGridIdx[0].getEndRow();
		}
		
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_EditorPick_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_EditorPick_Get_List jmm) {
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devB getNewPosting replySize=" + replySize);
					log("devB getNewPosting getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());
					// An empty mTotalPosting marks the first fill of column 0. Otherwise a
					// non-empty reply is appended and counted, and existing adapters are told.
					if(getResManager().mTotalPosting.size() == 0)
					{
						mGridIdx[0].setEndRow(replySize);
						getResManager().mTotalPosting.add(jmm.Reply_List_UserPostings);
					}
					else
					{
						if(replySize > 0)
						{
							int tmpEndRow = mGridIdx[0].getEndRow();
							log("devAx getNewPosting mGridIdx[0].getEndRow()=" + mGridIdx[0].getEndRow());
							tmpEndRow += replySize;
							log("devAx getNewPosting tmpEndRow=" + tmpEndRow);
							mGridIdx[0].setEndRow(tmpEndRow);
							log("devAx getNewPosting getResManager().mTotalPosting.get(0).size()=" + getResManager().mTotalPosting.get(0).size());
							getResManager().mTotalPosting.get(0).addAll(getResManager().mTotalPosting.get(0).size(), jmm.Reply_List_UserPostings);
							if(getResManager().verticalAdapters.size() > 0)
							{	
								log("devB getResManager().verticalAdapters.size() > 0");
								getResManager().verticalAdapters.get(0).notifyDataSetChanged();
								
								log("devAx getNewPosting total newPosting size=" + getResManager().mTotalPosting.get(0).size());
								if(mAdapter != null)
								{
									mAdapter.notifyDataSetChanged();
								}
							}
						}
					}
					// In this chain, column 1 is filled by getWeeklyPosting using the Hot list
					// type.
					getWeeklyPosting();
				} else {
					getResManager().needPulltoRefresh = false;
					removeLoading();
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());

				}
			}
		}).start();
	}
	
	/**
	 * Second step of the editor-pick chain: Hot list for column 1, then getMonthlyPosting. It uses
	 * the same offset, creation and append rules as getHotPosting.
	 */
	private void getWeeklyPosting()
	{
		JMM_UserPosting_EditorPick_Get_List jmm = new JMM_UserPosting_EditorPick_Get_List();
		jmm.Call_ImageSize = 356;
		
		log("devAx getWeeklyPosting mIsReload=" + mIsReload);
		
		if(mIsReload)
		{
			log("devAx getWeeklyPosting reload get cnt=" + mGridIdx[1].getEndRow());
			jmm.List_Call_LimitFrom = mGridIdx[1].getEndRow();
		}
		
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Hot;
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_EditorPick_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_EditorPick_Get_List jmm) {
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devAx getWeeklyPosting replySize=" + replySize);
					
					log("devB getWeeklyPosting getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());
					
					// Size 1 means only column 0 exists, so this reply creates column 1. Other
					// sizes append when the reply has postings.
					if(getResManager().mTotalPosting.size() == 1)
					{
						log("devB getWeeklyPosting getResManager().mTotalPosting.size() 1");
						mGridIdx[1].setEndRow(replySize);
						getResManager().mTotalPosting.add(jmm.Reply_List_UserPostings);
					}
					else
					{
						if(replySize > 0)
						{
							int tmpEndRow = mGridIdx[1].getEndRow();
							log("devAx getWeeklyPosting mGridIdx[1].getEndRow()=" + mGridIdx[1].getEndRow());
							tmpEndRow += replySize;
							log("devAx getWeeklyPosting tmpEndRow=" + tmpEndRow);
							mGridIdx[1].setEndRow(tmpEndRow);
							if(getResManager().mTotalPosting.size() > 1)
							{
								getResManager().mTotalPosting.get(1).addAll(getResManager().mTotalPosting.get(1).size(),jmm.Reply_List_UserPostings);
							}
							if(getResManager().verticalAdapters.size() > 1)
							{
								getResManager().verticalAdapters.get(1).notifyDataSetChanged();
								log("devAx getWeeklyPosting total newPosting size=" + getResManager().mTotalPosting.get(1).size());
								if(mAdapter != null)
								{
									mAdapter.notifyDataSetChanged();
								}
							}
						}
					}
					getMonthlyPosting();
				} else {
					getResManager().needPulltoRefresh = false;
					removeLoading();
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());
				}
			}
		}).start();
		
	}
	
	/**
	 * Mirrors getWeeklyPosting with the Today list type. It fills or extends column 1 and then
	 * continues with getMonthlyPosting; the editor chain entered from getEditorPickPosting goes
	 * through getWeeklyPosting instead.
	 */
	private void getTodayPosting()
	{
		JMM_UserPosting_EditorPick_Get_List jmm = new JMM_UserPosting_EditorPick_Get_List();
		jmm.Call_ImageSize = 356;
		
		log("devAx getTodayPosting mIsReload=" + mIsReload);
		
		if(mIsReload)
		{
			log("devAx getTodayPosting reload get cnt=" + mGridIdx[1].getEndRow());
			jmm.List_Call_LimitFrom = mGridIdx[1].getEndRow();
		}		
		
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Today;
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_EditorPick_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_EditorPick_Get_List jmm) {
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devAx getTodayPosting replySize=" + replySize);
					
					log("devB getTodayPosting getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());
					
					if(getResManager().mTotalPosting.size() == 1)
					{
						log("devB getTodayPosting getResManager().mTotalPosting.size() 1");
						mGridIdx[1].setEndRow(replySize);
						getResManager().mTotalPosting.add(jmm.Reply_List_UserPostings);
					}
					else
					{
						if(replySize > 0)
						{
							int tmpEndRow = mGridIdx[1].getEndRow();
							log("devAx getTodayPosting mGridIdx[1].getEndRow()=" + mGridIdx[1].getEndRow());
							tmpEndRow += replySize;
							log("devAx getTodayPosting tmpEndRow=" + tmpEndRow);
							mGridIdx[1].setEndRow(tmpEndRow);
							if(getResManager().mTotalPosting.size() > 1)
							{
								getResManager().mTotalPosting.get(1).addAll(getResManager().mTotalPosting.get(1).size(),jmm.Reply_List_UserPostings);
							}
							if(getResManager().verticalAdapters.size() > 1)
							{
								getResManager().verticalAdapters.get(1).notifyDataSetChanged();
								log("devAx getTodayPosting total newPosting size=" + getResManager().mTotalPosting.get(1).size());
								if(mAdapter != null)
								{
									mAdapter.notifyDataSetChanged();
								}
							}						
						}
					}
					getMonthlyPosting();
				} else {
					getResManager().needPulltoRefresh= false;
					removeLoading();
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());
				}
			}
		}).start();
	}
	
	
	/**
	 * Last step of the editor-pick chain: Best list for column 2, followed by adapter building or
	 * position restore.
	 */
	private void getMonthlyPosting()
	{
		JMM_UserPosting_EditorPick_Get_List jmm = new JMM_UserPosting_EditorPick_Get_List();
		jmm.Call_ImageSize = 356;
		
		// As the last request of the chain, it reads column 2's end row as the offset and clears
		// the reload flag.
		if(mIsReload)
		{
			log("devAx getMonthlyPosting reload get cnt=" + mGridIdx[2].getEndRow());
			jmm.List_Call_LimitFrom = mGridIdx[2].getEndRow();
			mIsReload = false;
		}
		
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_EditorPick_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_EditorPick_Get_List jmm) {
				// The overlay is removed before the success check unless a pull-to-refresh is
				// running, and the pull state is cleared either way.
				if(!getResManager().needPulltoRefresh)
				{
					removeLoading();
				}
				
				getResManager().needPulltoRefresh = false;
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					log("devAx getMonthlyPosting replySize=" + replySize);
					log("devB getMonthlyPosting getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());

					if(getResManager().mTotalPosting.size() == 2)
					{
						mGridIdx[2].setEndRow(replySize);
						getResManager().mTotalPosting.add(jmm.Reply_List_UserPostings);
					}
					else
					{
						if(replySize > 0)
						{
							int tmpEndRow = mGridIdx[2].getEndRow();
							log("devAx getMonthlyPosting mGridIdx[2].getEndRow()=" + mGridIdx[2].getEndRow());
							tmpEndRow += replySize;
							log("devAx getMonthlyPosting tmpEndRow=" + tmpEndRow);
							mGridIdx[2].setEndRow(tmpEndRow);
							if(getResManager().mTotalPosting.size() > 2)
							{
								getResManager().mTotalPosting.get(2).addAll(getResManager().mTotalPosting.get(2).size(),jmm.Reply_List_UserPostings);
							}
							if(getResManager().verticalAdapters.size() > 2)
							{
								getResManager().verticalAdapters.get(2).notifyDataSetChanged();
								if(mAdapter != null)
								{
									mAdapter.notifyDataSetChanged();
								}
							}
						}
					}

					log("devB mIsInit: " + mIsInit) ;
					
					// Same branch as in getBestPosting. The first load builds the adapters, draws
					// the selected column and opens a pending push; later chains restore the saved
					// row.
					if(mIsInit)
					{
						generateVerticalAdapter();
						initDoubleViewPaperAdapter();
						mIsInit = false;
						loadTimeLine(mTabIdx, 0);
						movePushPage();
					}
					else{
						reloadTimeLine();
					}
					
				} else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());

				}
			}
		}).start();
	}
	
	private void getReLoadEditorPosting()
	{
		// Editor-pick counterpart of getReLoadStarPosting. It pages only the selected column from
		// its end row, with the list type chosen by mTabIdx. Example: column 2 with endRow 25 asks
		// for Best postings from 25.
		showLoading();
		
		JMM_UserPosting_EditorPick_Get_List jmm = new JMM_UserPosting_EditorPick_Get_List();
		jmm.Call_ImageSize = 356;
		
		log("devAx getReLoadNewPosting mIsReload=" + mIsReload + " mPosition" +mGridIdx[mTabIdx].getRow());
		log("devAx getReLoadNewPosting reload get cnt=" + mGridIdx[mTabIdx].getEndRow());
		
		jmm.List_Call_LimitFrom = mGridIdx[mTabIdx].getEndRow();
		
		switch(mTabIdx)
		{
		case 0:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
			break;
		case 1:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Hot;
			break;
		case 2:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
			break;
		}
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_EditorPick_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_EditorPick_Get_List jmm) {
				if (jmm.isSuccess()) {
					int replySize = jmm.Reply_List_UserPostings.size();
					
					log("devAx getNewPosting replySize=" + replySize);
					
					// A non-empty page is appended to the column selected when the reply arrives
					// and raises its end row; an empty page changes nothing.
					if(replySize > 0)
					{
						int tmpEndRow = mGridIdx[mTabIdx].getEndRow();
						tmpEndRow += replySize;
						mGridIdx[mTabIdx].setEndRow(tmpEndRow);
						log("devAx getReLoadNewPosting getResManager().mTotalPosting.get(0).size()=" + getResManager().mTotalPosting.get(0).size());
						getResManager().mTotalPosting.get(mTabIdx).addAll(getResManager().mTotalPosting.get(mTabIdx).size(), jmm.Reply_List_UserPostings);
						getResManager().verticalAdapters.get(mTabIdx).notifyDataSetChanged();
						
						if(mAdapter != null)
						{
							mAdapter.notifyDataSetChanged();
						}
					}
				} else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork
							.get());

				}
				
				removeLoading();
			}
		}).start();
	}
	
	/**
	 * 현재 탭(mTabIdx)의 목록을 새로 조회해 첫 포스팅이 바뀐 경우 어댑터까지 새로 생성
	 */
	private void refreshEditorTab()
	{
		// Asks for the first page of the selected column with no offset, to compare its top
		// posting with the local one.
		JMM_UserPosting_EditorPick_Get_List jmm = new JMM_UserPosting_EditorPick_Get_List();
		jmm.Call_ImageSize = 356;
		
		switch(mTabIdx)
		{
		case 0:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
			break;
		case 1:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Hot;
			break;
		case 2:
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
			break;
		}
		
		log("devAx refreshTab pTabIdx=" + mTabIdx + " jmm.Call_UserPosting_List_Type=" + jmm.Call_UserPosting_List_Type);
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_EditorPick_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_EditorPick_Get_List jmm) {
				if(jmm.isSuccess())
				{
					log("devAx refreshTab ok size=" + jmm.Reply_List_UserPostings.size());
					// Replacement happens only when the reply has postings and the local column is
					// empty or starts with a different posting UUID.
					if(jmm.Reply_List_UserPostings.size() > 0 && (getResManager().mTotalPosting.get(mTabIdx).size() == 0 || getResManager().mTotalPosting.get(mTabIdx).get(0).mUserPostingUUID != jmm.Reply_List_UserPostings.get(0).mUserPostingUUID))
					{
						log("devAx refreshTab refresh=");
						EventBus.getDefault().post(new Events.MainFeedPageDownLoadCancel());
						// Unlike refreshStarTab, this also replaces the column's adapter. The old
						// list and RowFeedAdapter are removed at mTabIdx, and the new list and a
						// new RowFeedAdapter(mTabIdx) are inserted at the same index, so the other
						// columns keep their positions.
						getResManager().mTotalPosting.remove(mTabIdx);
						getResManager().verticalAdapters.get(mTabIdx).notifyDataSetChanged();
						mAdapter.notifyDataSetChanged();
						if(getResManager().verticalAdapters != null)
						{
							 getResManager().verticalAdapters.remove(mTabIdx);
							 mAdapter.notifyDataSetChanged();
						}
						getResManager().mTotalPosting.add(mTabIdx, jmm.Reply_List_UserPostings);
						
						// The fresh adapter is given the column index, just as
						// generateVerticalAdapter does on a first load.
						RowFeedAdapter vertical = new RowFeedAdapter(mTabIdx);
						getResManager().verticalAdapters.add(mTabIdx, vertical);
					
						getResManager().verticalAdapters.get(mTabIdx).notifyDataSetChanged();
						mAdapter.notifyDataSetChanged();
						VerticalViewPager pager = mAdapter.getViewPaper(mTabIdx);
						log("devAx reloadTimeLine pager=" + pager + " tab get row=" + mGridIdx[mTabIdx].getRow());
						if(pager != null)
						{
							// The vertical pager gets the new adapter before it returns to the
							// saved row, so it no longer shows pages from the old adapter.
							pager.setAdapter(vertical);
							pager.setCurrentItem(mGridIdx[mTabIdx].getRow());
						}

						setData();
						
						EventBus.getDefault().post(new Events.MainFeedPageChanged());
						log("devAx refreshTab notifyDataSetChanged second=");
					}
					else
					{
						log("devAx refreshTab not refresh=");
					}
				}
				else
				{
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
				}
				// Whatever the outcome, the pull state is cleared, the indicator hidden and the
				// overlays made opaque.
				getResManager().needPulltoRefresh = false;
				refreshComplete();
				mRL_TopLayout.setAlpha(1f);
				mLL_Bottom_Content.setAlpha(1f);
			}
		}).start();
	}
	
	private void initDoubleViewPaperAdapter()
	{
		log("devB initDoubleViewPaperAdapter") ;
		
		pager.setAdapter(null);
		// The anonymous adapter overrides the vertical-page callbacks, so the vertical paging of
		// every column reports back into this fragment through mTabIdx and mGridIdx.
		mAdapter = new DoubleViewPagerAdapter(Tool_App.getContext()){
			@Override
			public void onVerticalPageSelected(int position) {
				log("devB onVerticalPageSelected") ;
				super.onVerticalPageSelected(position);
				
				log("devAx onVerticalPageSelected row Position=" + position);
				log("devAx onVerticalPageSelected mGridIdx=" + mGridIdx);
				// The new row is saved for the selected column before setData reads it to redraw
				// the overlays.
				mGridIdx[mTabIdx].setRow(position);
				setData();		
				mRL_TopLayout.setAlpha(1f);
				mLL_Bottom_Content.setAlpha(1f);
				mLL_MusicThumbArea.setAlpha(1f);
				EventBus.getDefault().post(new Events.MainFeedPageChanged());
				
				// isEnd is true when the column holds fewer postings than its end-row count. For
				// example, 18 postings against endRow 20 stops further paging. Otherwise,
				// selecting the last row (position 19 of 20) requests the next page.
				boolean isEnd = false;
				if(getResManager().mTotalPosting.get(mTabIdx).size() < mGridIdx[mTabIdx].getEndRow())
				{
					isEnd = true;
				}
				
				log("devAx onPageSelected isEnd=" + isEnd);
				log("devAx onPageSelected position=" + position);
				log("devAx onPageSelected getResManager().mTotalPosting.get(mTabIdx).size()=" + getResManager().mTotalPosting.get(mTabIdx).size());
				log("devAx onPageSelected mGridIdx[mTabIdx].getEndRow()=" + mGridIdx[mTabIdx].getEndRow());
				
				Events.ShowGMB lShowGMB = new Events.ShowGMB();
				lShowGMB.setParam("ShowGNB", true);
				EventBus.getDefault().post(lShowGMB);
				
				// 마지막 포스팅에 도달하면 다음 목록 조회
				if(!isEnd && position + 1 == getResManager().mTotalPosting.get(mTabIdx).size())
				{
					log("devB onVerticalPageSelected  1") ;
					// mIsReload is set before getReloadPosting, which clears it again. The flag
					// only matters to the chained requests.
					mIsReload = true;
					getReloadPosting();
				}	
			}
			
			@Override
			public void onVerticalPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onVerticalPageScrolled(position, positionOffset,positionOffsetPixels);
				if(positionOffset != 0) {
					// Same fade as the horizontal listener, driven by the vertical offset. For
					// example, an offset of 0.4 gives alpha 0.6.
					float alpha = 1f - positionOffset ;
					EventBus.getDefault().post(new Events.MainFeedSwipeUpdateView());
					mRL_TopLayout.setAlpha(alpha);
					mLL_Bottom_Content.setAlpha(alpha);
					mLL_MusicThumbArea.setAlpha(alpha);
				}
			}
			@Override
			public void onVerticalPageScrollStateChanged(int state) {
				super.onVerticalPageScrollStateChanged(state);
				if(state == 0)
				{
					mRL_TopLayout.setAlpha(1f);
					mLL_Bottom_Content.setAlpha(1f);
					mLL_MusicThumbArea.setAlpha(1f);
				}
			}
			
			@Override
			public void onSetTListener(MotionEvent event) {
				super.onSetTListener(event);
				log("devAx FMainFeed onSetLister");
				
				// The refresh view's height is the scale for the pull and is measured again on
				// each event, so a layout change is picked up.
				height = refresh.getMeasuredHeight();
				
				// Pull-to-refresh is only tracked while the selected column is at row 0; touches
				// on later rows leave the indicator alone.
				if(mGridIdx[mTabIdx].getRow() == 0)
				{
					switch (event.getAction()) {
						// 스크롤 시작
					case MotionEvent.ACTION_DOWN:
						// The start of the gesture is recorded here; every later move is measured
						// against it.
						baseX = event.getX();
						break;
		
						// 스크롤 종료
					case MotionEvent.ACTION_UP:
		                // Releasing the finger decides the refresh: setRefreshState runs
		                // refreshTab only if needRefresh was reached during the moves.
		                isRefreshing = false;
		                setRefreshState();
						break;
						
					case MotionEvent.ACTION_MOVE:
						// movdX is negative when the finger is now to the right of baseX. The
						// fraction of the refresh height pulled sets the indicator alpha and
						// needRefresh. Example: height 200 and a 150 px pull give alpha 0.75,
						// above 0.7, so a refresh is armed. A 100 px pull gives 0.5 and none.
						float movdX = baseX - event.getX();
		
						// 당기는 방향으로 스크롤 되고 있는 상태면
						if (movdX < 0) {
							isRefreshing = true;
							// The alpha can go past 1 for pulls longer than the refresh height;
							// only the 0.7 threshold matters for needRefresh.
							float alpha =  Math.abs(movdX) / height;
							needRefresh = alpha > 0.7f ? true : false;
							log("devA refresh view setAlpha");
							refresh.setAlpha(alpha);
						} else {
							isRefreshing = false;
						}
						
					default:
						
						break;
					}
				}
			}
		};
		pager.setAdapter(mAdapter);
	}
	
	private void initRefreshView(){
		
		refresh = findViewById(R.id.refreshview);
		// 스크롤을 통해 새로고침 확인 후 새로고침이 해제됨을 나타내기 위해 필요함.
		refresh.setAlpha(0);
	}	
	
	/**
	 * 새로 고침 스테이트를 설정한다.
	 */
	private void setRefreshState() {
		log("devAx FeedViewer setRefreshState needRefresh= " + needRefresh);
	    // Past the threshold, the indicator stays fully visible and needPulltoRefresh is set
	    // before setRefresh. The refresh callbacks later clear it and call refreshComplete. Below
	    // the threshold, the indicator is hidden at once.
	    if (needRefresh) {
	    	
	    	getResManager().needPulltoRefresh = true;
	        refresh.setAlpha(1);
	        setRefresh();
	    }
	    else
	    {    	
	        refresh.setAlpha(0);
	    }
	}

	/**
	 * refresh 설정
	 */
	private void setRefresh() {
		
		// setRefreshState sets needPulltoRefresh just before calling here, so on that path this
		// check passes and refreshTab runs.
		if (getResManager().needPulltoRefresh) {
	
			log("devAx FeedViewer setRefreshState setRefresh= ");
			
			refreshTab();
	    }
	}	
	
	/**
	 * 새로 고침 뷰를 안보이게 처리한다
	 */
	public void refreshComplete() {
	    needRefresh = false;
	    isRefreshing = false;
	    refresh.setAlpha(0);
	}	
	
	
	private void generateVerticalAdapter(){
		// Builds the per-column vertical adapters after the first full load.
		if(getResManager().verticalAdapters == null)
		{
			getResManager().verticalAdapters = new JMVector<>(PagerAdapter.class);
		}
		
		
		// Appends one RowFeedAdapter per loaded column, passing its index, and never clears the
		// list. It therefore relies on getUserPostingList having emptied verticalAdapters on a
		// first load.
		for(int idx = 0; idx < getResManager().mTotalPosting.size(); idx++)
		{
			log("devAx FMainFeed generateVerticalAdapter idx=" + idx);
			RowFeedAdapter vertical = new RowFeedAdapter(idx);
			getResManager().verticalAdapters.add(vertical); 
			log("devAx FMainFeed generateVerticalAdapter size=" + getResManager().verticalAdapters.size());
		}
	}
	
	/**
	 * card view stata set
	 */
	private void setLikecheckButtonStateListDrawable() {
		log("setLikecheckButtonStateListDrawable");
		// Logged-in users get the like image when checked and the unlike image otherwise.
		// Logged-out users see the unlike image in both states, so the button never looks liked
		// without a login.
		if (mCB_LikeCheckBtn != null) {
			// set like stater drawable set
			if (Manager_Login.isLogined()) {
				StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] { android.R.attr.state_checked }, new RD_Resource(R.drawable.c1_btn_like_n));
				lSLD.addState(new int[] {},new RD_Resource(R.drawable.c1_btn_unlike_n));
				Tool_App.setBackgroundDrawable(mCB_LikeCheckBtn, lSLD);
				 
			} else {
				StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] { android.R.attr.state_checked }, new RD_Resource(R.drawable.c1_btn_unlike_n));
				lSLD.addState(new int[] {},new RD_Resource(R.drawable.c1_btn_unlike_n));
				Tool_App.setBackgroundDrawable(mCB_LikeCheckBtn, lSLD);
			}
		}	
	}
	
	/**
	 * top item view
	 */
	private void initTopLayout() {
		mRL_TopLayout = (RelativeLayout) findViewById(R.id.Top_layout);
		mIV_PosterImg = (ImageView) findViewById(R.id.poster_image);
		mTV_PosterNickName = (TextView) findViewById(R.id.poster_nickname);
		// Default nickname colors and top margin are saved before setTopItemView starts changing
		// them per posting.
		mNickNameDefaultColors = mTV_PosterNickName.getTextColors();
		mNickNameDefaultTopMargin = ((LinearLayout.LayoutParams) mTV_PosterNickName.getLayoutParams()).topMargin;
		mCB_LikeCheckBtn = (CheckBox) findViewById(R.id.like_checkbtn);
		log("isLogined mCB_LikeCheckBtn setOnClickListener");
		
		mIV_favorite = (ImageView) findViewById(R.id.poster_iv_favorite);
		
		setLikecheckButtonStateListDrawable();
		// Clicks go through Manager_Login.doLoginedJob, so the like itself runs from
		// onLoginUpdated once a login is in place.
		mCB_LikeCheckBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						
						// The button is disabled for 1000 ms so that rapid taps cannot fire a
						// burst of like requests.
						mCB_LikeCheckBtn.setEnabled(false);
						Tool_App.postDelayed(new Runnable() {
							@Override
							public void run() {
								mCB_LikeCheckBtn.setEnabled(true);
							}
						}, 1000);
						// A CheckBox has already toggled when its click listener runs, so
						// isChecked is the new state. Checked sends a like and grows the button to
						// 1.6x for 300 ms, then shrinks it back. Unchecked sends an unlike and
						// shrinks it to 0.8x, then back.
						if(mCB_LikeCheckBtn.isChecked())
						{	
							upDataLikeState(true);
							long duration = 300L;
							float before = 1f;
							float scale = 1.6f;
							mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(duration, before, scale));
							
							Tool_App.postDelayed(new Runnable() {
								@Override
								public void run() {
									
									
									mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300L, scale, 1f, 100L));
								}
							}, duration);
							
						}
						else
						{
							upDataLikeState(false);
							
							long duration = 300L;
							float scale = 0.8f;
							
							mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(duration, 1f, scale));
							Tool_App.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(duration, scale, 1f, 100));									
								}
							}, duration);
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
	
	/**
	 * user information view
	 */
	private void initProfileAreaView() {
		mRL_ProfileImgArea = (RelativeLayout) findViewById(R.id.poster_image_area);
		mLL_ProfileNickNameArea = (LinearLayout) findViewById(R.id.poster_nickname_area);
		mRL_Official_Area = (RelativeLayout) findViewById(R.id.poster_official_Area);
		
		// All three profile areas share mProfileClickListener, which acts only for star or manager
		// owners.
		mRL_Official_Area.setOnClickListener(mProfileClickListener);
		mRL_ProfileImgArea.setOnClickListener(mProfileClickListener);
		mLL_ProfileNickNameArea.setOnClickListener(mProfileClickListener);
	}
	
	private void changeProfileArea(boolean pIsExist) {
		// Only the image and nickname areas are toggled; the official area keeps its own clickable
		// state.
		mRL_ProfileImgArea.setClickable(pIsExist);
		mLL_ProfileNickNameArea.setClickable(pIsExist);
	}	
	
	/**
	 * Each DialogPlus and its holder is built once, in initDialog or initReportDialog, and reused
	 * for every posting. Contents that depend on the posting are filled when the dialog is shown.
	 */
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
	
	com.orhanobut.dialogplus.OnClickListener mDlgClickListener = new com.orhanobut.dialogplus.OnClickListener() {
		@Override
		public void onClick(DialogPlus dialog, View view) {
			log("devAx onclicked view.getId()=" + view.getId());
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
				log("devAx called ok btn");
				deletePosting();
				dialog.dismiss();
				break;
			}
		}
	};
	
	
	/**
	 * top item value set
	 * 값 갱신에 관한 것만 여기에서 작업
	 */
	private void setTopItemView() {
		// Reads the posting at the selected column's saved row, so that column must already hold
		// the row.
		int colIdx = mTabIdx;
		int rowIdx =  mGridIdx[mTabIdx].getRow();
		SNUserPosting posting = (SNUserPosting) getResManager().mTotalPosting.get(colIdx).get(rowIdx);
		SNUser user = posting.mPosting_OwnerUser;
		// The profile image is built straight from the posting's own S3 key, with a circle option
		// and the default profile image as fallback.
		Tool_App.setBackgroundDrawable(mIV_PosterImg, 
				Manager_Login.getUserProfileDrawable_S3_Direct(posting.mS3Key_UserImage.mS3Key,  
						R.drawable.zz_signup_profile_default)
				.addOption(new RDOption_Circle()));
		
		// Star and manager owners get a nickname color state built from white and the main color.
		// Other owners get the saved default colors.
		if(user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager)
		{
			mTV_PosterNickName.setTextColor(Tool_App.createColorDrawable(0xffffffff, Tool_App.getMainColor()));	
		} else {
			mTV_PosterNickName.setTextColor(mNickNameDefaultColors);
		}
		mTV_PosterNickName.setText(posting.mPosting_OwnerUser.mNickName);	
		
		setLikecheckButtonStateListDrawable();
		mCB_LikeCheckBtn.setChecked(posting.mIsLike);
		log("devAx setTopItemView user.mUserType=" + user.mUserType);
		// Star or manager: the following icon and the official area are shown, and the saved top
		// margin is used. Others: icon and area are gone, and the nickname moves to a 5 dp top
		// margin.
		if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
			mIV_favorite.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_icon_following, R.drawable.c1_icon_following));
			mIV_favorite.setVisibility(View.VISIBLE);
			mRL_Official_Area.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTV_PosterNickName.getLayoutParams();
			params.topMargin = mNickNameDefaultTopMargin;
			mTV_PosterNickName.setLayoutParams(params);
		} else {
			mIV_favorite.setImageDrawable(null);
			mIV_favorite.setVisibility(View.GONE);
			mRL_Official_Area.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mTV_PosterNickName.getLayoutParams();
			params.topMargin = Tool_App.getPixelFromDP(5);
			mTV_PosterNickName.setLayoutParams(params);
		}	
	}
	
	/**
	 * 좋아요(하트버튼)버튼 눌러졌을때 api 처리
	 */
	private void upDataLikeState(final boolean pIsLike) {
		// Column and row are captured when the like starts. The reply then updates that slot even
		// if the user has scrolled to another posting.
		final int colIdx = mTabIdx;
		final int rowIdx =  mGridIdx[mTabIdx].getRow();
		
		JMVector<SNUserPosting> lPosting = getResManager().mTotalPosting.get(colIdx);
		// The flag changes locally before the request so the posting reflects the tap at once. On
		// failure, the callback flips it back.
		lPosting.get(rowIdx).mIsLike  = pIsLike;
		
		log("devAx upDataLikeState after IsLike=" + pIsLike);
		
		log("devAx upDataLikeState before like count=" + getResManager().mTotalPosting.get(colIdx).get(rowIdx).mCount_Like);
		
		JMM_UserPosting_Like jmm = new JMM_UserPosting_Like();
		jmm.Call_IsLike = lPosting.get(rowIdx).mIsLike;
		jmm.Call_UserPostingUUID = lPosting.get(rowIdx).mUserPostingUUID;
		final long UserPostingUUID = jmm.Call_UserPostingUUID ; 
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like>() {
			@Override
			public void onResult(JMM_UserPosting_Like jmm) {
				if(jmm.isSuccess())
				{
					log("devAx upDataLikeState after like count=" + jmm.Reply_LikeCountTotal);
					// The server's total replaces the local like count, and the count label is
					// redrawn from it.
					getResManager().mTotalPosting.get(colIdx).get(rowIdx).mCount_Like = jmm.Reply_LikeCountTotal;
					mTV_LikeCount.setText(Tool_App.countConvertToString(getResManager().mTotalPosting.get(colIdx).get(rowIdx).mCount_Like));
					
					// Analytics events go out only for likes, not unlikes, labelled by the
					// posting's user type; other user types send nothing.
					if(pIsLike)
					{
						log("devB upDataLikeState pIsLike == true");
						E_UserPosting_User_Type lUserPosting_UserType = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mUserPostingUserType;
						if(lUserPosting_UserType == E_UserPosting_User_Type.Star)
						{
							Manager_Analytics.sendEvent("Shot", "Like", "Star", 2L);
						}
						else if(lUserPosting_UserType == E_UserPosting_User_Type.Fans)
						{
							Manager_Analytics.sendEvent("Shot", "Like", "Fanz", 2L);
						}
						else if(lUserPosting_UserType == E_UserPosting_User_Type.My)
						{
							Manager_Analytics.sendEvent("Shot", "Like", "My", 2L);
						}
					}	
					
					// Copies of the same posting in the other columns get the new like state and
					// count, so switching columns shows consistent data.
					upDateLikeOtherTab(colIdx, pIsLike, jmm.Reply_LikeCountTotal, UserPostingUUID);
				}
				else
				{
					// On failure, a toast is shown and the local flag and checkbox are inverted
					// back to their state before the tap. The like count is left unchanged.
					Tool_App.toast(LSAT.Error.UnstableConnection.get());
					// return origin set data;
					if(getResManager().mTotalPosting.get(colIdx).get(rowIdx).mIsLike)
					{
						getResManager().mTotalPosting.get(colIdx).get(rowIdx).mIsLike = false;
						mCB_LikeCheckBtn.setChecked(false);
					}
					else
					{
						getResManager().mTotalPosting.get(colIdx).get(rowIdx).mIsLike = true;
						mCB_LikeCheckBtn.setChecked(true);
					}
				}
			}
		}).start();
	}
	
	private void upDateLikeOtherTab(int pPosition, boolean pIsLike, long pLikeCNT, long pPostingUUID)
	{
		// Skips the column already updated and matches the others by posting UUID, updating every
		// match. Example: liking a posting in column 0 that also sits at row 3 of column 2 updates
		// column 2, row 3.
		for(int idx = 0; idx < getResManager().mTotalPosting.size(); idx++) {
			if (idx == pPosition) {
				log("devAx upDateLikeOtherTab skip tab idx=" + idx + " pPosition=" + pPosition);
				continue;
			} else {
				for (int inIdx = 0; inIdx < getResManager().mTotalPosting.get(idx).size(); inIdx++) {
					if (getResManager().mTotalPosting.get(idx).get(inIdx).mUserPostingUUID == pPostingUUID) {
						getResManager().mTotalPosting.get(idx).get(inIdx).mIsLike = pIsLike;
						getResManager().mTotalPosting.get(idx).get(inIdx).mCount_Like = pLikeCNT;
					}
				}
			}
		}
	}

	/**
	 * buttom item view
	 */
	private void initBottomLayout() {
		// The comment width is capped at 70% of the stored device width; for example, 1080 px
		// gives 756.
		int txtMarginWidth = (int) (Manager_Pref.CZZ_Device_WIDTH.get() * 0.70);
		log("devAx initBottomLayout txtMarginWidth=" + txtMarginWidth);
		
		mLL_Bottom_Content = (LinearLayout) findViewById(R.id.Bottom_content);
		mLL_Bottom_Write_Area  =  (LinearLayout) findViewById(R.id.posting_info);
		
		mTV_Comment  = (TextView) findViewById(R.id.comment);
		mTV_Comment.setMaxWidth(txtMarginWidth);
		
		mTV_LikeCount =  (TextView) findViewById(R.id.posting_info_like_count);
		mTV_CommentCount = (TextView) findViewById(R.id.posting_comment_count);
		mTV_PlayCount = (TextView) findViewById(R.id.posting_play_count);
		mIV_Ranking = (ImageView) findViewById(R.id.ranking_icon);
		mCB_Volume = (CheckBox) findViewById(R.id.feed_volume);
		
		setVolumecheckButtonStateListDrawable();
		mCB_Volume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The box is disabled for 1000 ms. The volume pref takes the new checked state,
				// and a MusicVolSetting event is posted so playback can follow.
				mCB_Volume.setEnabled(false);
				Manager_Pref.CZ_Is_Music_Vol_On.set(mCB_Volume.isChecked());
				EventBus.getDefault().post(new Events.MusicVolSetting());
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mCB_Volume.setEnabled(true);
					}
				}, 1000);
			}
		});
		
		// The comment text and the write area both open the write screen through
		// mCommentClickListener.
		mTV_Comment.setOnClickListener(mCommentClickListener);
		mLL_Bottom_Write_Area.setOnClickListener(mCommentClickListener);
		
		initMusicThumbAreaView();
	}
	
	
	/**
	 * music, thumb view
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
				// The more menu opens only after all three columns exist and the selected column
				// is non-empty. Star and manager owners are checked first, so even their own
				// postings get the share-only star menu. The viewer's own postings get the owner
				// menu; everything else gets share and report.
				if (getResManager().mTotalPosting.size() >= 3) {
					if ( getResManager().mTotalPosting.get(mTabIdx).size() == 0) return;

					SNUserPosting posting = (SNUserPosting) getResManager().mTotalPosting
							.get(mTabIdx).get(mGridIdx[mTabIdx].getRow());
					
					SNUser user = posting.mPosting_OwnerUser;
					if (user.mUserType == E_UserType.star
							|| user.mUserType == E_UserType.manager) {
						
						mStarDialog.show();
						
					} else if (user.mUserUUID == Manager_Login.getUserUUID()) {
						
						log("devAx my posting");
						mMyDialog.show();

					} else {
						log("devAx other posting");
						mOtherDialog.show();

					}
				}
			}
		});

	}

	private void initMusicEqualizerView(View view){

		// These views come from the view passed to onViewCreated, which runs before init. The
		// ticker starts hidden, and the equalizer animation is taken from the view's background
		// and started at once.
		mLL_MusicInfoArea = (LinearLayout) view.findViewById(R.id.music_info_area);
		mLL_MusicInfoArea.setVisibility(View.GONE);
		mTV_TickerTxt = (TextView) view.findViewById(R.id.music_info_text);
		mTV_TickerTxt.setSelected(true);
		mIV_Equalizer = (ImageView) view.findViewById(R.id.music_equalizer);
		mIV_Equalizer.setBackgroundResource(R.anim.music_equalizer_ani);
		mEqualizerAni =  (AnimationDrawable) mIV_Equalizer.getBackground();
		mEqualizerAni.start();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs before super.onViewCreated, so mEqualizerAni exists before onResume or onPause use
		// it.
		initMusicEqualizerView(view);
		super.onViewCreated(view, savedInstanceState);
	}
	
	private void setMusicEqualizerInfoView(SNUserPosting pPosting){

		// A song UUID of 0 is treated as no song: the ticker area is hidden and its text emptied.
		if(pPosting.mSong.mSongUUID == 0)
		{
			mLL_MusicInfoArea.setVisibility(View.GONE);
			mTV_TickerTxt.setText("");
		}
		else
		{
			mLL_MusicInfoArea.setVisibility(View.VISIBLE);
			// Artist and title are joined, padded with spaces and repeated three times, so the
			// moving ticker shows repeated copies with gaps between them.
			String musicInfoTxt = pPosting.mSong.mArtistName + " - " + pPosting.mSong.mSongName + "                                     ";

			mTV_TickerTxt.setText(musicInfoTxt + musicInfoTxt + musicInfoTxt);
		}
	}
	private void setVolumecheckButtonStateListDrawable() {
		log("setLikecheckButtonStateListDrawable");
		if (mCB_Volume != null) {
			// Checked shows the volume-on images and unchecked the volume-off images. The initial
			// state comes from the stored pref, not from playback.
			StateListDrawable lSLD = new StateListDrawable();
			lSLD.addState(new int[] { android.R.attr.state_checked }, Tool_App.createButtonDrawable(R.drawable.zz_volume_on_n, R.drawable.zz_volume_on_p));
			lSLD.addState(new int[] {}, Tool_App.createButtonDrawable(R.drawable.zz_volume_off_n, R.drawable.zz_volume_off_p));
			Tool_App.setBackgroundDrawable(mCB_Volume, lSLD);
			mCB_Volume.setChecked(Manager_Pref.CZ_Is_Music_Vol_On.get());
		}	
	}
	
	private void HiddenPage(boolean pHidden)
	{
		// Same isOn switch and MainFeedPageChanged post as onHiddenChanged, without the adapter
		// refresh or reloadPage call.
		if(pHidden)
		{
			isOn = false;
			if(pager != null)
			{
				EventBus.getDefault().post(new Events.MainFeedPageChanged());
			}
		}
		else 
		{
			isOn = true;
			if(pager != null)
			{
				EventBus.getDefault().post(new Events.MainFeedPageChanged());
			}
		}
	}

	private void initDialog(){
		// Owner menu: a bottom sheet that is not cancelable. Its rows are ScalableLayouts in a
		// 1242-wide scale, each 220 high, stacked at y 182, 400, 618, 838 and 1058.
		mMyHolder = new ViewHolder(R.layout.d_feed_mymore);

		mMyDialog = DialogPlus.newDialog(getActivity())
				.setContentHolder(mMyHolder)
				.setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		

		// The title is added as text size 60 at y 80 across the full 1242 width and drawn in bold
		// with the main color.
		ScalableLayout lSL_MymoreMain = (ScalableLayout) mMyHolder.getInflatedView().findViewById(R.id.d_feed_mymore_main) ;
		TextView lTV_Title = lSL_MymoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(),60,0,80,1242,100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_Title.setTextColor(Tool_App.getMainColor());
		// 1. share
		ScalableLayout lSL_Share = new ScalableLayout(getActivity(), 1242, 220) ;
		Tool_App.setBackgroundDrawable(lSL_Share, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));		
		
		
		lSL_MymoreMain.addView(lSL_Share , 0, 182, 1242, 220  );
		lSL_Share.addNewImageView(R.drawable.c1_icon_share,105,77.5F,62,65);
		TextView lTV_Share = lSL_Share.addNewTextView(LSAT.Posting.Share.get(),56,209,0,700,220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss() ;
				tryShare() ;
			}
		});
		
		//2. divline
		View ShareDiv = new View(getActivity()) ;
		// The divider sits at y 218 inside its 220-high row, indented 95 units from each side.
		ShareDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		lSL_Share.addView(ShareDiv, 95 , 218, 1052, 2);
		
		// 2.edit
		ScalableLayout lSL_Edit = new ScalableLayout(getActivity(), 1242, 220) ;
		Tool_App.setBackgroundDrawable(lSL_Edit, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));
		lSL_MymoreMain.addView(lSL_Edit , 0, 400, 1242, 220  );
		lSL_Edit.addNewImageView(R.drawable.c1_icon_modify,105,77.5F,62,65);
		TextView lTV_Edit = lSL_Edit.addNewTextView(LSAT.Posting.Edit.get(),56,209,0,700,220);
		lTV_Edit.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The menu is dismissed, and the edit dialog is filled and shown 500 ms later.
				// Text and editor-pick flag come from the selected posting, the thumbnail is the
				// logged-in user's profile image, and the star icon follows the owner's type.
				mMyDialog.dismiss() ;
				Tool_App.postDelayed( new Runnable() {
					@Override
					public void run() {
						SNUserPosting posting = (SNUserPosting) getResManager().mTotalPosting.get(mTabIdx).get(mGridIdx[mTabIdx].getRow()); 
						mIV_Thumb.setImageDrawable(Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(mIV_Thumb.getWidth()), 
								R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
						mET_EditComment.setText(posting.mPosting);
						
						// mIsWriteEditorPick is set from the posting, so modifyPosting sends the
						// current agreement unless the user toggles it.
						mIsWriteEditorPick = posting.mIsPickAgree;
						if(mIsWriteEditorPick)
						{
							mIV_WriteEditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
						}
						else
						{
							mIV_WriteEditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
						}
						
						
						SNUser user = posting.mPosting_OwnerUser;
						// The star icon appears only for star or manager owners; otherwise it is
						// cleared and hidden.
						if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
							mIV_Star.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n, R.drawable.c1_comment_btn_favorite_on_n));
							mIV_Star.setVisibility(View.VISIBLE);
						} else {
							mIV_Star.setImageDrawable(null);
							mIV_Star.setVisibility(View.GONE);
						}	
						
						
						mEditDialog.show();
						mET_EditComment.requestFocus();
						
						// The keyboard is requested after the dialog is shown and the field has
						// focus.
						InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(mET_EditComment , 0);
					}
				}, 500) ;
			}
		});
		View EditDiv = new View(getActivity()) ;
		EditDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		lSL_Edit.addView(EditDiv, 95 , 218, 1052, 2);
		
		// 3.down
		ScalableLayout lSL_Download = new ScalableLayout(getActivity(), 1242, 220) ;
		Tool_App.setBackgroundDrawable(lSL_Download, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));
		lSL_MymoreMain.addView(lSL_Download , 0, 618, 1242, 220  );
		lSL_Download.addNewImageView(R.drawable.c1_icon_download,105,77.5F,62,65);
		TextView lTV_Download = lSL_Download.addNewTextView(LSAT.Posting.PostDownload.get(),56,209,0,700,220);
		lTV_Download.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Download.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("devB onClick lSL_Download");
				mMyDialog.dismiss() ;
				downloadPosting();
			}
		});
		
		// 4.delete
		ScalableLayout lSL_Delete = new ScalableLayout(getActivity(), 1242, 220) ;
		Tool_App.setBackgroundDrawable(lSL_Delete, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));
		lSL_MymoreMain.addView(lSL_Delete , 0, 838, 1242, 220  );
		lSL_Delete.addNewImageView(R.drawable.c1_icon_delete,105,77.5F,62,65);
		TextView lTV_Delete = lSL_Delete.addNewTextView(LSAT.Posting.Delete.get(),56,209,0,700,220);
		lTV_Delete.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Delete.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_Delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss() ;
				// Deletion needs confirmation in a separate dialog, opened 500 ms after this menu
				// closes.
				Tool_App.postDelayed( new Runnable() {
					@Override
					public void run() {
						mDeleteDialog.show() ;	
					}
				}, 500) ;
			}
		});
		
		// 5.cancel editorpick
		ScalableLayout lSL_CancelEditorPick = new ScalableLayout(getActivity(), 1242, 220) ;
		Tool_App.setBackgroundDrawable(lSL_CancelEditorPick, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));
		lSL_MymoreMain.addView(lSL_CancelEditorPick , 0, 1058, 1242, 220  );
		lSL_CancelEditorPick.addNewImageView(R.drawable.c1_icon_pin,105,78.5F,62,63);
		TextView lTV__CancelEditorPick = lSL_CancelEditorPick.addNewTextView(LSAT.Posting.CancelEditorsPick.get(),56,209,0,700,220);
		lTV__CancelEditorPick.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV__CancelEditorPick.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL_CancelEditorPick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss() ;
				// The loading overlay is shown before the request; cancelEditorPick removes it
				// when the reply arrives.
				showLoading();
				cancelEditorPick();
			}
		});
		
		Button lBT_Cancel_My = (Button) mMyHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_Cancel_My.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_Cancel_My,Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		lBT_Cancel_My.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog.dismiss() ;		
			}
		});
		// The report dialog is built here, before the other-user menu whose report row shows it.
		initReportDialog();
		/* Other */
		mOtherHolder = new ViewHolder(R.layout.d_feed_othermore);
		// Other-user menu: share and report rows at y 182 and 402. It reuses the lTV_Title and
		// lTV_Share variables from the owner menu.
		mOtherDialog = DialogPlus.newDialog(getActivity())
				.setContentHolder(mOtherHolder)
				.setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		
		ScalableLayout lSL_othermoreMain = (ScalableLayout) mOtherHolder.getInflatedView().findViewById(R.id.d_feed_othermore_main) ;
		 lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(),60,0,80,1242,100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_Title.setTextColor(Tool_App.getMainColor());
		// 1. share
		ScalableLayout lSL_Share1 = new ScalableLayout(getActivity(), 1242, 220) ;

		Tool_App.setBackgroundDrawable(lSL_Share1, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));
		
		lSL_othermoreMain.addView(lSL_Share1 , 0, 182, 1242, 220  );
		lSL_Share1.addNewImageView(R.drawable.c1_icon_share,105,77.5F,62,65);
		lTV_Share = lSL_Share1.addNewTextView(LSAT.Posting.Share.get(),56,209,0,700,220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		Button lBT_CancelOther = (Button) mOtherHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_CancelOther.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_CancelOther,Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		
		
		lSL_Share1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOtherDialog.dismiss() ;
				tryShare() ;
			}
		});
		
		
		// 2.report
		ScalableLayout lSL_Report = new ScalableLayout(getActivity(), 1242, 220) ;
		Tool_App.setBackgroundDrawable(lSL_Report, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));
		lSL_othermoreMain.addView(lSL_Report , 0,  402, 1242, 220  );
		lSL_Report.addNewImageView(R.drawable.c1_icon_report,105,78,62,64);
		TextView lTV_Report = lSL_Report.addNewTextView(LSAT.Posting.Report.get(),56,209,0,700,220);
		lTV_Report.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Report.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		lSL_Report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				
				// Reporting needs a login. Without one, the menu closes with a login-required
				// toast instead of opening the report dialog.
				if(Manager_Login.isLogined())
				{	
					mOtherDialog.dismiss() ;
					
					Tool_App.postDelayed( new Runnable() {
						@Override
						public void run() {
							mReportDialog.show();
						}
					}, 500);
				}
				else
				{
					mOtherDialog.dismiss() ;
					Tool_App.toast(LSAT.Basic.LoginRequired.get());
				}
			}
		});
		lBT_CancelOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOtherDialog.dismiss() ;		
			}
		});	
		
		
/* Star */
		mStarHolder = new ViewHolder(R.layout.d_feed_starmore);
		// Star and manager menu: only a share row and a cancel button.
		mStarDialog = DialogPlus.newDialog(getActivity())
				.setContentHolder(mStarHolder)
				.setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		
		
		ScalableLayout lSL_starmoreMain = (ScalableLayout) mStarHolder.getInflatedView().findViewById(R.id.d_feed_starmore_main) ;
		 lTV_Title = lSL_starmoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(),60,0,80,1242,100);
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_Title.setTextColor(Tool_App.getMainColor());
		// 1. share
		ScalableLayout lSL_Share2 = new ScalableLayout(getActivity(), 1242, 220) ;
		Tool_App.setBackgroundDrawable(lSL_Share2, Tool_App.createCheckButtonDrawable(
				new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Light.getARGB())
				));
		lSL_starmoreMain.addView(lSL_Share2 , 0, 182, 1242, 220  );
		lSL_Share2.addNewImageView(R.drawable.c1_icon_share,105,77.5F,62,65);
		lTV_Share = lSL_Share2.addNewTextView(LSAT.Posting.Share.get(),56,209,0,700,220);
		lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Button lBT_CancelOther1 = (Button) mStarHolder.getInflatedView().findViewById(R.id.cancel_btn);
		lBT_CancelOther1.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lBT_CancelOther1,Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
		
		lSL_Share2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mStarDialog.dismiss() ;
				tryShare() ;					
			}
		});
		
		lBT_CancelOther1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mStarDialog.dismiss() ;		
			}
		});
		
		/* DeletePage */
		mDeleteHolder = new ViewHolder(R.layout.d_postingdelete);
		// Confirmation dialog for deletion. OK calls deletePosting, which reads the selection at
		// once, and then closes the dialog.
		mDeleteDialog = DialogPlus.newDialog(getActivity())
				.setContentHolder(mDeleteHolder)
				.setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		
		TextView lTV_Title_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.posting_delete_title);
		TextView lTV_Content_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.content_des);
		Button lDelteCancel_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.cancel_btn);
		Button lDeleteOk_btn= (Button) mDeleteHolder.getInflatedView().findViewById(R.id.dialog_ok_btn_delete);
		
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
		
		Tool_App.setBackgroundDrawable(lDeleteOk_btn,Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lDeleteOk_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePosting();
				mDeleteDialog.dismiss();	
			}
		});
		
		/* Edit Page */ 
		mEditHolder = new ViewHolder(R.layout.d_positng_edit_witheditpick);
		// The edit dialog sits at the top and, unlike the menus, can be cancelled. A back press
		// dismisses it.
		mEditDialog = DialogPlus.newDialog(getActivity())
				.setContentHolder(mEditHolder)
				.setGravity(Gravity.TOP)
				.setCancelable(true)
				.setOnBackPressListener(new OnBackPressListener() {
					@Override
					public void onBackPressed(DialogPlus dialogPlus) {
						log("devAx mEditDialog on Backpressed");
						dialogPlus.dismiss();
					}
				})
				.create();
				
		
		TextView lTV_Title_Edit = (TextView) mEditHolder.getInflatedView().findViewById(R.id.upload_title_txt);
		mIV_Thumb = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video);
		mET_EditComment = (EditText) mEditHolder.getInflatedView().findViewById(R.id.Write_et_input);
		log("devAx edit text=" +mET_EditComment );
		mET_EditComment.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
		mET_EditComment.setGravity(Gravity.TOP | Gravity.LEFT);
		
		// Input is capped at Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX characters by a
		// LengthFilter.
		InputFilter[] lFilterArray = new InputFilter[1];
		lFilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX);
		mET_EditComment.setFilters(lFilterArray);
		
		
		lTV_Title_Edit.setText(LSAT.Posting.Edit.get());
		mIV_Star = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video_iv_favorite);
		mIV_WriteEditorPickCheck = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_icon);
		// Both the check icon and its label toggle the editor-pick agreement through the same
		// listener.
		mIV_WriteEditorPickCheck.setOnClickListener(mWriteEditorPickClickListener);
		
		mTV_WriteEditorPickCheck = (TextView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_txt);
		mTV_WriteEditorPickCheck.setText(LSAT.Posting.AgreeToEditorsPick.get());
		mTV_WriteEditorPickCheck.setOnClickListener(mWriteEditorPickClickListener);
		
		ImageView lIV_EditFinish_btn = (ImageView)  mEditHolder.getInflatedView().findViewById(R.id.edit_finish_btn);
		lIV_EditFinish_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finish shows the overlay, sends the edit and closes the dialog. modifyPosting
				// reads the EditText again when the reply arrives.
				showLoading();
				modifyPosting();
				mEditDialog.dismiss();
			}
		});
	}
	
	private void cancelEditorPick()
	{
		final int colIdx = mTabIdx;
		final int rowIdx =  mGridIdx[mTabIdx].getRow();
		
		// Sends a modify with the posting's current text and IsPickAgree false, so only the
		// agreement changes.
		JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
		jmm.Call_UserPostingUUID = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mUserPostingUUID;
		jmm.Call_Posting = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mPosting;
		jmm.Call_IsPickAgree = false;
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
			@Override
			public void onResult(JMM_UserPosting_Modify jmm) {
				removeLoading();
				if(jmm.isSuccess())
				{
					// On success the selected column is read again from the top. On failure the
					// server's message is shown.
					Tool_App.toast(LSAT.Posting.CancellationOfEditorsPickCompleted.get());
					refreshTab();
				}
				else
				{
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}

	/**
	 * Agreement sent with an edit. It is set from the posting when the edit dialog opens and
	 * flipped by mWriteEditorPickClickListener.
	 */
	private boolean mIsWriteEditorPick = false;
	/**
	 * 에디터스픽 동의 클릭 리스너
	 */
	private View.OnClickListener mWriteEditorPickClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setWriteEditorPick(!mIsWriteEditorPick);
		}
	};

	private void setWriteEditorPick(boolean pIsEditorPick) {
		log("devB setAutoLogin");
		mIsWriteEditorPick = pIsEditorPick;

		if (!mIsWriteEditorPick) {
			mIV_WriteEditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n,R.drawable.zz_icon_checkbox_gray_p));
		} else {
			mIV_WriteEditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n,R.drawable.zz_icon_login_checkpink_p));
			// An explanation toast appears the first two times agreement is switched on, and the
			// count is stored. From 0 it shows a toast and saves 1, from 1 it shows a toast and
			// saves 2, and from 2 it shows nothing.
			int count = Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.get();
			if (count < 2) {
				Tool_App.toast(LSAT.Posting.IfYouAgreeToEditorsPick.get());
				count++;
				Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.set(count);
			}
		}
	}
	
	public void downloadPosting() {
		// The progress dialog is created lazily and is not cancelable. It stays up across the
		// download and the second pass through this method.
		if (mPostingDownloadDlg == null) {
			mPostingDownloadDlg = new EveryShotProgress(getActivity());
			mPostingDownloadDlg.setCancelable(false);
		}
		mPostingDownloadDlg.show();
		Uri uPath = null;
		String lPosting_url = "";
		
		try {
			int colIdx = mTabIdx;
			int rowIdx = mGridIdx[mTabIdx].getRow();
			// A signed CDN URL is built from the selected posting's video S3 key; that same URL is
			// the cache key.
			lPosting_url = Manager_CDN.createSignedURLForCloudFront(
					getResManager().mTotalPosting.get(colIdx).get(rowIdx).mS3Key_Video.mS3Key);
			
			uPath = Uri.parse(lPosting_url);
			log("devB video_url: " + lPosting_url);
			log("devB uPath: " + uPath);
			
		} catch (Exception e) {
			log("devB setVideo CloudFrontServiceException err=" + e.getMessage());

			if (mPostingDownloadDlg != null) {
				mPostingDownloadDlg.dismiss();
				mPostingDownloadDlg = null;
			}

			e.printStackTrace();
		}
		
		log("devB setVieo video_url=" + lPosting_url);

		// A cached video is copied at once. Otherwise AQuery downloads into a temp file and then
		// calls the public method named callback on this fragment. That method caches the file and
		// calls downloadPosting again, so the second pass finds the video in the cache.
		if(Cache.checkCache(lPosting_url)) 
		{
			log("devB setVideo in setVideo uPath: " + uPath) ;
			File fileVideoPath = new File(Cache.getFile(lPosting_url).getAbsolutePath()) ;
			copyFile(fileVideoPath);
		}
		else
		{
			log("devB setVideo in setVideo X22");
			File file = Cache.getTempFile() ;
			aQuery = new AQuery(Tool_App.getContext());
			aQuery.download(lPosting_url, file, this, "callback");
		}
		
	}
	
	/**
	 * The name and signature must stay as they are, because AQuery looks up the method by the name
	 * passed in downloadPosting.
	 */
	public void callback(String url, File file, AjaxStatus status){
		log("devB callback url=" + url);
		log("devB callback file=" + file);
		// A null file means nothing is cached and no copy follows; the dialog is closed and an
		// error is shown.
		if(file != null) {
			// Success stores the file under the URL and re-enters downloadPosting. The still-open
			// dialog is reused, and the cached branch copies the file.
			Cache.saveCache(file, url);
			downloadPosting();
		} else {
			if (mPostingDownloadDlg != null) {
				mPostingDownloadDlg.dismiss();
				mPostingDownloadDlg = null;
			}
			Tool_App.toast(LSAT.Posting.PostingSaveError.get());
		}
	}	
	
	public void copyFile(File pFile) {
		log("devB copyFile") ;
		int colIdx = mTabIdx;
		int rowIdx = mGridIdx[mTabIdx].getRow();
		// The target name comes from the posting's creation date and time. Dashes are dropped from
		// the date, and the time loses its colons and keeps its first four digits: 14:05:33
		// becomes 1405, giving a name of the form date_1405.
		String tDate = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mDateTime_Created.toStringForDate();
		String tTime = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mDateTime_Created.toStringForTime();
		String lDate =  tDate.replace("-", "");
		// substring(0, 4) needs at least four digits after the colons are removed.
		String lTime =  tTime.replace(":", "").substring(0, 4);
		String lFileName =  lDate +"_"+ lTime;
		
		log("devB copyFile") ;
		log("devB copyFile lFileName: " + lFileName) ;
		log("devB copyFile pFile.getAbsolutePath(): " + pFile.getAbsolutePath()) ;
		
		File lFile = Manager_File.getFile_DownLoadVideo_mp4(lFileName);
		String pTempFilePath = lFile.getPath() ;
		
		log("devB copyFile pTempFilePath: " + pTempFilePath) ;
		
		// The progress dialog closes before the copy starts, so the copy itself runs with no
		// dialog shown.
		if (mPostingDownloadDlg != null) {
			mPostingDownloadDlg.dismiss();
			mPostingDownloadDlg = null;
		}
		
		try {
			// After a successful copy, a toast confirms the save and MediaScanning is given the
			// new file.
			Manager_File.copyFile(pFile.getAbsolutePath() , pTempFilePath) ;
			Tool_App.toast(LSAT.Posting.PostingAndroidSave.get());
			
			/**미디어 스캔**/
			log("============ lFile: " + pTempFilePath);
			new MediaScanning(getApplicationContext(), lFile) ;
		} catch (IOException e) {
			String msg = null ;
			if (e instanceof IOException) {
				// Known IOException messages map to specific errors. A null message gives the
				// unknown error, one containing "No space" the storage error, and "unexpected end
				// of stream" the network error. Anything else falls back to the generic save
				// error, shown as a long toast.
				if (e.getMessage() == null) msg = LSAT.Error.UnknownError.get() ;
				else if (e.getMessage().contains("No space")) msg = LSAT.Error.NotEnoughSpaceOnPrivateStorage.get();
				else if (e.getMessage().contains("unexpected end of stream")) msg = LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
			}
			if (msg == null) msg = LSAT.Posting.PostingSaveError.get() ;
			Tool_App.toastL(msg);
		}
	}

	private Holder mReportHolder;
	private DialogPlus mReportDialog;
	private ScrollView mReportScrollView;
	/**
	 * mSL_Main is the scalable content of the report dialog. Its scale height grows to 2610 while
	 * the Etc field is in use and returns to 1810 otherwise.
	 */
	private ScalableLayout mSL_Main;
	private EditText mET_EtcText;
	/**
	 * Selected report reason. It starts at ViolenceHazardous, matching the button selected in
	 * initReportDialog.
	 */
	private E_ReportType mReportType = E_ReportType.ViolenceHazardous;
	
	
	/**
	 * Each reason carries a label from LSAT.u. getReportType returns it, and it becomes the start
	 * of the report comment sent to the server.
	 */
	public enum E_ReportType {
		ViolenceHazardous(LSAT.u("폭력/위해 행위")) ,
		SpamFraud(LSAT.u("스팸 / 사기")),
		Sexualcontent(LSAT.u("음란물")), 
		CopyrightImpersonation(LSAT.u("저작권 / 사칭")),
		Etc(LSAT.u("기타"));

		private String type;

		private E_ReportType(String pType) {
			this.type = pType;
		}

		public String getReportType() {
			return type;
		}
	}
	
	private void initReportDialog() {
		
		mReportHolder = new ViewHolder(R.layout.d_report);
		mReportDialog = DialogPlus.newDialog(getActivity())
				.setContentHolder(mReportHolder)
				.setGravity(Gravity.BOTTOM)
				.setCancelable(false)
				.create();
		
		mReportScrollView = (ScrollView) mReportHolder.getInflatedView().findViewById(R.id.d_report_scroll);
		mSL_Main = (ScalableLayout) mReportHolder.getInflatedView().findViewById(R.id.d_report_main) ;
		
		TextView lTV_Title = mSL_Main.addNewTextView(LSAT.Report.Title.get(),60,0,100,1242,100);
		
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_Title.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		
		// 폭력/위해 행위
		MLRadioButton lType_ViolenceHazardous = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large,LSAT.Report.ViolenceHazardous.get());
		// Reason buttons start at y 200 and step 200 units, each 210 high. The dividers at 408,
		// 608, 808 and 1008 therefore lie on the overlap with the next button.
		mSL_Main.addView(lType_ViolenceHazardous.getView(),220,200,800,210);
		
		View div1 = new View(getActivity());
		div1.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div1,195,408,852,2);
		
		// 스팸/사기
		MLRadioButton lType_SpamFraud = new MLRadioButton(getActivity(),MLRadioButton.MLRadioButton_Style.Pink_Large,LSAT.Report.SpamFraud.get());
		mSL_Main.addView(lType_SpamFraud.getView(),220,400,800,210);

		View div2 = new View(getActivity());
		div2.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div2,195,608,852,2);
		
		// 음란물
		MLRadioButton lType_Sexualcontent = new MLRadioButton(getActivity(),MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.Sexualcontent.get());
		mSL_Main.addView(lType_Sexualcontent.getView(),220,600,800,210);
		
		View div3 = new View(getActivity());
		div3.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div3,195,808,852,2);
		
		// 저작권/사칭
		MLRadioButton lType_CopyrightImpersonation = new MLRadioButton(getActivity(),	MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.CopyrightImpersonation.get());		
		mSL_Main.addView(lType_CopyrightImpersonation.getView(),220,800,800,210);
		
		View div4 = new View(getActivity());
		div4.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Main.addView(div4,195,1008,852,2);
		
        // 기타
		lType_Etc = new MLRadioButton(getActivity(),MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.Etc.get());
		mSL_Main.addView(lType_Etc.getView(),220,1000,800,210);

		// Free-text box for Etc: text size 45, placed at (190, 1200) and 860 by 300 units, below
		// the last reason button.
		mET_EtcText = mSL_Main.addNewEditText(45,190,1200,860,300);
		mET_EtcText.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		mET_EtcText.setBackgroundColor(0xFFFFFFFF);
		mET_EtcText.setGravity(Gravity.TOP | Gravity.LEFT);
		mET_EtcText.setVerticalScrollBarEnabled(true);
		mET_EtcText.setHintTextColor(Clrs.Text_Login_GrayLight.getARGB());

		mET_EtcText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When the Etc field gains focus, the scroll view moves down by 2610 units after
				// 100 ms, bringing the field into view.
				if(hasFocus)
				{
					mReportScrollView.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							mReportScrollView.smoothScrollBy(0,2610);
						}
					},100);
				}
			}
		});
		
		mET_EtcText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {

				// Touching the field selects Etc and opens the keyboard. Returning false leaves
				// the touch unconsumed, so the EditText still handles it.
				lType_Etc.setSelected(true);
				showSoftKeyboard();
				return false;
			}
		});
		// The field's border is a rounded stroke drawable sized 860 by 300, matching the field's
		// scale size.
		RoundRectDrawable lCD_Background = new RoundRectDrawable(860F, 300F, new RectF(0, 2, 0, 2), Clrs.Text_line_Gray.getARGB(), 1F, 1F, Paint.Style.STROKE);
		Tool_App.setBackgroundDrawable(mET_EtcText, lCD_Background);
		
		// Every button gets the same five-member group, so each one knows all five siblings.
		lType_ViolenceHazardous.setRadioGroup(lType_ViolenceHazardous,lType_SpamFraud,lType_Sexualcontent,lType_CopyrightImpersonation,lType_Etc);
		lType_SpamFraud.setRadioGroup(lType_ViolenceHazardous,lType_SpamFraud,lType_Sexualcontent,lType_CopyrightImpersonation,lType_Etc);
		lType_Sexualcontent.setRadioGroup(lType_ViolenceHazardous,lType_SpamFraud,lType_Sexualcontent,lType_CopyrightImpersonation,lType_Etc);
		lType_CopyrightImpersonation.setRadioGroup(lType_ViolenceHazardous,lType_SpamFraud,lType_Sexualcontent,lType_CopyrightImpersonation,lType_Etc);
		lType_Etc.setRadioGroup(lType_ViolenceHazardous,lType_SpamFraud,lType_Sexualcontent,lType_CopyrightImpersonation,lType_Etc);

		// Non-Etc reasons hide the keyboard and shrink the layout again; Etc opens the keyboard
		// and enlarges it.
		lType_ViolenceHazardous.setSelected(true);
		lType_ViolenceHazardous.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devB onCheckedChanged ViolenceHazardous");
				mReportType = E_ReportType.ViolenceHazardous;
				hideSoftKeyboard();
			}
		});
		lType_SpamFraud.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devB onCheckedChanged SpamFraud");
				mReportType = E_ReportType.SpamFraud;
				hideSoftKeyboard();
			}
		});
		lType_Sexualcontent.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devB onCheckedChanged Sexualcontent");
				mReportType = E_ReportType.Sexualcontent;
				hideSoftKeyboard();
			}
		});

		lType_CopyrightImpersonation.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devB onCheckedChanged CopyrightImpersonation");
				mReportType = E_ReportType.CopyrightImpersonation;
				hideSoftKeyboard();
			}
		});
		
		lType_Etc.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				log("devB onCheckedChanged Etc");
				mReportType = E_ReportType.Etc;
				showSoftKeyboard();
			}
		});
		
		Button lButton_Cancel = (Button) mReportHolder.getInflatedView().findViewById(R.id.d_report_cancel_btn);
		lButton_Cancel.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lButton_Cancel,Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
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
		Tool_App.setBackgroundDrawable(lButton_OK,Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lButton_OK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				hideSoftKeyboard();
				v.requestFocus();
				String lReportComment = "";
				// The comment is the reason's label, or label:text for Etc. Example: Etc with the
				// text x sends the Etc label followed by :x.
				lReportComment += mReportType.getReportType();
				if(mReportType == E_ReportType.Etc)
				{
					lReportComment =  mReportType.getReportType() + ":" + mET_EtcText.getText();	
				}
				log("devB inquiryType: " + lReportComment);
				
				
				final int colIdx = mTabIdx;
				final int rowIdx =  mGridIdx[mTabIdx].getRow();
				
				JMM_UserPosting_Report jmm = new JMM_UserPosting_Report();
				jmm.Call_ReportComment = lReportComment;
				// The report targets the posting selected at the moment OK is pressed.
				jmm.Call_UserPostingUUID = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mUserPostingUUID;
				
				Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Report>() {
					@Override
					public void onResult(JMM_UserPosting_Report jmm) {
						
						// The dialog closes whatever the reply. Only result code 0 shows the
						// server message and clears the Etc text.
						mReportDialog.dismiss();
						
						if(jmm.Reply_ZZ_ResultCode == 0){
							Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
							mET_EtcText.setText("");							
						}
					}
				}).start();
			}
		});
	}
	
	private void showSoftKeyboard()
	{
		log("devB showSoftKeyboard");
		// The scale height grows to 2610 so the content can scroll far enough to show the field,
		// and it scrolls to the bottom. Focus is cleared and requested again before the keyboard
		// is asked for.
		mSL_Main.setScaleHeight(2610);
        mReportScrollView.fullScroll(ScrollView.FOCUS_DOWN);

        mET_EtcText.clearFocus();
        mET_EtcText.requestFocus() ;
        
		
		InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mET_EtcText , 0);		
	}
	
	private void hideSoftKeyboard()
	{
		log("devB hideSoftKeyboard");
		// Back to scale height 1810 and scrolled to the top. Focus is removed, and the keyboard is
		// hidden through the field's window token.
		mSL_Main.setScaleHeight(1810);
        mReportScrollView.scrollTo(0,0);
        mET_EtcText.clearFocus();
		
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mET_EtcText.getWindowToken(),0);		
	}
	
	private void modifyPosting() {
		final int colIdx = mTabIdx;
		// Column and row are captured when the edit is sent, and loadTimeLine uses them on
		// success.
		final int rowIdx =  mGridIdx[mTabIdx].getRow();
		
		JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
		jmm.Call_UserPostingUUID = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mUserPostingUUID;
		// The new text is read from the edit field at send time, with the agreement from
		// mIsWriteEditorPick.
		jmm.Call_Posting = mET_EditComment.getText().toString();
		jmm.Call_IsPickAgree = mIsWriteEditorPick;
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
			@Override
			public void onResult(JMM_UserPosting_Modify jmm) {
				removeLoading();
				if (jmm.isSuccess()) {
					log("devAx deletePosting=" +  jmm.Call_UserPostingUUID);
					// On success the text is read from the field again and written into every copy
					// of the posting. loadTimeLine then sets mTabIdx back to the captured column
					// and redraws, and the keyboard is closed.
					modifyInfoSet(jmm.Call_UserPostingUUID, mET_EditComment.getText().toString());
					loadTimeLine(colIdx, rowIdx);
					InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mET_EditComment.getWindowToken() , 0);	
				}
				else
				{	
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}
	
	private void modifyInfoSet(long pPostingUUID, String pPostingTxt)
	{
		// Scans every column, since the same posting can appear in several; each match gets the
		// new text.
		for (int col = 0; col < getResManager().mTotalPosting.size(); col++) {
			for (int row = 0; row < getResManager().mTotalPosting.get(col).size(); row++) {
				if (getResManager().mTotalPosting.get(col).get(row).mUserPostingUUID == pPostingUUID) {
					getResManager().mTotalPosting.get(col).get(row).mPosting = pPostingTxt;	
				}
			}
		}
	}
	
	private void deletePosting() {
		final int colIdx = mTabIdx;
		final int rowIdx =  mGridIdx[mTabIdx].getRow();
		
		JMM_UserPosting_Delete jmm = new JMM_UserPosting_Delete();
		// The UUID comes from the current selection. The callback works only with the UUID echoed
		// back in the reply and the captured column and row.
		jmm.Call_UserPostingUUID = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mUserPostingUUID;

		log("devAx deletePosting=" +  jmm.Call_UserPostingUUID);
		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Delete>() {
			@Override
			public void onResult(JMM_UserPosting_Delete jmm) {
				if (jmm.isSuccess()) {
					log("devAx deletePosting=" +  jmm.Call_UserPostingUUID);
					deletePostInfoSet(jmm.Call_UserPostingUUID);
					// The overlays are redrawn only if the column still has postings, since an
					// empty column has no row to show.
					if(getResManager().mTotalPosting.get(colIdx).size() > 0)
					{
						loadTimeLine(colIdx, rowIdx);
					}
				}
				else
				{
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}
	
	private void deletePostInfoSet(long pPostingUUID)
	{
		for (int col = 0; col < getResManager().mTotalPosting.size(); col++) {
			for (int row = 0; row < getResManager().mTotalPosting.get(col).size(); row++) {
				if (getResManager().mTotalPosting.get(col).get(row).mUserPostingUUID == pPostingUUID) {
					// Each removal also lowers that column's end-row count, so the next page
					// offset moves back with it. For example, endRow 20 becomes 19 after one
					// delete.
					int tmpRowEnd = mGridIdx[col].getEndRow();
					tmpRowEnd--;
					mGridIdx[col].setEndRow(tmpRowEnd);
					getResManager().mTotalPosting.get(col).remove(row);
					// If the saved row now points past the end, it moves to the last row, or to 0
					// when the column is empty. For example, with 5 postings, deleting row 4
					// leaves 4 and the row becomes 3.
					if (mGridIdx[col].getRow() >= getResManager().mTotalPosting.get(col).size()) {
						mGridIdx[col].setRow(Math.max(0, getResManager().mTotalPosting.get(col).size() - 1));
					}
					getResManager().verticalAdapters.get(col).notifyDataSetChanged();
					log("devAx deletePostInfoSet col=" + col + " row=" + row);
				}
			}
		}
	}

	private void tryShare() {
				
		int colIdx = mTabIdx;
		int rowIdx =  mGridIdx[mTabIdx].getRow();
		SNUserPosting posting = (SNUserPosting) getResManager().mTotalPosting.get(colIdx).get(rowIdx);
		// The message is the share format filled with the owner's nickname, followed on a new line
		// by the posting's URL, sent as plain text through the system chooser.
		String message = LSAT.Posting.ShareMessageFormat.get(posting.mPosting_OwnerUser.mNickName);
		message += "\n" + Tool_Common.getURL_UserPosting(posting.mUserPostingUUID);

		Intent intentSend = new Intent(Intent.ACTION_SEND);
		intentSend.setType("text/plain");
		intentSend.putExtra(Intent.EXTRA_TEXT, message);

		getActivity().startActivity(
				Intent.createChooser(intentSend, LSAT.Posting.Share.get()));
		
		// After the chooser starts, a Share analytics event is sent, labelled by the posting's
		// user type.
		if(posting.mUserPostingUserType == E_UserPosting_User_Type.Star)
		{
			Manager_Analytics.sendEvent("Shot", "Share", "Star", 2L);
		}
		else if(posting.mUserPostingUserType == E_UserPosting_User_Type.Fans)
		{
			Manager_Analytics.sendEvent("Shot", "Share", "Fanz", 2L);
		}
		else if(posting.mUserPostingUserType == E_UserPosting_User_Type.My)
		{
			Manager_Analytics.sendEvent("Shot", "Share", "My", 2L);
		}

	}
	
	private View.OnClickListener mProfileClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			final int colIdx = mTabIdx;
			final int rowIdx =  mGridIdx[mTabIdx].getRow();
			SNUserPosting posting = (SNUserPosting) getResManager().mTotalPosting.get(colIdx).get(rowIdx);
			log("devAx posting uuid=" + posting.mUserPostingUUID);
			SNUser user = posting.mPosting_OwnerUser;
			// Only star or manager owners open a channel. isOn is cleared and
			// DestoryMainFeedTexture posted before FMyChannel_Group is pushed, with the owner's
			// UUID under MY_CH_GROUP_UUID.
			if(user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager){
				isOn = false;
				EventBus.getDefault().post(new Events.DestoryMainFeedTexture());
				FMyChannel_Group lFMyChannel = new FMyChannel_Group();
				Bundle bundle = new Bundle() ;
				bundle.putLong("MY_CH_GROUP_UUID", user.mUserUUID);
				mAmain.pushFragment(lFMyChannel, bundle, R.id.maincontentblock, "2130903117", BaseActivity.FragmentAnimationType.SlidInOut);
			}
		}
	};
	
	private View.OnClickListener mCommentClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Opens the write screen as a separate activity, with no extras.
			Intent intent = new Intent(getActivity(), AMainFeed_Write.class);
			startActivity(intent);
		}
	};
	
	public void onEventMainThread(Events.UpdateViewCount e) {
		log("devAx UpdateViewCount in mPosition=");
		// Posted from outside when a view should be counted for the selected posting.
		updateViewCount();
	}
	
	private void updateViewCount() {
		
		int colIdx = mTabIdx;
		int rowIdx =  mGridIdx[mTabIdx].getRow();
		
		// Requires all three columns and a non-empty selected column; otherwise no request is
		// sent.
		if(getResManager().mTotalPosting.size() > 2)
		{
			if (getResManager().mTotalPosting.get(colIdx).size() == 0){
				return;
			}
			
			// The posting object is captured, so the analytics label still uses its type when the
			// reply arrives.
			final SNUserPosting posting = (SNUserPosting) getResManager().mTotalPosting.get(colIdx).get(rowIdx);
			
			JMM_UserPosting_View jmm = new JMM_UserPosting_View();
			jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
			Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_View>() {
				@Override
				public void onResult(JMM_UserPosting_View jmm) {
					if (jmm.isSuccess()) {
						log("devAx setBottomView pPostion view after count=" + posting.mCount_View);
						
						// The server total is written into every copy of the posting and shown
						// with toNumFormat. A Watch analytics event follows for the posting's user
						// type.
						updateAllViewCount(jmm.Reply_ViewCountTotal, jmm.Call_UserPostingUUID);
						log("devAx setBottomView pPostion mTV_PlayCount=" + String.valueOf(mTV_PlayCount));
						log("devAx setBottomView pPostion posting.mCount_View=" + posting.mCount_View);
						log("devAx setBottomView pPostion .jmm.Reply_ViewCountTotal=" + jmm.Reply_ViewCountTotal);
						mTV_PlayCount.setText(Tool_App.toNumFormat(jmm.Reply_ViewCountTotal));
						
						if(posting.mUserPostingUserType == E_UserPosting_User_Type.Star)
						{
							Manager_Analytics.sendEvent("Shot", "Watch", "Star", 2L);
						}
						else if(posting.mUserPostingUserType == E_UserPosting_User_Type.Fans)
						{
							Manager_Analytics.sendEvent("Shot", "Watch", "Fanz", 2L);
						}
						else if(posting.mUserPostingUserType == E_UserPosting_User_Type.My)
						{
							Manager_Analytics.sendEvent("Shot", "Watch", "My", 2L);
						}	
					}
				}
			}).start();
		}
	}
	
	private void updateAllViewCount(long pCount, long pUserPostingUUID)
	{
		// Returns quietly when the shared list has been dropped, for example by onDestroy or a
		// user change before the reply arrived.
		if(getResManager().mTotalPosting == null)
		{
			return;
		}
		
		log("devAx updateAllViewCount getResManager().mTotalPosting.size()=" + getResManager().mTotalPosting.size());
		for(int col = 0; col < getResManager().mTotalPosting.size(); col++)
		{
			for(int row = 0; row < getResManager().mTotalPosting.get(col).size(); row++)
			{
				if(getResManager().mTotalPosting.get(col).get(row).mUserPostingUUID == pUserPostingUUID)
				{
					getResManager().mTotalPosting.get(col).get(row).mCount_View = pCount;	
				}
			}
		}
	}
	
	private void convertHashTag(final SNUserPosting pPosting) {
		String commentsText = pPosting.mPosting;
		// Resolves the img tag added below. The source "icon" maps to the camera icon for image
		// postings and the recording icon otherwise, sized to its intrinsic bounds. isAdded keeps
		// getResources from running on a detached fragment; null is returned then.
		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
				if (isAdded() && source.equals("icon")) {
					if(pPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Image)
					{
						drawable = getResources().getDrawable(R.drawable.c1_icon_camera);
					}
					else
					{
						drawable = getResources().getDrawable(R.drawable.c1_icon_recording);
					}
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}
				return drawable;
			}
		};
		
		// The posting text passes through Tool_App.escapeHtml before being placed after the icon
		// tag.
		String convert = Tool_App.escapeHtml(commentsText);
		log("convertHashTag Html commentsText=" + commentsText);
		// The icon tag comes first and a space follows it, so the image leads the comment. 64 and
		// 55 are the sizes written into the tag.
		Spanned htmlText = Html.fromHtml("<img src=\"icon\" width=64 height=55> " + convert, imgGetter, null);
		log("convertHashTag Html htmlText=" + htmlText);
		SpannableString commentsContent = new SpannableString(htmlText);		
		
		// Hashtag positions are found in htmlText.toString(), the same text the SpannableString
		// wraps. The indexes therefore line up with the spans, including the one character the
		// image takes.
		ArrayList<int[]> hashtagSpans = Tool_App.getSpans(htmlText.toString(), '#');
		for (int i = 0; i < hashtagSpans.size(); i++) {
			int[] span = hashtagSpans.get(i);
			int hashTagStart = span[0];
			int hashTagEnd = span[1];
			commentsContent.setSpan(new HashTag(Tool_App.getContext()), hashTagStart, hashTagEnd, 0);
		}
		
		log("convertHashTag after commentsContent=" + commentsContent);
		mTV_Comment.setText(commentsContent, TextView.BufferType.SPANNABLE);
	}
	
	private void setBottomView()
	{
		int colIdx = mTabIdx;
		int rowIdx =  mGridIdx[mTabIdx].getRow();
		// Reads the posting at the selected column and row, and fills the comment, counts, song
		// area, ticker and ranking badge from it.
		SNUserPosting posting = (SNUserPosting) getResManager().mTotalPosting.get(colIdx).get(rowIdx);
		
		convertHashTag(posting);
		
		mTV_LikeCount.setText(Tool_App.countConvertToString(posting.mCount_Like));
		mTV_CommentCount.setText(Tool_App.countConvertToString(posting.mCount_Comment));
		mTV_PlayCount.setText(Tool_App.toNumFormat(posting.mCount_View));		
		
		// No song (UUID 0): the info area is hidden and the thumb area's bottom margin is 120 dp.
		// With a song: the area is shown, the margin is 150 dp, and the song image loads with
		// rounded corners and a default bitmap.
		if(posting.mSong.mSongUUID == 0)
		{
			mLL_MusicThumbInfoArea.setVisibility(View.GONE);
			resizeMusicThumbArea(false);
		}
		else{
			
			mLL_MusicThumbInfoArea.setVisibility(View.VISIBLE);
			resizeMusicThumbArea(true);
			mIV_PostingMusicThumb.setImageDrawable(new RD_S3_CloudFront(posting.mSong.mS3Key_SongImage.mS3Key, 
					posting.mSong.mS3Key_SongImage.mS3Bucket)
					.setDefaultBitmapResource(R.drawable.c1_posting_music_thumb_p).addOption(new RDOption_Corner()));		
		}
		
		setMusicEqualizerInfoView(posting);
		// 1, 2번 탭의 상위 5개에 순위 아이콘 표시
		if(((mTabIdx ==2) && (mGridIdx[mTabIdx].getRow() < 5)) || ((mTabIdx ==1) && (mGridIdx[mTabIdx].getRow() < 5)))
		{	
			// Ranking badges cover rows 0 to 4 of columns 1 and 2. Column 1 is excluded again when
			// the main tab pref is 0 or 1, so with those prefs only column 2 shows them. Example:
			// column 2, row 2 shows the third icon.
			if((Manager_Pref.CZ_Main_Tab_Index.get() == 0 || Manager_Pref.CZ_Main_Tab_Index.get() == 1) && mTabIdx == 1)
			{
				mIV_Ranking.setVisibility(View.GONE);
			}
			else
			{
				mIV_Ranking.setVisibility(View.VISIBLE);
				mIV_Ranking.setImageDrawable(new RD_Resource(mRankingIcon[mGridIdx[mTabIdx].getRow()]));
			}
		}
		else
		{
			mIV_Ranking.setVisibility(View.GONE);
		}		
		
		mTV_MTitle.setText(posting.mSong.mSongName);			
		mTV_MSinger.setText(posting.mSong.mArtistName);
	}
	
	private void resizeMusicThumbArea(boolean pIsMusicExist)
	{
		// Only the bottom margin changes; other layout params of the thumb area are kept.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLL_MusicThumbArea.getLayoutParams();
		
		if(pIsMusicExist)
		{
			params.bottomMargin = Tool_App.getPixelFromDP(150);
		}
		else
		{
			params.bottomMargin = Tool_App.getPixelFromDP(120);
		}
		
		mLL_MusicThumbArea.setLayoutParams(params);
	}
	
	/**        
	 * 0번 메인 탭 : Editor's Pick, Hot, Ranking / 1번 메인 탭 : New, Hot, Ranking
	 */
	private void initTabBar() {
		lLL_TabLayout = (LinearLayout) findViewById(R.id.tab_layout);
		
		String[] lTabButtons = new String[3];
		// Labels depend on the main tab pref: Editor's Pick, Hot and Ranking for 0, and New, Hot
		// and Ranking for 1. For any other pref the entries stay null.
		if(Manager_Pref.CZ_Main_Tab_Index.get()== 0)
		{
			lTabButtons[0] = LSAT.u("Editor's Pick");
			lTabButtons[1] = LSAT.Town.CategoryHot.get();
			lTabButtons[2] = LSAT.Town.CategoryRangking.get();
		}
		else if(Manager_Pref.CZ_Main_Tab_Index.get() == 1)
		{
			lTabButtons[0] = LSAT.Town.CategoryNew.get();
			lTabButtons[1] = LSAT.Town.CategoryHot.get();
			lTabButtons[2] = LSAT.Town.CategoryRangking.get();
		}	
		
		mVS_TabWithBar = new VS_Tab(getActivity(), lTabButtons, 1242 , 185 , 0) {
			@Override
			public void onItemClicked(int pPosition) {
				// A tab click moves the horizontal pager, refreshes the adapter and sets mTabIdx.
				// The pager's own onPageSelected then redraws the overlays.
				super.onItemClicked(pPosition);
				log("devAx pPosition Clicked: " + pPosition);
				pager.setCurrentItem(pPosition);
				mAdapter.notifyDataSetChanged();
				mTabIdx = pPosition;
			}
			
			@Override
			public void onSelected(int pPosition) {
				log("devAx pPosition Selected: " + pPosition);
				log("devB pPosition Selected: " + pPosition);
				super.onSelected(pPosition);
				// onSelected only updates mTabIdx; it does not move the pager.
				if (mTabIdx != pPosition) {
					mTabIdx = pPosition;
					log("devAx mVS_TabWithBar mTabIdx=" + mTabIdx);
				}	
			}
		};
		mVS_TabWithBar.setTextColor(Clrs.Text_Clause_GrayLight.getARGB(), 0xffffffff,  0xffffffff);
		mVS_TabWithBar.setTabHorizentalBarDrawable(VS_Tab.Tab_Color.WHITE);
		
		mVS_TabWithBar.setBackgroundResource(R.drawable.zg_gnb_bg_top);
		// The tab bar starts on the column in mTabIdx, which is 0 after onActivityCreated.
		mVS_TabWithBar.setSelected(mTabIdx);
		
		lLL_TabLayout.addView(mVS_TabWithBar);
	}
	

	/**
	 * 리로드 후 값이 변경 된경우 
	 */
	private void reloadTimeLine()
	{
		// Used after a paging chain once all three columns exist. The selected column's vertical
		// pager returns to the saved row, and the overlays are redrawn.
		if (getResManager().mTotalPosting.size() >= 3) {
			VerticalViewPager pager = mAdapter.getViewPaper(mTabIdx);
			log("devAx reloadTimeLine pager=" + pager);
			if(pager != null)
			{
				pager.setCurrentItem(mGridIdx[mTabIdx].getRow());	
			}
			
			setData();

			log("devAx FMainFeed MainFeedPageChanged call before");
			EventBus.getDefault().post(new Events.MainFeedPageChanged());
		}		
	}
	
	private void loadTimeLine(int pTabIdx, int pLastPosition) {
		// Does nothing until the adapter, the pager and all three columns exist. Otherwise it
		// makes pTabIdx the selected column, refreshes the adapter, redraws and posts
		// MainFeedPageChanged.
		if (mAdapter == null || pager == null || getResManager().mTotalPosting.size() < 3) {
			return;
		}
		mTabIdx = pTabIdx;
		
		mAdapter.notifyDataSetChanged();
		
		setData(); 

		
		log("devAx FMainFeed MainFeedPageChanged cur size=" + getResManager().mTotalPosting.get(mTabIdx).size() );
		log("devAx FMainFeed MainFeedPageChanged call before mEndRoWCnt=" + mEndRoWCnt);
				
		EventBus.getDefault().post(new Events.MainFeedPageChanged());

	}
	
	
	private void setData(){
		// Both halves read the same selected posting; the top half goes first.
		setTopItemView() ;
		setBottomView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		
		log("devAx onHiddenChanged hidden=" + hidden + " isOn=" + isOn);
		// Hiding clears isOn and posts MainFeedPageChanged. Showing sets isOn, refreshes the
		// adapter, calls reloadPage and posts the same event. Nothing is posted before the pager
		// exists.
		if(hidden)
		{
			isOn = false;
			if(pager != null){
				EventBus.getDefault().post(new Events.MainFeedPageChanged());
			}
		}
		else 
		{
			isOn = true;
			if(pager != null){
				if(mAdapter != null)
				{
					mAdapter.notifyDataSetChanged();
				}
				reloadPage();
				EventBus.getDefault().post(new Events.MainFeedPageChanged());
			}
		}
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public void onPause() {
		log("devB FMainFeed onPause");
		// Ends the loading overlay, the equalizer animation and, when CZZ_IGAWork_Enable is on,
		// the IgawCommon session.
		removeLoading();
		mEqualizerAni.stop();
		
		if(Manager_Pref.CZZ_IGAWork_Enable.get())
		{
			IgawCommon.endSession() ;
		}
		
		log("devAx FMainFeed onPause mEditDialog=" +  mEditDialog.isShowing());
		// isOn is already false when MainFeedPageChanged is posted, and an open edit dialog is
		// closed before the event.
		isOn = false;
		paused = true;
		
		if(mEditDialog.isShowing())
		{
			mEditDialog.dismiss();
		}
		
		EventBus.getDefault().post(new Events.MainFeedPageChanged());
		super.onPause();
	}
	
	boolean paused = false;
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			log("devAx FMainFeed runnable in getResManager().needReload=" + getResManager().needReload);
			getResManager().needReload = false;
			mAdapter.notifyDataSetChanged();
			pager.setCurrentItem(0);
			setData();
			EventBus.getDefault().post(new Events.MainFeedPageChanged());
		}
	};
	
	@Override
	public void onResume() {
		log("devB FMainFeed onResume");
		
		// Restarts the equalizer stopped in onPause and, if enabled, the IgawCommon session.
		mEqualizerAni.start();
		if(Manager_Pref.CZZ_IGAWork_Enable.get())
		{
			IgawCommon.startSession(getApplicationContext()) ;
		}
		
		log("devB FMainFeed onResume CZ_Main_Tab_Index.get(): " + Manager_Pref.CZ_Main_Tab_Index.get());
		isOn = true;
		log("devB User mCurrentUserUUID : " + mCurrentUserUUID) ;
		log("devB User Manager_Login.getUserUUID() : " + Manager_Login.getUserUUID()) ;
		// Same user: the adapter is refreshed, MainFeedPageChanged is posted and, when three
		// columns exist, the overlays are redrawn. A different user leads to the else branch.
		if(mCurrentUserUUID == Manager_Login.getUserUUID())
		{
			log("devB User Same") ;
			if(mAdapter != null)
			{
				mAdapter.notifyDataSetChanged();
			}
			reloadPage();
			log("devAx FMainFeed MainFeedPageChanged call before 2");
			EventBus.getDefault().post(new Events.MainFeedPageChanged());
			
			if(getResManager().mTotalPosting.size() > 2)
			{	
				setTopItemView();	
				setBottomView();
			}
		}
		else
		{	
			log("devB User Changed") ;
			// The new user becomes current before the reload, so the next resume compares against
			// it.
			mCurrentUserUUID = Manager_Login.getUserUUID();
			
			if(getResManager().mTotalPosting != null)
			{
				getResManager().mTotalPosting.clear();
				getResManager().mTotalPosting = null;
				
				if(getResManager().verticalAdapters != null)
				{
					for(int idx = 0; idx < getResManager().verticalAdapters.size(); idx++)
					{
						// Adapters are notified after mTotalPosting has been cleared and set to
						// null.
						getResManager().verticalAdapters.get(idx).notifyDataSetChanged();
					}
				}
			}
			
			if(getResManager().verticalAdapters != null)
			{
				getResManager().verticalAdapters.clear();
				for(int idx = 0; idx < getResManager().verticalAdapters.size(); idx++)
				{
					getResManager().verticalAdapters.get(idx).notifyDataSetChanged();
				}
				getResManager().verticalAdapters = null;
				
				if(mAdapter != null)
				{
					mAdapter.notifyDataSetChanged();
				}	
			}
			EventBus.getDefault().post(new Events.DestoryMainFeedTexture());
			
			
			// mIsInit true makes the fresh chain clear leftovers and build new adapters, as on a
			// first view.
			mIsInit = true;
			getUserPostingList();
		}
		
		Manager_Analytics.sendView("/star");
		IgawAdbrix.retention("star");
		
		super.onResume();
	}
	
	private void reloadPage() {
		log("devAx FMainFeed reloadPage getResManager().needReload=" + getResManager().needReload);
		log("devAx FMainFeed reloadPage paused=" + paused);
		if(getResManager().needReload) {
		}
	}
		
	@Override
	public void onDestroy() {
		log("devB FMainFeed onDestroy");
		// Tears down the shared state the same way a user change does, and also clears
		// getResManager().f_MainFeed.
		removeLoading();
		isOn = false;
		// The shared manager stops pointing at this fragment before the lists are dropped.
		getResManager().f_MainFeed = null;
		if(getResManager().mTotalPosting != null)
		{
			getResManager().mTotalPosting.clear();
			getResManager().mTotalPosting = null;
			if(getResManager().verticalAdapters != null)
			{
				for(int idx = 0; idx < getResManager().verticalAdapters.size(); idx++)
				{
					getResManager().verticalAdapters.get(idx).notifyDataSetChanged();
				}
			}
		}
		
		if(getResManager().verticalAdapters != null)
		{
			getResManager().verticalAdapters.clear();
			for(int idx = 0; idx < getResManager().verticalAdapters.size(); idx++)
			{
				getResManager().verticalAdapters.get(idx).notifyDataSetChanged();
			}
			getResManager().verticalAdapters = null;
				
			if(mAdapter != null)
			{
				mAdapter.notifyDataSetChanged();
			}	
		}
		
		EventBus.getDefault().post(new Events.DestoryMainFeedTexture());
		// Removes the EventBus registration made in onActivityCreated, after the last
		// DestoryMainFeedTexture post.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	public void onEventMainThread(Events.MainFeedCloseDialog e) {
		if(mEditDialog != null)
		{
			// Closes the edit dialog only if it exists and is showing, so the event can arrive at
			// any time.
			if(mEditDialog.isShowing())
			{
				mEditDialog.dismiss();
			}
		}
	}
	
	public void onEventMainThread(Events.FeedVolumeChanged e) {
		
		// A volume change from elsewhere: the checkbox takes VOL_CHANGED from the event params,
		// and MusicVolSetting is posted again. The pref is not written here.
		if ( mCB_Volume != null ) {
			mCB_Volume.setChecked(e.getParams().getBoolean("VOL_CHANGED"));
			EventBus.getDefault().post(new Events.MusicVolSetting());
		}
	}
	
	public void onEventMainThread(Events.MainFeedSwipeUpdateView e) {
		log("devAx MainFeedSwipeUpdateView (mRL_TopLayout.getVisibility()=" + mRL_TopLayout.getVisibility());
		// Acts only while the top layout is INVISIBLE, the state ClickFeed leaves after hiding the
		// overlays. A swipe then fades everything back in, restores clickability and resets
		// isClicked, so the next tap hides them again.
		if (mRL_TopLayout.getVisibility() == View.INVISIBLE && mRL_TopLayout.getVisibility() == View.INVISIBLE ) {
			isClicked = false;
			
			VS_Tab.TabButton[] mCV_Buttons = ((VS_Tab)mVS_TabWithBar).getButtons();
			int size = mCV_Buttons.length;						
			
			lLL_TabLayout.startAnimation(Tool_App.animationFadeIn(500));
			mRL_TopLayout.startAnimation(Tool_App.animationFadeIn(500));
			mLL_Bottom_Content.startAnimation(Tool_App.animationFadeIn(500));
			mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeIn(500));
			mCB_LikeCheckBtn.startAnimation(Tool_App.animationFadeIn(500));

			lLL_TabLayout.setClickable(true);
			((VS_Tab) mVS_TabWithBar).setClickable(true);
			mCB_LikeCheckBtn.setClickable(true);
			
			for(int idx = 0; idx < size; idx++)
			{
				mCV_Buttons[idx].setClickable(true);
			}
			mRL_TopLayout.setClickable(true);
			mIV_PostingMore.setClickable(true);
			mCB_Volume.setClickable(true);

			lLL_TabLayout.setVisibility(View.VISIBLE);
			mRL_TopLayout.setVisibility(View.VISIBLE);
			mLL_Bottom_Content.setVisibility(View.VISIBLE);
			mLL_MusicThumbArea.setVisibility(View.VISIBLE);
			mTopShadow.setVisibility(View.VISIBLE);
			mBottomShadow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * True while a tap has hidden the overlays; ClickFeed flips it, and a swipe resets it.
	 */
	boolean isClicked = false;
	public void onEventMainThread(Events.ClickFeed e) {
		
		// Taps toggle the overlays unless CONSTANTS.mIsPushFeedScreen is set. Hiding fades them
		// out over 500 ms and makes every control unclickable; showing reverses both.
		if(!CONSTANTS.mIsPushFeedScreen){
			VS_Tab.TabButton[] mCV_Buttons = ((VS_Tab)mVS_TabWithBar).getButtons();
			int size = mCV_Buttons.length;						
			// changeProfileArea gets the value before the flip. Hiding (isClicked false) makes the
			// profile areas unclickable, and showing (true) makes them clickable again.
			changeProfileArea(isClicked);
			
			if (!isClicked) {
				isClicked = true;
				
				lLL_TabLayout.startAnimation(Tool_App.animationFadeOut(500));
				mRL_TopLayout.startAnimation(Tool_App.animationFadeOut(500));
				mLL_Bottom_Content.startAnimation(Tool_App.animationFadeOut(500));
				mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeOut(500));
				
				for(int idx = 0; idx < size; idx++)
				{
					mCV_Buttons[idx].setClickable(false);
				}
				
				lLL_TabLayout.setClickable(false);
				((VS_Tab) mVS_TabWithBar).setClickable(false);
				mRL_TopLayout.setClickable(false);
				mIV_PostingMore.setClickable(false);
				mLL_Bottom_Content.setClickable(false);
				mCB_LikeCheckBtn.setClickable(false);
				mCB_Volume.setClickable(false);
				mTV_Comment.setClickable(false);
				mLL_Bottom_Write_Area.setClickable(false);

				lLL_TabLayout.setVisibility(View.INVISIBLE);
				mRL_TopLayout.setVisibility(View.INVISIBLE);
				mLL_Bottom_Content.setVisibility(View.INVISIBLE);
				mLL_MusicThumbArea.setVisibility(View.INVISIBLE);
				mTopShadow.setVisibility(View.INVISIBLE);
				mBottomShadow.setVisibility(View.INVISIBLE);
			} else {
				isClicked = false;
				
				lLL_TabLayout.setVisibility(View.VISIBLE);
				mRL_TopLayout.setVisibility(View.VISIBLE);
				mLL_Bottom_Content.setVisibility(View.VISIBLE);
				mLL_MusicThumbArea.setVisibility(View.VISIBLE);
				mTopShadow.setVisibility(View.VISIBLE);
				mBottomShadow.setVisibility(View.VISIBLE);
				
				for(int idx = 0; idx < size; idx++)
				{
					mCV_Buttons[idx].setClickable(true);
				}
				
				lLL_TabLayout.setClickable(true);
				((VS_Tab) mVS_TabWithBar).setClickable(true);
				mRL_TopLayout.setClickable(true);
				mIV_PostingMore.setClickable(true);
				mLL_Bottom_Content.setClickable(true);
				mCB_LikeCheckBtn.setClickable(true);
				mCB_Volume.setClickable(true);
				mTV_Comment.setClickable(true);
				mLL_Bottom_Write_Area.setClickable(true);
				
				lLL_TabLayout.startAnimation(Tool_App.animationFadeIn(500));
				mRL_TopLayout.startAnimation(Tool_App.animationFadeIn(500));
				mLL_Bottom_Content.startAnimation(Tool_App.animationFadeIn(500));
				mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeIn(500));
			}
		}
	}
	
	private void showPushPage()
	{
		int moveCol = -1;
		int moveRow = -1;
		
		int col = 0;
		int row = 0;
		
		// Searches every column for mPushPostingUUID. break leaves only the row loop, so a match
		// in a later column replaces one from an earlier column.
		for(col = 0; col < getResManager().mTotalPosting.size(); col++)
		{
			for(row = 0; row < getResManager().mTotalPosting.get(col).size(); row++)
			{
				if(getResManager().mTotalPosting.get(col).get(row).mUserPostingUUID == mPushPostingUUID)
				{
					moveCol = col;
					moveRow = row;
					break;
				}
			}
		}
		
		log("devAx showPushPage col=" + col + " row=" + row);
		
		// With a match, the horizontal pager moves to the column and, if that column's vertical
		// pager exists, to the row.
		if(moveCol != -1 && moveRow != -1)
		{
			pager.setCurrentItem(moveCol);
			VerticalViewPager vertiCalPager = mAdapter.getViewPaper(moveCol);
			log("devAx showPushPage moveCol=" + moveCol + " moveRow=" + moveRow);
			if(vertiCalPager != null)
			{
				vertiCalPager.setCurrentItem(moveRow);	
			}	
		}
	}
	
	
	/**
	 * 타일 탭, 컬럼 관리 클래스
	 *
	 * mRow : 가지고 있는 row값
	 * mEndRowCnt : 쿼리 limite 범위 값
	 * 
	 *
	 */
	public class GridIndex {
		/**
		 * Row selected in this column's vertical pager. setTopItemView, setBottomView and every
		 * action read the posting at this row.
		 */
		private int mRow = 0;
		/**
		 * Rows counted for this column. It is sent as List_Call_LimitFrom for the next page and
		 * bounds the isEnd check in onVerticalPageSelected.
		 */
		private int mEndRowCnt = 20;

		public GridIndex(int row, int pEndRow) {
			mRow = row;
			mEndRowCnt = pEndRow;
		}

		public int getRow() {
			return mRow;
		}

		public void setRow(int row) {
			mRow = row;
		}
		
		/**
		 * Set to the first reply's size, raised by each appended page and lowered by one for each
		 * delete.
		 */
		public void setEndRow(int pEndRow) {
			mEndRowCnt = pEndRow;
		}
		
		public int getEndRow() {
			return mEndRowCnt;
		}
	}
}
