package com.cyrelix.lib.android.ml;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * A content made of tabs (MLTab), each with its own stack of contents; the contents of the shown
 * tab are placed in the content layout. X is the kind of key a subclass names its tabs by.
 */
public class MLTabContent<X> extends MLContent
{
	private FrameLayout	mContentLayout	= null;
	private MLTab		mShowingTab		= null;

	/**
	 * Where the shown tab puts its top content; made on first use, filling the root container.
	 */
	public FrameLayout getContentLayout()
	{
		if (mContentLayout == null)
		{
			mContentLayout = new FrameLayout(getMLActivity());
			getRootContainer().addView(mContentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return mContentLayout;
	}

	public IMLContentContainer getParentContainer()
	{
		return getContainer();
	}

	/**
	 * A tab has deployed its first content: the first tab to do so is the one shown.
	 */
	public void onChildTabDeployed(MLTab pTab)
	{
		if (mShowingTab == null)
		{
			mShowingTab = pTab;
			pTab.refreshContent(MLTab.MLContentDirection.New);
		}
	}

	public boolean isShowingTab(MLTab pTab)
	{
		return pTab == mShowingTab && getContainer().isShowing(this);
	}

	@Override
	public void onShow(E_OnShowDirection pDirection, JMVector<String> pSettled)
	{
		if (pDirection == E_OnShowDirection.Down)
		{
			if (mShowingTab != null)
				mShowingTab.onShow(pDirection, pSettled);
		}
		else
		{
			super.onShow(pDirection, pSettled);
		}
	}
}
