/*
 * Walks the whole e-mail sign-up form, then checks the result on both sides. The photo goes
 * through the gallery pick and the crop screen. The e-mail and nickname each pass their duplicate
 * check, which is confirmed by a toast. The birthday comes from the date picker, then gender and
 * terms are set. After the completion dialog the main screen must be alone on the stack. Finally
 * the stub server is asked directly for the new user by UUID, and its fields must match what was
 * entered.
 */
package kr.co.lorbemex;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_User_Get;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the intro, sign up by e-mail: a profile photo picked in the gallery and cropped, e-mail
 * and nickname checked, birthday, gender, terms; the new member is signed in on the main screen
 * and the server has the account and its photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class SignUpEmailTest
{
	@Test
	public void signUpByEmailWithPhoto() throws Exception
	{
		Stubs.start();
		// The nick is "j4" plus up to five digits, e.g. "j412345", so each run signs up a new
		// member.
		String nick = "j4" + System.nanoTime() % 100000;
		Host host = new Host(null);
		View form = LoginSteps.signUpForm(host);

		tap(form, LSAT.Membership.ProfileImage.get());
		pickPhotoAndCrop(host);
		// The crop screen has closed and the login activity that holds the form is back on top.
		assertTrue(host.top() instanceof ALogin);

		EditText email = edit(form, LSAT.Membership.PleaseInputEmail.get());
		email.setText(nick + "@test.example");
		// Both the e-mail and nickname rows have a DuplicateChecks button, so the search starts at
		// the input's parent to reach this row's button.
		tap((View) email.getParent(), LSAT.Membership.DuplicateChecks.get());
		toastSays(host, LSAT.Settings.SSIsAvailableEmail.get(nick + "@test.example"));
		edit(form, LSAT.Membership.AlphabetNumberAndSpecialCharactersWithin.get()).setText("secret1");
		edit(form, LSAT.Membership.PleasetypePasswordAgain.get()).setText("secret1");
		edit(form, LSAT.Membership.TypeName.get()).setText("Jay Four");
		EditText nickName = edit(form, LSAT.Membership.WithinLetters.get());
		nickName.setText(nick);
		tap((View) nickName.getParent(), LSAT.Membership.DuplicateChecks.get());
		toastSays(host, LSAT.Settings.ValidNickname.get());

		tap(form, LSAT.Membership.DateOfBirth.get());
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so 4 is May.
		date.updateDate(1995, 4, 20);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits for the picker to go before tapping the form again.
		assertTrue(host.runUntil(() -> !date.isShowing(), 10000));
		tap(form, LSAT.Basic.Female.get());
		tap(form, LSAT.Membership.AgreeToMemberTermsAndConditions.get());
		tap(form, LSAT.Settings.Signup.get());

		// The completion button is on the top screen once the sign-up has gone through.
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.d_signupcomplete_btn) != null, 10000));
		tap(host.top().findViewById(R.id.d_signupcomplete_btn));
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 10000));
		// Only the main screen is left; the intro and login screens have been finished.
		assertEquals(1, host.stackSize());
		assertTrue(Manager_Login.getFile_UserData().exists());

		JMM_User_Get get = new JMM_User_Get();
		get.Call_UserUUID = Manager_Login.getUserUUID();
		SNUser user = Stubs.send(get, 0).Reply_User;
		assertEquals(nick, user.mNickName);
		// "F" comes from the Female tap above.
		assertEquals("F", user.mGender);
		assertEquals("Jay Four", user.mName);
		assertEquals(1995, user.mBirthDay.getYear());
		// the cropped photo became the member's picture
		assertTrue(Stubs.hasProfilePhoto(user.mUserUUID));
	}
}
