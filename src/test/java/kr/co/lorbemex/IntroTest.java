package kr.co.lorbemex;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * First start (initial values from the server, then the intro), and the intro's login button
 * opens the login screen, its guest button the main screen's first tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class IntroTest
{
	@Test
	public void firstStartShowsTheIntroFromWhichAGuestBrowses() throws Exception
	{
		Stubs.start();
		Host host = new Host(null);
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AIntro, 10000));
		assertEquals(1, host.stackSize());
		assertTrue(host.runUntil(() -> Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size() > 0, 10000));

		host.top().findViewById(R.id.intro_login_btn).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof ALogin, 5000));
		host.back();
		assertTrue(host.runUntil(() -> host.top() instanceof AIntro, 5000));

		host.top().findViewById(R.id.intro_guest_btn).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Host.topFragment(host.top()) instanceof FMainFeed, 10000));
		assertEquals(1, host.stackSize());
		// the feed's three columns (New, Hot, Best) load from the server, one after the other
		assertTrue(host.runUntil(() -> ResourceManager.getInstance(host.top()).mTotalPosting.size() == 3, 10000));
		assertTrue(ResourceManager.getInstance(host.top()).mTotalPosting.get(0).size() > 0);
	}
}
