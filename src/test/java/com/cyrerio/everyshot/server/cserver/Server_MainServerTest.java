/*
 * Drives the message server over real sockets with the app's own messages, through Stubs.send,
 * which stamps each message with the sender's user UUID (0 for a guest) and English, then returns
 * the same object so the assertions read its reply fields. Each test signs up fresh accounts under
 * Stubs.unique names, so duplicate checks and counts see only its own data; the dormant and star
 * accounts are seeded ones. The tests cover sign-up and sign-in result codes, posting lists and
 * their paging, view and like counts with owner-only edits, and comments fetched with time
 * cursors.
 */
package com.cyrerio.everyshot.server.cserver;

import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everyshot.server.message.*;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_View_Type;
import com.cyrerio.everyshot.server.structure.SNStaticValues;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.github.kevinsawicki.http.HttpRequest;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static com.cyrerio.everyshot.server.cserver.Stubs.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message server through real sockets, with the app's codec and messages.
 */
public class Server_MainServerTest
{
	/**
	 * Stubs.start returns at once if the first port already answers, so both server test classes
	 * in one JVM share one set of servers.
	 */
	@BeforeClass
	public static void startServers() throws Exception
	{
		Stubs.start();
	}

	/**
	 * A photo posting as Task_UploadPhoto makes it: id from newuuid.sm, file, then the message.
	 */
	static long uploadPhoto(long pUserUUID, boolean pIsPickAgree) throws Exception
	{
		// newuuid.sm answers with the new id as text; trim drops surrounding whitespace, which
		// parseLong would otherwise reject with NumberFormatException.
		long lUUID = Long.parseLong(HttpRequest.post("http://appserver.app.example/newuuid.sm").body().trim());
		// The file goes up first, under the key Tool_Common derives from the same id, so the
		// upload message that follows refers to a stored image.
		assertTrue(Stubs.upload(Tool_Common.getS3Key_Posting_User_Image(lUUID), new byte[] { 1, 2, 3 }));
		JMM_UserPosting_Upload jmm = new JMM_UserPosting_Upload();
		jmm.Call_UserPosting.mUserPostingUUID = lUUID;
		jmm.Call_UserPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
		jmm.Call_UserPosting.mUserPosting_ContentType = E_UserPosting_ContentType.Image;
		// mIsPicked carries the owner's consent to the editor's pick; the paging test relies on it
		// to tell the picked posting from the others.
		jmm.Call_UserPosting.mIsPicked = pIsPickAgree;
		jmm.Call_UserPosting.mPosting = "photo " + lUUID;
		// Result code 0 means success here; any other code fails the assertion, so a failed upload
		// stops the calling test at this point.
		assertEquals(0, send(jmm, pUserUUID).Reply_ZZ_ResultCode);
		return lUUID;
	}

	/**
	 * Linear scan by posting UUID; an empty list gives false.
	 */
	static boolean contains(Iterable<SNUserPosting> pList, long pUserPostingUUID)
	{
		for (SNUserPosting p : pList)
			if (p.mUserPostingUUID == pUserPostingUUID)
				return true;
		return false;
	}

