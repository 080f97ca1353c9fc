package kr.co.lorbemex;

import android.webkit.WebView;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_User_Get;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.host.ShadowSchemeRegistryFactory;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import static kr.co.lorbemex.Taps.find;
import static kr.co.lorbemex.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CyreRio signs in on its OAuth page in the app's web view; an account without a member gets
 * the sign-up form filled from its profile and becomes a member; after a logout it signs in with
 * CyreRio again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowGoogleApiAvailability.class, ShadowSchemeRegistryFactory.class })
public class SignInCyreRioTest
{
	/**
	 * A web view loads no page here: the OAuth page is asked for what the web view asked for, and
	 * its redirect (the token in the fragment) goes to the web view's client, as the page would.
	 */
	private static void signInOnOAuthPage(Host pHost) throws Exception
	{
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof AWebView, 10000));
		WebView web = (WebView) find(pHost.top(), v -> v instanceof WebView);
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		assertEquals(302, page.getResponseCode());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
	}

	@Test
	public void cyreRioSignUpThenSignIn() throws Exception
	{
		Stubs.start();
		String nick = Stubs.unique("j8");
		System.setProperty("cyrerio.account.no", "" + System.nanoTime() % 1000000000);
		System.setProperty("cyrerio.account.email", nick + "@cyrerio.example");
		System.setProperty("cyrerio.account.name", "Jay Eight");
		System.setProperty("cyrerio.account.birth", "19900305");
		System.setProperty("cyrerio.account.sex", "m");
		System.setProperty("cyrerio.account.image", "https://cdn-b.example/image/appv3/joysound_ad.jpg");
		Host host = new Host(null);
		LoginSteps.guestToMain(host, false);
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "CyreRio");
		signInOnOAuthPage(host);
		LoginSteps.completeSNSSignUp(host, nick + "@cyrerio.example", null, nick);
		JMM_User_Get get = new JMM_User_Get();
		get.Call_UserUUID = Manager_Login.getUserUUID();
		SNUser user = Stubs.send(get, 0).Reply_User;
		assertEquals("Jay Eight", user.mName);
		assertEquals("M", user.mGender);
		assertEquals(1990, user.mBirthDay.getYear());

		Manager_Login.logout();
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "CyreRio");
		signInOnOAuthPage(host);
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Manager_Login.isLogined(), 10000));
		assertEquals(user.mUserUUID, Manager_Login.getUserUUID());
		assertEquals("CyreRio", Manager_Pref.CUser_LastLoginMethod.get());
	}
}
