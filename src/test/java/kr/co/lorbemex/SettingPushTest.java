/*
 * Signs a user in, launches the app and closes the event popup. It then polls until the stub
 * server holds an entry for this install's GCM_REG_ID that agrees to pushes and belongs to the
 * user. In settings (tab 4), the first MLSwitch must start checked. A synthetic down/up touch pair
 * flips it. That must clear the ReceiveNotifications preference at once and, within 5 s, make the
 * server entry stop agreeing.
 */
package kr.co.lorbemex;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_ZDeviceRegistrationIDForPush_Update;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.ui.view.MLSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings' notification switch tells the server, with the push token the start stored,
 * that this device no longer wants pushes, and keeps the choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SettingPushTest
{
	@Test
	public void switchingNotificationsOffTellsTheServer() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j24"));
		Manager_Login.setUser(user, true);
		Host host = new Host(null);
		host.launch();
		Taps.closeEventPopup(host, true);
		// the start registered this install's token with the server, agreeing to pushes
		assertTrue(host.runUntil(() -> token() != null, 5000));
		assertTrue(token().Call_IsAgreedForPushNotification);
		assertEquals(user.mUserUUID, token().Call_ZZ_UserUUID);

		Taps.tab(host, 4, FSetting.class);
		MLSwitch sw = Taps.all(host.top(), MLSwitch.class).get(0);
		assertTrue(sw.isChecked());
		// Both events share the down time t; the up follows 50 ms later at the same point (10,
		// 10), forming a tap.
		long t = SystemClock.uptimeMillis();
		sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		assertFalse(sw.isChecked());
		// The preference is checked at once, while the server's change is polled below.
		assertFalse(Manager_Pref.CZZ_Setting_ReceiveNotifications.get());
		assertTrue(host.runUntil(() -> !token().Call_IsAgreedForPushNotification, 5000));
	}

	/** What the server holds for this install's push token. */
	static JMM_ZDeviceRegistrationIDForPush_Update token()
	{
		for (JMM_ZDeviceRegistrationIDForPush_Update u : Server_Data.sPushTokens.values())
		{
			// An empty stored id never counts as a match, so the method returns null until the app
			// has stored a token.
			if (!Manager_Pref.GCM_REG_ID.get().isEmpty() && u.Call_DeviceRegistrationIDForPush.equals(Manager_Pref.GCM_REG_ID.get()))
				return u;
		}
		return null;
	}
}
