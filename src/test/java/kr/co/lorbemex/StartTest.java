/*
 * Launches with a user just signed up on the stub server already saved. The app must check it and
 * land on the main screen with that user.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A second start with a saved user checks it with the server and goes to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class StartTest
{
	@Test
	public void savedUserSignsInAgain() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j1"));
		Manager_Login.setUser(user, true);
		Host host = new Host(null);
		host.launch();
		// The wait covers the start-up check against the server.
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 10000));
		// The main screen is alone, as the intro has finished.
		assertEquals(1, host.stackSize());
		// The session holds the saved member's UUID.
		assertEquals(user.mUserUUID, Manager_Login.getUserUUID());
	}
}
