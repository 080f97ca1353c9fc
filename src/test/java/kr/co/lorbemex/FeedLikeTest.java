/*
 * Drives the app under Robolectric against the stub server. A star's posting and a second user are
 * made, and that user's login is set, all before the host launches. The test then waits for the
 * posting on the main screen and taps its heart. It checks the count label, the checkbox and the
 * server record, then taps again and checks the count falls back to zero.
 */
package kr.co.lorbemex;

import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The heart likes a posting, a second tap takes the like back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedLikeTest
{
	@Test
	public void likeAndUnlike() throws Exception
	{
		Feed.start();
		SNUser star = Feed.star();
		SNUserPosting posting = Feed.post(star, "like j13", false, false);
		SNUser user = Stubs.signUp(Stubs.unique("j13"));
		Manager_Login.setUser(user, true);
		Host host = new Host(null);
		host.launch();
		// Waits up to 10000 ms until the main activity is on top and some view is labelled with
		// the posting's text. The findViewById calls below then take the first heart and count in
		// that activity, which belong to this posting.
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Taps.label(host.top().getWindow().getDecorView(), "like j13") != null, 10000));
		CheckBox heart = (CheckBox) host.top().findViewById(R.id.like_checkbtn);
		TextView count = (TextView) host.top().findViewById(R.id.posting_info_like_count);
		// A freshly made posting has no likes, so the label must read 0 before any tap.
		assertEquals("0", count.getText().toString());

		heart.performClick();
		assertTrue(host.runUntil(() -> "1".contentEquals(count.getText()), 5000));
		assertTrue(heart.isChecked());
		// The like is checked on the server as well: Feed.get, asked with the liker's UUID,
		// returns the posting with mIsLike set.
		assertTrue(Feed.get(user.mUserUUID, posting.mUserPostingUUID).mIsLike);

		host.run(1000);
		heart.performClick();
		assertTrue(host.runUntil(() -> "0".contentEquals(count.getText()), 5000));
		// The unlike is checked through the server's mCount_Like, which goes from 1 back to 0, not
		// through mIsLike.
		assertEquals(0, Feed.get(user.mUserUUID, posting.mUserPostingUUID).mCount_Like);
	}
}
