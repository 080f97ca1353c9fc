package kr.co.lorbemex.lib.structure;

/**
 * Two values that tell an empty likes row apart from an empty comments row.
 */
public enum RowItem_EmptyType
{
	Like,
	Comment;
}
