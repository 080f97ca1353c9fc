/*
 * Pages through recorded videos, one fragment per entry in the ResourceManager's mRecorded list.
 */
package kr.co.lorbemex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrelix.lib.core.JMLog;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowMyVideoFeed;

public class MyVideoSubPagerAdapter extends FragmentStatePagerAdapter {

	private ResourceManager mManager;
	
	static void log(String pLog) {
		JMLog.e("MyVideoSubPagerAdapter] " + pLog);
	}
	
	public MyVideoSubPagerAdapter(final FragmentManager fm, final ResourceManager pManager) {
		
		super(fm);
		mManager = pManager;
	}

	/**
	 * Each call builds a new RowMyVideoFeed and stores the page index in its public position
	 * field. FragmentStatePagerAdapter calls this only when that page has no live fragment.
	 */
	@Override
	public Fragment getItem(final int position) {
		
		RowMyVideoFeed feed = new RowMyVideoFeed();
		feed.position = position;
		
		return feed;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return mManager.mRecorded == null ? 0 : mManager.mRecorded.size();
	}
}
