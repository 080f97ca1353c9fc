/*
 * Sets the emulated SIM country to "us" before signing in, then opens tab 3 and waits for the News
 * badge. It taps News and then Event, checking each time the URL the board's web view loaded and
 * going back to FMy. Last, it posts a new upload so the tab's next load can be recognised by an
 * upload count of 1, and expects both badges gone. lastUrl() reads what Robolectric's WebView
 * shadow recorded.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static kr.co.lorbemex.MyPageSupport.*;
import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * News and Event on the My tab open their boards for the device's language and country, and
 * opening a board clears its "new" badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class NewsAndEventsTest
{
	@Test
	public void boardsOpenForLanguageAndCountry() throws Exception
	{
		Host host = new Host(null);
		// Set on the shadow TelephonyManager before start() launches the app; the expected URLs
		// carry it as country=US.
		shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
		SNUser user = start(host, "j19");
		tab(host, 3);
		// The badge must be present before the board is opened, so its absence at the end shows
		// that opening cleared it.
		assertTrue(host.runUntil(() -> text(host.top(), LSAT.My.MenuNews.get()) != null && badge(host.top(), LSAT.My.MenuNews.get()), 10000));

		tap(host.top(), LSAT.My.MenuNews.get());
		assertTrue(host.runUntil(() -> cur(host) instanceof FMy_News, 5000));
		assertEquals("http://www.app.example/view/news_app?lang=en&country=US", lastUrl(host));
		host.back();
		assertTrue(host.runUntil(() -> cur(host) instanceof FMy, 5000));
		tap(host.top(), LSAT.My.MenuEvent.get());
		assertTrue(host.runUntil(() -> cur(host) instanceof FMy_Event, 5000));
		assertEquals("http://www.events.example/view/event_app?lang=en&country=US", lastUrl(host));
		host.back();
		assertTrue(host.runUntil(() -> cur(host) instanceof FMy, 5000));
		// read now: the tab's next refresh (known by the new upload count) shows no badges
		Feed.post(user, "new", false, false, 0);
		tab(host, 3);
		assertTrue(host.runUntil(() -> text(host.top(), LSAT.u("Upload: ") + 1) != null, 10000));
		assertFalse(badge(host.top(), LSAT.My.MenuNews.get()) || badge(host.top(), LSAT.My.MenuEvent.get()));
	}

	/**
	 * Takes the first shown WebView in the top activity and returns the last URL its Robolectric
	 * shadow recorded as loaded.
	 */
	static String lastUrl(Host pHost)
	{
		return shadowOf((WebView) all(pHost.top(), v -> v instanceof WebView && v.isShown()).get(0)).getLastLoadedUrl();
	}
}
