/*
 * Describes one row of a like list. mType is ITEM_LIKE or ITEM_MORE and is not checked.
 */
package kr.co.lorbemex.lib.structure;

public class FMainFeedLike_Item
{
	public static final int ITEM_LIKE = 0;
	public static final int ITEM_MORE = 1;

	public final int mType;

	public FMainFeedLike_Item(final int pType)
	{
		mType = pType;
	}
}
