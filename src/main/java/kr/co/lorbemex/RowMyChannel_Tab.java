/*
 * Shows a two-tab bar labelled ByUpdate and ByLike and remembers the chosen tab in
 * Manager_Pref.C1_MyChannel_TabIdx. init inflates row_mychannel_tab, builds the VS_Tab in
 * createTab and adds it to fill the row's FrameLayout. A tap posts
 * Events.MyChannelGroupTapPageChanged or Events.MyChannelTapPageChanged, depending on the mIsGroup
 * flag given at construction, carrying the matching New or Best list type under the key
 * "myChaTabIdx". Both createTab and setData restore the stored index, so a rebuilt or reused row
 * shows the last selected tab.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.view.specific.VS_Tab;

// 마이채널탭 메뉴
public class RowMyChannel_Tab extends RelativeLayout {

	ResourceManager manager;
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	View v;
	int cPosition=0;
	private VS_Tab mVS_Tab;
	/**
	 * Chooses which event and list-type enum a tap uses; the one-argument constructor leaves it
	 * false.
	 */
	private boolean mIsGroup = false;

	static void log(String pLog) {
		JMLog.e("RowMyChannel_Tab] "+pLog);
	}; 
	
	public RowMyChannel_Tab(Context context) {
		super(context);
		manager = ResourceManager.getInstance(context);
		mIsGroup = false;
		init();
	}	
	
	public RowMyChannel_Tab(Context context, boolean pIsGroup) {
		super(context);
		manager = ResourceManager.getInstance(context);
		mIsGroup = pIsGroup;
		init();
	}
	
	private void init() {
		
		log("devA init");
		v = inflate(getContext(), R.layout.row_mychannel_tab, this);
		
		createTab();
		
		FrameLayout lFL_Tab = (FrameLayout) v.findViewById(R.id.row_mychannel_tab_main);
		FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		lFL_Tab.addView(mVS_Tab, params);
		
	}
	
	private void createTab() {
		String[] lTabButtons = {
				LSAT.Posting.ByUpdate.get(),
				LSAT.Posting.ByLike.get()};

		mVS_Tab = new VS_Tab(getContext(), lTabButtons, 1242f, 175f, 0) {
			@Override
			public void onItemClicked(int pPosition) {
				super.onItemClicked(pPosition);

				Bundle bundle = new Bundle();

				RowMyChannel_Tab.log("group test mIsGroup="+mIsGroup);


				if(mIsGroup) {
					Events.MyChannelGroupTapPageChanged e = new Events.MyChannelGroupTapPageChanged();

					// Only positions 0 and 1 fill the bundle; any other position posts the event
					// without a parameter.
					if(pPosition == 0) {
						bundle.putSerializable("myChaTabIdx", E_StarPosting_Group_List_Type.New);
						e.setParam("myChaTabIdx", bundle);
					} else if(pPosition == 1) {
						bundle.putSerializable("myChaTabIdx", E_StarPosting_Group_List_Type.Best);
						e.setParam("myChaTabIdx", bundle);
					}

					EventBus.getDefault().post(e);

				}else {
					Events.MyChannelTapPageChanged e = new Events.MyChannelTapPageChanged();

					if(pPosition == 0) {
						bundle.putSerializable("myChaTabIdx", E_UserPosting_List_Type.New);
						e.setParam("myChaTabIdx", bundle);
					} else if(pPosition == 1) {
						bundle.putSerializable("myChaTabIdx", E_UserPosting_List_Type.Best);
						e.setParam("myChaTabIdx", bundle);
					}

					EventBus.getDefault().post(e);
				}

				// The index is stored after the event is posted. One preference key serves both
				// the group and the user variant, so a choice made in one shows in the other when
				// it next restores.
				Manager_Pref.C1_MyChannel_TabIdx.set(pPosition);

				RowMyChannel_Tab.log("devB onItemClicked: " + pPosition);
			}

			@Override
			public void onSelected(int pPosition) {
				super.onSelected(pPosition);

				RowMyChannel_Tab.log("devB onSelected: " + pPosition);
			}
		};
		mVS_Tab.setTextColor(Clrs.Text_Clause_GrayLight.getARGB(), Tool_App.getMainColor(), Tool_App.getMainColor());
		mVS_Tab.setTabVerticalBarDrawable();
		// Text size is 0.3 of the tab's scaled height; for a scaled height of 100, the text is 30.
		mVS_Tab.setTextSize(mVS_Tab.getScaleHeight() * 0.3f);
		// 0 is a fully transparent ARGB colour.
		mVS_Tab.setBackgroundColor(0);
		mVS_Tab.setTabBottomLine();
		// Restores the last stored tab when the bar is built.
		mVS_Tab.onSelected(Manager_Pref.C1_MyChannel_TabIdx.get());
		mVS_Tab.setSelected(Manager_Pref.C1_MyChannel_TabIdx.get());
	}

	/**
	 * Called on each bind and reapplies the stored tab, since another row may have changed the
	 * shared preference in the meantime.
	 */
	public void setData(int cPosition) {
		this.cPosition = cPosition;
		mVS_Tab.onSelected(Manager_Pref.C1_MyChannel_TabIdx.get());
		mVS_Tab.setSelected(Manager_Pref.C1_MyChannel_TabIdx.get());
		log("devA setData");
	}
}
