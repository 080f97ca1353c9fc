/*
 * Runs the feed's like, comment, likers, share, edit and delete on my own posting inside my
 * channel. Tab 3 lists my nickname, tapping it opens my channel, and a thumbnail opens the
 * channel's full-screen feed. Comment and likers happen in the write activity, which back closes.
 * The bar under the posting then shares, edits and deletes, each button reached by child position.
 * Two postings are made so that, once the newest is deleted, the older one takes its place on
 * screen.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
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

import static org.junit.Assert.assertTrue;

/**
 * The my-channel variants of the feed's like, likers, comment and menu tests (FMainFeed_MyChannel,
 * AMainFeed_Write_MyChannel), reached as MyChannelTest reaches them: my page, my channel, one of my postings full screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedMyChannelTest
{
	@Test
	public void myChannel() throws Exception
	{
		Feed.start();
		SNUser me = Stubs.signUp(Stubs.unique("mc"));
		Feed.post(me, "older mc", false, false);
		SNUserPosting newest = Feed.post(me, "newest mc", false, false);
		Manager_Login.setUser(me, true);
		Host host = new Host(null);
		Feed.launch(host);
		View root = host.top().getWindow().getDecorView();
		Taps.tab(host, 3);
		assertTrue(host.runUntil(() -> Taps.label(root, me.mNickName) != null, 5000));
		Taps.tapLabel(root, me.mNickName);
		assertTrue(host.runUntil(() -> Feed.shows(host, FMyChannel.class), 5000));
		// Taps.first finds no thumbnail until the channel's grid has filled, so the click waits
		// for one to exist.
		assertTrue(host.runUntil(() -> Taps.first(root, View.class, v -> v.getId() == R.id.Mychannel_iv_thumb) != null, 5000));
		Taps.first(root, View.class, v -> v.getId() == R.id.Mychannel_iv_thumb).performClick();
		assertTrue(host.runUntil(() -> Feed.shows(host, FMainFeed_MyChannel.class), 5000));
		assertTrue(host.runUntil(() -> Taps.label(root, "newest mc") != null, 5000));
		// like, comment, likers
		root.findViewById(R.id.like_checkbtn).performClick();
		assertTrue(host.runUntil(() -> Feed.get(me.mUserUUID, newest.mUserPostingUUID).mIsLike, 5000));
		root.findViewById(R.id.comment).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMainFeed_Write_MyChannel, 5000));
		View write = host.top().getWindow().getDecorView();
		host.run(500);
		// Views here are looked up under write, the write activity's decor view, not under root.
		Taps.first(write, EditText.class, v -> v.getId() == R.id.et_write).setText("comment mc");
		Taps.first(write, View.class, v -> v.getId() == R.id.submit_btn).performClick();
		assertTrue(host.runUntil(() -> Taps.label(write, "comment mc") != null, 5000));
		write.findViewById(R.id.like_tab).performClick();
		// The likers tab lists my nickname, because the like above was mine.
		assertTrue(host.runUntil(() -> Taps.label(write, me.mNickName) != null, 5000));
		host.back();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 5000));
		// my own posting's bar: share, edit, delete
		ViewGroup bottom = (ViewGroup) root.findViewById(R.id.mychannel_bottom);
		// The bar's children are used by position: 2 shares, 1 edits and 0 deletes, as the checks
		// after each click show.
		bottom.getChildAt(2).performClick();
		host.run(300);
		Intent share = host.external.get(host.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + Tool_Common.getURL_UserPosting(newest.mUserPostingUUID)));
		bottom.getChildAt(1).performClick();
		host.run(800);
		Taps.first(root, EditText.class, v -> v.getId() == R.id.Write_et_input).setText("edited mc");
		Taps.first(root, View.class, v -> v.getId() == R.id.edit_finish_btn).performClick();
		// The edit is checked on the server first, then on the screen.
		assertTrue(host.runUntil(() -> "edited mc".equals(Feed.get(me.mUserUUID, newest.mUserPostingUUID).mPosting), 5000));
		assertTrue(host.runUntil(() -> Taps.label(root, "edited mc") != null, 5000));
		Taps.dialogsClosed(host);
		bottom.getChildAt(0).performClick();
		host.run(300);
		Taps.first(root, View.class, v -> v.getId() == R.id.dialog_ok_btn_delete).performClick();
		assertTrue(host.runUntil(() -> Feed.get(me.mUserUUID, newest.mUserPostingUUID) == null, 5000));
		// Once the newest is deleted, the older posting is the one shown.
		assertTrue(host.runUntil(() -> Taps.label(root, "older mc") != null, 5000));
	}
}
