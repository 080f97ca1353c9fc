/*
 * Supplies a pinned-section comment list for one posting. The comments themselves sit in the
 * shared ResourceManager.mCommentList, while the adapter holds light rows that carry only a type,
 * and each row view gets its position through setData. A constructor picks the posting, either
 * from the feed grid's current tab and row or from a pushed posting, clears the shared list and
 * starts the first load. getCommentList fetches a page in New or Popular order,
 * updateNewCommentList puts newer comments in front, and updateLikeState toggles a like. The flags
 * mIsExistedData, mIsRefresh and mIsMoreLoad decide whether a reply brings a section header, an
 * empty view or a refresh-complete event.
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

import kr.co.lorbemex.FMainFeed;
import kr.co.lorbemex.FPushMainFeed;
import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowComment_Item;
import kr.co.lorbemex.RowComment_More;
import kr.co.lorbemex.RowComment_Tab;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.FMainFeedComment_Item;

/**
 * Implementing PinnedSectionListAdapter lets PinnedSectionListView keep rows of the types accepted
 * by isItemViewTypePinned stuck at the top while scrolling.
 */
public class FMainFeed_CommentAdapter extends ArrayAdapter<FMainFeedComment_Item> implements PinnedSectionListView.PinnedSectionListAdapter {
    private Context mContext;
    /**
     * When true, requests use mPushPosting; when false, they use the posting at mColIdx and
     * mRowIdx in mManager.mTotalPosting.
     */
    private boolean mIsPush = false;
    private SNUserPosting mPushPosting;
    /**
     * Both tab constants are compared against the stored preference C1_FMainFeed_Comment_Tab_Idx,
     * not against a field of this adapter.
     */
    private static final int NEW_TAB = 0;
    private static final int POPULAR_TAB = 1;
    /**
     * Set during a clearing reload when comments were already shown, so that an empty reply still
     * re-adds the section header and hides the empty view instead of showing it.
     */
    private boolean mIsExistedData = false;
    /**
     * Set by the caller before a reload; the next reply clears it and posts
     * FMainCommentRefreshComplete.
     */
    private boolean mIsRefresh = false;
    /**
     * While true, the next request pages backwards from the oldest loaded comment, and its reply
     * adds no new section header.
     */
    private boolean mIsMoreLoad = false;

    static void log(String pLog) {
        JMLog.e("FMainFeed_CommentAdapter] " + pLog);
    }

    /**
     * The tab and grid row are copied once in the constructor, so later changes to the static
     * indices do not move this adapter to another posting.
     */
    int mColIdx;
    int mRowIdx;

    private E_OrderType mListType;
    private ResourceManager mManager;

    @SuppressWarnings("unchecked")
    public FMainFeed_CommentAdapter(Context context, int resource) {
        super(context, resource);
        log("devtag1 MyChannelAdapter in");
        mIsPush = false;
        this.mManager = ResourceManager.getInstance(context);
        this.mContext = context;

        mColIdx = FMainFeed.mTabIdx;
        mRowIdx = FMainFeed.mGridIdx[mColIdx].getRow();

        // The list is shared through ResourceManager, so it is created lazily and emptied here to
        // keep comments of an earlier posting out of this one.
        if (mManager.mCommentList == null)
            mManager.mCommentList = new JMVector<>(SNUserPostingComment.class);
        mManager.mCommentList.clear();

        genrateDataSet(false);
    }

    @SuppressWarnings("unchecked")
    public FMainFeed_CommentAdapter(Context context, int resource, SNUserPosting pPosting) {
        super(context, resource);
        log("devtag1 MyChannelAdapter in");
        mIsPush = true;
        mPushPosting = pPosting;
        this.mManager = ResourceManager.getInstance(context);
        this.mContext = context;

        mColIdx = FPushMainFeed.mTabIdx;
        mRowIdx = FPushMainFeed.mGridIdx[mColIdx].getRow();

        if (mManager.mCommentList == null)
            mManager.mCommentList = new JMVector<>(SNUserPostingComment.class);
        mManager.mCommentList.clear();

        genrateDataSet(false);
    }

    /**
     * With pClear true, the adapter rows and the shared list are both emptied before the fetch;
     * with false, only mIsExistedData is reset and the fetch appends.
     */
    public void genrateDataSet(boolean pClear) {
        if (pClear) {
            clear();
            // This must run before mCommentList.clear(), or the size would always be zero and
            // mIsExistedData would always be false.
            if (mManager.mCommentList.size() > 0) mIsExistedData = true;
            else mIsExistedData = false;
            mManager.mCommentList.clear();
            mIsMoreLoad = false;
        } else {
            mIsExistedData = false;
        }
        log("devtag1 genrateDataSet mManager.mMyChannelFeedList.size()=" + mManager.mMyChannelFeedList.size());
        getCommentList();
    }

    public void setIsRefresh(boolean pIsRefresh) {
        mIsRefresh = pIsRefresh;
    }

