/*
 * Shows the comment list of the post selected in "my channel" as a pinned-header ListView adapter.
 * The adapter holds only typed row markers; the comments themselves live in ResourceManager's
 * shared mCommentList_MyChannel, and each row view reads its data with setData(position).
 * getCommentList loads a first page, or an older page when more-loading is set, ordered by the tab
 * index stored in Manager_Pref. updateNewCommentList prepends newer comments, and updateLikeState
 * toggles a like. Results arrive through the sender's result listener, and the fragment learns of
 * empty or refresh state through EventBus events.
 */
package kr.co.lorbemex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.hb.views.PinnedSectionListView;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Like;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowComment_Item_MyChannel;
import kr.co.lorbemex.RowComment_More;
import kr.co.lorbemex.RowComment_Tab;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.FMainFeedComment_Item;

public class FMainFeed_CommentAdapter_MyChannel extends ArrayAdapter<FMainFeedComment_Item> implements PinnedSectionListView.PinnedSectionListAdapter {
    private static final int NEW_TAB = 0;
    private static final int POPULAR_TAB = 1;

    private Context mContext;
    private ResourceManager mManager;
    /**
     * Set when a cleared reload had comments before clearing, so the tab header stays even if the
     * reload comes back empty.
     */
    private boolean mIsExistedData = false;
    private E_OrderType mListType;
    /**
     * When set, the next load result posts FMainCommentRefreshComplete and clears the flag,
     * whether the load succeeds or fails.
     */
    private boolean mIsRefresh = false;
    /**
     * Makes the next getCommentList fetch the page before the last loaded comment instead of the
     * first page.
     */
    private boolean mIsMoreLoad = false;

    static void log(String pLog) {
        JMLog.e("FMainFeed_CommentAdapter_MyChannel] " + pLog);
    }

    /**
     * Empties the shared comment list before the first load so comments from another post are not
     * shown.
     */
    public FMainFeed_CommentAdapter_MyChannel(Context context, int resource) {
        super(context, resource);
        log("devA MyChannelAdapter in");

        mManager = ResourceManager.getInstance(context);
        mContext = context;

        if (mManager.mCommentList_MyChannel == null) {
            mManager.mCommentList_MyChannel = new JMVector<>(SNUserPostingComment.class);
        }

        mManager.mCommentList_MyChannel.clear();
        genrateDataSet(false);
    }

    /**
     * Starts a load; with pClear it also drops every row and shared comment, first noting in
     * mIsExistedData whether any comments were there. Example: a refresh over 5 comments that
     * returns 0 still adds the tab row and hides the empty view.
     */
    public void genrateDataSet(boolean pClear) {


        if (pClear) {
            clear();

            if (mManager.mCommentList_MyChannel.size() > 0) {
                mIsExistedData = true;
            } else {
                mIsExistedData = false;
            }

            mManager.mCommentList_MyChannel.clear();
            mIsMoreLoad = false;

        } else {
            mIsExistedData = false;
        }
        getCommentList();
    }

    public void setIsRefresh(boolean pIsRefresh) {
        mIsRefresh = pIsRefresh;
    }

    /**
     * Clears mIsExistedData so that paging never adds a second tab row.
     */
    public void setIsMoreLoad(boolean pIsMoreLoad) {
        mIsMoreLoad = pIsMoreLoad;
        mIsExistedData = false;
    }

