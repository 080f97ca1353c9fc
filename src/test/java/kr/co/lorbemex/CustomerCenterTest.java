/*
 * Sends an inquiry as a signed-in user. It creates an account over sockets and stores it with
 * Manager_Login.setUser so the app launches signed in. It then opens the customer center, checks
 * the prefilled name and e-mail, picks a type, writes text, opens the privacy terms and comes
 * back. After agreeing and sending, the screen must return to settings with the success toast. The
 * last stored inquiry must carry the type, name, e-mail, trimmed text followed by the app version,
 * and the user's UUID.
 */
package kr.co.lorbemex;

import android.webkit.WebView;
import android.widget.EditText;

import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_InquiryType;
import com.cyrerio.everyshot.server.message.JMM_User_Inquiry;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user sends an inquiry from the customer center, with their name and e-mail
 * filled in, a chosen type and the privacy consent (after reading its terms); the server keeps it
 * and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
// a phone tall enough for the whole form (a 19.5:9 screen)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w360dp-h780dp")
public class CustomerCenterTest
{
	@Test
	public void sendsAnInquiry() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j26"));
		// Set before launch, so the app starts with this user signed in.
		Manager_Login.setUser(user, true);
		Host host = new Host(null);
		host.launch();
		Taps.closeEventPopup(host, true);
		Taps.tab(host, 4, FSetting.class);
		Taps.tap(host.top(), LSAT.Setting.CustomerService.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FCustomerCenter, 5000));

		List<EditText> fields = Taps.all(Host.topFragment(host.top()).getView(), EditText.class);
		assertEquals(user.mNickName, fields.get(0).getText().toString());
		assertEquals(user.mEmail, fields.get(1).getText().toString());
		Taps.tap(host.top(), LSAT.Basic.Login.get());
		host.run(300);
		// Two type options are tapped in turn; the stored type is Record, from the second tap.
		Taps.tap(host.top(), LSAT.Setting.FAQRec.get());
		host.run(300);
		// The spaces around the text are trimmed away before sending; the server sees the text, a
		// blank line, then the app version.
		fields.get(2).setText("  My video won't upload. ");
		// the consent's full terms, and back to the form
		Taps.tap(host.top(), LSAT.Settings.ShowAllTerms.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FClause_withPrivacyJoin, 5000));
		WebView terms = Taps.all(Host.topFragment(host.top()).getView(), WebView.class).get(0);
		// The terms page is requested in English; trim drops whitespace around the URL the WebView
		// recorded.
		assertEquals("http://terms-board.example/user/privacy_join_agree_app.html?lang=en", shadowOf(terms).getLastLoadedUrl().trim());
		host.back();
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FCustomerCenter, 5000));
		Taps.tap(host.top(), LSAT.Settings.AgreePrivacyPolicy.get());
		Taps.tap(host.top(), LSAT.Basic.Send.get());

		// On success the form closes back to FSetting.
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FSetting, 5000));
		assertEquals(LSAT.Settings.YourInquirySuccessfullyRegistered.get(), ShadowToast.getTextOfLatestToast());
		// The newest entry in sInquiries is the one this send added.
		JMM_User_Inquiry sent = Server_Data.sInquiries.get(Server_Data.sInquiries.size() - 1);
		assertEquals(E_InquiryType.Record, sent.Call_InquiryType);
		assertEquals(user.mNickName, sent.Call_Name);
		assertEquals(user.mEmail, sent.Call_EMail);
		assertTrue(sent.Call_Inquiry, sent.Call_Inquiry.startsWith("My video won't upload.\n\n App Version: "));
		assertEquals(user.mUserUUID, sent.Call_ZZ_UserUUID);
	}
}
