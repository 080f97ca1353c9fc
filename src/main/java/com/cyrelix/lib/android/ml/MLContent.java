package com.cyrelix.lib.android.ml;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * One screen of an MLActivity, held by a container (the activity or a tab). Its view lives in a
 * root container that the holder places; the on* hooks follow the activity's life cycle and are
 * called by the holder.
 */
public class MLContent
{
	/**
	 * Down: from a container to the content on top of it; Up: from a content to its parents.
	 */
	public enum E_OnShowDirection
	{
		Up,
		Down,
	}

	private IMLContentContainer	mContainer		= null;
	private FrameLayout			mRootContainer	= null;
	private View				mRoot			= null;

	public MLContent()
	{
	}

	/**
	 * Binds pContent to pContainer (and so to its activity) and returns it.
	 */
	public static MLContent createContent(IMLContentContainer pContainer, MLContent pContent)
	{
		pContent.mContainer = pContainer;
		return pContent;
	}

	/**
	 * Makes the root container, lets the content build its view (on0Create) and tells the
	 * container the content is deployed.
	 */
	public void startLoad()
	{
		mRootContainer = new FrameLayout(getMLActivity());
		on0Create();
		mContainer.onChildContentDeployed(this);
	}

	IMLContentContainer getContainer()
	{
		return mContainer;
	}

	public MLActivity getMLActivity()
	{
		return mContainer.getMLActivity();
	}

	public FrameLayout getRootContainer()
	{
		return mRootContainer;
	}

	public View getRoot()
	{
		return mRoot;
	}

	public void setContentView(int pLayoutResID)
	{
		mRootContainer.removeAllViews();
		mRoot = LayoutInflater.from(getMLActivity()).inflate(pLayoutResID, mRootContainer, false);
		mRootContainer.addView(mRoot);
	}

	//========================================================================
	// Hooks, in the order of the activity's life cycle
	//========================================================================
	public void on0Create()
	{
	}

	public void on2Start()
	{
	}

	public void on3Resume()
	{
	}

	public void on7Pause()
	{
	}

	public void on8Stop()
	{
	}

	public void on9Destroy()
	{
	}

	/**
	 * @return true when the content handled back itself; otherwise its container goes back.
	 */
	public boolean onPressed_Back()
	{
		return false;
	}

	/**
	 * The content came on screen. pSettled collects what was already told, so a parent and a child
	 * can skip work the other has done.
	 */
	public void onShow(E_OnShowDirection pDirection, JMVector<String> pSettled)
	{
		if (pDirection == E_OnShowDirection.Up && mContainer != null)
			mContainer.onShow(pDirection, pSettled);
	}

	/**
	 * A refresh broadcast (pRefreshContent says what changed).
	 */
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
	}
}
