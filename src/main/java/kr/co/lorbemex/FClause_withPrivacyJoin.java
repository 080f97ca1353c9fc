/*
 * Builds the same two-tab terms screen as FClause, with its own layout, argument key and log
 * prefix, but the second tab loads the join privacy page instead. onCreateView picks the starting
 * tab from the arguments. init stacks a title bar and tab strip in a vertical column inside the
 * layout's frame. Each tab selection then swaps a new web view into an inner ScrollView nested in
 * the layout's scroll view.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.view.CMTitleBar;
import kr.co.lorbemex.ui.view.MLWebView_Default;
import kr.co.lorbemex.ui.view.specific.VS_Tab;

public class FClause_withPrivacyJoin extends BaseFrag
{
	/**
	 * true selects index 0 (terms), false selects index 1 (privacy); it stays true when no
	 * arguments are passed.
	 */
	private boolean mIsSelect_Tab0 = true;

	static void log(String pLog)
	{
		JMLog.e("FPrivacyInformationPolicy] " + pLog);
	}

	private MLWebView_Default mWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		log("onCreateView");

		Bundle extra = getArguments();
		if (extra != null)
		{
			// If arguments exist but lack this key, getBoolean yields false and the privacy tab
			// opens first.
			mIsSelect_Tab0 = extra.getBoolean("PrivacyInformationPolicy_Tab0");
			log("dev01 lIsTab0: " + mIsSelect_Tab0);
		}

		// Set before the base onCreateView call below, so that call sees this layout id.
		this.layout = R.layout.f_privacyinformationpolicy;

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		log("onActivityCreated");

		super.onActivityCreated(savedInstanceState);

		init();
	}

	@Override
	public void updateData(Bundle args)
	{

	}

	private void init()
	{
		log("init");

		FrameLayout mFL_Main = (FrameLayout) findViewById(R.id.privacyinfomation_fl_main);
		mFL_Main.setBackgroundColor(Color.WHITE);

		final LinearLayout mLL_Field = new LinearLayout(getActivity());
		// Full-size params, reused later when each web view is added to the inner ScrollView.
		final FrameLayout.LayoutParams params_Field = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mFL_Main.addView(mLL_Field, params_Field);

		mLL_Field.setBackgroundColor(Color.TRANSPARENT);
		mLL_Field.setOrientation(LinearLayout.VERTICAL);

		// Wrap-content params for the title bar, the tab strip and the inner ScrollView.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// TitleBar.
		{
			final CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.Etc.TermsAndPolicy.get());
			mLL_Field.addView(lTitleBar, params);
		}

		ScrollView lScrollView = (ScrollView) findViewById(R.id.privacyinfomation_scroll);

		// Tab.
		final String[] lTabButtons =
		{
				LSAT.Etc.TheTermsOfService.get(),
				LSAT.Etc.PrivacyPolicy.get() };

		VS_Tab mVS_TabWithBar = new VS_Tab(getActivity(), lTabButtons, 1242f, 185f, 0)
		{
			@Override
			public void onItemClicked(int pPosition)
			{
				super.onItemClicked(pPosition);

				FClause_withPrivacyJoin.log("pPosition Clicked: " + pPosition);
			}

			@Override
			public void onSelected(int pPosition)
			{
				FClause_withPrivacyJoin.log("pPosition Selected: " + pPosition);

				super.onSelected(pPosition);

				// Clearing first keeps the ScrollView at one child, since adding a second child
				// would throw IllegalStateException.
				mSV_Main.removeAllViews();

				// Only indices 0 and 1 load a page, matching the two entries of lTabButtons.
				switch (pPosition)
				{
					case 0:
						FClause_withPrivacyJoin.log("pPosition: " + pPosition);

						mWebView = new MLWebView_Default(getContext(), "http://terms-board.example/user/member_agree_app.html?lang=" + Tool_App.getLanguageISO());
						mWebView.setBackgroundColor(Clrs.Background_Light.getARGB());

						break;
					case 1:
						FClause_withPrivacyJoin.log("pPosition: " + pPosition);

						mWebView = new MLWebView_Default(getContext(), " http://terms-board.example/user/privacy_join_agree_app.html?lang=" + Tool_App.getLanguageISO());
						mWebView.setBackgroundColor(Clrs.Background_Light.getARGB());
						break;
				}

				mSV_Main.addView(mWebView, params_Field);
			}
		};

		mVS_TabWithBar.setTextColor(Clrs.Text_Clause_GrayLight.getARGB(), Tool_App.getMainColor(), Tool_App.getMainColor());
		mVS_TabWithBar.setTabVerticalBarDrawable();
		mLL_Field.addView(mVS_TabWithBar, params);
		mVS_TabWithBar.setBackgroundColor(Color.TRANSPARENT);
		mVS_TabWithBar.setTabBottomLine();

		{
			// Webview.
			mSV_Main = new ScrollView(getActivity());

			// The inner ScrollView is created before the starting selection, since onSelected uses
			// mSV_Main.
			lScrollView.addView(mSV_Main, params);
			mSV_Main.setBackgroundColor(Clrs.Background_Light.getARGB());
		}

		// For example, arguments with PrivacyInformationPolicy_Tab0 set to false take the else
		// branch, so the join privacy page loads and tab 1 is marked.
		if (mIsSelect_Tab0)
		{
			mVS_TabWithBar.onSelected(0);
			mVS_TabWithBar.setSelected(0);
		}
		else
		{
			mVS_TabWithBar.onSelected(1);
			mVS_TabWithBar.setSelected(1);
		}
	}

	private ScrollView mSV_Main = null;

}
