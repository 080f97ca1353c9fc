/*
 * Opens the star's channel from the star's posting in the feed and works through it. It checks the
 * header's upload count, switches to most-liked order and opens the top posting full screen. There
 * it checks the view count, likes the posting and shares it from its menu. It then opens the
 * comments activity to write a comment and to see the likers tab list the signed-in user. Server
 * state is checked through the Feed helpers, and outside intents through the host's record of
 * them.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A star's channel from the star's posting in the feed: its header, its postings newest or
 * most liked first, one of them full screen with its like, menu, comments and likers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedChannelTest
{
	@Test
	public void starChannel() throws Exception
	{
		Feed.start();
		SNUser star = Feed.star();
		// Posting "liked" before "newest" makes the two orders differ: newest first shows the
		// second one, most liked first shows this one.
		SNUserPosting liked = Feed.post(star, "liked j17", false, false);
		Feed.post(star, "newest j17", false, false);
		JMM_UserPosting_Like like = new JMM_UserPosting_Like();
		like.Call_UserPostingUUID = liked.mUserPostingUUID;
		like.Call_IsLike = true;
		// The star likes its own posting, so after my like below its count reads 2.
		assertTrue(Stubs.send(like, star.mUserUUID).isSuccess());
		SNUser me = Stubs.signUp(Stubs.unique("j17"));
		Manager_Login.setUser(me, true);
		Host host = new Host(null);
		Feed.launch(host);
		View root = host.top().getWindow().getDecorView();
		assertTrue(host.runUntil(() -> Taps.label(root, "newest j17") != null, 10000));

		// Tapping the poster's picture on the feed row opens that poster's channel.
		root.findViewById(R.id.poster_image_area).performClick();
		assertTrue(host.runUntil(() -> Feed.shows(host, FMyChannel_Group.class) && Taps.label(root, "StarOne") != null, 5000));
		assertNotNull(Taps.label(root, LSAT.Basic.Upload.get() + ": 3"));

		// the most liked first, full screen from the list
		assertTrue(host.runUntil(() -> Taps.label(root, LSAT.Posting.ByLike.get()) != null, 5000));
		Taps.tapLabel(root, LSAT.Posting.ByLike.get());
		// The wait covers three things: the list has all 3 postings, the liked one is first, and a
		// thumbnail is laid out to tap.
		assertTrue(host.runUntil(() -> ResourceManager.getInstance(host.top()).mMyChGroupList.size() == 3 && ResourceManager.getInstance(host.top()).mMyChGroupList.get(0).mUserPostingUUID == liked.mUserPostingUUID
				&& Taps.first(root, View.class, v -> v.getId() == R.id.Mychannel_iv_thumb) != null, 5000));
		Taps.first(root, View.class, v -> v.getId() == R.id.Mychannel_iv_thumb).performClick();
		assertTrue(host.runUntil(() -> Feed.shows(host, FMainFeed_MyChannel_Group.class), 5000));
		assertTrue(host.runUntil(() -> Taps.label(root, "liked j17") != null, 5000));
		// it plays (its song) and counts a view
		assertTrue(host.runUntil(() -> Feed.get(star.mUserUUID, liked.mUserPostingUUID).mCount_View == 1, 10000));

		// like it there
		root.findViewById(R.id.like_checkbtn).performClick();
		assertTrue(host.runUntil(() -> "2".contentEquals(((TextView) root.findViewById(R.id.posting_info_like_count)).getText()), 5000));
		// The like is checked on the server, asking as me.
		assertTrue(Feed.get(me.mUserUUID, liked.mUserPostingUUID).mIsLike);

		// share it from its menu
		root.findViewById(R.id.feed_post_more).performClick();
		Taps.tapLabel(root, LSAT.Posting.Share.get());
		host.run(300);
		// The last outside intent wraps the real send intent in EXTRA_INTENT.
		Intent share = host.external.get(host.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must end with a newline and then the posting's URL.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + Tool_Common.getURL_UserPosting(liked.mUserPostingUUID)));

		// its comments: write one; its likers: me
		root.findViewById(R.id.comment).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMainFeed_Write_MyChannel_Group, 5000));
		View write = host.top().getWindow().getDecorView();
		// The short run lets the comments screen finish loading before its fields are used.
		host.run(500);
		Taps.first(write, EditText.class, v -> v.getId() == R.id.et_write).setText("comment j17");
		Taps.first(write, View.class, v -> v.getId() == R.id.submit_btn).performClick();
		assertTrue(host.runUntil(() -> Taps.label(write, "comment j17") != null, 5000));
		write.findViewById(R.id.like_tab).performClick();
		// The likers tab must list my nickname, because of my like above.
		assertTrue(host.runUntil(() -> Taps.label(write, me.mNickName) != null, 5000));
	}
}
