/*
 * Lists the users who liked one posting, loading them from the server in pages into
 * ResourceManager's shared mFollowList. The adapter keeps one placeholder item per liker, and each
 * RowLikeItem reads its data by position from that shared list. One constructor targets the
 * posting selected in the main feed's tab and grid; the other targets a posting passed in from a
 * push. Refresh and load-more are requested by setting flags and then calling genrateDataSet or
 * getPostingLikeList, and completion is signalled on the default EventBus.
 */
package kr.co.lorbemex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like_User_List;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserFollow;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.FMainFeed;
import kr.co.lorbemex.FPushMainFeed;
import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowLikeItem;
import kr.co.lorbemex.RowLike_More;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.FMainFeedLike_Item;

public class FMainFeed_LikeAdapter extends ArrayAdapter<FMainFeedLike_Item> {
	static void log(String pLog) {
		JMLog.e("FMainFeed_LikeAdapter] " + pLog);
	}

	Context mContext;
	ResourceManager mManager;

	int mColIdx;
	int mRowIdx;

	/**
	 * Chooses between the passed-in push posting and the posting located through the main feed's
	 * tab and grid indexes.
	 */
	private boolean mIsPush = false;
	private boolean mIsRefresh = false;
	private boolean mIsMoreLoad = false;
	private SNUserPosting mPushData;

	/**
	 * mColIdx and mRowIdx capture the main feed selection at construction; the shared liker list
	 * is emptied before the first fetch.
	 */
	public FMainFeed_LikeAdapter(Context context, int resource) {
		super(context, resource);
		mIsPush = false;
		mContext = context;
		mManager = ResourceManager.getInstance(context);
		mColIdx = FMainFeed.mTabIdx;
		mRowIdx = FMainFeed.mGridIdx[mColIdx].getRow();
		if(mManager.mFollowList == null) {
			mManager.mFollowList = new JMVector<SNUserFollow>(SNUserFollow.class);
		}
		mManager.mFollowList.clear();
		genrateDataSet(false);
	}

	/**
	 * Same setup, but the tab and row are taken from FPushMainFeed and the target posting is fixed
	 * to pPushData.
	 */
	public FMainFeed_LikeAdapter(Context context, int resource, SNUserPosting pPushData) {
		super(context, resource);

		mIsPush = true;

		mContext = context;
		mManager = ResourceManager.getInstance(context);
		mPushData = pPushData;

		mColIdx = FPushMainFeed.mTabIdx;
		mRowIdx = FPushMainFeed.mGridIdx[mColIdx].getRow();
		if(mManager.mFollowList == null) {
			mManager.mFollowList = new JMVector<SNUserFollow>(SNUserFollow.class);
		}
		mManager.mFollowList.clear();
		genrateDataSet(false);
	}

	public void genrateDataSet(boolean pClear) {
		if(pClear == true){
			this.clear();
			mManager.mFollowList.clear();
		}
		getPostingLikeList();
	}

	public void getPostingLikeList() {

		int tabIdx;
		int gridIdx;
		SNUserPosting posting;

		// In the main-feed case, the request UUID comes from the tab and grid indexes read now,
		// while posting1, used only for logging, comes from the indexes captured at construction.
		if(mIsPush == true) {
			tabIdx = FPushMainFeed.mTabIdx;
			gridIdx = FPushMainFeed.mGridIdx[FPushMainFeed.mTabIdx].getRow();
			posting = mPushData;
		} else {
			tabIdx = FMainFeed.mTabIdx;
			gridIdx = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();
			posting = mManager.mTotalPosting.get(mColIdx).get(mRowIdx);
		}

		JMM_UserPosting_Like_User_List jmm = new JMM_UserPosting_Like_User_List();
		if(mIsPush == true) {
			jmm.Call_Target_UserPostingUUID = posting.mUserPostingUUID;
		} else {
			jmm.Call_Target_UserPostingUUID = mManager.mTotalPosting.get(tabIdx).get(gridIdx).mUserPostingUUID;
		}
		// Load-more asks for the page starting at the number of likers already held; with 20
		// loaded, List_Call_LimitFrom is 20. The flag is cleared before sending, so it applies to
		// a single request.
		if(mIsMoreLoad){
			mIsMoreLoad = false;
			jmm.List_Call_LimitFrom = mManager.mFollowList.size();
		}

		final SNUserPosting posting1 = posting;

		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like_User_List>() {
			@Override
			public void onResult(final JMM_UserPosting_Like_User_List jmm) {
				if(jmm.isSuccess()) {
					log("dev02 xxx jmm.Reply_List_UserPostingLike.size(): "+jmm.Reply_List_UserPostingLike.size());
					// The empty view is shown only when nothing was loaded before and the reply is
					// empty; otherwise the reply becomes, or extends, the shared list.
					if(mManager.mFollowList.size() == 0) {
						if(jmm.Reply_List_UserPostingLike.size() == 0){
							Events.ShowLikeEmptyView lShowEmptyView = new Events.ShowLikeEmptyView();
							lShowEmptyView.setParam("SHOW_EMPTY_VIEW", true);
							EventBus.getDefault().post(lShowEmptyView);
						} else {
							mManager.mFollowList.add(jmm.Reply_List_UserPostingLike);
						}
					} else {
						mManager.mFollowList.addAll(mManager.mFollowList.size(), jmm.Reply_List_UserPostingLike);
					}
					// One placeholder per returned liker keeps getCount equal to the shared list
					// size, as long as this method is the only one adding items.
					for(int idx=0; idx<jmm.Reply_List_UserPostingLike.size(); idx++) {
						FMainFeedLike_Item item = new FMainFeedLike_Item(FMainFeedLike_Item.ITEM_LIKE);
						add(item);
					}
					log("dev01 getPostingLikeList before count="+getCount()) ;
					log("dev01 getPostingLikeList before mFollowList.size()="+mManager.mFollowList.size()) ;
					log("dev01 getPostingLikeList before mManager.mFollowList.get(tabIdx).size()="+posting1.mCount_Like) ;
					notifyDataSetChanged();

					if(mIsRefresh == true) {
						mIsRefresh = false;
						EventBus.getDefault().post(new Events.FMainLikeRefreshComplete());

					}
				} else {
					// Failures show a fixed network message rather than the server's text, and
					// still post refresh-complete so the waiting listener is released.
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
					if(mIsRefresh == true) {
						mIsRefresh = false;
						EventBus.getDefault().post(new Events.FMainLikeRefreshComplete());
					}
				}
			}
		}).start();
	}

	public void setIsRefresh(boolean pIsRefresh){
		mIsRefresh = pIsRefresh;
	}

	public void setIsMoreLoad(boolean pIsMoreLoad){
		mIsMoreLoad = pIsMoreLoad;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).mType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FMainFeedLike_Item item = getItem(position);

		// A recycled view is reused as given; the row is only told its new position.
		if(item.mType == FMainFeedLike_Item.ITEM_LIKE) {
			if(convertView == null) {
				convertView = new RowLikeItem(mContext);
			}
			((RowLikeItem) convertView).setData(position);
		} else if(item.mType == FMainFeedLike_Item.ITEM_MORE){
			if(convertView == null) {
				convertView = new RowLike_More(mContext);
			}
			((RowLike_More) convertView).setData(position);
		}


		return convertView;
	}
}
