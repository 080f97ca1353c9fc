/*
 * Supplies the my-channel feed pager with one RowFeed_MyChannel fragment per posting in the shared
 * mMyChannelFeedList, giving each fragment only its page position.
 */
package kr.co.lorbemex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrelix.lib.core.JMLog;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowFeed_MyChannel;

public class FeedAdapter_MyChannel extends FragmentStatePagerAdapter{

	ResourceManager mManager;

	static void log(String pLog) {
		JMLog.e("FeedAdapter_MyChannel] " + pLog);
	}

	public FeedAdapter_MyChannel(FragmentManager fm, ResourceManager manager) {
		super(fm);

		mManager = manager;
	}

	@Override
	public Fragment getItem(int position) {

		log("ljh30633x FeedAdapter position="+position);

		// A fresh fragment is built on every call, and only its position is set.
		RowFeed_MyChannel feed_video = new RowFeed_MyChannel();
		feed_video.position = position;
		return feed_video;
	}

	@Override
	public int getCount() {
		
		// A null feed list counts as zero pages, so the pager can be attached before the feed
		// loads.
		return( mManager.mMyChannelFeedList == null ) ? 0 : mManager.mMyChannelFeedList.size();
		
	}

}
