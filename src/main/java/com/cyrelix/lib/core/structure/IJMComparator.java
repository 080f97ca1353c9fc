package com.cyrelix.lib.core.structure;

import java.util.Comparator;

/**
 * Negative puts a first, positive puts b first.
 */
public interface IJMComparator<T> extends Comparator<T>
{
	@Override
	int compare(T a, T b);
}
