/*
 * Describes one row of a channel list. mType holds SECTION (1) or ITEM (0), and the chosen
 * constructor fills one of two list-type fields.
 */
package kr.co.lorbemex.lib.structure;

import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;

public class MychannelItem
{
	public static final int SECTION = 1;

	public static final int ITEM = 0;
	public final int mType;

	public E_UserPosting_List_Type mListType;
	public E_StarPosting_Group_List_Type mGroupListType;
	/**
	 * Only the group-list constructor sets this to true, which marks mGroupListType as the filled
	 * field. The other constructors leave it false, and mListType may be set instead.
	 */
	public boolean mIsGroup = false;
	public int listPosition;
	public int sectionPosition;

	public MychannelItem(final int pType)
	{
		mType = pType;
	}

	public MychannelItem(final int pType,
			final E_StarPosting_Group_List_Type pListType)
	{
		mType = pType;
		mGroupListType = pListType;
		mIsGroup = true;
	}

	public MychannelItem(final int pType,
			final E_UserPosting_List_Type pListType)
	{
		mType = pType;
		mListType = pListType;
	}
}
