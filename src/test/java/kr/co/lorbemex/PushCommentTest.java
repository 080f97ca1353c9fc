/*
 * Builds the server state before any Host exists: a signed-in user, a posting by a second user,
 * and a comment on it that the owner makes through Stubs.send. The host is created without being
 * launched. PushPostingTest's helpers build and deliver a PostingComment push and return the
 * notification. Firing its content intent must lead, within 20 s, to AMainFeed_Write topped by
 * FMainFeed_Comment showing the comment text.
 */
package kr.co.lorbemex;

import android.app.Notification;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_PageType;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everyshot.server.structure.SNUser;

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
 * While the app does not run: a push naming a posting's comments; its notification opens the
 * splash, which signs in and goes on through the main screen and APushMain to the comments tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class PushCommentTest
{
	@Test
	public void pushOpensTheComments() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j31"));
		Manager_Login.setUser(user, true);
		SNUser owner = Stubs.signUp(Stubs.unique("j31o"));
		long posting = Feed.post(owner, "a posting", false, false, 0).mUserPostingUUID;
		JMM_UserPostingComment_Make comment = new JMM_UserPostingComment_Make();
		comment.Call_UserPostingUUID = posting;
		comment.Call_Comment = "nice one";
		// Result code 0 is required before the push can name the comment.
		assertEquals(0, Stubs.send(comment, owner.mUserUUID).Reply_ZZ_ResultCode);

		Host host = new Host(null);
		// receive() starts the listener service and waits for exactly one active notification,
		// returning it.
		Notification n = PushPostingTest.receive(host, PushPostingTest.push(E_PageType.PostingComment, posting));
		n.contentIntent.send();
		// hasText also matches TextViews that are not shown, so the comment text only has to be
		// present in the fragment's views.
		assertTrue(host.runUntil(() -> host.top() instanceof AMainFeed_Write && Host.topFragment(host.top()) instanceof FMainFeed_Comment
				&& PushPostingTest.hasText(host.top(), "nice one"), 20000));
		// The stack must hold three activities, and going back from the comments must land on
		// APushMain.
		assertEquals(3, host.stackSize());
		host.back();
		assertTrue(host.runUntil(() -> host.top() instanceof APushMain, 5000));
	}
}
