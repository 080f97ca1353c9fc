package com.cyrelix.lib.android.ml;

import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * What holds MLContents (an MLActivity, or a tab of an MLTabContent): it starts new contents on
 * top of the shown one, goes back, and passes show and refresh events along.
 */
public interface IMLContentContainer
{
	void startContent(MLContent pContent);

	MLActivity getMLActivity();

	/**
	 * The content this container belongs to, null at the top (the activity).
	 */
	MLContent getParentMLContent();

	void onRefreshContents(int pRefreshContent, Object... pVargs);

	void onChildContentDeployed(MLContent pChildContent);

	void back();

	/**
	 * Whether pContent is on top of this container and the container itself is shown.
	 */
	boolean isShowing(MLContent pContent);

	void onShow(MLContent.E_OnShowDirection pDirection, JMVector<String> pSettled);

	void setTitleBar(MLTitleBar pTitleBar);
}
