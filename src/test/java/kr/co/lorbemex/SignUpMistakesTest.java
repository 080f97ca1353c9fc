/*
 * Triggers each check on the sign-up form and reads the message it shows. The checks are: no
 * photo, a malformed e-mail, an e-mail already in use and a nickname already in use. Local checks
 * are read at once with toast(). The duplicate checks use toastSays, which waits for the message.
 * At the end the form must still be on top.
 */
package kr.co.lorbemex;

import android.view.View;
import android.widget.EditText;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The mistakes the sign-up form checks show their messages: no photo, a malformed e-mail, an
 * e-mail and a nickname that members have.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SignUpMistakesTest
{
	@Test
	public void signUpFormShowsItsChecks() throws Exception
	{
		Stubs.start();
		Host host = new Host(null);
		View form = LoginSteps.signUpForm(host);

		// With every field empty, the missing photo is the message shown.
		tap(form, LSAT.Settings.Signup.get());
		assertEquals(LSAT.Error.AddProfileImage.get(), toast());

		EditText email = edit(form, LSAT.Membership.PleaseInputEmail.get());
		// The domain has no dot, so the format check refuses it before any duplicate check.
		email.setText("star01@mail");
		tap((View) email.getParent(), LSAT.Membership.DuplicateChecks.get());
		assertEquals(LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get(), toast());
		// This e-mail is well formed but already held by an existing member.
		email.setText("star01@mail.example");
		tap((View) email.getParent(), LSAT.Membership.DuplicateChecks.get());
		toastSays(host, LSAT.Membership.InputEmailIsAlreadyInUse.get());

		EditText nickName = edit(form, LSAT.Membership.WithinLetters.get());
		nickName.setText("StarOne");
		tap((View) nickName.getParent(), LSAT.Membership.DuplicateChecks.get());
		toastSays(host, LSAT.Membership.NicknameIsAlreadyAtUse.get());
		// No failed check leaves the form; it is still the top fragment.
		assertTrue(Host.topFragment(host.top()) instanceof FLoginSignup);
	}
}
