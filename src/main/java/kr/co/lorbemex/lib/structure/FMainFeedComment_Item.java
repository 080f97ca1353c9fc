/*
 * Describes one row of a comment feed list. mType holds one of four row kinds, and the
 * two-argument constructor also records an E_OrderType.
 */
package kr.co.lorbemex.lib.structure;

import com.cyrerio.everyshot.server.structure.E_OrderType;

public class FMainFeedComment_Item
{
	public static final int SECTION = 0;
	public static final int ITEM_NEWLIST = 1;
	public static final int ITEM_POPULARLIST = 2;
	public static final int ITEM_MORE = 3;

	public final int mType;
	public E_OrderType mListType;

	public FMainFeedComment_Item(final int pType)
	{
		mType = pType;
	}

	public FMainFeedComment_Item(final int pType,
			final E_OrderType pListType)
	{
		mType = pType;
		mListType = pListType;
	}
}
