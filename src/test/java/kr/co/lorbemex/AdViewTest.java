package kr.co.lorbemex;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_ZZ_AppInitialValues;
import com.fsn.cauly.CaulyAdView;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.AppInitalValues;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a Korean phone the main screen's bottom ad is Cauly's or DFP's by the weights of the
 * server's initial values (here all Cauly's), and again by them after the reload period; with
 * "ads off" kept, the next main screen has no ad and still works.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class AdViewTest
{
	@Test
	public void bannerByWeightsAndAdsOff() throws Exception
	{
		Stubs.start();
		Server_Data.sAppInitialValues.put("AdBannerWeight_Cauly", "1");
		Server_Data.sAppInitialValues.put("AdBannerWeight_DFP", "0");
		Host host = new Host(null);
		shadowOf(host.app.getSystemService(TelephonyManager.class)).setSimCountryIso("kr");
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AIntro, 10000));
		assertTrue(host.runUntil(() -> AppInitalValues.getAdBannerWeight_Cauly() == 1f, 5000));
		assertEquals(0f, AppInitalValues.getAdBannerWeight_DFP(), 0f);
		host.top().findViewById(R.id.intro_guest_btn).performClick();
		Taps.closeEventPopup(host, true);
		AMain main = (AMain) host.top();
		assertFalse(Taps.all(main, CaulyAdView.class).isEmpty());
		assertTrue(Taps.all(main, AdView.class).isEmpty());

		// after the banner's reload period it is deployed again, by the weights again
		JMM_ZZ_AppInitialValues values = Manager_Pref.AppInitialValues.get();
		values.Reply_AppInitialValues.set(values.Reply_AppInitialKeys.indexOf("AdBannerWeight_Cauly"), "0");
		values.Reply_AppInitialValues.set(values.Reply_AppInitialKeys.indexOf("AdBannerWeight_DFP"), "1");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppInitalValues.getAdView_Banner_ReloadInSecond()));
		assertTrue(Taps.all(main, CaulyAdView.class).isEmpty());
		assertFalse(Taps.all(main, AdView.class).isEmpty());

		// the developer settings' "ads off", then the app's next main screen
		Manager_Pref.CZZ_EasterEgg_AddOffMode.set(true);
		main.startActivity(new Intent(main, AMain.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && host.top() != main, 5000));
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FMainFeed, 5000));
		assertTrue(Taps.all(host.top(), CaulyAdView.class).isEmpty());
		assertTrue(Taps.all(host.top(), AdView.class).isEmpty());
	}
}
