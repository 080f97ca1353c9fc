/*
 * Builds a group-only channel list: a pinned tab row flagged as a group section, followed by
 * placeholder video rows counted from a group-postings reply. The constructor reads the saved tab
 * index to choose New or Best, then calls genrateDataSet, which adds the tab row and starts the
 * asynchronous request. Replies replace the ResourceManager singleton's mMyChGroupList. getView
 * builds RowMyChannel_Tab or RowMyChannel_Video_Group views that receive their position through
 * setData.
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
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowMyChannel_Tab;
import kr.co.lorbemex.RowMyChannel_Video_Group;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.MychannelItem;

public class MyChannelAdapter_Group extends ArrayAdapter<MychannelItem> implements PinnedSectionListView.PinnedSectionListAdapter {
	
	/**
	 * Holds the one placeholder View created by addTmpView.
	 */
	private JMVector<View> mView;
	private ResourceManager mManager;
	private Context mContext;
	
	/**
	 * Owner UUID sent with every group request.
	 */
	private long                             mGroupUUID = 0;
	private E_StarPosting_Group_List_Type		mGroupListType;
	/**
	 * Raised by each clearing call of genrateDataSet; a reply whose captured value differs was
	 * requested before the clear and is dropped.
	 */
	private int                              mClearSeq = 0;
	
	static void log(String pLog) {
		JMLog.e("MyChannelAdapter_Group] " + pLog);
	}

	/**
	 * mGroupUUID is assigned after initData but before genrateDataSet, which sends it in the
	 * request. Tab index 0 selects New and any other value selects Best.
	 */
	public MyChannelAdapter_Group(Context context, int textViewResourceId, long pGroupUUID) {
		super(context, textViewResourceId);
		
		log("ljh30633x MyChannelAdapter_Group in"); //log
		initData(context);
		
		
		log("ljh30633x channel back test in Manager_Pref.C1_MyChannel_TabIdx.get()=" + Manager_Pref.C1_MyChannel_TabIdx.get() ); //log
		
		mGroupUUID = pGroupUUID;
		
		if ( Manager_Pref.C1_MyChannel_TabIdx.get() == 0 ) {
			mGroupListType = E_StarPosting_Group_List_Type.New;	
		} else {
			mGroupListType = E_StarPosting_Group_List_Type.Best;	
		}
		
		genrateDataSet(mGroupListType, false);
		
	}
	
	/**
	 * Binds the ResourceManager singleton and creates or empties the shared group list before the
	 * first request.
	 */
	private void initData( Context pContext ) {
		mManager = ResourceManager.getInstance(pContext);
		mContext = pContext;
		
		if ( mManager.mMyChGroupList == null ) {
			mManager.mMyChGroupList = new JMVector<SNUserPosting>(SNUserPosting.class);
		} 
		
		if ( mView == null ) {
			mView = new JMVector<View>(View.class); 
		}

		mManager.mMyChGroupList.clear(); 
			
		addTmpView();
	}
	
	/**
	 * Changes the list type and refetches. With pClear, the adapter, the shared list and the
	 * sequence are all reset, so replies still in flight are ignored. Without it, another tab row
	 * is appended after the existing items.
	 */
	public void genrateDataSet(E_StarPosting_Group_List_Type pListType, boolean pClear) {
		
		mGroupListType = pListType;
		
		if(pClear){
			this.clear();
			mManager.mMyChGroupList.clear();
			mClearSeq++;
		}
		
		// type 1 is the pinned tab section
		MychannelItem section = new MychannelItem(MychannelItem.SECTION);
		// Marks the tab row as group, so getView builds RowMyChannel_Tab with the group flag.
		section.mIsGroup = true;
		this.onSectionAdded(section, 0);
		this.add(section);	
		
		getGroupChList(pListType);
		
	}
	
	private void addTmpView() {
		
		View tmp = new View(mContext);
		mView.add(tmp);
		
		log("ljh30633x addTmpView test view=" + mView.get(0)); //log
	}
	
	/**
	 * Sends the group request, using New unless Best is asked for. On success the reply replaces
	 * the shared list and ceil(size/2) rows are added, so 4 postings give 2 rows and 5 give 3. On
	 * failure the result message is toasted.
	 */
	private void getGroupChList( E_StarPosting_Group_List_Type pListType ) {
		
		// Get Data 
		JMM_StarPosting_Group_Get_List jmm = new JMM_StarPosting_Group_Get_List();
		//지금은 최신 데이터 리스트
		
		jmm.Call_StarPosting_Group_List_Type = mGroupListType.New;
		if ( pListType == mGroupListType.Best) {
			jmm.Call_StarPosting_Group_List_Type = mGroupListType.Best;
		}
		jmm.Call_Posting_OwnerUserUUID = mGroupUUID;
		// Snapshot of the clear counter. Only clears change it, so two requests made without a
		// clear between them both apply their replies.
		final int seq = mClearSeq;
		Tool_App.createSender(jmm).setResultListener( new OnJMMResultListener<JMM_StarPosting_Group_Get_List>() {
			
			@Override public void onResult(JMM_StarPosting_Group_Get_List jmm) {
				if ( seq != mClearSeq ) {
					return;
				}
				if(jmm.isSuccess()) {
					mManager.mMyChGroupList = jmm.Reply_List_UserPostings;
					
					log("ljh30633x getGroupChList jmm.Reply_List_UserPostings size=" + jmm.Reply_List_UserPostings.size()); //log
					log("ljh30633x getGroupChList mManager.mMyChGroupList=" + mManager.mMyChGroupList.size()); //log
					
					int arraySize = mManager.mMyChGroupList.size()/2;
					if ( mManager.mMyChGroupList.size()%2 != 0 ) {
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
	 * Appends ceil(pSize/2) rows for further postings, for example 7 giving 3 + 1 = 4 rows; a
	 * pSize of 0 adds nothing.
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
	
	protected void onSectionAdded(MychannelItem section, int sectionPosition) { }
	
	/**
	 * A view is created only when none is recycled, and the casts rely on ListView handing back
	 * only views of the same type, which getItemViewType ties to mType. Video rows get the current
	 * group list type before setData.
	 */
	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		MychannelItem item = getItem(position);
		
		log("ljh30633x Mychannel position=" + position); //log
		log("ljh30633x Mychannel item.mType=" + item.mType); //log
		log("ljh30633x Mychannel convertView=" + convertView); //log
		
		if ( convertView == null ) {
			if ( item.mType == MychannelItem.SECTION ) {
				convertView = (RowMyChannel_Tab) new RowMyChannel_Tab(getContext(), item.mIsGroup);
			} else {
				convertView = (RowMyChannel_Video_Group)new RowMyChannel_Video_Group(getContext(), item.mIsGroup);
			}
		}
		
		if ( item.mType == MychannelItem.SECTION ) {
			((RowMyChannel_Tab) convertView).setData(position);
		} else {
			((RowMyChannel_Video_Group) convertView).setListType(mGroupListType);
			((RowMyChannel_Video_Group) convertView).setData(position);
		}

		return convertView;
	}
	
	/**
	 * Two types, SECTION and ITEM, each with its own recycle pool.
	 */
	@Override
	public int getViewTypeCount() { return 2; }

	@Override
	public int getItemViewType(int position) {
		return getItem(position).mType;
	}
	
	/**
	 * Only the tab row stays pinned at the top.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) { return viewType == MychannelItem.SECTION; }
}