	@Test
	public void signUpSignInAndItsErrorCodes() throws Exception
	{
		// A unique nickname keeps this account clear of earlier runs' accounts, which the
		// duplicate checks below would otherwise collide with.
		String lName = Stubs.unique("user");
		SNUser u = Stubs.signUp(lName);
		assertTrue(u.mUserUUID > 0);
		assertEquals(E_UserStatusType.O1_Joined, u.mUserStatusType);

		JMM_User_SignUp_With_EverySing lSameNick = new JMM_User_SignUp_With_EverySing();
		lSameNick.Call_Email = Stubs.unique("other") + "@test.example";
		// Only the case differs from the taken nickname, and the server still refuses it, so
		// nickname duplicates are matched regardless of case.
		lSameNick.Call_NickName = lName.toUpperCase();
		assertEquals(SNStaticValues.JMMResultCode_NickNameDuplicated, send(lSameNick, 0).Reply_ZZ_ResultCode);
		JMM_User_SignUp_With_GooglePlus lSameEmail = new JMM_User_SignUp_With_GooglePlus();
		// The e-mail is taken by an EverySing sign-up, yet a GooglePlus sign-up is refused, so
		// e-mails are unique across sign-up methods.
		lSameEmail.Call_Email = u.mEmail;
		lSameEmail.Call_NickName = Stubs.unique("other");
		assertEquals(SNStaticValues.JMMResultCode_EmailDuplicated, send(lSameEmail, 0).Reply_ZZ_ResultCode);

		JMM_User_SignIn_With_EverySing lSignIn = new JMM_User_SignIn_With_EverySing();
		lSignIn.Call_Email = u.mEmail;
		lSignIn.Call_Password = Stubs.password(lName);
		assertEquals(0, send(lSignIn, 0).Reply_ZZ_ResultCode);
		assertEquals(u.mUserUUID, lSignIn.Reply_User.mUserUUID);
		assertFalse(lSignIn.Reply_IsInactive);
		synchronized (Server_Data.class)
		{
			// What the app sends is not what the server keeps: that is salted and hashed again.
			assertFalse(Arrays.equals(Stubs.password(lName), Server_Data.sUsers.get(u.mUserUUID).mPassword));
		}
		// A new message object, so the reply fields of the successful sign-in above are not read
		// back by mistake.
		lSignIn = new JMM_User_SignIn_With_EverySing();
		lSignIn.Call_Email = u.mEmail;
		lSignIn.Call_Password = Stubs.password("wrong");
		// A wrong password gives -1 with its message in English, the language Stubs.send always
		// sets.
		assertEquals(-1, send(lSignIn, 0).Reply_ZZ_ResultCode);
		assertEquals("Invalid E-mail account or password", lSignIn.Reply_ZZ_ResultMessage);

		JMM_User_SignIn_With_KaKaoTalk lKakao = new JMM_User_SignIn_With_KaKaoTalk();
		lKakao.Call_KaKaoTalk_ID = Stubs.unique("kakao");
		// An unknown KakaoTalk id is not an error: the code asks the app to sign the user up
		// first.
		assertEquals(SNStaticValues.JMMResultCode_NeedToSignUpToEverySing, send(lKakao, 0).Reply_ZZ_ResultCode);

		// The seeded account that has not signed in for years is dormant: -10 and Reply_IsInactive.
		lSignIn = new JMM_User_SignIn_With_EverySing();
		lSignIn.Call_Email = "dormant01@mail.example";
		// The seeded password is encrypted with Tool_JMM.encyrpt, just as Stubs.password does for
		// the accounts it creates.
		lSignIn.Call_Password = Tool_JMM.encyrpt("dormant1".getBytes(StandardCharsets.UTF_8));
		assertEquals(-10, send(lSignIn, 0).Reply_ZZ_ResultCode);
		assertTrue(lSignIn.Reply_IsInactive);

		// The password's time moves only when the password changes.
		JMM_User_Modify lModify = new JMM_User_Modify();
		// Only the gender is set; the password fields stay unset, so the password's time must stay
		// as it was.
		lModify.Call_Gender = "M";
		assertEquals(0, send(lModify, u.mUserUUID).Reply_ZZ_ResultCode);
		// Millisecond values from getTime are compared, not the Date objects themselves.
		assertEquals(u.mDateTime_LastPasswordChanged.getTime(), lModify.Reply_User.mDateTime_LastPasswordChanged.getTime());
		lModify = new JMM_User_Modify();
		lModify.Call_OldPassword = Stubs.password(lName);
		// The old password must match the current one, which signUp set through Stubs.password of
		// the nickname.
		lModify.Call_NewPassword = Stubs.password("new");
		assertEquals(0, send(lModify, u.mUserUUID).Reply_ZZ_ResultCode);
		JMM_User_Get lGet = new JMM_User_Get();
		lGet.Call_UserUUID = u.mUserUUID;
		// Read back through JMM_User_Get; both the later password time and the gender from the
		// first modify must have been kept.
		assertTrue(send(lGet, u.mUserUUID).Reply_User.mDateTime_LastPasswordChanged.getTime() > u.mDateTime_LastPasswordChanged.getTime());
		assertEquals("M", lGet.Reply_User.mGender);
	}

