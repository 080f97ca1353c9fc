/*
 * Tests a KakaoTalk sign-up followed by a KakaoTalk sign-in after logging out. The account comes
 * from kakao.account.* system properties, which set an id, a nickname and an image but no e-mail.
 * So completeSNSSignUp gets "" for its second argument and an e-mail to use as its third. The UUID
 * from the sign-up must match the one after signing in again.
 */
package kr.co.lorbemex;

import com.cyrerio.everyshot.server.cserver.Stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import static kr.co.lorbemex.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A KakaoTalk account without a member gets the sign-up form filled from KakaoTalk, which
 * gives no e-mail, and becomes a member; after a logout it signs in with KakaoTalk again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SignInKakaoTest
{
	@Test
	public void kakaoSignUpThenSignIn() throws Exception
	{
		Stubs.start();
		String nick = Stubs.unique("j7");
		// The id is all digits starting with 1; with nanoTime ending in ...123456789 it is
		// "1123456789", at most 10 digits.
		System.setProperty("kakao.account.id", "1" + System.nanoTime() % 1000000000);
		// The account's nickname is the same nick that is handed to completeSNSSignUp as its last
		// argument.
		System.setProperty("kakao.account.nickname", nick);
		System.setProperty("kakao.account.image", "https://cdn-b.example/image/appv3/joysound_ad.jpg");
		Host host = new Host(null);
		LoginSteps.guestToMain(host, false);
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "KakaoTalk");
		LoginSteps.completeSNSSignUp(host, "", nick + "@kakao.example", nick);
		long uuid = Manager_Login.getUserUUID();

		Manager_Login.logout();
		LoginSteps.loginFromGatedTap(host);
		tap(host.top(), "KakaoTalk");
		// The wait ends only when the login is done as well as the main screen being on top.
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Manager_Login.isLogined(), 10000));
		assertEquals(uuid, Manager_Login.getUserUUID());
		// "Kakao" is what is stored, unlike the "KakaoTalk" button text.
		assertEquals("Kakao", Manager_Pref.CUser_LastLoginMethod.get());
	}
}
