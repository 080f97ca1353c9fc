/*
 * Checks the likers list of a posting. Before launch, 21 signed-up users like it through the stub
 * server, and the comment screen's like tab shows the first page. A pull at the list's end then
 * loads the rest, and a pull at its start, after one more like, shows the new liker while the
 * earlier ones stay. The private like helper seeds every like, each from a distinct nickname built
 * on one prefix.
 */
package kr.co.lorbemex;

import android.widget.ListView;

import com.cyrerio.everyshot.androidapp.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The likers of a posting, newest first, 20 a page; a pull at the bottom loads more, a pull at
 * the top shows a new liker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedLikersTest
{
	/**
	 * Signs up a new user under pNickName and sends a like for pPosting as that user, failing the
	 * test unless the stub server reports success.
	 */
	private static void like(SNUserPosting pPosting, String pNickName) throws IOException
	{
		JMM_UserPosting_Like jmm = new JMM_UserPosting_Like();
		jmm.Call_UserPostingUUID = pPosting.mUserPostingUUID;
		jmm.Call_IsLike = true;
		assertTrue(Stubs.send(jmm, Stubs.signUp(pNickName).mUserUUID).isSuccess());
	}

	@Test
	public void likersPageAndRefresh() throws Exception
	{
		Feed.start();
		SNUserPosting posting = Feed.post(Feed.star(), "likers j14", false, false);
		String prefix = Stubs.unique("j14");
		// 21 likes, n0 to n20, are one more than the 20 a page holds, so exactly one liker is left
		// for the second page.
		for (int i = 0; i < 21; i++)
			like(posting, prefix + "n" + i);
		Manager_Login.setUser(Stubs.signUp(Stubs.unique("j14")), true);
		Host host = new Host(null);
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Taps.label(host.top().getWindow().getDecorView(), "likers j14") != null, 10000));

		host.top().findViewById(R.id.comment).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMainFeed_Write, 5000));
		host.top().findViewById(R.id.like_tab).performClick();
		// n20 liked last; it shows on the first page, so the list is newest first.
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), prefix + "n20") != null, 5000));
		ListView list = Taps.first(host.top().getWindow().getDecorView(), ListView.class, v -> v.getId() == R.id.list_posting_like);
		// The first page holds 20 of the 21 likers.
		assertEquals(20, list.getCount());

		// The pull with true is made with the last row selected and 200 ms of host time run, which
		// is the bottom pull that loads more.
		list.setSelection(19);
		host.run(200);
		host.pull(Taps.first(host.top().getWindow().getDecorView(), SwipyRefreshLayout.class, v -> true), true);
		// The second page brings the one remaining liker: 20 + 1 = 21 rows.
		assertTrue(host.runUntil(() -> list.getCount() == 21, 5000));
		list.setSelection(20);
		// The added row is n0, the oldest like.
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), prefix + "n0") != null, 2000));

		// A 22nd like is sent after the list has loaded, so only a refresh can bring it onto the
		// screen.
		like(posting, prefix + "new");
		list.setSelection(0);
		host.run(200);
		host.pull(Taps.first(host.top().getWindow().getDecorView(), SwipyRefreshLayout.class, v -> true), false);
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), prefix + "new") != null, 5000));
		// After the top pull, n20 is still found, so the new liker was added without dropping the
		// first page.
		assertNotNull(Taps.label(host.top().getWindow().getDecorView(), prefix + "n20"));
	}
}