	@Test
	public void postingsInTheirListsWithPaging() throws Exception
	{
		SNUser lOwner = Stubs.signUp(Stubs.unique("owner"));
		// Twenty-one postings in all: the first, 19 more, then the last with pick consent; lists
		// show them newest first.
		long lFirst = uploadPhoto(lOwner.mUserUUID, false);
		for (int i = 0; i < 19; i++)
			uploadPhoto(lOwner.mUserUUID, false);
		long lLast = uploadPhoto(lOwner.mUserUUID, true);

		// Tool_Web's rule: a full page says more may follow and moves LimitFrom on; a short one ends.
		JMM_UserPosting_Get_List lPage = new JMM_UserPosting_Get_List();
		lPage.Call_Posting_OwnerUserUUID = lOwner.mUserUUID;
		lPage.Call_UserPosting_View_Type = E_UserPosting_View_Type.MyCh;
		send(lPage, lOwner.mUserUUID);
		assertEquals(20, lPage.Reply_List_UserPostings.size());
		assertFalse(lPage.List_Reply_DontMore);
		// The reply moves LimitFrom on by the full page of 20, so resending the same object asks
		// for the next page.
		assertEquals(20, lPage.List_Call_LimitFrom);
		assertEquals(lLast, lPage.Reply_List_UserPostings.get(0).mUserPostingUUID);
		// The list is emptied so the second page's size counts only what that send returns.
		lPage.Reply_List_UserPostings.clear();
		send(lPage, lOwner.mUserUUID);
		// At offset 20 only 1 of the 21 postings is left; 1 is less than a page of 20, so DontMore
		// becomes true and LimitFrom moves to 21.
		assertEquals(1, lPage.Reply_List_UserPostings.size());
		assertEquals(lFirst, lPage.Reply_List_UserPostings.get(0).mUserPostingUUID);
		assertTrue(lPage.List_Reply_DontMore);
		assertEquals(21, lPage.List_Call_LimitFrom);

		JMM_MyCh_Get_Count lCount = new JMM_MyCh_Get_Count();
		lCount.Call_Posting_OwnerUserUUID = lOwner.mUserUUID;
		// The count covers all 21 postings, whatever the paging, and a guest may ask for it.
		assertEquals(21, send(lCount, 0).Reply_MyCh_Count);

		// Editor's pick: only postings whose owner agreed. Star feed: only stars' postings.
		JMM_UserPosting_EditorPick_Get_List lPick = send(new JMM_UserPosting_EditorPick_Get_List(), 0);
		assertTrue(contains(lPick.Reply_List_UserPostings, lLast));
		assertFalse(contains(lPick.Reply_List_UserPostings, lFirst));
		JMM_User_SignIn_With_EverySing lStar = new JMM_User_SignIn_With_EverySing();
		lStar.Call_Email = "star01@mail.example";
		lStar.Call_Password = Tool_JMM.encyrpt("star0001".getBytes(StandardCharsets.UTF_8));
		// The star account signs in and uploads without pick consent; its posting must still reach
		// the star feed.
		long lStarPosting = uploadPhoto(send(lStar, 0).Reply_User.mUserUUID, false);
		JMM_UserPosting_Star_Get_List lStars = send(new JMM_UserPosting_Star_Get_List(), 0);
		assertTrue(contains(lStars.Reply_List_UserPostings, lStarPosting));
		// lLast belongs to a newly signed-up user, who is not a star.
		assertFalse(contains(lStars.Reply_List_UserPostings, lLast));
	}

