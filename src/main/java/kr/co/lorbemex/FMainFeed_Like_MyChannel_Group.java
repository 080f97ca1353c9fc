/*
 * Shows the users who liked the selected group post of the user's channel, in a ListView fed by
 * FMainFeed_LikeAdapter_MyChannel_Group inside a layout swipeable from either end.
 * onActivityCreated registers with the default EventBus, caches the ResourceManager and builds the
 * list; onDestroy unregisters. A top swipe requests the like list of the entry of mMyChGroupList
 * at mCurIdx_MyChannel and rebuilds the adapter only when its first liker differs from the first
 * entry of mFollowList_MyChannel; a bottom swipe asks the adapter for more rows. Bus events show
 * the empty view, request more rows or stop the refresh spinner.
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
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like_User_List;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.adapter.FMainFeed_LikeAdapter_MyChannel_Group;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;

public class FMainFeed_Like_MyChannel_Group extends BaseFrag {

    /**
     * Set in onActivityCreated and read by the server result callback in checkRefreshList.
     */
    private ResourceManager mManager;
    /**
     * FMainFeed_LikeAdapter_MyChannel_Group 추가한다.
     */

    private FMainFeed_LikeAdapter_MyChannel_Group mAdapter;

    /**
     * 좋아요 리스트를 ListView 로 보여준다.
     */
    private ListView mListView;

    /**
     * Empty View 를 위한 LinearLayout
     */
    private LinearLayout mLL_Empty;

    /**
     * Empty View 를 위한 ImageView
     */

    private ImageView mIV_Empty;

    /**
     * Empty View 를 위한 TextView
     */
    private TextView mTV_Empty;

    /**
     * Empty View 를 위한 ViewStub
     */
    private ViewStub mStub;

    /**
     * Turned off on the unchanged, empty and failed server replies and by the
     * FMainLikeRefreshComplete event.
     */
    private SwipyRefreshLayout mSwipeRefreshLayout;

    /**
     * Prefixes the class name so this fragment's lines can be picked out; written at error level
     * through JMLog.e.
     */
    static void log(String pLog) {
        JMLog.e("FMainFeed_Like_MyChannel_Group] " + pLog);
    }

    /**
     * Left empty: the post shown is picked from mMyChGroupList through mCurIdx_MyChannel, not from
     * this bundle.
     */
    @Override
    public void updateData(final Bundle pParam) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the super call so the base onCreateView can read f_feed_like from the
        // inherited field.
        layout = R.layout.f_feed_like;
        FMainFeed_Like_MyChannel_Group.log("ljh30633x FMainFeed_Like onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FMainFeed_Like_MyChannel_Group.log("ljh30633x FMainFeed_Like onActivityCreated");
        // The check keeps a repeated onActivityCreated on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mManager = getResManager();
        init();
    }

    /**
     * method : init
     * - Default Initializing
     */
    private void init () {
        initListView();
    }

    /**
     * method : initListView
     * - 리스트 뷰 초기화
     */
    private void initListView() {
        mListView = (ListView)findViewById(R.id.list_posting_like);
        mSwipeRefreshLayout = (SwipyRefreshLayout)findViewById(R.id.swipe_container);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_main_color,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);

        // The group adapter gets the application context and row_like as its row layout, and loads
        // rows itself through getPostingLikeList and genrateDataSet.
        mAdapter = new FMainFeed_LikeAdapter_MyChannel_Group(Tool_App.getContext(), R.layout.row_like);

        // 위로 당기면 새로고침, 아래로 당기면 더 불러오기
        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Swipes in any other direction are ignored.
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
     * Empty View 를 보여준다.
     */
    private void showEmptyView() {
        // Once made VISIBLE the stub inflates and replaces itself, so later lookups return null
        // and the check skips that step; the lookups below run either way.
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
     * Bottom-swipe path: sets both the more-load and refresh flags before fetching, whereas the
     * FMainLikeMoreUpdate event sets only the more-load flag.
     */
    private void showMoreUpdate() {

        /**
         * 1. 더 불러오라고 한다.
         */
        mAdapter.setIsMoreLoad(true);
        /**
         * 2. 새로고침 하라고 한다.
         */
        mAdapter.setIsRefresh(true);
        /**
         * 3. LikeList를 실제로 다시 불러온다.
         */
        mAdapter.getPostingLikeList();
    }

    /**
     * Empty View 를 보여달라는 이벤트를 받는다.
     * @param pParam
     */
    public void onEventMainThread(Events.ShowLikeEmptyView pParam) {
        // EventBus calls onEventMainThread methods on the main thread, so the view changes in
        // showEmptyView are allowed here.
        showEmptyView();
    }

    /**
     * 위로 당겨 새로고침할 때 서버의 좋아요 리스트를 확인한다.
     */
    private void checkRefreshList() {
        JMM_UserPosting_Like_User_List jmm = new JMM_UserPosting_Like_User_List();
        // The index from mCurIdx_MyChannel is used on mMyChGroupList and must be within that list,
        // or get throws before any request is sent.
        final int lPositon = getResManager().mCurIdx_MyChannel;
        jmm.Call_Target_UserPostingUUID = getResManager().mMyChGroupList.get(lPositon).mUserPostingUUID;
        Tool_App
                .createSender(jmm)
                .setResultListener(new OnJMMResultListener<JMM_UserPosting_Like_User_List>() {
                    @Override
                    public void onResult(JMM_UserPosting_Like_User_List jmm) {
                        if (jmm.isSuccess()){

                            FMainFeed_Like_MyChannel_Group.log("minhee45 Reply_List_UserPostingLike: " + jmm.Reply_List_UserPostingLike.size());

                            // The server reply is compared with mFollowList_MyChannel; when that
                            // list is empty the spinner just stops and nothing is reloaded.
                            if(mManager.mFollowList_MyChannel.size() > 0) {

                                // 서버의 좋아요 & MyChannel의 좋아요 리스트와 첫 번째 UserUUID 비교
                                if (jmm.Reply_List_UserPostingLike.size() > 0 && mManager.mFollowList_MyChannel.get(0).mUser.mUserUUID == jmm.Reply_List_UserPostingLike.get(0).mUser.mUserUUID) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                } else {
                                    // The spinner stays on here until the FMainLikeRefreshComplete
                                    // handler turns it off.
                                    FMainFeed_Like_MyChannel_Group.log("minhee45 genrateDataSet");
                                    mAdapter.setIsRefresh(true);
                                    mAdapter.genrateDataSet(true);
                                }

                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }


                        } else {
                            // Failed reply: the spinner is stopped and a network-unavailable toast
                            // is shown.
                            mSwipeRefreshLayout.setRefreshing(false);
                            Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
                        }
                    }
                }).start();
    }

    /**
     * Bus path for more rows; only the more-load flag is set before fetching.
     */
    public void onEventMainThread(Events.FMainLikeMoreUpdate pParam) {
        mAdapter.setIsMoreLoad(true);
        mAdapter.getPostingLikeList();
    }


    public void onEventMainThread(Events.FMainLikeRefreshComplete pParam) {
        // Guards against the event arriving while the field is still unset.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        FMainFeed_Like_MyChannel_Group.log("ljh30633x FMainFeed_Like onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        FMainFeed_Like_MyChannel_Group.log("ljh30633x FMainFeed_Like onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so events keep arriving through
        // onPause until this point.
        EventBus.getDefault().unregister(this);
        FMainFeed_Like_MyChannel_Group.log("ljh30633x FMainFeed_Like onDestroy");
    }
}
