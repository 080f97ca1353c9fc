/*
 * A ViewPager that adds nothing of its own; it gives DoubleViewPager a base and its listener a
 * package name.
 */
package com.welvinor.doubleviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the feed's columns: pages swipe horizontally.
 */
public class HorizontalViewPager extends ViewPager {

	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
	}

	public HorizontalViewPager(Context pContext) {
		super(pContext);
	}

	public HorizontalViewPager(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
