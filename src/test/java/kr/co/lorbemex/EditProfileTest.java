/*
 * Drives the edit-profile screen, reached from the settings tab, through three flows in order:
 * profile, password, withdrawal. The nickname check must refuse a second user's name and accept a
 * new one. The saved profile is read back from the server, and the new photo is checked through
 * the stub. The password change is proven by signing in with the new password over a direct
 * message. Withdrawal is proven by that same sign-in failing. The helpers below reopen the screen,
 * fill fields by hint and fetch the user from the server.
 */
package kr.co.lorbemex;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.message.JMM_User_Modify;
import com.cyrerio.everyshot.server.message.JMM_User_Get;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static kr.co.lorbemex.MyPageSupport.*;
import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Edit profile from the settings tab: a taken nickname is refused, a free one is saved with
 * birthday, gender and a new photo; the password is changed (a wrong current one is refused); the
 * account is withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class EditProfileTest
{
	@Test
	public void editProfilePasswordAndWithdraw() throws Exception
	{
		Host host = new Host(null);
		Stubs.start();
		// This second account's nickname serves as the already-taken one.
		SNUser other = Stubs.signUp(Stubs.unique("taken"));
		SNUser user = start(host, "j23");
		String nick = user.mNickName;
		// The account's password is replaced through a direct server message, so the test knows a
		// current password it can type later. A result code of 0 means success.
		JMM_User_Modify pw = new JMM_User_Modify();	// a password one can type (at most 13)
		pw.Call_OldPassword = Stubs.password(nick);
		pw.Call_NewPassword = Tool_JMM.encyrpt("old12345".getBytes("UTF-8"));
		assertEquals(0, Stubs.send(pw, user.mUserUUID).Reply_ZZ_ResultCode);

		// my information
		openModify(host, nick);
		// The nickname field is found as the first EditText whose text equals the current
		// nickname.
		EditText name = (EditText) all(host.top(), v -> v instanceof EditText && nick.equals(((EditText) v).getText().toString())).get(0);
		name.setText(other.mNickName);
		tap(host.top(), LSAT.Membership.DuplicateChecks.get());
		toastSays(host, LSAT.Membership.NicknameIsAlreadyAtUse.get());
		// The new nickname keeps the old one from index 3 on, behind an "n". For example, "abc123"
		// would become "n123".
		String newNick = "n" + nick.substring(3);
		name.setText(newNick);
		tap(host.top(), LSAT.Membership.DuplicateChecks.get());
		toastSays(host, LSAT.Settings.ValidNickname.get());
		tap(host.top(), LSAT.Membership.DateOfBirth.get());
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 4 here is May; the server's birthday reports it
		// as month 5.
		date.updateDate(1995, 4, 17);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tap(host.top(), LSAT.Basic.Male.get());
		tap(host.top(), LSAT.Membership.ProfileImage.get());
		pickPhotoAndCrop(host);
		tap(host.top(), LSAT.Setting.SaveMyInformation.get());
		toastSays(host, LSAT.Setting.ChangeMyInfomation.get());
		// The saved fields are read back from the server itself, not from the app's cached user.
		SNUser saved = server(user);
		assertEquals(newNick, saved.mNickName);
		assertEquals(newNick, Manager_Login.getUser().mNickName);
		assertEquals(SNUser.Gender_Male, saved.mGender);
		assertEquals(1995, saved.mBirthDay.getYear());
		assertEquals(5, saved.mBirthDay.getMonth());
		assertTrue(Stubs.hasProfilePhoto(user.mUserUUID));

		// password: the server refuses a wrong current one with its message
		openModify(host, newNick);
		tap(host.top(), LSAT.Setting.EditMyPassword.get());
		// The short run lets the password section open before its fields are looked up by hint.
		host.run(200);
		password(host, LSAT.Setting.InputOldPassword.get(), "wrong");
		password(host, LSAT.Setting.InputNewPassword.get(), "secret77");
		password(host, LSAT.Setting.ReInputNewPassword.get(), "secret77");
		tap(host.top(), LSAT.Setting.SavePassword.get());
		// The server refuses the wrong current password, and the app shows that refusal as a
		// toast.
		toastSays(host, LSAT.Error.PasswordsDoNotMatch.get());
		// Only the current-password field is retyped; the two new-password fields still hold
		// "secret77".
		password(host, LSAT.Setting.InputOldPassword.get(), "old12345");
		tap(host.top(), LSAT.Setting.SavePassword.get());
		toastSays(host, LSAT.Setting.ChangeMyPassword.get());
		JMM_User_SignIn_With_EverySing in = new JMM_User_SignIn_With_EverySing();
		in.Call_Email = user.mEmail;
		in.Call_Password = Tool_JMM.encyrpt("secret77".getBytes("UTF-8"));
		// User UUID 0 sends the sign-in as no one, and the server's message becomes the assertion
		// message if it fails.
		assertEquals(in.Reply_ZZ_ResultMessage, 0, Stubs.send(in, 0).Reply_ZZ_ResultCode);

		// withdraw
		openModify(host, newNick);
		tap(host.top(), LSAT.Membership.Withdraw.get());
		host.run(200);
		// Withdrawal needs the rejoin choice and the password before the second Withdraw tap.
		tap(host.top(), LSAT.Membership.ToRejoin.get());
		password(host, LSAT.Membership.InputPassword_withdrawal.get(), "secret77");
		tap(host.top(), LSAT.Membership.Withdraw.get());
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.d_modify_check_ok_btn) != null, 5000));
		host.top().findViewById(R.id.d_modify_check_ok_btn).performClick();
		// After the confirmation, the app must be signed out and back on the settings tab.
		assertTrue(host.runUntil(() -> !Manager_Login.isLogined() && cur(host) instanceof FSetting, 10000));
		// The same sign-in message, sent again, must now fail because the account is gone.
		assertFalse(Stubs.send(in, 0).Reply_ZZ_ResultCode == 0);
	}

	/**
	 * Opens edit profile from settings tab 4 by tapping the shown nickname. Each wait that runs
	 * out throws an AssertionError, so callers need no checks of their own.
	 */
	static void openModify(Host pHost, String pNickName)
	{
		tab(pHost, 4);
		if (!pHost.runUntil(() -> cur(pHost) instanceof FSetting && text(pHost.top(), pNickName) != null, 10000))
			throw new AssertionError("no settings");
		tap(pHost.top(), pNickName);
		if (!pHost.runUntil(() -> cur(pHost) instanceof FModify, 5000))
			throw new AssertionError("no edit profile");
	}

	/**
	 * Password fields are found by their hint text, so pHint must match a field's hint exactly.
	 */
	static void password(Host pHost, String pHint, String pText)
	{
		edit(pHost.top(), pHint).setText(pText);
	}

	/**
	 * Fetches the user by UUID, acting as that user, so the reply shows what the server has
	 * stored.
	 */
	static SNUser server(SNUser pUser) throws Exception
	{
		JMM_User_Get jmm = new JMM_User_Get();
		jmm.Call_UserUUID = pUser.mUserUUID;
		return Stubs.send(jmm, pUser.mUserUUID).Reply_User;
	}
}