    public void setIsMoreLoad(boolean pIsMoreLoad) {
        mIsMoreLoad = pIsMoreLoad;
        // Clearing mIsExistedData here stops a page of older comments from adding a second section
        // header.
        mIsExistedData = false;
    }

    @SuppressWarnings("unchecked")
    public void getCommentList() {
        // The tab is read when the request is built and kept final, so the reply is filed under
        // that tab even if the preference changes while it is in flight.
        final int curTabIdx = Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get();
        log("devtag1 getCommentList curTabIdx=" + curTabIdx);

        final SNUserPosting posting;

        if (mIsPush) {
            posting = mPushPosting;
        } else {
            posting = mManager.mTotalPosting.get(mColIdx).get(mRowIdx);
        }

        final JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();
        jmm.Call_OrderType = E_OrderType.New;

        if (curTabIdx == POPULAR_TAB) {
            jmm.Call_OrderType = E_OrderType.Popular;
        }

        if (mIsMoreLoad) {
            // The oldest loaded comment is the last one, and its creation time and author form the
            // upper bound for the next page; this needs at least one loaded comment.
            SNUserPostingComment curData = mManager.mCommentList.get(mManager.mCommentList.size() - 1);
            jmm.Call_Option_UserPostingCommentDateTime_To_Inclusive = curData.mDateTime_Created.getTime();
            jmm.Call_Option_UserUUID = curData.mUser_Commented.mUserUUID;
        }
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List jmm) {
                if (jmm.isSuccess()) {
                    log("devtag1 getCommentList mManager.mCommentList.size()=" + mManager.mCommentList.size());
                    log("devtag1 getCommentList reply size=" + jmm.Reply_List_UserPostingComments.size());
                    // An empty shared list means this is a first or reloaded page. For example, a
                    // fresh load with no comments shows the empty view, and a reply of 5 hides it
                    // and stores them.
                    if (mManager.mCommentList.size() == 0) {
                        if (!mIsExistedData && jmm.Reply_List_UserPostingComments.size() == 0) {
                            Events.ShowCommentEmptyView lShowEmptyView = new Events.ShowCommentEmptyView();
                            lShowEmptyView.setParam("SHOW_EMPTY_VIEW", true);
                            EventBus.getDefault().post(lShowEmptyView);
                        } else {
                            Events.ShowCommentEmptyView lShowEmptyView = new Events.ShowCommentEmptyView();
                            lShowEmptyView.setParam("SHOW_EMPTY_VIEW", false);
                            EventBus.getDefault().post(lShowEmptyView);
                            mManager.mCommentList.add(jmm.Reply_List_UserPostingComments);
                        }
                    } else mManager.mCommentList.addAll(mManager.mCommentList.size(), jmm.Reply_List_UserPostingComments);

                    log("mIsMoreLoad=" + mIsMoreLoad + " mIsExistedData=" + mIsExistedData);
                    // For example, a first load of 5 comments adds a header and 5 rows (6 rows). A
                    // more-load of 5 adds only 5 rows. A clearing reload that had comments adds a
                    // header even if the reply is empty.
                    if ((!mIsMoreLoad && jmm.Reply_List_UserPostingComments.size() > 0) || mIsExistedData) {
                        FMainFeedComment_Item section = new FMainFeedComment_Item(FMainFeedComment_Item.SECTION);
                        onSectionAdded(section, 0);
                        add(section);
                    }
                    // The paging flag is one-shot: it is cleared after each successful reply.
                    mIsMoreLoad = false;

                    int type = FMainFeedComment_Item.ITEM_NEWLIST;
                    E_OrderType listType = E_OrderType.New;
                    if (curTabIdx == POPULAR_TAB) {
                        type = FMainFeedComment_Item.ITEM_POPULARLIST;
                        listType = E_OrderType.Popular;
                    }

                    // Each row carries only the list type; the comment data is read by position
                    // from the shared list.
                    for (int idx = 0; idx < jmm.Reply_List_UserPostingComments.size(); idx++) {
                        FMainFeedComment_Item item = new FMainFeedComment_Item(type, listType);
                        add(item);
                    }

                    notifyDataSetChanged();
                    // The completion event is posted once per refresh, whether the reply succeeds
                    // or fails.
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
     * pPosition indexes mManager.mCommentList directly. The request sends the inverse of the
     * current flag, so a liked comment is sent as unlike, and the count shown is updated from the
     * server reply.
     */
    public void updateLikeState(final int pPosition) {
        final SNUserPostingComment data = mManager.mCommentList.get(pPosition);
        boolean isLiked = true;
        if (data.mIsLiked) isLiked = false;

        JMM_UserPostingComment_Like jmm = new JMM_UserPostingComment_Like();
        jmm.Call_UserPostingUUID = data.mUserPostingUUID;
        jmm.Call_DateTime_Created = data.mDateTime_Created;
        jmm.Call_UserUUID_Commented = data.mUser_Commented.mUserUUID;
        jmm.Call_IsLike = isLiked;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Like>() {
            @Override
            public void onResult(JMM_UserPostingComment_Like jmm) {
                if (jmm.isSuccess()) {
                    // The reply is written back to the comment the request was made for.
                    data.mIsLiked = jmm.Call_IsLike;
                    data.mCount_Like = jmm.Reply_LikeCountTotal;
                    notifyDataSetChanged();
                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }

    public void updateNewCommentList() {
        log("devtag2 updateNewCommentList");
        final SNUserPosting posting;

        if (mIsPush) {
            posting = mPushPosting;
        } else {
            posting = mManager.mTotalPosting.get(mColIdx).get(mRowIdx);
        }

        final JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();

        // The newest loaded comment sits at index 0, so its time and author give the lower bound
        // for the request; with nothing loaded, no bound is set.
        if (mManager.mCommentList.size() > 0) {
            SNUserPostingComment curData = mManager.mCommentList.get(0);
            jmm.Call_Option_UserPostingCommentDateTime_From_Inclusive = curData.mDateTime_Created.getTime();
            jmm.Call_Option_UserUUID = curData.mUser_Commented.mUserUUID;
        }

        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        jmm.Call_OrderType = E_OrderType.New;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List jmm) {
                if (jmm.isSuccess()) {
                    log("devtag2 xxx updateCommentList reply size=" + jmm.Reply_List_UserPostingComments.size());

                    // A header is added only when the first comments arrive into an empty list,
                    // because a non-empty list already has one at row 0.
                    if (jmm.Reply_List_UserPostingComments.size() > 0 && mManager.mCommentList.size() == 0) {
                        FMainFeedComment_Item section = new FMainFeedComment_Item(FMainFeedComment_Item.SECTION);
                        onSectionAdded(section, 0);
                        add(section);
                    }

                    // Newer comments go in front of the shared list, which keeps it ordered newest
                    // first, as the New tab expects.
                    mManager.mCommentList.addAll(0, jmm.Reply_List_UserPostingComments);
                    for (int idx = 0; idx < jmm.Reply_List_UserPostingComments.size(); idx++) {
                        FMainFeedComment_Item item = new FMainFeedComment_Item(FMainFeedComment_Item.ITEM_NEWLIST, E_OrderType.New);
                        // Rows are inserted from position 1 so that the section header stays at
                        // position 0 and new rows keep the reply's order.
                        insert(item, idx + 1);
                    }

                    notifyDataSetChanged();
                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }

    /**
     * The comment is added locally without a server request: it is appended to the shared list and
     * gets a Popular row at the end.
     */
    public void updatePopularCommentList(SNUserPostingComment pData) {
        mManager.mCommentList.add(mManager.mCommentList.size(), pData);
        FMainFeedComment_Item item = new FMainFeedComment_Item(FMainFeedComment_Item.ITEM_POPULARLIST, E_OrderType.Popular);
        add(item);

        notifyDataSetChanged();
    }

    /**
     * Both hooks are empty here; onSectionAdded is called with each new header just before it is
     * added, so a subclass can override it.
     */
    protected void prepareSections(int sectionsNumber) {}

    protected void onSectionAdded(FMainFeedComment_Item section, int sectionPosition) {}

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // viewType==0 --> Header View
        return viewType == FMainFeedComment_Item.SECTION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FMainFeedComment_Item item = getItem(position);

        log("===================devtag1 getView Start===============================");
        log("devtag1 FMainFeed_CommentAdapter getView convertView=" + convertView);
        log("devtag1 FMainFeed_CommentAdapter getView position=" + position);
        log("devtag1 FMainFeed_CommentAdapter getView Type=" + item.mType);
        log("===================devtag1 End===============================");

        // Each branch reuses convertView only when it is non-null, and it creates the row class
        // that matches the item type.
        if (item.mType == FMainFeedComment_Item.SECTION) {
            if (convertView == null) {
                convertView = new RowComment_Tab(getContext());
            }
            ((RowComment_Tab) convertView).setData(position);
        } else if (item.mType == FMainFeedComment_Item.ITEM_NEWLIST || item.mType == FMainFeedComment_Item.ITEM_POPULARLIST) {
            if (convertView == null) {
                convertView = new RowComment_Item(getContext());
            }else{
                // A recycled comment row is replaced when the item's type minus one differs from
                // the stored tab index, so rows built for the other tab are not reused.
                if(item.mType-1!=Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get()){
                    convertView = new RowComment_Item(getContext());
                }
            }
            ((RowComment_Item) convertView).setData(position);
        } else if (item.mType == FMainFeedComment_Item.ITEM_MORE) {
            if (convertView == null) {
                convertView = new RowComment_More(getContext());
            }
            ((RowComment_More) convertView).setData(position);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value from getItemViewType to lie between zero and this count
        // minus one, so the item type constants must stay in that range.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Recycling is grouped by the item's own type, so convertView normally arrives already
        // built for the same kind of row.
        return getItem(position).mType;
    }
}
