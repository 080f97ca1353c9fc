/*
 * Checks the two ways a dormant account is handled. First it writes a saved login whose last
 * sign-in is 181 days old straight into the user-data file, then launches the app. The app must
 * land on the intro screen with no one signed in and the file removed. Next it signs in with the
 * seed's dormant account through the login screen. It confirms the inactive dialog and expects the
 * restoration-mail message. Last, it reads the newest mail in the server's outbox to check its
 * recipient and send type.
 */
package kr.co.lorbemex;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.io.JMFileStream;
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
import kr.co.lorbemex.lib.manager.Manager_Login;

import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A saved login older than 180 days is dropped at start; a dormant account's sign-in offers the
 * restoration mail, which the server sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class DormantAccountTest
{
	@Test
	public void dormantAccounts() throws Exception
	{
		Stubs.start();
		Manager_Login.UserData old = new Manager_Login.UserData();
		old.mUser = Stubs.signUp(Stubs.unique("j9"));
		// Subtracting 181 day-units from now puts the saved login one day past the 180-day limit
		// the app enforces at start.
		old.mDateTime_LastLogined = JMDate.getCurrentTime() - 181 * JMDate.TIME_Day;
		// The file has to be written and closed before the host launches, because the app reads it
		// during launch.
		JMFileStream fs = new JMFileStream(Manager_Login.getFile_UserData());
		fs.writeObject(old);
		fs.close();
		Host host = new Host(null);
		host.launch();
		// Landing on the intro screen rather than the main one is how a dropped saved login shows
		// up.
		assertTrue(host.runUntil(() -> host.top() instanceof AIntro, 10000));
		assertFalse(Manager_Login.isLogined());
		// The stale login is not just ignored: its file must be gone too.
		assertFalse(Manager_Login.getFile_UserData().exists());

		// the seed's dormant account
		tap(host.top().findViewById(R.id.intro_login_btn));
		// Both conditions are needed, because the login activity can be on top before its email
		// field has been laid out.
		assertTrue(host.runUntil(() -> host.top() instanceof ALogin && edit(host.top(), LSAT.Membership.InputEmail.get()) != null, 10000));
		edit(host.top(), LSAT.Membership.InputEmail.get()).setText("dormant01@mail.example");
		edit(host.top(), LSAT.Membership.InputPassword.get()).setText("dormant1");
		tap(host.top(), LSAT.Basic.Login.get());
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.d_inactive_ok_btn) != null, 10000));
		// The dormant message is formatted with the account's nickname.
		assertTrue(shows(host.top(), LSAT.Inactive.LongTimeLogin_App.get("DormantOne")));
		tap(host.top().findViewById(R.id.d_inactive_ok_btn));
		assertTrue(host.runUntil(() -> shows(host.top(), LSAT.Inactive.RestorationMailSent_App.get("DormantOne", "dormant01@mail.example")), 10000));
		// Sending the restoration mail does not sign the user in.
		assertFalse(Manager_Login.isLogined());
		// The outbox is read while holding the Server_Data class monitor. Its last entry is taken
		// as the mail this sign-in just caused.
		synchronized (Server_Data.class)
		{
			T_ZZ_Email mail = Server_Data.sOutbox.get(Server_Data.sOutbox.size() - 1);
			assertEquals("dormant01@mail.example", mail.CN_EmailTo.get());
			// S07_ActiveVerification is the send type the server gives the restoration mail.
			assertEquals(E_EmailSendType.S07_ActiveVerification, mail.CN_EmailSendType.get());
		}
	}
}
