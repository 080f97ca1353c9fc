/*
 * Refuses a guest's customer-center form field by field. After guest sign-in it opens the form
 * from the settings tab and taps Send, filling one more field after each refusal and checking each
 * toast. Through all of this the server's inquiry count must not move. With the privacy consent
 * ticked, the next Send must add exactly one inquiry carrying the name typed in.
 */
package kr.co.lorbemex;

import android.widget.EditText;

import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The customer center's checks: a guest's empty form is refused field by field (name, e-mail, an
 * e-mail without "@", the text, the privacy consent), each with its message and nothing sent,
 * until it is complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w360dp-h780dp")
public class CustomerCenterFormTest
{
	@Test
	public void incompleteFormIsNotSent() throws Exception
	{
		Stubs.start();
		Host host = new Host(null);
		LoginSteps.guestToMain(host, true);
		// Tab index 4 is the one whose fragment is FSetting.
		Taps.tab(host, 4, FSetting.class);
		Taps.tap(host.top(), LSAT.Setting.CustomerService.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FCustomerCenter, 5000));
		// In form order, the fields are name, e-mail and inquiry text.
		List<EditText> fields = Taps.all(Host.topFragment(host.top()).getView(), EditText.class);
		assertEquals("", fields.get(0).getText().toString());
		// sInquiries is shared with the other tests in the JVM, so only growth from this size
		// counts.
		int sent = Server_Data.sInquiries.size();

		send(host, LSAT.Error.NameTooShort.get());
		fields.get(0).setText("Guest");
		send(host, LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get());
		fields.get(1).setText("guest");
		// An address without "@" gets the same message as an empty one.
		send(host, LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get());
		fields.get(1).setText("guest@mail.example");
		send(host, LSAT.Error.YourInquiryTooShort.get());
		fields.get(2).setText("Hello");
		send(host, LSAT.Settings.AgreePrivacyPolicyToast.get());
		assertEquals(sent, Server_Data.sInquiries.size());

		Taps.tap(host.top(), LSAT.Settings.AgreePrivacyPolicy.get());
		Taps.tap(host.top(), LSAT.Basic.Send.get());
		// The inquiry reaches the server asynchronously, so the test waits for the list to grow by
		// one.
		assertTrue(host.runUntil(() -> Server_Data.sInquiries.size() == sent + 1, 5000));
		assertEquals("Guest", Server_Data.sInquiries.get(sent).Call_Name);
	}

	/** Taps Send and expects the form to be refused with pMessage. */
	private static void send(Host pHost, String pMessage)
	{
		// Clearing toasts first means the assertion reads only the toast from this tap.
		ShadowToast.reset();
		Taps.tap(pHost.top(), LSAT.Basic.Send.get());
		// Gives the app 300 ms to show the toast.
		pHost.run(300);
		assertEquals(pMessage, ShadowToast.getTextOfLatestToast());
		// A refused form stays open.
		assertTrue(Host.topFragment(pHost.top()) instanceof FCustomerCenter);
	}
}
