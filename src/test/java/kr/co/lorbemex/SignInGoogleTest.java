/*
 * Tests a Google+ sign-up followed by a Google+ sign-in after logging out. The account is given
 * through google.account.* system properties set before the Host exists. The form is then
 * completed with the e-mail set in those properties. The member's UUID is kept from the sign-up,
 * and the second sign-in must return that same UUID, so it signs in rather than signing up again.
 */
package kr.co.lorbemex;

import com.cyrerio.everyshot.server.cserver.Stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.host.ShadowPlayServicesCheck;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import static kr.co.lorbemex.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A Google+ account without a member gets the sign-up form filled from Google+ and becomes
 * a member; after a logout it signs in with Google+ again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowGoogleApiAvailability.class, ShadowPlayServicesCheck.class })
public class SignInGoogleTest
{
	// Besides the shadow the other sign-in tests use, this class also loads
	// ShadowPlayServicesCheck.
	@Test
	public void googleSignUpThenSignIn() throws Exception
	{
		Stubs.start();
		// The nick feeds the Google id ("g" + nick) and the e-mail, tying the properties to this
		// run's member.
		String nick = Stubs.unique("j6");
		System.setProperty("google.account.id", "g" + nick);
		System.setProperty("google.account.name", "Jay Six");
		System.setProperty("google.account.email", nick + "@gmail.example");
		System.setProperty("google.account.gender", "0");
		System.setProperty("google.account.image", "https://cdn-b.example/image/appv3/joysound_ad.jpg");
		Host host = new Host(null);
		LoginSteps.guestToMain(host, false);
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "Google+");
		LoginSteps.completeSNSSignUp(host, nick + "@gmail.example", null, nick);
		long uuid = Manager_Login.getUserUUID();

		Manager_Login.logout();
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "Google+");
		// The condition waits for the login as well as the main screen, since either can come
		// first.
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Manager_Login.isLogined(), 10000));
		assertEquals(uuid, Manager_Login.getUserUUID());
		// The stored method is "Google", not the "Google+" the button shows, so the two strings
		// can't be swapped.
		assertEquals("Google", Manager_Pref.CUser_LastLoginMethod.get());
	}
}
