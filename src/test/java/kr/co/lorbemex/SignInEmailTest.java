package kr.co.lorbemex;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A guest's tap on the record tab asks to log in; the login screen signs in by e-mail (a wrong
 * password shows the server's message), keeps the login, and the main screen is back with the
 * user signed in; the next login screen shows the remembered address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SignInEmailTest
{
	@Test
	public void gatedTapLeadsToEmailSignIn() throws Exception
	{
		Stubs.start();
		String nick = "j3" + System.nanoTime() % 100000;	// a password has at most 13 characters
		Stubs.signUp(nick);
		Host host = new Host(null);
		LoginSteps.guestToMain(host, false);
		LoginSteps.loginFromGatedTap(host);

		edit(host.top(), LSAT.Membership.InputEmail.get()).setText(nick + "@test.example");
		edit(host.top(), LSAT.Membership.InputPassword.get()).setText("wrong");
		tap(host.top(), LSAT.Basic.Login.get());
		toastSays(host, LSAT.Error.InvalidEmailAccountOrPassword.get());
		assertTrue(host.top() instanceof ALogin);

		edit(host.top(), LSAT.Membership.InputPassword.get()).setText("pw-" + nick);
		tap(host.top(), LSAT.Membership.SaveEmail.get());
		tap(host.top(), LSAT.Basic.Login.get());
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 10000));
		assertEquals(1, host.stackSize());
		assertTrue(Manager_Login.isLogined());
		assertEquals(nick, Manager_Login.getUser().mNickName);
		assertTrue(Manager_Login.getFile_UserData().exists());
		assertEquals(nick + "@test.example", Manager_Pref.CZZZ_RememberUserEmail.get());
		assertEquals("Everysing", Manager_Pref.CUser_LastLoginMethod.get());

		// the next login screen has the address filled in
		Manager_Login.logout();
		LoginSteps.loginFromGatedTap(host);
		assertEquals(nick + "@test.example", edit(host.top(), LSAT.Membership.InputEmail.get()).getText().toString());
	}
}
