package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.java.io.JMFileStream;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Events;

import static kr.co.lorbemex.MyPageSupport.*;
import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's event popup shows the server's event page; its links open a web page
 * outside or the notice board on the My tab; closing it keeps it away for 2 s, "don't show for 3
 * days" for 3 days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class EventPopupTest
{
	@Test
	public void eventPopupLinksAndDontShowFor3Days() throws Exception
	{
		Host host = new Host(null);
		shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
		SNUser user = start(host, "j20", false);
		assertTrue(host.runUntil(() -> popupPage(host) != null && shadowOf(popupPage(host)).getLastLoadedUrl() != null, 10000));
		String url = shadowOf(popupPage(host)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://www.videoapp.example/event_page.sm?id=" + id(1) + "&width="));
		assertTrue(url, url.endsWith("&u=" + id(user.mUserUUID) + "&country=US&lang=en"));

		// a link out opens the browser, the popup stays
		assertTrue(tapLink(host, "https://www.videoapp.example/redirect.sm?type=external&url=http%3A%2F%2Fshop.example%2Fa"));
		host.run(300);
		Intent view = host.external.get(host.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://shop.example/a", view.getDataString());
		// a notice link closes it and opens that notice on the My tab
		assertTrue(tapLink(host, "https://www.videoapp.example/redirect.sm?type=notice&id=" + id(1)));
		assertTrue(host.runUntil(() -> cur(host) instanceof FMy_News && popupPage(host) == null, 5000));
		assertEquals("http://board.app.example/get_board.sm?uuid=" + id(1), NewsAndEventsTest.lastUrl(host));

		// closed, it stays away for 2 s only; "don't show for 3 days" keeps it away, in the events file
		((AMain) host.top()).checkEventDialog();
		assertTrue(host.runUntil(() -> popupPage(host) != null, 10000));
		closeEventPopup(host, false);
		((AMain) host.top()).checkEventDialog();
		host.run(3000);
		assertTrue(popupPage(host) == null);
		Thread.sleep(2100);
		((AMain) host.top()).checkEventDialog();
		assertTrue(host.runUntil(() -> popupPage(host) != null, 10000));
		tap(host.top(), LSAT.Basic.DoNotShowForA3Days.get());
		assertTrue(host.runUntil(() -> popupPage(host) == null, 2000));
		Thread.sleep(2100);
		((AMain) host.top()).checkEventDialog();
		host.run(3000);
		assertTrue(popupPage(host) == null);
		JMFileStream file = new JMFileStream(new File(host.app.getDir("Private", Context.MODE_PRIVATE), "events"));
		assertEquals(1, file.readObject(Manager_Events.Events.class).mEvents.get(0).mEventUUID);
		file.close();
	}

	static String id(long pUUID)
	{
		return JMBase64.encodeWebSafe(Tool_Common.longToByte(pUUID), false);
	}

	static WebView popupPage(Host pHost)
	{
		View area = pHost.top().findViewById(R.id.main_area);
		return area == null ? null : (WebView) all(area, v -> v instanceof WebView).get(0);
	}

	/** A tap on a link of the popup's page: the page's client is asked first. */
	static boolean tapLink(Host pHost, String pUrl)
	{
		WebView page = popupPage(pHost);
		return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pUrl);
	}
}
