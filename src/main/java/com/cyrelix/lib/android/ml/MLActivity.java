/*
 * Contents are pushed by startContent, which binds each one to this activity, loads it, adds it on
 * top and swaps its root container into the content layout through showTop. mStarted and mResumed
 * follow the activity's own life cycle, so a content that is added or revealed later is brought to
 * the same stage. A content that gets covered is paused but stays started, and back() pops the top
 * one with its full teardown.
 */
package com.cyrelix.lib.android.ml;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * An activity that shows a stack of MLContents under an optional title bar. It starts with the
 * application's default content, passes its life cycle to the content on top, and on back lets
 * that content handle it, else drops it (the last one finishes the activity).
 */
public class MLActivity extends Activity implements IMLContentContainer
{
	/**
	 * The last element is the top.
	 */
	private final JMVector<MLContent>	mContents		= new JMVector<MLContent>();
	private FrameLayout					mTitleBarLayout	= null;
	private FrameLayout					mContentLayout	= null;
	/**
	 * True between onStart and onStop, and between onResume and onPause; startContent and showTop
	 * read them.
	 */
	private boolean						mStarted		= false;
	private boolean						mResumed		= false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout lRoot = new LinearLayout(this);
		lRoot.setOrientation(LinearLayout.VERTICAL);
		mTitleBarLayout = new FrameLayout(this);
		lRoot.addView(mTitleBarLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mContentLayout = new FrameLayout(this);
		// A height of 0 with weight 1 gives the content layout all the height the title bar
		// leaves.
		lRoot.addView(mContentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(lRoot);

		Class<? extends MLContent> lClass = JMProject_AndroidApp.getApplication().getDefaultMLContentClass();
		if (lClass != null)
		{
			try
			{
				// newInstance needs an accessible no-argument constructor; any failure is logged
				// and closes the activity.
				startContent(lClass.newInstance());
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
				finish();
			}
		}
	}

	private MLContent getTop()
	{
		return mContents.size() > 0 ? mContents.lastElement() : null;
	}

	private void showTop()
	{
		// Only the top content's view is attached; the ones below stay in the stack, detached.
		mContentLayout.removeAllViews();
		MLContent lTop = getTop();
		if (lTop != null)
		{
			mContentLayout.addView(lTop.getRootContainer(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Only resume is replayed here, because callers send on2Start themselves; so a
			// revealed content, which was paused but never stopped when it was covered, just
			// resumes.
			if (mResumed)
				lTop.on3Resume();
			lTop.onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		mStarted = true;
		if (getTop() != null)
			getTop().on2Start();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mResumed = true;
		if (getTop() != null)
			getTop().on3Resume();
	}

	@Override
	protected void onPause()
	{
		if (getTop() != null)
			getTop().on7Pause();
		mResumed = false;
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		if (getTop() != null)
			getTop().on8Stop();
		mStarted = false;
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		// Contents are popped from the top down and each gets only on9Destroy; onPause and onStop
		// have already reached the top one.
		while (mContents.size() > 0)
			mContents.remove(mContents.size() - 1).on9Destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		if (getTop() == null || !getTop().onPressed_Back())
			back();
	}

	//========================================================================
	// IMLContentContainer
	//========================================================================
	@Override
	public void startContent(MLContent pContent)
	{
		if (getTop() != null)
			getTop().on7Pause();
		// Binding comes first because startLoad reaches the activity and onChildContentDeployed
		// through the container.
		MLContent lContent = MLContent.createContent(this, pContent);
		lContent.startLoad();
		mContents.add(lContent);
		// When this is called from onCreate, mStarted is still false, so this content's on2Start
		// comes from onStart instead.
		if (mStarted)
			lContent.on2Start();
		showTop();
	}

	@Override
	public MLActivity getMLActivity()
	{
		return this;
	}

	@Override
	public MLContent getParentMLContent()
	{
		return null;
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		for (MLContent lContent : mContents)
			lContent.onRefreshContents(pRefreshContent, pVargs);
	}

	@Override
	public void onChildContentDeployed(MLContent pChildContent)
	{
	}

	@Override
	public void back()
	{
		// The last content is not popped: the activity finishes and onDestroy destroys it.
		if (mContents.size() <= 1)
		{
			finish();
			return;
		}
		MLContent lTop = mContents.remove(mContents.size() - 1);
		lTop.on7Pause();
		lTop.on8Stop();
		lTop.on9Destroy();
		showTop();
	}

	@Override
	public boolean isShowing(MLContent pContent)
	{
		return getTop() == pContent;
	}

	@Override
	public void onShow(MLContent.E_OnShowDirection pDirection, JMVector<String> pSettled)
	{
		// Up events end here, since the activity has no parent; Down reaches only the top content.
		if (pDirection == MLContent.E_OnShowDirection.Down && getTop() != null)
			getTop().onShow(pDirection, pSettled);
	}

	@Override
	public void setTitleBar(MLTitleBar pTitleBar)
	{
		mTitleBarLayout.removeAllViews();
		if (pTitleBar != null)
			mTitleBarLayout.addView(pTitleBar);
	}
}
