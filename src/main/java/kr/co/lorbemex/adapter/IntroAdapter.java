/*
 * Supplies the intro pager with a fixed set of three RowIntroViewPager fragments, each told its
 * position.
 */
package kr.co.lorbemex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowIntroViewPager;

public class IntroAdapter extends FragmentStatePagerAdapter { 

	ResourceManager mManager;

	/**
	 * Intentionally empty, so calls do nothing.
	 */
	static void log(String pLog) {
	}

	public IntroAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		RowIntroViewPager feed = new RowIntroViewPager();
		feed.position = position;
		return feed;
	}

	@Override
	public int getCount() {
		// Fixed count, so getItem receives positions 0 to 2.
		return 3;
	}
	
}
