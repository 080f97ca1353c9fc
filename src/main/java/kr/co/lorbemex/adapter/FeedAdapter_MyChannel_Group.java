/*
 * Supplies the my-channel group pager with one RowFeed_MyChannel_Group fragment per entry in the
 * shared mMyChGroupList, giving each fragment only its page position.
 */
package kr.co.lorbemex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrelix.lib.core.JMLog;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowFeed_MyChannel_Group;

public class FeedAdapter_MyChannel_Group extends FragmentStatePagerAdapter{

	ResourceManager mManager;

	static void log(String pLog) {
		JMLog.e("FeedAdapter_MyChannel_Group] " + pLog);
	}

	public FeedAdapter_MyChannel_Group(FragmentManager fm, ResourceManager manager) {
		super(fm);

		mManager = manager;
	}

	@Override
	public Fragment getItem(int position) {

		log("ljh30633x FeedAdapter position="+position);

		// Each call builds a new fragment, and its position is the only data passed.
		RowFeed_MyChannel_Group feed_group = new RowFeed_MyChannel_Group();
		feed_group.position = position;
		return feed_group;
	}

	@Override
	public int getCount() {
		
		// A null group list yields zero pages, so the pager shows nothing until the list exists.
		return( mManager.mMyChGroupList == null ) ? 0 : mManager.mMyChGroupList.size();
		
	}

}
