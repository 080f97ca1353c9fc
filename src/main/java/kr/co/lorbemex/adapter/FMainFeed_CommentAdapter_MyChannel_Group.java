/*
 * Shows the comments of one posting from the current my-channel group as list rows, fetched page
 * by page from the server in newest or popular order. The comment objects live in
 * ResourceManager's shared mCommentList_MyChannel, while this adapter holds only typed placeholder
 * items. Each row view is handed its position and reads its data from that shared list, so the two
 * lists have to grow in step. Construction empties the shared list and starts the first fetch.
 * Refresh, load-more and new-comment checks are driven by setting the flags below and then calling
 * genrateDataSet, getCommentList or updateNewCommentList. Results arrive in listener callbacks,
 * which also post empty-view and refresh-complete events on the default EventBus.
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

public class FMainFeed_CommentAdapter_MyChannel_Group extends ArrayAdapter<FMainFeedComment_Item> implements PinnedSectionListView.PinnedSectionListAdapter {

	static void log(String pLog) {
		JMLog.e("FMainFeed_CommentAdapter_MyChannel_Group] " + pLog);
	}

	/**
	 * These values are compared against the tab index stored in Manager_Pref; only POPULAR_TAB is
	 * tested, so any other index means newest order.
	 */
	private static final int NEW_TAB 			= 0;
	private static final int POPULAR_TAB 		= 1;

	/**
	 * True when a clearing genrateDataSet found a non-empty comment list, so the next reply
	 * re-adds the tab section and hides the empty view even if it brings no comments.
	 */
	private boolean mIsExistedData = false;

	private ResourceManager mManager;
	private Context mContext;
	private E_OrderType mListType;
	private boolean	mIsRefresh = false;
	private boolean mIsMoreLoad = false;

	/**
	 * The shared comment list is created if missing and emptied before the first fetch, so this
	 * adapter starts without comments left from an earlier one.
	 */
	public FMainFeed_CommentAdapter_MyChannel_Group(Context context, int resource) {
		super(context, resource);
		log("dev01 MyChannelAdapter in");
		mManager = ResourceManager.getInstance(context);
		mContext = context;
		if(mManager.mCommentList_MyChannel == null) {
			mManager.mCommentList_MyChannel = new JMVector<SNUserPostingComment>(SNUserPostingComment.class);
		}
		mManager.mCommentList_MyChannel.clear();
		genrateDataSet(false);
	}

	/**
	 * With pClear true, the placeholder items are dropped, and whether comments were present is
	 * recorded before the shared list is emptied; in both branches a fresh fetch of the current
	 * tab follows.
	 */
	public void genrateDataSet(boolean pClear) {
		if(pClear) {
			this.clear();

			if(mManager.mCommentList_MyChannel.size() > 0){
				mIsExistedData = true;
			} else {
				mIsExistedData = false;
			}
			mManager.mCommentList_MyChannel.clear();
		} else {
			mIsExistedData = false;

		}
		getCommentList();
	}

	public void setIsRefresh(boolean pIsRefresh){
		mIsRefresh = pIsRefresh;
	}

	/**
	 * Load-more pages append below existing rows, so the refresh marker is reset here to keep a
	 * second section header from being added.
	 */
	public void setIsMoreLoad(boolean pIsMoreLoad){
		mIsMoreLoad = pIsMoreLoad;
		mIsExistedData = false;
	}

	public void getCommentList() {
		// The tab is read once per call, and the callback uses this captured index to choose the
		// placeholder type, so a tab switch during the request does not mix types within one
		// reply.
		final int curTabIdx = Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get();
		int lPositon = mManager.mCurIdx_MyChannel;
		final SNUserPosting posting = mManager.mMyChGroupList.get(lPositon);
		JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();
		jmm.Call_OrderType = E_OrderType.New;
		if(curTabIdx == POPULAR_TAB) {
			jmm.Call_OrderType = E_OrderType.Popular;
		}

		// Load-more pages from the oldest loaded comment: its creation time and author are sent as
		// an inclusive upper bound. This expects the shared list to hold at least one comment.
		if(mIsMoreLoad == true){
			SNUserPostingComment curData = mManager.mCommentList_MyChannel.get(mManager.mCommentList_MyChannel.size() - 1);
			jmm.Call_Option_UserPostingCommentDateTime_To_Inclusive = curData.mDateTime_Created.getTime();
			jmm.Call_Option_UserUUID = curData.mUser_Commented.mUserUUID;
		}
		jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
			@Override public void onResult(final JMM_UserPostingComment_Get_List jmm) {
				if(jmm.isSuccess()) {
					log("dev01 getCommentList mManager.mCommentList.size()="+ mManager.mCommentList_MyChannel.size()) ;
					log("dev01 getCommentList reply size="+ jmm.Reply_List_UserPostingComments.size()) ;

					// On an empty shared list, the reply becomes the whole list and the empty view
					// is hidden or shown; otherwise the page is appended at the end.
					if(mManager.mCommentList_MyChannel.size() == 0){
						// After a clearing refresh of a list that had comments, the empty view
						// stays hidden even when the reply is empty.
						if(mIsExistedData == true || jmm.Reply_List_UserPostingComments.size() > 0){
							Events.ShowCommentEmptyView lShowEmptyView = new Events.ShowCommentEmptyView();
							lShowEmptyView.setParam("SHOW_EMPTY_VIEW", false);
							EventBus.getDefault().post(lShowEmptyView);
							mManager.mCommentList_MyChannel.add(jmm.Reply_List_UserPostingComments);
						} else {
							Events.ShowCommentEmptyView lShowEmptyView = new Events.ShowCommentEmptyView();
							lShowEmptyView.setParam("SHOW_EMPTY_VIEW", true);
							EventBus.getDefault().post(lShowEmptyView);
						}
					} else {
						mManager.mCommentList_MyChannel.addAll(mManager.mCommentList_MyChannel.size(), jmm.Reply_List_UserPostingComments);
					}

					// The tab section goes at the top on a first page with results, or after a
					// refresh of a non-empty list; a load-more page adds none while mIsExistedData
					// is false.
					if((mIsMoreLoad == false && jmm.Reply_List_UserPostingComments.size() > 0) || mIsExistedData == true) {
						FMainFeedComment_Item section = new FMainFeedComment_Item(FMainFeedComment_Item.SECTION);
						onSectionAdded(section, 0);
						add(section);
					}
					mIsMoreLoad = false;

					int type = FMainFeedComment_Item.ITEM_NEWLIST;
					E_OrderType listType = E_OrderType.New;
					if(curTabIdx == POPULAR_TAB) {
						type = FMainFeedComment_Item.ITEM_POPULARLIST;
						listType = E_OrderType.Popular;
					}

					// One placeholder per returned comment keeps the adapter count at the shared
					// list size plus the section row; for example, 20 comments on a first page
					// give 21 items.
					for(int idx=0; idx<jmm.Reply_List_UserPostingComments.size(); idx++) {
						FMainFeedComment_Item item = new FMainFeedComment_Item(type, listType);
						add(item);
					}
					notifyDataSetChanged();

					// Refresh-complete is posted on success and on failure alike, so whoever waits
					// for it is told in both cases.
					if(mIsRefresh == true) {
						mIsRefresh = false;
						EventBus.getDefault().post(new Events.FMainCommentRefreshComplete());
					}

				} else {
					mIsMoreLoad = false;
					if(mIsRefresh == true) {
						mIsRefresh = false;
						EventBus.getDefault().post(new Events.FMainCommentRefreshComplete());
					}
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}

	/**
	 * pPosition is used directly as an index into the shared comment list. The like state sent is
	 * the inverse of the current one, and only a successful reply changes the comment and its
	 * count.
	 */
	public void updateLikeState(final int pPosition) {
		final SNUserPostingComment data = mManager.mCommentList_MyChannel.get(pPosition);
		boolean isLiked = true;
		if(data.mIsLiked) isLiked = false;

		JMM_UserPostingComment_Like jmm = new JMM_UserPostingComment_Like();
		jmm.Call_UserPostingUUID = data.mUserPostingUUID;
		jmm.Call_DateTime_Created = data.mDateTime_Created;
		jmm.Call_UserUUID_Commented = data.mUser_Commented.mUserUUID;
		jmm.Call_IsLike = isLiked;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Like>() {
			@Override
			public void onResult(final JMM_UserPostingComment_Like jmm) {
				if(jmm.isSuccess()) {
					// The comment captured when the request was sent gets the new state and the
					// server's total like count.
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
	 * Fetches comments created at or after the newest loaded one, always in newest order whatever
	 * the tab, and puts them at the top. With no comments loaded, the request carries no time
	 * bound.
	 */
	public void updateNewCommentList(){
		log("dev02 updateNewCommentList");
		int lPositon = mManager.mCurIdx_MyChannel;
		final SNUserPosting posting = mManager.mMyChGroupList.get(lPositon);

		JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();

		if(mManager.mCommentList_MyChannel.size() > 0) {
			final SNUserPostingComment curData = mManager.mCommentList_MyChannel.get(0);
			jmm.Call_Option_UserPostingCommentDateTime_From_Inclusive = curData.mDateTime_Created.getTime();
			jmm.Call_Option_UserUUID = curData.mUser_Commented.mUserUUID;
		}

		jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
		jmm.Call_OrderType = E_OrderType.New;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
			@Override public void onResult(final JMM_UserPostingComment_Get_List jmm) {
				if(jmm.isSuccess()) {
					// A section is added only when comments arrive for a list that was empty
					// before this reply.
					if(jmm.Reply_List_UserPostingComments.size() > 0 && mManager.mCommentList_MyChannel.size() == 0) {
						FMainFeedComment_Item section = new FMainFeedComment_Item(FMainFeedComment_Item.SECTION);
						onSectionAdded(section, 0);
						add(section);
					}

					log("dev02 xxx updateCommentList reply size=" + jmm.Reply_List_UserPostingComments.size());
					// Prepending keeps shared index i aligned with adapter position i+1: three new
					// comments go to indexes 0 to 2 and to positions 1 to 3.
					mManager.mCommentList_MyChannel.addAll(0, jmm.Reply_List_UserPostingComments);
					for(int i = 0; i < jmm.Reply_List_UserPostingComments.size(); i++){
						FMainFeedComment_Item item = new FMainFeedComment_Item(FMainFeedComment_Item.ITEM_NEWLIST, E_OrderType.New);
						// position 0 holds the tab section
						insert(item, i+1);
						// The hide-empty-view event is posted once per new comment; a reply with
						// no comments posts none and leaves the empty view as it was.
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
	 * Appends one comment locally without a server call, adding its popular-order placeholder at
	 * the end of both lists.
	 */
	public void updatePopularCommentList(SNUserPostingComment pData){
		mManager.mCommentList_MyChannel.add(mManager.mCommentList_MyChannel.size(), pData);
		FMainFeedComment_Item item = new FMainFeedComment_Item(FMainFeedComment_Item.ITEM_POPULARLIST, E_OrderType.Popular);
		add(item);
		notifyDataSetChanged();
	}


	/**
	 * These hooks have empty bodies; onSectionAdded is called just before each section item is
	 * added.
	 */
	protected void prepareSections(int sectionsNumber) {
	}

	protected void onSectionAdded(FMainFeedComment_Item section, int sectionPosition) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FMainFeedComment_Item item = getItem(position);

		log("===================dev01 getView Start===============================") ;
		log("dev01 FMainFeed_CommentAdapter getView convertView="+convertView) ;
		log("dev01 FMainFeed_CommentAdapter getView position="+position) ;
		log("dev01 FMainFeed_CommentAdapter getView Type="+item.mType) ;
		log("===================dev01 End===============================") ;

		// Each branch builds a row only when no convertView is given, then passes the adapter
		// position so the row loads its own data.
		if(item.mType == FMainFeedComment_Item.SECTION) {
			if(convertView == null) {
				convertView = new RowComment_Tab(getContext());
			}
			((RowComment_Tab) convertView).setData(position);
		} else if(item.mType == FMainFeedComment_Item.ITEM_NEWLIST || item.mType == FMainFeedComment_Item.ITEM_POPULARLIST) {
			if(convertView == null) {
				convertView = new RowComment_Item_MyChannel(getContext());
			} else if((item.mType -1) != Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get()){
				convertView = new RowComment_Item_MyChannel(getContext());
			}
			((RowComment_Item_MyChannel) convertView).setData(position);
		} else if(item.mType == FMainFeedComment_Item.ITEM_MORE) {
			if(convertView == null) {
				convertView = new RowComment_More(getContext());
			}
			((RowComment_More) convertView).setData(position);
		}

		return convertView;
	}

	/**
	 * ListView expects getItemViewType to return values from 0 to this count minus one, and
	 * getItemViewType returns mType unchanged, so every item type must fall in that range.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).mType;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only section rows stay pinned at the top by PinnedSectionListView while scrolling.
		return viewType == FMainFeedComment_Item.SECTION ? true : false;
	}

}
