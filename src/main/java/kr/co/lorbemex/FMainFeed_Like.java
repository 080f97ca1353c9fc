/*
 * A screen listing the users who liked one posting, opened either from the feed or from a push
 * notification. When the arguments carry a GCMSNPush, the posting is first fetched by its UUID and
 * kept in mPushData. The posting row is also looked up from the feed's static tab and grid indices
 * in ResourceManager.mTotalPosting. A pull from the top asks the server for the like list and
 * regenerates the adapter's data only when its first user differs from the cached list. A pull
 * from the bottom loads more. EventBus handlers show the empty view, load more and stop the
 * spinner; registration happens in onActivityCreated and is undone in onDestroy.
 */
package kr.co.lorbemex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like_User_List;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.adapter.FMainFeed_LikeAdapter;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.GCMSNPush;

public class FMainFeed_Like extends BaseFrag {

    static void log(String pLog) {
        JMLog.e("FMainFeed_Like] " + pLog);
    }

    /**
     * mIsPush selects whether the adapter and the top refresh use the fetched push posting or the
     * feed's selected posting.
     */
    private boolean mIsPush = false;

    private SwipyRefreshLayout mSwipeRefreshLayout;

    private ResourceManager mManager;
    private ListView        mListView;
    private ImageView       mIV_Empty;
    private LinearLayout    mLL_Empty;
    private ViewStub        mStub;
    private TextView        mTV_Empty;

    private SNUserPosting mData, mPushData;

    private GCMSNPush mPush;

    private FMainFeed_LikeAdapter mAdapter;

    private Bundle mBundle;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        log("tagdev7 FMainFeed_Like onActivityCreated");

        // The check stops a second registration if onActivityCreated runs again, since EventBus
        // rejects registering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
        mManager = getResManager();
        mBundle = this.getArguments();

        if (mBundle != null){
            // The push payload is read from the "GCMSNPUSH" argument; without arguments or that
            // entry, the feed path is taken.
            mPush = (GCMSNPush)mBundle.getSerializable("GCMSNPUSH");
        }

        if (mPush == null){
            mIsPush = false;
            init();
        }else {
            mIsPush = true;

            getPushData();
        }
    }

    /**
     * Fetches the posting named by the push. On success it stores the reply and builds the list;
     * on failure it only toasts, so no list or adapter is set up. The loading indicator is removed
     * in both cases.
     */
    private void getPushData(){
        JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();

        jmm.Call_Target_UserPostingUUID = mPush.mUUID;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get>() {
            @Override
            public void onResult(JMM_UserPosting_Get jmm) {
                if (jmm.isSuccess()){
                    mPushData = jmm.Reply_UserPosting;
                    init();
                }else{
                    Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
                }
                removeLoading();
            }
        }).start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = R.layout.f_feed_like;
        log("tagdev7 FMainFeed_Like onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void updateData(Bundle args) {

    }

    private void init() {

        // The row is found by the feed's current tab and that tab's grid row; for example, tab 1
        // and row 3 read mTotalPosting.get(1).get(3). This runs in push mode too, once the fetch
        // succeeds.
        int colIdx = FMainFeed.mTabIdx;
        int rowIdx = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();

        mData = mManager.mTotalPosting.get(colIdx).get(rowIdx);

        initListView();
    }

    private void initListView() {

        mListView = (ListView) findViewById(R.id.list_posting_like);
        mSwipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_main_color, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_bright);

        // In push mode the adapter receives the fetched posting; otherwise it is built without
        // one.
        if (mIsPush) {
            mAdapter = new FMainFeed_LikeAdapter(Tool_App.getContext(), R.layout.row_like, mPushData);
        } else {
            mAdapter = new FMainFeed_LikeAdapter(Tool_App.getContext(), R.layout.row_like);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top checks for new likes, and a pull from the bottom requests
                // the next page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    checkRefreshList();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    showMoreUpdate();
                }
            }
        });

        mListView.setAdapter(mAdapter);
    }

    /**
     * Setting a ViewStub visible inflates it and removes the stub from the hierarchy, so later
     * calls find null here and only refill the image and message of the inflated layout.
     */
    private void showEmptyView(){
        mStub = (ViewStub) findViewById(R.id.empty_view);
        if (mStub != null) {
            mStub.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mStub);
        }

        mLL_Empty = (LinearLayout) findViewById(R.id.empty_inflate);
        mIV_Empty = (ImageView) mLL_Empty.findViewById(R.id.iv_empth);
        mTV_Empty = (TextView) mLL_Empty.findViewById(R.id.tv_message);

        mIV_Empty.setImageDrawable(getResources().getDrawable(R.drawable.c2_icon_like_empty));
        mTV_Empty.setText(LSAT.Posting.FirstCommentIfYouLikeThisPost.get());
    }

    /**
     * Unlike the FMainLikeMoreUpdate handler, a bottom pull also sets the refresh flag before
     * requesting the next page.
     */
    private void showMoreUpdate(){
        mAdapter.setIsMoreLoad(true);
        mAdapter.setIsRefresh(true);
        mAdapter.getPostingLikeList();
    }

    /**
     * The spinner is stopped here when the first liking user matches the cached follow list, when
     * either list is empty, or when the request fails. After genrateDataSet it stays on; the
     * FMainLikeRefreshComplete handler is the shown path that stops it.
     */
    private void checkRefreshList(){
        SNUserPosting posting ;

        if (mIsPush){
            posting = mPushData;
        }else{
            int colIdx = FMainFeed.mTabIdx;
            int rowIdx = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();
            posting = mManager.mTotalPosting.get(colIdx).get(rowIdx);
        }

        JMM_UserPosting_Like_User_List jmm = new JMM_UserPosting_Like_User_List();
        jmm.Call_Target_UserPostingUUID = posting.mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like_User_List>() {
            @Override
            public void onResult(JMM_UserPosting_Like_User_List jmm) {
                if (jmm.isSuccess()){
                    log("tagdev3 Reply_List_UserPostingLike: "+ jmm.Reply_List_UserPostingLike.size());
                    if (mManager.mFollowList.size() > 0 && jmm.Reply_List_UserPostingLike.size() > 0) {
                        if (mManager.mFollowList.get(0).mUser.mUserUUID == jmm.Reply_List_UserPostingLike.get(0).mUser.mUserUUID) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            log("tagdev3 genrateDataSet");
                            mAdapter.setIsRefresh(true);
                            mAdapter.genrateDataSet(true);
                        }
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }else{
                    Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }).start();
    }

    // =========================================================================================
    // EventBus
    // =========================================================================================
    @SuppressWarnings("unused")
    public void onEventMainThread(Events.ShowLikeEmptyView e) {

        showEmptyView();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainLikeMoreUpdate e) {

        mAdapter.setIsMoreLoad(true);
        mAdapter.getPostingLikeList();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainLikeRefreshComplete e) {
        // The null check covers the event arriving before initListView has run, for example while
        // the push posting is still being fetched.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        log("tagdev7 FMainFeed_Like onResume");
    }

    @Override
    public void onPause() {
        super.onPause();

        log("tagdev7 FMainFeed_Like onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering pairs with the registration in onActivityCreated, so the bus stops
        // delivering events to this destroyed fragment.
        EventBus.getDefault().unregister(this);

        log("tagdev7 FMainFeed_Like onDestroy");
    }

}
