/*
 * Runs a guest through the My tab against the stub server inside a Robolectric host. LoginSteps
 * brings the guest to the main screen, and the test opens tab 3 and waits for the News and Event
 * rows with their badges. It then checks two routes to ALogin. The first is tapping the login
 * title in the header. The second, after going back to AMain, is tapping My Video, which first
 * raises a need-to-login dialog whose OK button leads on.
 */
package kr.co.lorbemex;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static kr.co.lorbemex.MyPageSupport.*;
import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertTrue;

/**
 * J18 for a guest: the My tab still shows the boards' "new" badges; its header leads to the login
 * screen, My Video asks to log in first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class MyPageGuestTest
{
	@Test
	public void guestSeesBadgesAndIsAskedToLogIn() throws Exception
	{
		Stubs.start();
		Host host = new Host(null);
		LoginSteps.guestToMain(host, false);

		tab(host, 3);
		// badge() takes the parent of the row's text view, so the News text must be found first;
		// the short-circuiting && keeps badge() from running before the row exists, and the whole
		// condition is polled for up to 10000 ms.
		assertTrue(host.runUntil(() -> text(host.top(), LSAT.My.MenuNews.get()) != null && badge(host.top(), LSAT.My.MenuNews.get()) && badge(host.top(), LSAT.My.MenuEvent.get()), 10000));
		tap(host.top(), LSAT.Basic.YouNeedToLoginTitle.get());
		assertTrue(host.runUntil(() -> host.top() instanceof ALogin, 5000));
		// Going back must land on AMain again, since the second route starts from the same tab.
		host.back();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 5000));
		tap(host.top(), LSAT.My.MenuMyVideo.get());
		// The dialog is recognised only by its OK button's id being present in the top activity.
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.d_needtologin_ok_btn) != null, 5000));
		host.top().findViewById(R.id.d_needtologin_ok_btn).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof ALogin, 5000));
	}
}
