/*
 * Launches with a saved user whose UUID no server member has. The app must end on the intro
 * screen, logged out, with the saved user file deleted.
 */
package kr.co.lorbemex;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A saved user that the server no longer knows (it answers with a user who left) is logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class StartLoggedOutTest
{
	@Test
	public void savedUserTheServerDoesNotKnowIsLoggedOut() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j1"));
		// Shifting by 1000000 gives an id that is not this member's, e.g. 42 becomes 1000042.
		user.mUserUUID += 1000000;
		// Set before the Host launches, so the start reads it as the saved login.
		Manager_Login.setUser(user, true);
		Host host = new Host(null);
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AIntro, 10000));
		assertFalse(Manager_Login.isLogined());
		// Both the session and the stored file are gone, so a next start is a guest too.
		assertFalse(Manager_Login.getFile_UserData().exists());
	}
}
