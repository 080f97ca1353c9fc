/*
 * Fills a pinned-section list for the channel screen with one pinned tab row at the top, followed
 * by placeholder video rows whose number comes from a server reply. The constructor picks the
 * user-posting request when the group UUID is 0 and the group request otherwise. Each
 * genrateDataSet overload adds the tab row and then starts the matching asynchronous request.
 * Reply postings are stored in the ResourceManager singleton's mMyChannelFeedList, while the
 * adapter items carry only a row type and list type. getView builds tab or video row views and
 * hands each its position through setData.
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
import com.cyrerio.everyshot.server.message.JMM_StarPosting_Group_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_View_Type;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowMyChannel_Tab;
import kr.co.lorbemex.RowMyChannel_Video;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.MychannelItem;

public class MyChannelAdapter extends ArrayAdapter<MychannelItem> implements PinnedSectionListView.PinnedSectionListAdapter {
	
	/**
	 * Holds the single placeholder View created by addTmpView; no other code in this class adds to
	 * it.
	 */
	private JMVector<View> mView;
	private ResourceManager mManager;
	private Context mContext;
	
	/**
	 * Zero selects the user-posting path in the constructor; any other value is the owner UUID
	 * sent with group requests.
	 */
	private long                             mGroupUUID = 0;
	/**
	 * List type last passed to the user-posting overload of genrateDataSet; getView hands it to
	 * video rows whose item is not flagged as group.
	 */
	private E_UserPosting_List_Type         mListType;
	/**
	 * Starts as New and is replaced by the group overload of genrateDataSet; getView hands it to
	 * video rows flagged as group.
	 */
	private E_StarPosting_Group_List_Type		mGroupListType;
	/**
	 * Counter for user-posting requests: each request takes the next value, and a reply whose
	 * value no longer matches is discarded, so only the newest request fills the list.
	 */
	private int                              mMyChannelRequestSeq = 0;
	
	static void log(String pLog) {
		JMLog.e("MyChannelAdapter] " + pLog);
	}

	/**
	 * The tab index stored in Manager_Pref picks the user list type, with 0 giving New and
	 * anything else Best, while the group list always starts as New. pClear is false because
	 * initData has just emptied the shared list and the adapter itself starts empty.
	 */
	public MyChannelAdapter(Context context, int textViewResourceId, long pGroupUUID) {
		super(context, textViewResourceId);
		log("ljh30633x MyChannelAdapter in"); //log
		initData(context);
		
		mGroupUUID = pGroupUUID;
		
		log("ljh30633x channel back test in Manager_Pref.C1_MyChannel_TabIdx.get()=" + Manager_Pref.C1_MyChannel_TabIdx.get() ); //log
		log("ljh30633x channel back test in mGroupUUID=" + mGroupUUID ); //log
		
		if ( Manager_Pref.C1_MyChannel_TabIdx.get() == 0 ) { 
			mListType = E_UserPosting_List_Type.New;	
		} else {
			mListType = E_UserPosting_List_Type.Best;	
		}
		
		mGroupListType = E_StarPosting_Group_List_Type.New;	
		
		if ( pGroupUUID == 0 ) {
			genrateDataSet(mListType, false);
		} else {
			genrateDataSet(mGroupListType, false);
		}

	}
	
	/**
	 * Binds the ResourceManager singleton, then creates the shared feed list if it is absent and
	 * empties it, so a new adapter starts without postings from an earlier fetch.
	 */
	private void initData( Context pContext ) {
		mManager = ResourceManager.getInstance(pContext);
		mContext = pContext;
		
		if ( mManager.mMyChannelFeedList == null ) {
			mManager.mMyChannelFeedList = new JMVector<SNUserPosting>(SNUserPosting.class);
		} 
		
		if ( mView == null ) {
			mView = new JMVector<View>(View.class); 
		}

		mManager.mMyChannelFeedList.clear();
			
		addTmpView();
	}
	
	/**
	 * Switches to a user-posting list type and refetches. Pass pClear true when the adapter
	 * already holds rows; otherwise a second tab row is appended after the old items. On a cleared
	 * adapter the tab item lands at position 0.
	 */
	public void genrateDataSet(E_UserPosting_List_Type pListType, boolean pClear) {
		
		mListType = pListType;
		
		if(pClear){
			this.clear();
			mManager.mMyChannelFeedList.clear();
		}
		
		// type 1 is the pinned tab section
		MychannelItem section = new MychannelItem(MychannelItem.SECTION);
		this.onSectionAdded(section, 0);
		this.add(section);	
		
		getMyChannelItems(pListType);
	}
	
	/**
	 * Group counterpart of the overload above: the same clearing and tab row, followed by the
	 * group request instead of the user one.
	 */
	public void genrateDataSet(E_StarPosting_Group_List_Type pListType, boolean pClear) {
		
		mGroupListType = pListType;
		
		if(pClear){
			this.clear();
			mManager.mMyChannelFeedList.clear();
		}
		
		MychannelItem section = new MychannelItem(MychannelItem.SECTION);
		this.onSectionAdded(section, 0);
		this.add(section);	
		
		getGroupChList(pListType);
	}
	
	/**
	 * mContext must already be set, which initData does just before calling this.
	 */
	private void addTmpView() {
		
		int pLen = 1;
		
		for ( int i=0; i < pLen; i++ ) {
			
			View tmp = new View(mContext);
			mView.add(tmp);
		}
		
		log("ljh30633x addTmpView test view=" + mView.get(0));
	}
	
	/**
	 * Requests the logged-in user's postings in MyCh view mode, using New unless Best is asked
	 * for. The reply replaces the shared list rather than appending to it, and one row is added
	 * per pair of postings, rounded up: 5 postings give 5/2 = 2, plus 1 for the odd remainder, so
	 * 3 rows. A failed reply shows its result message as a toast and adds no rows.
	 */
	private void getMyChannelItems( E_UserPosting_List_Type pListType ) {
		
		// Get Data 
		JMM_UserPosting_Get_List jmm = new JMM_UserPosting_Get_List();

		//지금은 최신 데이터 리스트
		jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
		if ( pListType == E_UserPosting_List_Type.Best) {
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
		}
		jmm.Call_UserPosting_View_Type = E_UserPosting_View_Type.MyCh; // MyCH / Feed
		jmm.Call_Posting_OwnerUserUUID = Manager_Login.getUserUUID();
		final int requestSeq = ++mMyChannelRequestSeq;
		Tool_App.createSender(jmm).setResultListener( new OnJMMResultListener<JMM_UserPosting_Get_List>() {
			
			@Override public void onResult(JMM_UserPosting_Get_List jmm) {
				// A stale reply returns here before touching the shared list, so it cannot
				// overwrite data fetched by a newer request.
				if ( requestSeq != mMyChannelRequestSeq ) {
					return;
				}
				if(jmm.isSuccess()) {
					mManager.mMyChannelFeedList = jmm.Reply_List_UserPostings;
					
					log("ljh30633x getMyChannelItems jmm.Reply_List_UserPostings size=" + jmm.Reply_List_UserPostings.size()); //log
					log("ljh30633x getMyChannelItems mManager.mMyChannelFeedList=" + mManager.mMyChannelFeedList.size()); //log
					
					int arraySize = mManager.mMyChannelFeedList.size()/2;
					if ( mManager.mMyChannelFeedList.size()%2 != 0 ) {
						arraySize ++;
					}
					
					log("ljh30633x genrateDataSet cnt=" + arraySize); //log
					
					if ( arraySize > 0 ) {
						for ( int i = 0; i < arraySize; i++ ) {
							MychannelItem photoitem = new MychannelItem(MychannelItem.ITEM, pListType);
							add(photoitem);
						}
					}
					
				} else {
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}
	
	/**
	 * Requests postings owned by mGroupUUID, using New unless Best is asked for. Reply handling
	 * matches getMyChannelItems: the shared list is replaced and ceil(size/2) rows are added, or
	 * the result message is toasted on failure.
	 */
	private void getGroupChList( E_StarPosting_Group_List_Type pListType ) {
		
		// Get Data 
		JMM_StarPosting_Group_Get_List jmm = new JMM_StarPosting_Group_Get_List();
		//지금은 최신 데이터 리스트
		
		jmm.Call_StarPosting_Group_List_Type = mGroupListType.New;
		// New and Best are static enum constants reached through the mGroupListType field, so
		// these reads do not depend on the field's current value, even null.
		if ( pListType == mGroupListType.Best) {
			jmm.Call_StarPosting_Group_List_Type = mGroupListType.Best;
		}
		jmm.Call_Posting_OwnerUserUUID = mGroupUUID;
		Tool_App.createSender(jmm).setResultListener( new OnJMMResultListener<JMM_StarPosting_Group_Get_List>() {
			
			@Override public void onResult(JMM_StarPosting_Group_Get_List jmm) {
				if(jmm.isSuccess()) {
					mManager.mMyChannelFeedList = jmm.Reply_List_UserPostings;
					
					log("ljh30633x getGroupChList jmm.Reply_List_UserPostings size=" + jmm.Reply_List_UserPostings.size()); //log
					log("ljh30633x getGroupChList mManager.mMyChannelFeedList=" + mManager.mMyChannelFeedList.size()); //log
					
					int arraySize = mManager.mMyChannelFeedList.size()/2;
					if ( mManager.mMyChannelFeedList.size()%2 != 0 ) {
						arraySize ++;
					}
					
					log("ljh30633x genrateDataSet cnt=" + arraySize); //log
					
					if ( arraySize > 0 ) {
						for ( int i = 0; i < arraySize; i++ ) {
							MychannelItem photoitem = new MychannelItem(MychannelItem.ITEM, pListType);
							add(photoitem);
						}
					}
					
				} else {
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}
	
	/**
	 * Appends rows for pSize more postings, one per pair rounded up (3 gives 3/2 = 1 plus 1 = 2
	 * rows); a pSize of 0 adds nothing.
	 */
	public void addMyPostingItem ( int pSize, E_UserPosting_List_Type pListType) {
		
		if ( pSize != 0 ) {
			
			int cnt = pSize/2;
			if ( pSize%2 != 0 ) { cnt++; }
			
			log("ljh30633x addMyPostingItem pSize=" + pSize + " cnt=" + cnt ); //log	
			if ( cnt > 0 ) {
				for ( int i = 0; i < cnt; i++ ) {
					MychannelItem photoitem = new MychannelItem(MychannelItem.ITEM, pListType);
					add(photoitem);
				}
			}
		}
	}
	
	/**
	 * Group-type counterpart with the same row arithmetic; the new items carry the group list
	 * type.
	 */
	public void addMyPostingItem ( int pSize, E_StarPosting_Group_List_Type pListType) {
		
		if ( pSize != 0 ) {
			
			int cnt = pSize/2;
			if ( pSize%2 != 0 ) { cnt++; }
			
			log("ljh30633x addMyPostingItem pSize=" + pSize + " cnt=" + cnt ); //log	
			if ( cnt > 0 ) {
				for ( int i = 0; i < cnt; i++ ) {
					MychannelItem photoitem = new MychannelItem(MychannelItem.ITEM, pListType);
					add(photoitem);
				}
			}
		}
	}
	
	protected void prepareSections(int sectionsNumber) {}
	
	/**
	 * Empty hook, called with each new tab item and section position 0 just before the item is
	 * added.
	 */
	protected void onSectionAdded(MychannelItem section, int sectionPosition) { }
	
	/**
	 * A view is created only when none is recycled, and the casts rely on ListView passing back
	 * only views of the same view type, which getItemViewType ties to mType. Video rows receive
	 * the group or user list type, chosen by the item's mIsGroup flag, before setData.
	 */
	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		MychannelItem item = getItem(position);
		
		log("ljh30633x Mychannel position=" + position); //log
		log("ljh30633x Mychannel item.mType=" + item.mType); //log
		log("ljh30633x Mychannel convertView=" + convertView); //log
		
		if ( convertView == null ) {
			if ( item.mType == MychannelItem.SECTION ) {
				if ( item.mIsGroup ) { convertView = (RowMyChannel_Tab) new RowMyChannel_Tab(getContext(), item.mIsGroup); }
				else { convertView = (RowMyChannel_Tab) new RowMyChannel_Tab(getContext()); }
			} else {
				if ( item.mIsGroup ) { convertView = (RowMyChannel_Video) new RowMyChannel_Video(getContext(), item.mIsGroup); }
				else { convertView =(RowMyChannel_Video) new RowMyChannel_Video(getContext()); }
			}
		}
		
		if ( item.mType == MychannelItem.SECTION ) {
			((RowMyChannel_Tab) convertView).setData(position);
		} else {
			if ( item.mIsGroup ) {
				((RowMyChannel_Video) convertView).setListType(mGroupListType);
				((RowMyChannel_Video) convertView).setData(position);
			} else {
				((RowMyChannel_Video) convertView).setListType(mListType);
				((RowMyChannel_Video) convertView).setData(position);
			}
		}

		return convertView;
	}
	
	/**
	 * Must match the distinct mType values, SECTION and ITEM, because ListView keeps one recycle
	 * pool per type.
	 */
	@Override
	public int getViewTypeCount() { return 2; }

	@Override
	public int getItemViewType(int position) {
		return getItem(position).mType;
	}
	
	/**
	 * Only the tab row pins, so PinnedSectionListView keeps it at the top while video rows scroll
	 * beneath it.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) { return viewType == MychannelItem.SECTION; }
	
	
}
