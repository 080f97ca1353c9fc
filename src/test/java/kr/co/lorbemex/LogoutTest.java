/*
 * Logs out a signed-in user from the settings tab. It checks the session file, the toast, the
 * guest's rows and the owner of the push token on the stub server. The test first waits until the
 * server's push token belongs to the user. A later change back to UUID 0 can then only come from
 * the logout.
 */
package kr.co.lorbemex;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in user logs out from the settings: the saved session is gone, the push token
 * is the guest's again on the server, and the settings show the guest's rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class LogoutTest
{
	@Test
	public void logoutLeavesAGuest() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j27"));
		Manager_Login.setUser(user, true);
		Host host = new Host(null);
		host.launch();
		Taps.closeEventPopup(host, true);
		// token() may be null until the app has registered, so it is checked for null before its
		// user UUID is read.
		assertTrue(host.runUntil(() -> SettingPushTest.token() != null && SettingPushTest.token().Call_ZZ_UserUUID == user.mUserUUID, 5000));
		Taps.tab(host, 4, FSetting.class);
		// A signed-in user's settings have no login/register row.
		assertNull(Taps.text(host.top(), LSAT.Membership.LoginRegister.get()));

		Taps.tap(host.top(), LSAT.Setting.Logout.get());
		// The first 300 ms lets the confirm dialog open; the second lets the logout finish before
		// the checks.
		host.run(300);
		host.top().findViewById(R.id.d_logout_ok_btn).performClick();
		host.run(300);
		assertFalse(Manager_Login.isLogined());
		// The saved user data file is removed, not only the in-memory login.
		assertFalse(Manager_Login.getFile_UserData().exists());
		assertEquals(LSAT.Membership.LogoutCompletion.get(), ShadowToast.getTextOfLatestToast());
		assertNotNull(Taps.text(host.top(), LSAT.Membership.LoginRegister.get()));
		assertNull(Taps.text(host.top(), LSAT.Setting.Logout.get()));
		// On the server, the token's user UUID goes back to 0, the guest's.
		assertTrue(host.runUntil(() -> SettingPushTest.token().Call_ZZ_UserUUID == 0, 5000));
	}
}
