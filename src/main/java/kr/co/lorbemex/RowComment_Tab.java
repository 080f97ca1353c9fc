/*
 * Builds the comment-list tab strip with two buttons, all comments at position 0 and best comments
 * at position 1, inside a RelativeLayout row. A tap posts an Events.FMainCommentTapPageChanged
 * carrying the matching E_OrderType and stores the tapped index in the
 * Manager_Pref.C1_FMainFeed_Comment_Tab_Idx preference. Both creation and setData read that
 * preference back, so every row instance shows the most recently chosen tab.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.view.specific.VS_Tab;

public class RowComment_Tab extends RelativeLayout {
	static void log(String pLog) {
		JMLog.e("RowMyChannel_Tab] " + pLog);
	}

	View view;
	int cPosition = 0;
	private VS_Tab mVS_Tab;
	private boolean mIsGroupTab = false;

	public RowComment_Tab(Context context) {
		super(context);
		manager = ResourceManager.getInstance(context);
		init();
	}

	public RowComment_Tab(Context context, boolean pIsGroup) {
		super(context);
		manager = ResourceManager.getInstance(context);
		mIsGroupTab = pIsGroup;
		init();
	}

	private void init() {
		log("devtag1 init");
		// View.inflate with this as the root attaches the layout to this row and returns the row
		// itself, so view and this are the same view.
		view = inflate(getContext(), R.layout.row_comment_tab, this);
		createTab();
		FrameLayout lFL_Tab = (FrameLayout) view.findViewById(R.id.row_comment_tab_main);
		// Both -1 arguments are MATCH_PARENT, so the tab strip fills the frame.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
		lFL_Tab.addView(mVS_Tab, params);
	}

	ResourceManager manager;

	private void createTab() {
		// The array order fixes the positions that onItemClicked maps to order types.
		String[] lTabButtons = { LSAT.Posting.CommentCategoryAll.get(), LSAT.Posting.CommentCategoryBest.get() };
		mVS_Tab = new VS_Tab(getContext(), lTabButtons, 1242, 175, 0) {
			@Override
			public void onItemClicked(int pPosition) {
				super.onItemClicked(pPosition);
				Events.FMainCommentTapPageChanged e = new Events.FMainCommentTapPageChanged();
				Bundle bundle = new Bundle();
				// Position 0 sends E_OrderType.New and position 1 sends E_OrderType.Popular. Any
				// other position posts the event with no FmainCommentTabIdx parameter, but its
				// index is still stored.
				if (pPosition == 0) {
					bundle.putSerializable("FmainCommentTabIdx", E_OrderType.New);
					e.setParam("FmainCommentTabIdx", bundle);
				} else if (pPosition == 1) {
					bundle.putSerializable("FmainCommentTabIdx", E_OrderType.Popular);
					e.setParam("FmainCommentTabIdx", bundle);
				}
				// The index is saved before the post, so subscribers that read the preference
				// already see the new tab.
				Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(pPosition);
				EventBus.getDefault().post(e);
				log("devtag2 onItemClicked: " + pPosition);
			}

			@Override
			public void onSelected(int pPosition) {
				super.onSelected(pPosition);
				log("devtag2 onSelected: " + pPosition);
			}
		};
		mVS_Tab.setTextColor(Clrs.Text_Clause_GrayLight.getARGB(), Tool_App.getMainColor(), Tool_App.getMainColor());
		mVS_Tab.setTabVerticalBarDrawable();
		// The label text is 30% of the strip's scaled height.
		mVS_Tab.setTextSize(mVS_Tab.getScaleHeight() * 0.30f);
		mVS_Tab.setBackgroundColor(Color.TRANSPARENT);
		mVS_Tab.setTabBottomLine();
		mVS_Tab.setTabTopLine();
		log("devtag2 Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get()=" + Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get());
		// The stored index is applied through the logging onSelected override and also through
		// setSelected.
		mVS_Tab.onSelected(Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get());
		mVS_Tab.setSelected(Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get());
	}

	/**
	 * The stored index is re-applied here rather than kept per row, so a rebound row matches the
	 * tab last tapped in any instance.
	 */
	public void setData(int pPosition) {
		cPosition = pPosition;
		mVS_Tab.onSelected(Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get());
		mVS_Tab.setSelected(Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get());
	}
}
