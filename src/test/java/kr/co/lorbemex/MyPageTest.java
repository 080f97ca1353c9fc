/*
 * Signs a new user in through MyPageSupport.start and posts two entries for that user with
 * Feed.post. It then opens the My tab (index 3) and waits until FMy shows the upload count, then
 * checks the nickname and both badges. Last, it records the stub server's outbox size, taps the
 * resend-verification row, confirms the dialog, and expects a toast and exactly one more outbox
 * entry.
 */
package kr.co.lorbemex;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static kr.co.lorbemex.MyPageSupport.*;
import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The My tab shows my nickname, my upload count and the unread badges from the server, and
 * resends the verification e-mail of an unverified account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class MyPageTest
{
	@Test
	public void myPageShowsCountsAndResendsTheVerificationMail() throws Exception
	{
		Host host = new Host(null);
		Stubs.start();
		SNUser user = start(host, "j18");
		Feed.post(user, "one", false, false, 0);
		Feed.post(user, "two", false, false, 0);
		tab(host, 3);
		// The label is the localized "Upload: " followed by the count, so two posts give "Upload:
		// 2"; waiting for that exact text also proves the tab has loaded after both posts.
		assertTrue(host.runUntil(() -> cur(host) instanceof FMy && text(host.top(), LSAT.u("Upload: ") + 2) != null, 10000));
		assertNotNull(text(host.top(), user.mNickName));
		assertTrue(badge(host.top(), LSAT.My.MenuNews.get()) && badge(host.top(), LSAT.My.MenuEvent.get()));

		// Read before the tap so the final check counts only what this resend adds: with n entries
		// now, n + 1 must follow.
		int sent = Server_Data.sOutbox.size();
		tap(host.top(), LSAT.Membership.ResendEmailVerification.get());
		// Lets the confirmation dialog appear before its OK button is searched for by id.
		host.run(500);
		all(host.top(), v -> v.getId() == R.id.d_emailauth_ok_btn).get(0).performClick();
		toastSays(host, LSAT.Settings.ConfirmationEmailHasBeenSentToYourEmailAddress.get());
		assertEquals(sent + 1, Server_Data.sOutbox.size());
	}
}
