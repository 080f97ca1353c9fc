package com.welvinor.doubleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Columns of rows: each page of this horizontal pager is a VerticalViewPager made by
 * DoubleViewPagerAdapter. A VerticalViewPager only moves along Y, so a horizontal drag that
 * starts on one switches the column here.
 */
public class DoubleViewPager extends HorizontalViewPager {

	public DoubleViewPager(Context pContext) {
		super(pContext);
	}

	public DoubleViewPager(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	@Override
	protected boolean canScroll(View pView, boolean pCheckView, int pDx, int pX, int pY) {
		return !(pView instanceof VerticalViewPager) && super.canScroll(pView, pCheckView, pDx, pX, pY);
	}
}
