/*
 * Takes a guest to the main screen and opens settings (tab 4), where the version name must appear.
 * It opens FAQ, terms and user guide in turn, waiting each time for the matching top fragment and
 * going back to FSetting. Web pages are checked by shownUrl, which reads the URL Robolectric
 * recorded for the first WebView in the top fragment's view. The guide's pictures are checked by
 * waiting for each cache file and comparing it with the bytes Tool_AWS returns for the same key.
 */
package kr.co.lorbemex;

import android.webkit.WebView;
import android.support.v4.view.ViewPager;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.cserver.Tool_AWS;
import com.cyrerio.everyshot.server.structure.LSAT;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.view.specific.VS_Tab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the settings, a guest opens the FAQ and the terms (both tabs) as web pages in the
 * app's language, and the user guide's five pictures from the CDN; the version row shows the
 * app's version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SettingPagesTest
{
	@Test
	public void faqTermsGuideAndVersion() throws Exception
	{
		Stubs.start();
		Host host = new Host(null);
		LoginSteps.guestToMain(host, true);
		Taps.tab(host, 4, FSetting.class);
		assertNotNull(Taps.text(host.top(), Tool_App.getAppVersionName()));

		Taps.tap(host.top(), LSAT.Setting.FAQ.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FFAQ, 5000));
		assertEquals("http://app-site.example/faq_app.sm?lang=en", shownUrl(host));
		host.back();
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FSetting, 5000));

		Taps.tap(host.top(), LSAT.Etc.TermsAndPolicy.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FClause, 5000));
		assertEquals("http://terms-board.example/user/member_agree_app.html?lang=en", shownUrl(host));
		// The second VS_Tab button switches the terms to the privacy page.
		Taps.all(host.top(), VS_Tab.class).get(0).getButtons()[1].performClick();
		// A fixed 300 ms pause rather than a poll before the new URL is read.
		host.run(300);
		assertEquals("http://terms-board.example/user/privacy_agree_app.html?lang=en", shownUrl(host));
		host.back();
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FSetting, 5000));

		Taps.tap(host.top(), LSAT.Setting.UserGuide.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FTutorial, 5000));
		ViewPager pager = Taps.all(host.top(), ViewPager.class).get(0);
		// Exactly five guide pages are expected.
		assertEquals(5, pager.getAdapter().getCount());
		for (int i = 1; i <= 5; i++)
		{
			// the page shows its picture, fetched from the CDN into the cache
			String key = "image/appv2/zs_setting_tutorial_en_" + i + ".jpg";
			// The cache path is computed before the page is shown, so the wait below sees it go
			// from empty to filled.
			File cached = new RD_S3_CloudFront(key).getRDCS().getCacheFile_Original();
			pager.setCurrentItem(i - 1);
			// The key is the assertion message, naming the picture that failed.
			assertTrue(key, host.runUntil(() -> cached.length() > 0, 5000));
			// The cached copy must equal the CDN's bytes exactly.
			assertArrayEquals(Tool_AWS.get(key), FileUtils.readFileToByteArray(cached));
		}
	}

	private static String shownUrl(Host pHost)
	{
		// Searches only the top fragment's view, so a WebView elsewhere in the activity is not
		// picked.
		WebView w = Taps.all(Host.topFragment(pHost.top()).getView(), WebView.class).get(0);
		return shadowOf(w).getLastLoadedUrl();
	}

}
