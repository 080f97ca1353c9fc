/*
 * Browses the main feed's columns as a signed-in user. It first seeds the server with one star
 * posting and many editor's-pick postings from the user, one of them liked by the star. Then it
 * checks the artist column, the Home editor's-pick column and its paging through ResourceManager's
 * lists, a pull-to-refresh done with synthetic touch events, and the Ranking tab.
 */
package kr.co.lorbemex;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.welvinor.doubleviewpager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.ui.view.specific.VS_Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The star columns, then the editor's pick columns New/Hot/Best; paging down a column;
 * pull-to-refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedBrowseTest
{
	@Test
	public void browseTheColumns() throws Exception
	{
		Feed.start();
		SNUser user = Stubs.signUp(Stubs.unique("j11"));
		SNUser star = Feed.star();
		// The star's posting is not picked, so it can only appear in the star column.
		Feed.post(star, "star j11", false, false);
		SNUserPosting liked = Feed.post(user, "liked j11", false, true);
		// Together with the liked one, the user has 19 picked postings, enough for the first page
		// to fill and a next page to exist.
		for (int i = 0; i < 18; i++)
			Feed.post(user, "pick j11 " + i, false, true);
		JMM_UserPosting_Like like = new JMM_UserPosting_Like();
		like.Call_UserPostingUUID = liked.mUserPostingUUID;
		like.Call_IsLike = true;
		// This like makes "liked j11" the most liked posting, which Ranking shows at the end.
		assertTrue(Stubs.send(like, star.mUserUUID).isSuccess());

		// The user must be set before the host is built, so the app starts already signed in.
		Manager_Login.setUser(user, true);
		Host host = new Host(null);
		host.launch();
		// Artist town (the first start's tab): the stars' newest first
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Taps.label(host.top().getWindow().getDecorView(), "star j11") != null, 10000));

		// Home: the editor's pick
		Taps.tab(host, 0);
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), "Editor's Pick") != null && Taps.label(host.top().getWindow().getDecorView(), "pick j11 17") != null, 10000));
		FMainFeed feed = (FMainFeed) Host.topFragment(host.top());
		ResourceManager rm = ResourceManager.getInstance(host.top());
		// List 0 of mTotalPosting backs the first column; its first page holds 20 rows.
		assertEquals(20, rm.mTotalPosting.get(0).size());

		// the last row of the first page loads the next one
		VerticalViewPager column = feed.mAdapter.getViewPaper(0);
		// Moving to row 19, the last of the 20, makes the column ask for the next page, which
		// brings the list to 22.
		column.setCurrentItem(19);
		assertTrue(host.runUntil(() -> rm.mTotalPosting.get(0).size() == 22, 5000));
		assertNotNull(Taps.label(host.top().getWindow().getDecorView(), rm.mTotalPosting.get(0).get(19).mPosting));
		// Going back to row 0 is needed, because the pull-to-refresh below only works from the
		// first row.
		column.setCurrentItem(0);
		host.run(500);

		// pull down on the first row: a newer posting comes in
		Feed.post(user, "new j11", false, true);
		// The three events share one down time t and drag from y=100 to y=1500, a pull long enough
		// to trigger the refresh.
		long t = SystemClock.uptimeMillis();
		column.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		column.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 1500, 0));
		column.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 1500, 0));
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), "new j11") != null, 5000));

		// Ranking: the most liked first
		Taps.first(host.top().getWindow().getDecorView(), VS_Tab.class, v -> true).getButtons()[2].performClick();
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), "liked j11") != null, 5000));
		assertEquals(2, FMainFeed.mTabIdx);
	}
}