	@Test
	public void countsAndOwnerOnlyChanges() throws Exception
	{
		SNUser lOwner = Stubs.signUp(Stubs.unique("owner"));
		SNUser lFan = Stubs.signUp(Stubs.unique("fan"));
		long lPosting = uploadPhoto(lOwner.mUserUUID, true);

		JMM_UserPosting_View lView = new JMM_UserPosting_View();
		lView.Call_UserPostingUUID = lPosting;
		send(lView, 0);
		// The guest's view and the fan's view both count: 2.
		assertEquals(2, send(lView, lFan.mUserUUID).Reply_ViewCountTotal);
		JMM_UserPosting_Like lLike = new JMM_UserPosting_Like();
		lLike.Call_UserPostingUUID = lPosting;
		send(lLike, lFan.mUserUUID);
		// The fan's like and the owner's like make 2; the object starts with Call_IsLike true,
		// since both sends counted as likes.
		assertEquals(2, send(lLike, lOwner.mUserUUID).Reply_LikeCountTotal);
		lLike.Call_IsLike = false;
		// With Call_IsLike false the owner's like is taken back: 2 - 1 = 1.
		assertEquals(1, send(lLike, lOwner.mUserUUID).Reply_LikeCountTotal);
		JMM_UserPosting_Get lGet = new JMM_UserPosting_Get();
		lGet.Call_Target_UserPostingUUID = lPosting;
		// mIsLike is seen from the asker's side, and the fan's like still stands.
		assertTrue(send(lGet, lFan.mUserUUID).Reply_UserPosting.mIsLike);
		assertEquals(1, lGet.Reply_UserPosting.mCount_Like);
		assertEquals(lOwner.mNickName, lGet.Reply_UserPosting.mPosting_OwnerUser.mNickName);
		JMM_UserPosting_Like_User_List lLikers = new JMM_UserPosting_Like_User_List();
		lLikers.Call_Target_UserPostingUUID = lPosting;
		// After the owner's unlike, the fan is the only liker left, so the fan comes first.
		assertEquals(lFan.mUserUUID, send(lLikers, 0).Reply_List_UserPostingLike.get(0).mUser.mUserUUID);

		JMM_UserPosting_Modify lModify = new JMM_UserPosting_Modify();
		lModify.Call_UserPostingUUID = lPosting;
		lModify.Call_Posting = "edited";
		lModify.Call_IsPickAgree = false;
		// The fan is refused with a nonzero code, and the posting keeps its text and pick consent.
		assertNotEquals(0, send(lModify, lFan.mUserUUID).Reply_ZZ_ResultCode);
		assertEquals(0, send(lModify, lOwner.mUserUUID).Reply_ZZ_ResultCode);
		assertEquals("edited", lModify.Reply_UserPosting.mPosting);
		assertFalse(lModify.Reply_UserPosting.mIsPicked);
		JMM_UserPosting_Delete lDelete = new JMM_UserPosting_Delete();
		lDelete.Call_UserPostingUUID = lPosting;
		assertNotEquals(0, send(lDelete, lFan.mUserUUID).Reply_ZZ_ResultCode);
		assertEquals(0, send(lDelete, lOwner.mUserUUID).Reply_ZZ_ResultCode);
		// After the owner deletes it, the same get fails.
		assertNotEquals(0, send(lGet, lOwner.mUserUUID).Reply_ZZ_ResultCode);
	}

