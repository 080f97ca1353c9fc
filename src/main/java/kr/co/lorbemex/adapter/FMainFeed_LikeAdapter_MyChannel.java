/*
 * Backs a list of the users who liked one my-channel posting, loaded from the server page by page.
 * The constructor makes sure the like list shared through ResourceManager exists, clears it, and
 * requests the first page. getPostingLikeList sends the request, and its async result appends the
 * reply to that shared list and one placeholder row per entry to this adapter. Callers set the
 * more-load or refresh flag before the next fetch, and genrateDataSet(true) empties both lists
 * before refetching.
 */
package kr.co.lorbemex.adapter;

import android.annotation.SuppressLint;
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

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowLikeItem_MyChannel;
import kr.co.lorbemex.RowLike_More;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.FMainFeedLike_Item;

@SuppressLint({"InflateParams", "ViewHolder"})
public class FMainFeed_LikeAdapter_MyChannel extends ArrayAdapter<FMainFeedLike_Item>{
	int mRowIdx, mColIdx;

	ResourceManager mManager;

	Context mContext;
	
	private boolean mIsRefresh = false;
	private boolean mIsMoreLoad = false;

	// Logs at JMLog's error level, prefixed with the class name so entries can be filtered.
	static void log(String pLog) {
		JMLog.e("FMainFeed_LikeAdapter_MyChannel] " + pLog);
	}

	public FMainFeed_LikeAdapter_MyChannel(Context context, int resource) {
		super(context, resource);
		mContext = context;

		mManager = ResourceManager.getInstance(context);

		// The like list lives on the shared ResourceManager instance, so it is created only on
		// first use and then reused.
		if( mManager.mFollowList_MyChannel == null ) {
			mManager.mFollowList_MyChannel = new JMVector<SNUserFollow>( SNUserFollow.class );
		}
		
		// 좋아요 리스트 클리어
		mManager.mFollowList_MyChannel.clear();

		// No clearing is needed here because the adapter has no rows yet right after construction.
		genrateDataSet(false);
		
	}

	// With pClear true, the adapter rows and the shared list are both emptied, so the fetch that
	// follows starts from nothing.
	public void genrateDataSet(boolean pClear) {
		if( pClear == true ) {
			clear();
			mManager.mFollowList_MyChannel.clear();
		}
		getPostingLikeList();
	}

	public void getPostingLikeList() {
		// mCurIdx_MyChannel must point at a valid posting in mMyChannelFeedList at call time.
		int lPositon       = mManager.mCurIdx_MyChannel;
		SNUserPosting posting = mManager.mMyChannelFeedList.get(lPositon);
		
		JMM_UserPosting_Like_User_List jmm  = new JMM_UserPosting_Like_User_List();
		jmm.Call_Target_UserPostingUUID = posting.mUserPostingUUID;
		// The more-load flag is one-shot, so only this request pages. The offset is the number of
		// entries already held: with 20 likes held, the request starts at 20.
		if (mIsMoreLoad == true) {
			mIsMoreLoad = false;
			jmm.List_Call_LimitFrom = mManager.mFollowList_MyChannel.size();
		}		
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like_User_List>(){
			@Override
			public void onResult(JMM_UserPosting_Like_User_List jmm) {
				if (jmm.isSuccess()) {
					log("minhee45 xxx jmm.Reply_List_UserPostingLike.size(): " + jmm.Reply_List_UserPostingLike.size());
					// An empty shared list plus an empty reply means the posting has no likes, so
					// the empty-view event is posted and nothing is stored.
					if( mManager.mFollowList_MyChannel.size() == 0 ) {
						if (jmm.Reply_List_UserPostingLike.size() == 0) {
							Events.ShowLikeEmptyView lShowEmptyView = new Events.ShowLikeEmptyView();
							lShowEmptyView.setParam("SHOW_EMPTY_VIEW", true);
							EventBus.getDefault().post(lShowEmptyView);
						} else {
							mManager.mFollowList_MyChannel.add(jmm.Reply_List_UserPostingLike);
						}
					} else {
						// Later pages are appended after the entries already held.
						mManager.mFollowList_MyChannel.addAll(mManager.mFollowList_MyChannel.size(), jmm.Reply_List_UserPostingLike);
					}
					// Rows carry only a type, and getView passes each row its position, so row N
					// lines up with entry N of the shared list.
					for( int idx = 0 ; idx < jmm.Reply_List_UserPostingLike.size() ; idx++ ) {
						FMainFeedLike_Item item = new FMainFeedLike_Item(FMainFeedLike_Item.ITEM_LIKE);
						add( item );
					}
					notifyDataSetChanged();
					// The refresh-complete event is posted on success and on failure alike, so a
					// waiting caller is always released, and the flag is reset.
					if (mIsRefresh == true) {
						mIsRefresh = false;
						EventBus.getDefault().post(new Events.FMainLikeRefreshComplete());
					}
				} else {
					// On failure no rows are added, and only a toast is shown.
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
					if (mIsRefresh == true) {
						mIsRefresh = false;
						EventBus.getDefault().post(new Events.FMainLikeRefreshComplete());
					}
				}
			}
		}).start();
	}

	public void setIsRefresh(boolean pIsRefresh) {
		mIsRefresh = pIsRefresh;
	}
	
	public void setIsMoreLoad(boolean pIsMoreLoad) {
		mIsMoreLoad = pIsMoreLoad;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		FMainFeedLike_Item item = getItem(position);
		return item.mType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FMainFeedLike_Item item = getItem(position);

		// convertView is reused when given, and a row view of the matching class is created when
		// it is null.
		if (item.mType == FMainFeedLike_Item.ITEM_LIKE) {
			if (convertView == null) {
				convertView = new RowLikeItem_MyChannel(mContext);
			}
			((RowLikeItem_MyChannel) convertView).setData(position);
		} else if(item.mType == FMainFeedLike_Item.ITEM_MORE) {
			if (convertView == null) {
				convertView = new RowLike_More(mContext);
			}
			((RowLike_More) convertView).setData(position);			
		}

		return convertView;
	}

}
