package com.welvinor.doubleviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import kr.co.lorbemex.compo.VerticalViewpager;

/**
 * One column of a DoubleViewPager: the app's VerticalViewpager (pages swipe along Y, setTListener
 * sees touches before the pager handles them) under the name this package uses.
 */
public class VerticalViewPager extends VerticalViewpager {

	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
	}

	public VerticalViewPager(Context pContext) {
		super(pContext);
	}

	public VerticalViewPager(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
