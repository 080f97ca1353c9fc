/*
 * Tests Facebook sign-up followed by a later Facebook sign-in. The account is described through
 * facebook.account.* system properties set before the Host is built. completeSNSSignUp gets the
 * same e-mail that facebook.account.email holds, and null for the third argument. The UUID saved
 * after sign-up is the check that the second sign-in reaches the same member rather than a new
 * one.
 */
package kr.co.lorbemex;

import com.cyrerio.everyshot.server.cserver.Stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import static kr.co.lorbemex.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A Facebook account without a member gets the sign-up form filled from Facebook and becomes
 * a member; after a logout it signs in with Facebook again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SignInFacebookTest
{
	@Test
	public void facebookSignUpThenSignIn() throws Exception
	{
		Stubs.start();
		// The same nick builds both the Facebook id ("fb" + nick) and the e-mail, so each run's
		// account matches its own sign-up.
		String nick = Stubs.unique("j5");
		System.setProperty("facebook.account.id", "fb" + nick);
		System.setProperty("facebook.account.name", "Jay Five");
		System.setProperty("facebook.account.email", nick + "@fb.example");
		System.setProperty("facebook.account.gender", "female");
		System.setProperty("facebook.account.image", "https://cdn-b.example/image/appv3/joysound_ad.jpg");
		Host host = new Host(null);
		LoginSteps.guestToMain(host, false);
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "Facebook");
		LoginSteps.completeSNSSignUp(host, nick + "@fb.example", null, nick);
		// Read while still logged in; the logout below clears the session before the second
		// sign-in.
		long uuid = Manager_Login.getUserUUID();

		Manager_Login.logout();
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "Facebook");
		// The wait needs both conditions: the main screen can be on top before the login has
		// finished.
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Manager_Login.isLogined(), 10000));
		assertEquals(uuid, Manager_Login.getUserUUID());
		// The stored method name is "Facebook", the same as the button's text.
		assertEquals("Facebook", Manager_Pref.CUser_LastLoginMethod.get());
	}
}