	@Test
	public void commentsWithCursors() throws Exception
	{
		SNUser lOwner = Stubs.signUp(Stubs.unique("owner"));
		SNUser lFan = Stubs.signUp(Stubs.unique("fan"));
		long lPosting = uploadPhoto(lOwner.mUserUUID, true);
		SNUserPostingComment[] c = new SNUserPostingComment[3];
		for (int i = 0; i < 3; i++)
		{
			JMM_UserPostingComment_Make lMake = new JMM_UserPostingComment_Make();
			lMake.Call_UserPostingUUID = lPosting;
			lMake.Call_Comment = "comment " + i;
			// Comments 0 and 2 are the fan's and comment 1 is the owner's; the writer matters for
			// the cursor below.
			c[i] = send(lMake, i == 1 ? lOwner.mUserUUID : lFan.mUserUUID).Reply_UserPostingComment;
		}

		JMM_UserPostingComment_Get_List lList = new JMM_UserPostingComment_Get_List();
		lList.Call_UserPostingUUID = lPosting;
		// By default the newest comment, comment 2, comes first.
		assertEquals("comment 2", send(lList, 0).Reply_List_UserPostingComments.get(0).mComment);
		assertEquals(3, lList.Reply_List_UserPostingComments.size());
		// Older than comment 1 / newer than comment 1, without comment 1 itself.
		lList = new JMM_UserPostingComment_Get_List();
		lList.Call_UserPostingUUID = lPosting;
		// Comment 1's creation time and its writer together set the cursor; the reply holds only
		// comment 0, so the cursor comment itself is left out, despite "Inclusive".
		lList.Call_Option_UserPostingCommentDateTime_To_Inclusive = c[1].mDateTime_Created.getTime();
		lList.Call_Option_UserUUID = lOwner.mUserUUID;
		send(lList, 0);
		assertEquals(1, lList.Reply_List_UserPostingComments.size());
		assertEquals("comment 0", lList.Reply_List_UserPostingComments.get(0).mComment);
		lList.Reply_List_UserPostingComments.clear();
		// The earlier send may have moved LimitFrom, so it goes back to 0, and -1 drops the upper
		// time bound before the lower one is set.
		lList.List_Call_LimitFrom = 0;
		lList.Call_Option_UserPostingCommentDateTime_To_Inclusive = -1;
		lList.Call_Option_UserPostingCommentDateTime_From_Inclusive = c[1].mDateTime_Created.getTime();
		send(lList, 0);
		assertEquals(1, lList.Reply_List_UserPostingComments.size());
		assertEquals("comment 2", lList.Reply_List_UserPostingComments.get(0).mComment);

		JMM_UserPostingComment_Like lLike = new JMM_UserPostingComment_Like();
		lLike.Call_UserPostingUUID = lPosting;
		// A comment is named by its posting, its creation time and its writer's UUID, here the
		// fan's comment 0.
		lLike.Call_DateTime_Created = c[0].mDateTime_Created;
		lLike.Call_UserUUID_Commented = lFan.mUserUUID;
		assertEquals(1, send(lLike, lOwner.mUserUUID).Reply_LikeCountTotal);
		lList = new JMM_UserPostingComment_Get_List();
		lList.Call_UserPostingUUID = lPosting;
		lList.Call_OrderType = E_OrderType.Popular;
		// Comment 0 now has 1 like against 0 for the others, so the Popular order puts it first,
		// ahead of the newer comments.
		assertEquals("comment 0", send(lList, 0).Reply_List_UserPostingComments.get(0).mComment);

		// Only the writer edits; the posting's owner may delete a fan's comment.
		JMM_UserPostingComment_Modify lModify = new JMM_UserPostingComment_Modify();
		lModify.Call_UserPostingUUID = lPosting;
		lModify.Call_DateTime_Created = c[0].mDateTime_Created;
		lModify.Call_UserUUID_Commented = lFan.mUserUUID;
		lModify.Call_Comment = "changed";
		// The owner may not edit the fan's comment.
		assertNotEquals(0, send(lModify, lOwner.mUserUUID).Reply_ZZ_ResultCode);
		assertEquals("changed", send(lModify, lFan.mUserUUID).Reply_UserPostingComment.mComment);
		JMM_UserPostingComment_Delete lDelete = new JMM_UserPostingComment_Delete();
		lDelete.Call_UserPostingUUID = lPosting;
		lDelete.Call_DateTime_Created = c[2].mDateTime_Created;
		lDelete.Call_UserUUID_Commented = lFan.mUserUUID;
		// Here the posting's owner deletes the fan's comment 2.
		assertEquals(0, send(lDelete, lOwner.mUserUUID).Reply_ZZ_ResultCode);
		JMM_UserPosting_Get lGet = new JMM_UserPosting_Get();
		lGet.Call_Target_UserPostingUUID = lPosting;
		// Three comments were made and one was deleted: 3 - 1 = 2.
		assertEquals(2, send(lGet, 0).Reply_UserPosting.mCount_Comment);
	}
}