    /**
     * Builds the list request from the current tab and the post at mCurIdx_MyChannel, then fills
     * rows when the reply arrives.
     */
    public void getCommentList() {
        final int curTabIdx = Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get();
        final int lPositon = mManager.mCurIdx_MyChannel;
        final SNUserPosting posting = mManager.mMyChannelFeedList.get(lPositon);

        JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();

        jmm.Call_OrderType = E_OrderType.New;
        if (curTabIdx == POPULAR_TAB) { // Popular Tab 클릭
            jmm.Call_OrderType = E_OrderType.Popular;   // Api OrderType  현재 Tab
        }

        // The last loaded comment's time and author are sent as the inclusive paging key, so
        // more-loading expects at least one comment to be loaded.
        if (mIsMoreLoad) {  // 일단 false. more를 눌렀을 때. true 로 바뀜
            SNUserPostingComment curData = mManager.mCommentList_MyChannel.get(mManager.mCommentList_MyChannel.size() - 1);

            jmm.Call_Option_UserPostingCommentDateTime_To_Inclusive = curData.mDateTime_Created.getTime();
            jmm.Call_Option_UserUUID = curData.mUser_Commented.mUserUUID;
        }

        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List jmm) {
                if (jmm.isSuccess()) {
                    log("devA getCommentList mManager.mCommentList.size()=" + mManager.mCommentList_MyChannel.size());
                    log("devA getCommentList reply size=" + jmm.Reply_List_UserPostingComments.size());

                    // On a first load, comments are kept, and the empty view hidden, when the
                    // reply has comments or comments existed before a refresh; otherwise the empty
                    // view is shown.
                    if (mManager.mCommentList_MyChannel.size() == 0) {
                        if (mIsExistedData == true || jmm.Reply_List_UserPostingComments.size() != 0) {
                            Events.ShowCommentEmptyView lShowEmptyView = new Events.ShowCommentEmptyView();
                            lShowEmptyView.setParam("SHOW_EMPTY_VIEW", false);
                            EventBus.getDefault().post(lShowEmptyView);
                            mManager.mCommentList_MyChannel.add(jmm.Reply_List_UserPostingComments);
                        } else {
                            Events.ShowCommentEmptyView lShowEmptyView = new Events.ShowCommentEmptyView();     // Empty
                            lShowEmptyView.setParam("SHOW_EMPTY_VIEW", true);
                            EventBus.getDefault().post(lShowEmptyView);
                        }
                    } else if (mManager.mCommentList_MyChannel.size() >= 1){
                        mManager.mCommentList_MyChannel.addAll(mManager.mCommentList_MyChannel.size(), jmm.Reply_List_UserPostingComments);
                    }

                    // The tab row sits at row 0 and is added for a nonempty first page or a reload
                    // that had data; an empty first load with no earlier data adds no rows.
                    if ((!mIsMoreLoad && jmm.Reply_List_UserPostingComments.size() > 0) || mIsExistedData) {
                        FMainFeedComment_Item section = new FMainFeedComment_Item(FMainFeedComment_Item.SECTION);
                        onSectionAdded(section, 0);

                        add(section);   // section 생성
                    }

                    mIsMoreLoad = false;
                    int type = FMainFeedComment_Item.ITEM_NEWLIST;
                    E_OrderType listType = E_OrderType.New;
                    if (curTabIdx == POPULAR_TAB) {
                        type = FMainFeedComment_Item.ITEM_POPULARLIST;
                        listType = E_OrderType.Popular;
                    }

                    // One marker row per returned comment, typed by the current tab, so row k+1
                    // shows shared comment k.
                    for (int idx = 0; idx < jmm.Reply_List_UserPostingComments.size(); idx++) {
                        FMainFeedComment_Item item = new FMainFeedComment_Item(type, listType);
                        add(item);  // item 생성
                    }

                    notifyDataSetChanged();

                    if (mIsRefresh) {
                        mIsRefresh = false;
                        EventBus.getDefault().post(new Events.FMainCommentRefreshComplete());
                    }

                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                    if (mIsRefresh) {
                        mIsRefresh = false;
                        EventBus.getDefault().post(new Events.FMainCommentRefreshComplete());
                    }
                }
            }
        }).start();
    }

    /**
     * pPosition indexes the shared comment list, not the adapter rows. The request asks for the
     * opposite of the comment's current like state.
     */
    public void updateLikeState(final int pPosition) {
        final SNUserPostingComment data = mManager.mCommentList_MyChannel.get(pPosition);

        boolean isLiked = true;

        if (data.mIsLiked) {
            isLiked = false;
        }

        JMM_UserPostingComment_Like jmm = new JMM_UserPostingComment_Like();

        jmm.Call_UserPostingUUID = data.mUserPostingUUID;
        jmm.Call_DateTime_Created = data.mDateTime_Created;
        jmm.Call_UserUUID_Commented = data.mUser_Commented.mUserUUID;
        jmm.Call_IsLike = isLiked;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Like>() {
            @Override
            public void onResult(JMM_UserPostingComment_Like jmm) {
                // On success the shared comment takes the sent like state and the server's total,
                // then rows redraw.
                if (jmm.isSuccess()) {
                    data.mIsLiked = jmm.Call_IsLike;
                    data.mCount_Like = jmm.Reply_LikeCountTotal;
                    notifyDataSetChanged();
                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }

    /**
     * Fetches comments newer than the first held comment, always in New order, and puts them at
     * the top.
     */
    public void updateNewCommentList() {
        log("devB updateNewCommentList");
        final int lPositon = mManager.mCurIdx_MyChannel;
        final SNUserPosting posting = mManager.mMyChannelFeedList.get(lPositon);

        final JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();

        // With no comments held, no lower bound is sent and the whole New list is requested.
        if (mManager.mCommentList_MyChannel.size() > 0) {
            SNUserPostingComment curData = mManager.mCommentList_MyChannel.get(0);

            jmm.Call_Option_UserPostingCommentDateTime_From_Inclusive = curData.mDateTime_Created.getTime();
            jmm.Call_Option_UserUUID = curData.mUser_Commented.mUserUUID;
        }

        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        jmm.Call_OrderType = E_OrderType.New;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List jmm) {
                if (jmm.isSuccess()) {
                    log("devB xxx updateCommentList reply size=" + jmm.Reply_List_UserPostingComments.size());

                    // A tab row is needed only when these are the first comments the list holds.
                    if (jmm.Reply_List_UserPostingComments.size() > 0 && mManager.mCommentList_MyChannel.size() == 0) {
                        FMainFeedComment_Item section = new FMainFeedComment_Item(FMainFeedComment_Item.SECTION);
                        onSectionAdded(section, 0);
                        add(section);
                    }

                    mManager.mCommentList_MyChannel.addAll(0, jmm.Reply_List_UserPostingComments);

                    // Rows go in at idx + 1 so the tab row stays at row 0 and the rows match the
                    // comments just prepended; for 2 new comments they land at rows 1 and 2 and
                    // older rows shift down by 2.
                    for (int idx = 0; idx < jmm.Reply_List_UserPostingComments.size(); idx++) {

                        FMainFeedComment_Item item = new FMainFeedComment_Item(FMainFeedComment_Item.ITEM_NEWLIST, E_OrderType.New);
                        // new comments go right after the section row
                        insert(item, (idx + 1));
                        // Posted once per new comment, each time hiding the empty view.
                        Events.ShowCommentEmptyView lShowEmptyView = new Events.ShowCommentEmptyView();
                        lShowEmptyView.setParam("SHOW_EMPTY_VIEW", false);
                        EventBus.getDefault().post(lShowEmptyView);
                    }
                    notifyDataSetChanged();
                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }

    /**
     * Appends a comment supplied by the caller to the end of the shared list, with one Popular row
     * for it.
     */
    public void updatePopularCommentList(SNUserPostingComment pData) {
        mManager.mCommentList_MyChannel.add(mManager.mCommentList_MyChannel.size(), pData);
        FMainFeedComment_Item item = new FMainFeedComment_Item(FMainFeedComment_Item.ITEM_POPULARLIST, E_OrderType.Popular);
        add(item);
        notifyDataSetChanged();
    }

    /**
     * Empty hooks that subclasses may override; onSectionAdded is called before each tab row is
     * added.
     */
    protected void prepareSections(int sectionsNumber) {
    }

    protected void onSectionAdded(FMainFeedComment_Item section, int sectionPosition) {
    }

    /**
     * Chooses the row view by the marker's type and lets the view read its own data from the
     * shared list by position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FMainFeedComment_Item item = getItem(position);

        log("===================devA getView Start===============================");
        log("devA FMainFeed_CommentAdapter getView convertView=" + convertView);
        log("devA FMainFeed_CommentAdapter getView position=" + position);
        log("devA FMainFeed_CommentAdapter getView Type=" + item.mType);
        log("===================devA End===============================");

        // 0: section tab, 1/2: comment item (New/Popular), 3: more
        if (item.mType == FMainFeedComment_Item.SECTION) {
            if (convertView == null) {
                convertView = new RowComment_Tab(getContext());
            }

            RowComment_Tab tabView = (RowComment_Tab) convertView;

            tabView.setData(position);

        } else if (item.mType == FMainFeedComment_Item.ITEM_NEWLIST || item.mType == FMainFeedComment_Item.ITEM_POPULARLIST) {

            if (convertView == null) {
                convertView = new RowComment_Item_MyChannel(getContext());
            } else {
                if (item.mType-1 != Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get()) {
                    convertView = new RowComment_Item_MyChannel(getContext());
                }
            }

            RowComment_Item_MyChannel loadDataView = (RowComment_Item_MyChannel) convertView;
            loadDataView.setData(position);

        } else if (item.mType == FMainFeedComment_Item.ITEM_MORE) {
            if (convertView == null) {
                convertView = new RowComment_More(getContext());
            }

            RowComment_More moreView = (RowComment_More) convertView;

            moreView.setData(position);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * The view type is the marker's mType, so ListView recycles views only between rows of the
     * same type.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).mType;
    }

    /**
     * Only the tab row stays pinned at the top while the list scrolls.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        if (viewType == FMainFeedComment_Item.SECTION) {
            return true;
        }
        return false;
    }
}
