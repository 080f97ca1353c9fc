package kr.co.lorbemex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.ui.dialog.DialogS_EasterEgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tester of the server's data taps "news notification" then "current version" twice;
 * the server knows the e-mail, so the developer settings open; the chosen language, country and
 * "ads off" are kept and the server takes the country. (Its reply then ends the app with
 * System.exit(0), which a test JVM can't do: the test stops at the server's update and leaves
 * that reply unhandled on the main looper.) Opened again, the dialog shows the chosen language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class DeveloperSettingsTest
{
	private static final String EMAIL = "tester01@mail.example";

	@Test
	public void testerChoosesCountryLanguageAndAdsOff() throws Exception
	{
		Stubs.start();
		Manager_Login.setUser(Stubs.signIn(EMAIL, "tester01"), true);
		Host host = new Host(null);
		host.launch();
		Taps.closeEventPopup(host, true);
		Taps.tab(host, 4, FSetting.class);

		for (int i = 0; i < 2; i++)
		{
			Taps.tap(host.top(), LSAT.Setting.NewsNotification.get());
			Taps.tap(host.top(), LSAT.Setting.CurrentVersion.get());
		}
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.d_ok_btn) != null, 5000));
		Taps.tap(host.top(), "일본어");
		Taps.tap(host.top(), "일본");
		TextView adsOff = Taps.text(host.top(), "광고off");
		ViewGroup row = (ViewGroup) adsOff.getParent();
		Taps.tap(row.getChildAt(row.indexOfChild(adsOff) + 1));
		assertNull(Server_Data.sTesterCountries.get(EMAIL));
		host.top().findViewById(R.id.d_ok_btn).performClick();

		assertEquals("ja", Manager_Pref.CZZ_LanguageISO.get());
		assertEquals("JP", Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get());
		assertTrue(Manager_Pref.CZZ_EasterEgg_AddOffMode.get());
		assertFalse(Manager_Pref.CZZ_Debugging.get());
		// the main looper stays still from here on: the reply would exit
		for (int i = 0; i < 100 && Server_Data.sTesterCountries.get(EMAIL) == null; i++)
			Thread.sleep(50);
		assertEquals("JP", Server_Data.sTesterCountries.get(EMAIL));

		// the reply would close the dialog; opened again (as two more tap pairs half an hour on
		// would), it shows the language chosen
		View shown = host.top().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container);
		((ViewGroup) shown.getParent()).removeView(shown);
		Method open = DialogS_EasterEgg.class.getDeclaredMethod("openCountryChoiceDialog");
		open.setAccessible(true);
		open.invoke(new DialogS_EasterEgg(host.top(), new TextView(host.top()), new TextView(host.top())));
		assertTrue(Taps.text(host.top(), "일본어").isSelected());
		assertFalse(Taps.text(host.top(), "미설정").isSelected());
	}
}
