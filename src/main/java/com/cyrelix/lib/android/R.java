package com.cyrelix.lib.android;

/**
 * The library's resources, which live in the app's resource table.
 */
public final class R
{
	public static final class id
	{
		/** Key of View.setTag that leads from a view back to its MLCommonView. */
		public static final int JMCommonView_TagKey = com.cyrerio.everyshot.androidapp.R.id.JMCommonView_TagKey;
	}
}
