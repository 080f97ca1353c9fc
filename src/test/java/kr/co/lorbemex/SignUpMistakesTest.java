package kr.co.lorbemex;

import android.view.View;
import android.widget.EditText;

import com.cyrerio.everyshot.androidapp.R;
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
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AIntro, 10000));
		tap(host.top().findViewById(R.id.intro_login_btn));
		assertTrue(host.runUntil(() -> host.top() instanceof ALogin && text(host.top(), LSAT.Membership.Register.get()) != null, 10000));
		tap(host.top(), LSAT.Membership.Register.get());
		assertTrue(host.runUntil(() -> Host.topFragment(host.top()) instanceof FLoginSignup, 10000));
		View form = host.top().findViewById(R.id.signup_content);

		tap(form, LSAT.Settings.Signup.get());
		assertEquals(LSAT.Error.AddProfileImage.get(), toast());

		EditText email = edit(form, LSAT.Membership.PleaseInputEmail.get());
		email.setText("star01@mail");
		tap((View) email.getParent(), LSAT.Membership.DuplicateChecks.get());
		assertEquals(LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get(), toast());
		email.setText("star01@mail.example");
		tap((View) email.getParent(), LSAT.Membership.DuplicateChecks.get());
		assertTrue(host.runUntil(() -> LSAT.Membership.InputEmailIsAlreadyInUse.get().equals(toast()), 10000));

		EditText nickName = edit(form, LSAT.Membership.WithinLetters.get());
		nickName.setText("StarOne");
		tap((View) nickName.getParent(), LSAT.Membership.DuplicateChecks.get());
		assertTrue(host.runUntil(() -> LSAT.Membership.NicknameIsAlreadyAtUse.get().equals(toast()), 10000));
		assertTrue(Host.topFragment(host.top()) instanceof FLoginSignup);
	}
}
