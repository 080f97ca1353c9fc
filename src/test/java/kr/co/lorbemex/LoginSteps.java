package kr.co.lorbemex;

import android.view.View;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * For app tests: the ways to the login screen, and the sign-up form an SNS account without a
 * member gets.
 */
public class LoginSteps
{
	/**
	 * From the launch, as a guest, to the main screen, its event popup closed (for 3 days,
	 * pFor3Days: see Taps.closeEventPopup).
	 */
	public static void guestToMain(Host pHost, boolean pFor3Days)
	{
		pHost.launch();
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof AIntro, 10000));
		tap(pHost.top().findViewById(R.id.intro_guest_btn));
		closeEventPopup(pHost, pFor3Days);
	}

	/** From the launch, through the intro's login button, to the login screen's sign-up form. */
	public static View signUpForm(Host pHost)
	{
		pHost.launch();
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof AIntro, 10000));
		tap(pHost.top().findViewById(R.id.intro_login_btn));
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof ALogin && text(pHost.top(), LSAT.Membership.Register.get()) != null, 10000));
		tap(pHost.top(), LSAT.Membership.Register.get());
		assertTrue(pHost.runUntil(() -> Host.topFragment(pHost.top()) instanceof FLoginSignup, 10000));
		return pHost.top().findViewById(R.id.signup_content);
	}

	/** A guest taps the record tab, which needs a login, and "Login" in the dialog that asks. */
	public static void loginFromGatedTap(Host pHost)
	{
		tab(pHost, 2);
		assertTrue(pHost.runUntil(() -> pHost.top().findViewById(R.id.d_needtologin_ok_btn) != null, 10000));
		tap(pHost.top().findViewById(R.id.d_needtologin_ok_btn));
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof ALogin && edit(pHost.top(), LSAT.Membership.InputEmail.get()) != null, 10000));
	}

	/**
	 * On the SNS sign-up form, which shows pShownEmail: pEmail (null: the one shown), nickname
	 * pNickName checked, terms agreed; the new member is signed in on the main screen.
	 */
	public static void completeSNSSignUp(Host pHost, String pShownEmail, String pEmail, String pNickName)
	{
		assertTrue(pHost.runUntil(() -> Host.topFragment(pHost.top()) instanceof FLoginSignupSub, 10000));
		View form = pHost.top().findViewById(R.id.signupsub_content);
		assertEquals(pShownEmail, edit(form, LSAT.Membership.PleaseInputEmail.get()).getText().toString());
		if (pEmail != null)
			edit(form, LSAT.Membership.PleaseInputEmail.get()).setText(pEmail);
		edit(form, LSAT.Membership.WithinLetters.get()).setText(pNickName);
		tap(form, LSAT.Membership.DuplicateChecks.get());
		assertTrue(pHost.runUntil(() -> pHost.top().findViewById(R.id.d_signupsub_nicknamecheck_main) != null, 10000));
		View check = pHost.top().findViewById(R.id.d_signupsub_nicknamecheck_main);
		assertTrue(text(check, LSAT.Settings.ValidNickname.get()) != null);
		tap(check, LSAT.Basic.Confirm.get());
		tap(form, LSAT.Membership.AgreeToMemberTermsAndConditions.get());
		tap(form, LSAT.Settings.Signup.get());
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof AMain && Manager_Login.isLogined(), 10000));
		assertEquals(pNickName, Manager_Login.getUser().mNickName);
		// the SNS picture became the member's
		assertTrue(Stubs.hasProfilePhoto(Manager_Login.getUserUUID()));
	}
}
