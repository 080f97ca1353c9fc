package com.cyrelix.lib.android.ml;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A title bar that a content hands to its container; the activity shows it above the contents.
 */
public class MLTitleBar extends FrameLayout
{
	public MLTitleBar(Context pContext)
	{
		super(pContext);
	}
}
