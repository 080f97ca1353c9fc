package kr.co.lorbemex;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_EmailSendType;
import com.cyrerio.everyshot.server.dbstr_everysing.T_ZZ_Email;
import com.cyrerio.everyshot.server.structure.LSAT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the login screen, find the password: a malformed address is refused on the screen; a
 * member's address gets a new password by mail, the screen closes, and the old password no longer
 * signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FindPasswordTest
{
	@Test
	public void findPasswordMailsANewOne() throws Exception
	{
		Stubs.start();
		// The suffix is nanoTime modulo 100000, a number from 0 to 99999. A nanoTime ending in
		// 12345 gives j1012345, so the address differs from run to run.
		String nick = "j10" + System.nanoTime() % 100000;
		Stubs.signUp(nick);
		Host host = new Host(null);
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AIntro, 10000));
		tap(host.top().findViewById(R.id.intro_login_btn));
		assertTrue(host.runUntil(() -> host.top() instanceof ALogin && text(host.top(), LSAT.Membership.SearchPassword.get()) != null, 10000));
		tap(host.top(), LSAT.Membership.SearchPassword.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FLoginFindPassword, 10000));

		edit(host.top(), LSAT.Membership.InputEmail.get()).setText("nobody-at-all");
		tap(host.top(), LSAT.Basic.Send.get());
		// The malformed address is refused on the screen: the toast says the format is wrong.
		assertEquals(LSAT.Error.EmailWrittenInNotSuitableFormat.get(), toast());
		edit(host.top(), LSAT.Membership.InputEmail.get()).setText(nick + "@test.example");
		tap(host.top(), LSAT.Basic.Send.get());
		// A member's address sends the mail and brings back the login fragment.
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FLoginLogin, 10000));
		// The outbox is read while holding the Server_Data class lock; its last entry is the mail
		// this request added.
		synchronized (Server_Data.class)
		{
			T_ZZ_Email mail = Server_Data.sOutbox.get(Server_Data.sOutbox.size() - 1);
			assertEquals(nick + "@test.example", mail.CN_EmailTo.get());
			assertEquals(E_EmailSendType.S02_MemberRequestResetPassword, mail.CN_EmailSendType.get());
			assertEquals(mail.CN_EmailSubject.get(), LSAT.Mail.MailType4.get());
		}

		edit(host.top(), LSAT.Membership.InputEmail.get()).setText(nick + "@test.example");
		edit(host.top(), LSAT.Membership.InputPassword.get()).setText("pw-" + nick);
		tap(host.top(), LSAT.Basic.Login.get());
		// The sign-up password fails after the reset, so the toast reports an invalid account or
		// password.
		toastSays(host, LSAT.Error.InvalidEmailAccountOrPassword.get());
	}
}
