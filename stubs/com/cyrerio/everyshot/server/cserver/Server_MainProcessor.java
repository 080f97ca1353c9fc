// Replacement server (stubs/): the message server's handlers, one public process(...) per message, over the tables of Server_Data.
package com.cyrerio.everyshot.server.cserver;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMString;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.cserver.Server_Data.Comment;
import com.cyrerio.everyshot.server.cserver.Server_Data.Posting;
import com.cyrerio.everyshot.server.cserver.Server_Data.User;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.dbstr_enum.E_EmailSendType;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_Use_YN;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.message.*;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_User_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_View_Type;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNBoard;
import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNEvent;
import com.cyrerio.everyshot.server.structure.SNSong;
import com.cyrerio.everyshot.server.structure.SNSong18Sec;
import com.cyrerio.everyshot.server.structure.SNStaticValues;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserFollow;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.cyrerio.everyshot.server.structure.Tool_Web;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Made for each message by Tool_Web.sendJMM, which sets mJMM and calls the handler through
 * JMProject_Server.process. The caller is Call_ZZ_UserUUID (0 = guest). Every handler sets
 * Reply_ZZ_ResultCode: 0 on success, else a negative code with a text in the caller's language.
 */
public class Server_MainProcessor
{
	/** The SNS an account can sign in with, in the order of User.mSNSIDs. */
	enum SNS { Facebook, GooglePlus, KaKaoTalk, CyreRio }

	static final int Failed = -1;
	static final int Inactive = -10;
	/** Reports by this many users on someone's postings and comments take away posting, commenting and reporting. */
	static final int ReportsToBlock = 3;
	/** Without a sign-in for this long, an account is dormant until its owner reactivates it by mail. */
	static final long InactiveAfter = 180L * JMDate.TIME_Day;
	static final int[] ImageSizes = { 680, 340, 170 };
	static final String MailFrom = "no-reply@mail.example";

	public JMM____Common mJMM;
	private boolean mShowLog = false;
	private String mRemoteAddr = "";
	private long mStartTime = 0;

	public void setShowLog(boolean pShowLog)
	{
		mShowLog = pShowLog;
	}

	public void setRemoteAddr(String pRemoteAddr)
	{
		mRemoteAddr = pRemoteAddr;
	}

	public void log(String pLog)
	{
		if (mShowLog)
			JMLog.d("Server_MainProcessor] " + mRemoteAddr + " " + pLog.trim());
	}

	public void logstart()
	{
		mStartTime = JMDate.getCurrentTime();
	}

	public void logend(boolean pSuccessed)
	{
		log("code " + mJMM.Reply_ZZ_ResultCode + (pSuccessed ? "" : " (failed)") + " in " + (JMDate.getCurrentTime() - mStartTime) + " ms");
	}

	/**
	 * Handlers change the tables only after all their checks passed, so nothing is left to undo.
	 */
	public void rollback()
	{
		log("rollback: nothing changed");
	}

	/**
	 * The tables live in memory: no connection to give back.
	 */
	public void close()
	{
	}

	//========================================================================
	// Replies
	//========================================================================

	private JMLanguage getLanguage()
	{
		return JMLanguage.getValue(mJMM.Call_ZZ_LanguageISO, JMLanguage.English);
	}

	private String getText(JMString pText, Object... pArgs)
	{
		return pArgs.length == 0 ? pText.getFromLang(getLanguage()) : pText.getFromLang(getLanguage(), pArgs);
	}

	private void ok(JMM____Common jmm)
	{
		jmm.Reply_ZZ_ResultCode = 0;
	}

	private void ok(JMM____Common jmm, JMString pText, Object... pArgs)
	{
		jmm.Reply_ZZ_ResultCode = 0;
		jmm.Reply_ZZ_ResultMessage = getText(pText, pArgs);
	}

	private void fail(JMM____Common jmm, int pCode, JMString pText, Object... pArgs)
	{
		fail(jmm, pCode, getText(pText, pArgs));
	}

	private void fail(JMM____Common jmm, int pCode, String pText)
	{
		jmm.Reply_ZZ_ResultCode = pCode;
		jmm.Reply_ZZ_ResultMessage = pText;
	}

	private <T> List<T> getPage(List<T> pAll)
	{
		if (mJMM.List_Call_ListMaxCount <= 0)
			return pAll;
		int lFrom = Math.min(Math.max(mJMM.List_Call_LimitFrom, 0), pAll.size());
		return pAll.subList(lFrom, Math.min(pAll.size(), lFrom + mJMM.List_Call_ListMaxCount));
	}

	//========================================================================
	// Users
	//========================================================================

	private static boolean isJoined(User pUser)
	{
		return pUser != null && pUser.mUser.mUserStatusType == E_UserStatusType.O1_Joined;
	}

	/**
	 * The caller's account; null, with the reply set, for a guest.
	 */
	private User getCaller(JMM____Common jmm)
	{
		User ret = Server_Data.sUsers.get(jmm.Call_ZZ_UserUUID);
		if (isJoined(ret))
			return ret;
		fail(jmm, Failed, LSAT.Basic.LoginRequired);
		return null;
	}

	private static User findByEmail(String pEmail)
	{
		for (User u : Server_Data.sUsers.values())
			if (!pEmail.isEmpty() && u.mUser.mEmail.equalsIgnoreCase(pEmail.trim()))
				return u;
		return null;
	}

	private static User findByNickName(String pNickName)
	{
		for (User u : Server_Data.sUsers.values())
			if (!pNickName.isEmpty() && u.mUser.mNickName.equalsIgnoreCase(pNickName.trim()))
				return u;
		return null;
	}

	private static boolean isInactive(User pUser)
	{
		return Tool_Common.isNotInInterval(pUser.mUser.mDateTime_LastLogined.getTime(), InactiveAfter);
	}

	private static boolean isBlocked(User pUser)
	{
		Set<Long> lReporters = new HashSet<Long>();
		for (Posting p : Server_Data.sPostings.values())
		{
			if (p.mPosting.mPosting_OwnerUser.mUserUUID == pUser.mUser.mUserUUID)
				lReporters.addAll(p.mReporters);
			for (Comment c : p.mComments)
				if (c.mComment.mUser_Commented.mUserUUID == pUser.mUser.mUserUUID)
					lReporters.addAll(c.mReporters);
		}
		return lReporters.size() >= ReportsToBlock;
	}

	/**
	 * What others may see of a user.
	 */
	private static SNUser getPublicUser(long pUserUUID)
	{
		SNUser lUser = Server_Data.sUsers.get(pUserUUID).mUser;
		SNUser ret = new SNUser();
		ret.mUserUUID = lUser.mUserUUID;
		ret.mUserString = lUser.mUserString;
		ret.mNickName = lUser.mNickName;
		ret.mPicture = lUser.mPicture;
		ret.mUserType = lUser.mUserType;
		ret.mUserStatusType = lUser.mUserStatusType;
		ret.mIsVIP = lUser.mIsVIP;
		return ret;
	}

	/**
	 * Puts a mail in the outbox; pToken (may be null) is the mail's link token, kept for
	 * User_SignUp_Verification.
	 */
	private void sendMail(User pUser, E_EmailSendType pType, JMString pSubject, String pContent, String pToken)
	{
		if (pToken != null)
			Server_Data.sMailTokens.put(pToken, pUser.mUser.mUserUUID);
		Server_Data.sOutbox.add(Tool_Common.getInitMail(pType, MailFrom, pUser.mUser.mEmail, getText(pSubject), pContent));
		log("mail to " + pUser.mUser.mEmail + ": " + getText(pSubject));
	}

	private void sendLinkMail(User pUser, Tool_Common.E_EmailType pType, E_EmailSendType pSendType, JMString pSubject, boolean pIsSES)
	{
		String lToken = UUID.randomUUID().toString();
		sendMail(pUser, pSendType, pSubject, Tool_Common.getEmailContent(pType, pUser.mUser.mNickName, lToken, pIsSES, getLanguage()), lToken);
	}

	/**
	 * A new account (0), or null with -100/-102 for a nickname or e-mail in use.
	 */
	private User signUp(JMM____Common jmm, String pEmail, String pNickName, String pName, SNDate pBirthDay, String pGender)
	{
		if (findByNickName(pNickName) != null)
		{
			fail(jmm, SNStaticValues.JMMResultCode_NickNameDuplicated, LSAT.Error.ExistingNickname);
			return null;
		}
		if (findByEmail(pEmail) != null)
		{
			fail(jmm, SNStaticValues.JMMResultCode_EmailDuplicated, LSAT.Error.ExistingEmail);
			return null;
		}
		User ret = new User();
		ret.mUser.mUserUUID = Server_Data.newUUID();
		ret.mUser.mUserString = Tool_Web.encodeUUID(ret.mUser.mUserUUID);
		ret.mUser.mEmail = pEmail.trim();
		ret.mUser.mNickName = pNickName.trim();
		ret.mUser.mName = pName;
		ret.mUser.mGender = pGender;
		if (pBirthDay.isSet())
			ret.mUser.mBirthDay = new JMDate(pBirthDay.getTime());
		ret.mUser.mNationality = jmm.Call_ZZ_CountryISO;
		ret.mUser.mLanguageISO = jmm.Call_ZZ_LanguageISO;
		ret.mUser.mRegDate = new JMDate();
		ret.mUser.mDateTime_LastLogined = new JMDate();
		ret.mUser.mUserStatusType = E_UserStatusType.O1_Joined;
		ret.mUser.mUserType = E_UserType.user;
		Server_Data.sUsers.put(ret.mUser.mUserUUID, ret);
		ok(jmm, LSAT.Settings.SignUpCompleted);
		return ret;
	}

	private User signUp(JMM____Common jmm, String pEmail, String pNickName, String pName, SNDate pBirthDay, String pGender, SNS pSNS, String pSNSID, String pPicture)
	{
		User ret = signUp(jmm, pEmail, pNickName, pName, pBirthDay, pGender);
		if (ret != null)
		{
			ret.mSNSIDs[pSNS.ordinal()] = pSNSID;
			ret.mUser.mPicture = pPicture;
			// The SNS has checked the address.
			ret.mUser.mIsEmailVerified = !pEmail.isEmpty();
		}
		return ret;
	}

	/**
	 * Signs pUser in (0); a dormant account gets -10 instead. Returns whether it is dormant.
	 */
	private boolean signIn(JMM____Common jmm, User pUser)
	{
		if (isInactive(pUser))
		{
			fail(jmm, Inactive, LSAT.Inactive.LongTimeLogin_App, pUser.mUser.mNickName);
			return true;
		}
		pUser.mUser.mDateTime_LastLogined = new JMDate();
		ok(jmm, LSAT.Membership.LoginCompletion);
		return false;
	}

	/**
	 * The account linked to the SNS id; null, with -101 (sign up first), for none.
	 */
	private User findBySNS(JMM____Common jmm, SNS pSNS, String pSNSID)
	{
		for (User u : Server_Data.sUsers.values())
			if (!pSNSID.isEmpty() && pSNSID.equals(u.mSNSIDs[pSNS.ordinal()]) && isJoined(u))
				return u;
		fail(jmm, SNStaticValues.JMMResultCode_NeedToSignUpToEverySing, LSAT.Settings.NeedToSignUp);
		return null;
	}

	public void process(JMM_ZZ_AppInitialValues jmm)
	{
		for (Map.Entry<String, String> e : Server_Data.sAppInitialValues.entrySet())
		{
			jmm.Reply_AppInitialKeys.add(e.getKey());
			jmm.Reply_AppInitialValues.add(e.getValue());
		}
		ok(jmm);
	}

	/**
	 * A user this server doesn't know (as after a restart) reads as left: the app signs out.
	 */
	public void process(JMM_User_Get jmm)
	{
		User u = Server_Data.sUsers.get(jmm.Call_UserUUID);
		jmm.Reply_User = u != null ? Server_Data.copy(u.mUser) : new SNUser();
		ok(jmm);
	}

	public void process(JMM_User_IsInactive jmm)
	{
		User u = Server_Data.sUsers.get(jmm.Call_ZZ_UserUUID);
		jmm.Reply_IsInactive = !isJoined(u) || isInactive(u);
		ok(jmm);
	}

	public void process(JMM_User_SignIn_With_EverySing jmm)
	{
		User u = findByEmail(jmm.Call_Email);
		if (!isJoined(u) || u.mPassword.length == 0 || !u.isPassword(jmm.Call_Password))
		{
			fail(jmm, Failed, LSAT.Error.InvalidEmailAccountOrPassword);
			return;
		}
		jmm.Reply_IsInactive = signIn(jmm, u);
		jmm.Reply_User = Server_Data.copy(u.mUser);
	}

	public void process(JMM_User_SignIn_With_Facebook jmm)
	{
		User u = findBySNS(jmm, SNS.Facebook, jmm.Call_Facebook_ID);
		if (u != null)
		{
			jmm.Reply_IsInactive = signIn(jmm, u);
			jmm.Reply_User = Server_Data.copy(u.mUser);
		}
	}

	public void process(JMM_User_SignIn_With_GooglePlus jmm)
	{
		User u = findBySNS(jmm, SNS.GooglePlus, jmm.Call_GooglePlus_ID);
		if (u != null)
		{
			jmm.Reply_IsInactive = signIn(jmm, u);
			jmm.Reply_User = Server_Data.copy(u.mUser);
		}
	}

	public void process(JMM_User_SignIn_With_KaKaoTalk jmm)
	{
		User u = findBySNS(jmm, SNS.KaKaoTalk, jmm.Call_KaKaoTalk_ID);
		if (u != null)
		{
			jmm.Reply_IsInactive = signIn(jmm, u);
			jmm.Reply_User = Server_Data.copy(u.mUser);
		}
	}

	public void process(JMM_User_SignIn_With_CyreRio jmm)
	{
		User u = findBySNS(jmm, SNS.CyreRio, jmm.Call_CyreRio_ID);
		if (u != null)
		{
			jmm.Reply_IsInactive = signIn(jmm, u);
			jmm.Reply_User = Server_Data.copy(u.mUser);
		}
	}

	/**
	 * Whether the caller's account has a password of its own (not only SNS sign-in).
	 */
	public void process(JMM_User_SignIn_With_EverySing_IsExist jmm)
	{
		User u = getCaller(jmm);
		if (u != null)
		{
			jmm.Reply_IsExist = u.mPassword.length > 0;
			ok(jmm);
		}
	}

	/**
	 * Also mails the link that verifies the address.
	 */
	public void process(JMM_User_SignUp_With_EverySing jmm)
	{
		User u = signUp(jmm, jmm.Call_Email, jmm.Call_NickName, jmm.Call_Name, jmm.Call_BirthDay, jmm.Call_Gender);
		if (u != null)
		{
			u.setPassword(jmm.Call_Password);
			u.mUser.mUserComment = jmm.Call_UserComment;
			sendLinkMail(u, Tool_Common.E_EmailType.UserSignUp, E_EmailSendType.S01_MemberJoin, LSAT.Mail.MailType1, true);
			jmm.Reply_User = Server_Data.copy(u.mUser);
		}
	}

	/**
	 * Call_Need_To_Email_Sign: the address came from the user, not from Facebook, so it is not
	 * verified.
	 */
	public void process(JMM_User_SignUp_With_Facebook jmm)
	{
		User u = signUp(jmm, jmm.Call_Email, jmm.Call_NickName, jmm.Call_Name, jmm.Call_BirthDay, jmm.Call_Gender, SNS.Facebook, jmm.Call_FacebookID, jmm.Call_Facebook_ProfileURL);
		if (u != null)
		{
			u.mUser.mIsEmailVerified &= !jmm.Call_Need_To_Email_Sign;
			jmm.Reply_User = Server_Data.copy(u.mUser);
		}
	}

	public void process(JMM_User_SignUp_With_GooglePlus jmm)
	{
		User u = signUp(jmm, jmm.Call_Email, jmm.Call_NickName, jmm.Call_Name, jmm.Call_BirthDay, jmm.Call_Gender, SNS.GooglePlus, jmm.Call_GooglePlusID, jmm.Call_GooglePlus_ProfileURL);
		if (u != null)
			jmm.Reply_User = Server_Data.copy(u.mUser);
	}

	public void process(JMM_User_SignUp_With_KaKaoTalk jmm)
	{
		User u = signUp(jmm, jmm.Call_Email, jmm.Call_NickName, jmm.Call_Name, jmm.Call_BirthDay, jmm.Call_Gender, SNS.KaKaoTalk, jmm.Call_KaKaoTalk_ID, jmm.Call_KaKaoTalk_ProfileURL);
		if (u != null)
			jmm.Reply_User = Server_Data.copy(u.mUser);
	}

	public void process(JMM_User_SignUp_With_CyreRio jmm)
	{
		User u = signUp(jmm, jmm.Call_Email, jmm.Call_NickName, jmm.Call_Name, jmm.Call_BirthDay, jmm.Call_Gender, SNS.CyreRio, jmm.Call_CyreRioID, jmm.Call_CyreRio_ProfileURL);
		if (u != null)
			jmm.Reply_User = Server_Data.copy(u.mUser);
	}

	/**
	 * The photo uploaded by upload_s3_temp.sm becomes the caller's picture in its three sizes.
	 */
	public void process(JMM_User_Profile_Set jmm) throws IOException
	{
		User u = getCaller(jmm);
		if (u == null)
			return;
		if (!jmm.Call_TempS3Key.startsWith("temp/") || !Tool_AWS.exists(jmm.Call_TempS3Key))
		{
			fail(jmm, SNStaticValues.JMMResultCode_FileNotFound, "The uploaded photo was not found.");
			return;
		}
		BufferedImage lImage = ImageIO.read(Tool_AWS.getFile(jmm.Call_TempS3Key));
		if (lImage == null)
		{
			fail(jmm, Failed, "The uploaded file is not a photo.");
			return;
		}
		for (int lSize : ImageSizes)
			Tool_AWS.putImage(Tool_Common.getS3Key_User_Image(u.mUser.mUserUUID, lSize), lImage, lSize, lSize);
		Tool_AWS.delete(jmm.Call_TempS3Key);
		ok(jmm);
	}

	/**
	 * Call_ExceptEmail: that account's own nickname is not a duplicate.
	 */
	public void process(JMM_User_SignUpCheck_NickName_Duplicated jmm)
	{
		User u = findByNickName(jmm.Call_NickName);
		jmm.Reply_IsDuplicated = u != null && !(jmm.Call_ExceptEmail.length() > 0 && u.mUser.mEmail.equalsIgnoreCase(jmm.Call_ExceptEmail));
		ok(jmm, jmm.Reply_IsDuplicated ? LSAT.Error.ExistingNickname : LSAT.Settings.ValidNickname);
	}

	public void process(JMM_User_SignUpCheck_Email_Duplicated jmm)
	{
		jmm.Reply_IsDuplicated = findByEmail(jmm.Call_Email) != null;
		ok(jmm, jmm.Reply_IsDuplicated ? LSAT.Error.ExistingEmail : LSAT.Settings.SSIsAvailableEmail, jmm.Call_Email);
	}

	/**
	 * Empty fields stay as they are. A new password needs the old one when the account has one,
	 * and moves mDateTime_LastPasswordChanged.
	 */
	public void process(JMM_User_Modify jmm)
	{
		User u = getCaller(jmm);
		if (u == null)
			return;
		User lSameNickName = findByNickName(jmm.Call_NickName);
		if (lSameNickName != null && lSameNickName != u)
		{
			fail(jmm, SNStaticValues.JMMResultCode_NickNameDuplicated, LSAT.Error.ExistingNickname);
			return;
		}
		if (jmm.Call_NewPassword.length > 0 && u.mPassword.length > 0 && !u.isPassword(jmm.Call_OldPassword))
		{
			fail(jmm, Failed, LSAT.Error.PasswordsDoNotMatch);
			return;
		}
		if (jmm.Call_NewPassword.length > 0)
		{
			u.setPassword(jmm.Call_NewPassword);
			u.mUser.mDateTime_LastPasswordChanged = new JMDate(Server_Data.newTime());
		}
		if (!jmm.Call_NickName.isEmpty())
			u.mUser.mNickName = jmm.Call_NickName.trim();
		if (jmm.Call_BirthDay.isSet())
			u.mUser.mBirthDay = new JMDate(jmm.Call_BirthDay.getTime());
		if (!jmm.Call_Gender.isEmpty())
			u.mUser.mGender = jmm.Call_Gender;
		if (!jmm.Call_UserComment.isEmpty())
			u.mUser.mUserComment = jmm.Call_UserComment;
		jmm.Reply_User = Server_Data.copy(u.mUser);
		ok(jmm, LSAT.Settings.CompleteChange);
	}

	/**
	 * Sets a new random password and mails it.
	 */
	public void process(JMM_User_ZZ_RequestEmailToChangePassword jmm)
	{
		User u = findByEmail(jmm.Call_Email);
		if (!isJoined(u))
		{
			fail(jmm, Failed, LSAT.Membership.CorrectInsertEmail);
			return;
		}
		String lPassword = Tool_Common.getRandomPassword();
		u.setPassword(Tool_JMM.encyrpt(lPassword.getBytes(StandardCharsets.UTF_8)));
		u.mUser.mDateTime_LastPasswordChanged = new JMDate(Server_Data.newTime());
		sendMail(u, E_EmailSendType.S02_MemberRequestResetPassword, LSAT.Mail.MailType4, getText(LSAT.Mail.HelloNewpasswordIs, u.mUser.mNickName, lPassword), null);
		ok(jmm, LSAT.Mail.MailSendSuccess, getText(LSAT.Mail.MailType4));
	}

	public void process(JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail jmm)
	{
		User u = getCaller(jmm);
		if (u == null)
			return;
		if (u.mUser.mIsEmailVerified)
		{
			fail(jmm, Failed, LSAT.Mail.AlreadyEveryshotMembershipAuthentication);
			return;
		}
		sendLinkMail(u, Tool_Common.E_EmailType.UserSignUp, E_EmailSendType.S01_MemberJoin, LSAT.Mail.MailType1, jmm.Call_IsSES);
		ok(jmm, LSAT.Mail.MailSendSuccess, getText(LSAT.Mail.MailType1));
	}

	/**
	 * Mails a dormant account the link that reactivates it.
	 */
	public void process(JMM_User_Send_EveryShot_ActiveVerificationEmail jmm)
	{
		User u = Server_Data.sUsers.get(jmm.Call_UserUUID);
		if (!isJoined(u) || !isInactive(u))
		{
			fail(jmm, Failed, LSAT.Inactive.NotInactive);
			return;
		}
		sendLinkMail(u, Tool_Common.E_EmailType.Active_Verification, E_EmailSendType.S07_ActiveVerification, LSAT.Inactive.MailRestorationTitle, jmm.Call_IsSES);
		ok(jmm, LSAT.Inactive.RestorationMailSent_App, u.mUser.mNickName);
	}

	/**
	 * The token of a mailed link: verifies the address and reactivates the account.
	 */
	public void process(JMM_User_SignUp_Verification jmm)
	{
		Long lUserUUID = Server_Data.sMailTokens.remove(jmm.Call_EmailToken);
		User u = lUserUUID == null ? null : Server_Data.sUsers.get(lUserUUID);
		if (!isJoined(u))
		{
			fail(jmm, Failed, LSAT.Mail.EveryshotMembershipAuthenticationFailed);
			return;
		}
		boolean lWasInactive = isInactive(u);
		u.mUser.mIsEmailVerified = true;
		u.mUser.mDateTime_LastLogined = new JMDate();
		ok(jmm, lWasInactive ? LSAT.Inactive.RestorationComplete : LSAT.Mail.EveryshotMembershipAuthenticationCompleted);
	}

	public void process(JMM_User_SignLeave jmm)
	{
		User u = getCaller(jmm);
		if (u == null)
			return;
		if (u.mPassword.length > 0 && !u.isPassword(jmm.Call_Password))
		{
			fail(jmm, Failed, LSAT.Error.PasswordsDoNotMatch);
			return;
		}
		u.mUser.mUserStatusType = E_UserStatusType.O2_Leaved;
		ok(jmm, LSAT.Settings.WeHopeToSeeYouAgain);
	}

	public void process(JMM_User_Inquiry jmm)
	{
		Server_Data.sInquiries.add(Server_Data.copy(jmm));
		ok(jmm, LSAT.Settings.YourInquirySuccessfullyRegistered);
	}

	public void process(JMM_User_Permission_Check jmm)
	{
		User u = getCaller(jmm);
		if (u == null)
			return;
		if (isBlocked(u))
			fail(jmm, Failed, LSAT.My.YouCantUploadUserPosting);
		else
			ok(jmm);
	}

	public void process(JMM_User_Channel_Get_Information jmm)
	{
		if (!isJoined(Server_Data.sUsers.get(jmm.Call_Target_UserUUID)))
		{
			fail(jmm, Failed, "This user is not here.");
			return;
		}
		jmm.Reply_UserChannel.mUserUUID = jmm.Call_Target_UserUUID;
		jmm.Reply_UserChannel.mUserUKey = Tool_Web.encodeUUID(jmm.Call_Target_UserUUID);
		jmm.Reply_UserChannel.mUser = getPublicUser(jmm.Call_Target_UserUUID);
		jmm.Reply_UserChannel.mCount_Posting = getPostings(p -> isOwnedBy(p, jmm.Call_Target_UserUUID) && isVisible(p)).size();
		ok(jmm);
	}

	public void process(JMM_ZDeviceRegistrationIDForPush_Update jmm)
	{
		Server_Data.sPushTokens.put(jmm.Call_ZZ_DeviceID, Server_Data.copy(jmm));
		ok(jmm);
	}

	/**
	 * Testers (from the data file) may choose the app's country.
	 */
	public void process(JMM_ZZZ_CountryChoice jmm)
	{
		User u = findByEmail(jmm.Call_Email);
		jmm.Reply_IsExist = isJoined(u) && u.mIsTester;
		if (jmm.Call_IsUpdate && !jmm.Reply_IsExist)
		{
			fail(jmm, Failed, "Only testers can choose the country.");
			return;
		}
		if (jmm.Call_IsUpdate)
			Server_Data.sTesterCountries.put(u.mUser.mEmail, jmm.Call_ZZ_CountryISO);
		ok(jmm);
	}

	//========================================================================
	// Postings
	//========================================================================

	private static boolean isOwnedBy(Posting pPosting, long pUserUUID)
	{
		return pPosting.mPosting.mPosting_OwnerUser.mUserUUID == pUserUUID;
	}

	/**
	 * In the public lists: public, encoded, and its owner still here.
	 */
	private static boolean isVisible(Posting pPosting)
	{
		return pPosting.mPosting.mPrivacySetting == E_UserPosting_PrivacySetting.Public && !pPosting.mPosting.mIsEncoding && isJoined(Server_Data.sUsers.get(pPosting.mPosting.mPosting_OwnerUser.mUserUUID));
	}

	/**
	 * The posting as the caller sees it (its owner sees it private or encoding, too); null, with
	 * the reply set, when it is gone.
	 */
	private Posting getPosting(JMM____Common jmm, long pUserPostingUUID)
	{
		Posting ret = Server_Data.sPostings.get(pUserPostingUUID);
		if (ret != null && (isVisible(ret) || isOwnedBy(ret, jmm.Call_ZZ_UserUUID)))
			return ret;
		fail(jmm, Failed, LSAT.Posting.ThisPostingWasDeletedOrPrivate);
		return null;
	}

	/**
	 * Newest first.
	 */
	private static List<Posting> getPostings(Predicate<Posting> pFilter)
	{
		List<Posting> ret = new ArrayList<Posting>();
		for (Posting p : Server_Data.sPostings.values())
			if (pFilter.test(p))
				ret.add(p);
		ret.sort(Comparator.comparingLong((Posting p) -> -p.mPosting.mDateTime_Created.getTime()));
		return ret;
	}

	private static long countLikesSince(Posting pPosting, long pTime)
	{
		return pPosting.mLikes.values().stream().filter(t -> t >= pTime).count();
	}

	/**
	 * New: newest first. Hot: most liked in the last 7 days. Best: most liked. Comment: most
	 * commented. Today, Weekly, Monthly: most liked of those posted in the last 1, 7, 30 days.
	 */
	private void getList(JMM____Common jmm, JMVector<SNUserPosting> pReply, E_UserPosting_List_Type pType, int pImageSize, Predicate<Posting> pFilter)
	{
		List<Posting> lPostings = getPostings(pFilter);
		long lNow = JMDate.getCurrentTime();
		switch (pType)
		{
			case Hot:
				lPostings.sort(Comparator.comparingLong((Posting p) -> -countLikesSince(p, lNow - 7 * JMDate.TIME_Day)));
				break;
			case Best:
				lPostings.sort(Comparator.comparingInt((Posting p) -> -p.mLikes.size()));
				break;
			case Comment:
				lPostings.sort(Comparator.comparingInt((Posting p) -> -p.mComments.size()));
				break;
			case Today:
			case Weekly:
			case Monthly:
				long lDays = pType == E_UserPosting_List_Type.Today ? 1 : pType == E_UserPosting_List_Type.Weekly ? 7 : 30;
				lPostings.removeIf(p -> p.mPosting.mDateTime_Created.getTime() < lNow - lDays * JMDate.TIME_Day);
				lPostings.sort(Comparator.comparingInt((Posting p) -> -p.mLikes.size()));
				break;
			default:
				break;
		}
		for (Posting p : getPage(lPostings))
			pReply.add(toReply(p, pImageSize));
		ok(jmm);
	}

	private SNUserPosting toReply(Posting pPosting, int pImageSize)
	{
		SNUserPosting ret = Server_Data.copy(pPosting.mPosting);
		long lOwner = ret.mPosting_OwnerUser.mUserUUID;
		ret.mPosting_OwnerUser = getPublicUser(lOwner);
		ret.mS3Key_UserImage.mS3Key = Tool_Common.getS3Key_User_Image(lOwner, pImageSize);
		ret.mIsLike = pPosting.mLikes.containsKey(mJMM.Call_ZZ_UserUUID);
		ret.mIsMyPosting = lOwner == mJMM.Call_ZZ_UserUUID;
		ret.mUserPostingUserType = ret.mIsMyPosting ? E_UserPosting_User_Type.My : ret.mPosting_OwnerUser.mUserType == E_UserType.star ? E_UserPosting_User_Type.Star : E_UserPosting_User_Type.Fans;
		ret.mCount_Like = pPosting.mLikes.size();
		ret.mCount_Comment = pPosting.mComments.size();
		if (ret.mSong.mSongUUID != SNStaticValues.SNSongUUID_NotAssigned)
			ret.mSong.mS3Key_SongImage.mS3Key = getSongImageKey(ret.mSong.mS3Key_SongImage.mS3Bucket, ret.mSong.mSongUUID, pImageSize);
		return ret;
	}

	private static String getSongImageKey(E_S3Bucket pBucket, long pSongUUID, int pSize)
	{
		Long lCollection = Server_Data.sEverySingCollections.get(pSongUUID);
		return pBucket == E_S3Bucket.EverySing && lCollection != null ? Tool_Common.getS3Key_Collection_Image(lCollection, pSize) : Tool_Common.getS3Key_Song_18Sec_Image(pSongUUID, pSize);
	}

	/**
	 * The catalogue's song of that bucket and id (the app sends only those two).
	 */
	private static SNSong getSong(E_S3Bucket pBucket, long pSongUUID)
	{
		SNSong ret = new SNSong();
		for (List<SNSong> l : pBucket == E_S3Bucket.EverySing ? Server_Data.sEverySingSongs.values() : Collections.<List<SNSong>>emptyList())
			for (SNSong s : l)
				if (s.mSongUUID == pSongUUID)
					ret = Server_Data.copy(s);
		for (SNSong18Sec s : pBucket == E_S3Bucket.EveryShot ? Server_Data.sSongs18Sec : Collections.<SNSong18Sec>emptyList())
		{
			if (s.mSongUUID == pSongUUID)
			{
				ret.mSongUUID = s.mSongUUID;
				ret.mSongName = s.mSongName;
				ret.mArtistName = s.mArtistName;
				ret.mCollectionName = s.mCollectionName;
				ret.mS3Key_Song.mS3Key = Tool_Common.getS3Key_Song_18Sec_Music(s.mSongUUID);
			}
		}
		ret.mS3Key_Song.mS3Bucket = pBucket;
		ret.mS3Key_SongImage.mS3Bucket = pBucket;
		return ret;
	}

	/**
	 * The posting takes the client's id (from newuuid.sm). A photo is already at its posting key;
	 * a video is at its recorded key, and is "encoded" (copied to the posting key, with a
	 * thumbnail) after the reply, with mIsEncoding set until then.
	 */
	public void process(JMM_UserPosting_Upload jmm)
	{
		User u = getCaller(jmm);
		if (u == null)
			return;
		if (isBlocked(u))
		{
			fail(jmm, Failed, LSAT.My.YouCantUploadUserPosting);
			return;
		}
		long lUUID = jmm.Call_UserPosting.mUserPostingUUID;
		boolean lIsImage = jmm.Call_UserPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Image;
		if (lUUID <= 0 || Server_Data.sPostings.containsKey(lUUID) || !Tool_AWS.exists(lIsImage ? Tool_Common.getS3Key_Posting_User_Image(lUUID) : Tool_Common.getS3Key_Recorded_User_Video(lUUID)))
		{
			fail(jmm, SNStaticValues.JMMResultCode_FileNotFound, "The uploaded file was not found.");
			return;
		}
		SNUserPosting p = new SNUserPosting();
		p.mUserPostingUUID = lUUID;
		p.mUserPostingUKey = Tool_Web.encodeUUID(lUUID);
		p.mPosting_OwnerUser.mUserUUID = u.mUser.mUserUUID;
		p.mSong = getSong(jmm.Call_UserPosting.mSong.mS3Key_SongImage.mS3Bucket, jmm.Call_UserPosting.mSong.mSongUUID);
		p.mPosting = jmm.Call_UserPosting.mPosting;
		p.mPosting_Translation = p.mPosting;
		p.mCountryISO = jmm.Call_ZZ_CountryISO;
		// The app sends the owner's consent in mIsPicked; this server's editor picks every posting
		// whose owner consents.
		p.mIsPickAgree = jmm.Call_UserPosting.mIsPicked;
		p.mIsPicked = p.mIsPickAgree;
		p.mPrivacySetting = jmm.Call_UserPosting.mPrivacySetting;
		p.mUserPosting_ContentType = jmm.Call_UserPosting.mUserPosting_ContentType;
		p.mDurationInSec = jmm.Call_UserRecorded.mDurationInSec;
		p.mDateTime_Created = new JMDate(Server_Data.newTime());
		p.mDateTime_Posted = p.mDateTime_Created;
		p.mDateTime_Picked = p.mIsPicked ? p.mDateTime_Created : new JMDate(0);
		p.mIsEncoding = !lIsImage;
		if (lIsImage)
			p.mS3Key_Image.mS3Key = Tool_Common.getS3Key_Posting_User_Image(lUUID);
		Posting lPosting = new Posting();
		lPosting.mPosting = p;
		lPosting.mRecorded = Server_Data.copy(jmm.Call_UserRecorded);
		Server_Data.sPostings.put(lUUID, lPosting);
		if (!lIsImage)
			new Thread(() -> encode(lUUID), "Server_MainProcessor.encode").start();
		ok(jmm, lIsImage ? LSAT.Record.PhotoUploadCompleted : LSAT.Record.PostingUploadHasBeenCompleted);
	}

	private static void encode(long pUserPostingUUID)
	{
		try
		{
			Tool_AWS.copy(Tool_Common.getS3Key_Recorded_User_Video(pUserPostingUUID), Tool_Common.getS3Key_Posting_User_Video(pUserPostingUUID));
			Tool_AWS.putPlaceholder(Tool_Common.getS3Key_Posting_User_Thumbnail(pUserPostingUUID));
		}
		catch (IOException e)
		{
			JMLog.ex(e);
			return;
		}
		synchronized (Server_Data.class)
		{
			Posting p = Server_Data.sPostings.get(pUserPostingUUID);
			if (p != null)
			{
				p.mPosting.mS3Key_Video.mS3Key = Tool_Common.getS3Key_Posting_User_Video(pUserPostingUUID);
				p.mPosting.mS3Key_VideoThumbnail.mS3Key = Tool_Common.getS3Key_Posting_User_Thumbnail(pUserPostingUUID);
				p.mPosting.mIsEncoding = false;
			}
		}
	}

	public void process(JMM_UserPosting_Star_Get_List jmm)
	{
		getList(jmm, jmm.Reply_List_UserPostings, jmm.Call_UserPosting_List_Type, jmm.Call_ImageSize, p -> isVisible(p)
				&& Server_Data.sUsers.get(p.mPosting.mPosting_OwnerUser.mUserUUID).mUser.mUserType == E_UserType.star
				&& (!jmm.Call_VideoOnly || p.mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video));
	}

	public void process(JMM_UserPosting_EditorPick_Get_List jmm)
	{
		getList(jmm, jmm.Reply_List_UserPostings, jmm.Call_UserPosting_List_Type, jmm.Call_ImageSize, p -> isVisible(p) && p.mPosting.mIsPicked
				&& (!jmm.Call_VideoOnly || p.mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video));
	}

	/**
	 * One owner's postings; in the owner's own channel (MyCh) also the private and encoding ones.
	 */
	public void process(JMM_UserPosting_Get_List jmm)
	{
		boolean lIsOwnChannel = jmm.Call_UserPosting_View_Type == E_UserPosting_View_Type.MyCh && jmm.Call_Posting_OwnerUserUUID == jmm.Call_ZZ_UserUUID;
		getList(jmm, jmm.Reply_List_UserPostings, jmm.Call_IsPopular ? E_UserPosting_List_Type.Best : jmm.Call_UserPosting_List_Type, jmm.Call_ImageSize,
				p -> isOwnedBy(p, jmm.Call_Posting_OwnerUserUUID) && (lIsOwnChannel || isVisible(p)));
	}

	public void process(JMM_StarPosting_Group_Get_List jmm)
	{
		getList(jmm, jmm.Reply_List_UserPostings, E_UserPosting_List_Type.valueOf(jmm.Call_StarPosting_Group_List_Type.name()), jmm.Call_ImageSize,
				p -> isOwnedBy(p, jmm.Call_Posting_OwnerUserUUID) && isVisible(p) && (jmm.Call_GroupUUID == SNStaticValues.SNGroupUUID_NotAssigned || p.mPosting.mGroupUUID == jmm.Call_GroupUUID));
	}

	/**
	 * The header of a star's (or its group's) channel: its name, its posting count and its
	 * picture; this server keeps no group names or pictures, so those are the star's own.
	 */
	public void process(JMM_StarPosting_Group_Get_Info jmm)
	{
		User u = Server_Data.sUsers.get(jmm.Call_Posting_OwnerUserUUID);
		if (!isJoined(u) || (u.mUser.mUserType != E_UserType.star && u.mUser.mUserType != E_UserType.manager))
		{
			fail(jmm, Failed, "This channel is not here.");
			return;
		}
		jmm.Reply_Group.mGroupUUID = jmm.Call_GroupUUID;
		jmm.Reply_Group.mNickName = u.mUser.mNickName;
		jmm.Reply_Group.mPosting_Count = getPostings(p -> isOwnedBy(p, jmm.Call_Posting_OwnerUserUUID) && isVisible(p) && (jmm.Call_GroupUUID == SNStaticValues.SNGroupUUID_NotAssigned || p.mPosting.mGroupUUID == jmm.Call_GroupUUID)).size();
		jmm.Reply_Group.mS3Key_GroupImage.mS3Key = Tool_Common.getS3Key_User_Image(jmm.Call_Posting_OwnerUserUUID, 340);
		ok(jmm);
	}

	public void process(JMM_MyCh_Get_Count jmm)
	{
		jmm.Reply_MyCh_Count = getPostings(p -> isOwnedBy(p, jmm.Call_Posting_OwnerUserUUID) && (isVisible(p) || jmm.Call_Posting_OwnerUserUUID == jmm.Call_ZZ_UserUUID)).size();
		ok(jmm);
	}

	public void process(JMM_UserPosting_Get jmm)
	{
		Posting p = getPosting(jmm, jmm.Call_Target_UserPostingUUID);
		if (p != null)
		{
			jmm.Reply_UserPosting = toReply(p, 340);
			ok(jmm);
		}
	}

	public void process(JMM_UserPosting_View jmm)
	{
		Posting p = getPosting(jmm, jmm.Call_UserPostingUUID);
		if (p != null)
		{
			jmm.Reply_ViewCountTotal = ++p.mPosting.mCount_View;
			ok(jmm);
		}
	}

	public void process(JMM_UserPosting_Like jmm)
	{
		User u = getCaller(jmm);
		Posting p = u == null ? null : getPosting(jmm, jmm.Call_UserPostingUUID);
		if (p == null)
			return;
		if (!jmm.Call_IsLike)
			p.mLikes.remove(u.mUser.mUserUUID);
		else if (!p.mLikes.containsKey(u.mUser.mUserUUID))
			p.mLikes.put(u.mUser.mUserUUID, JMDate.getCurrentTime());
		jmm.Reply_LikeCountTotal = p.mLikes.size();
		ok(jmm);
	}

	/**
	 * Latest like first.
	 */
	public void process(JMM_UserPosting_Like_User_List jmm)
	{
		Posting p = getPosting(jmm, jmm.Call_Target_UserPostingUUID);
		if (p == null)
			return;
		List<Long> lLikers = new ArrayList<Long>(p.mLikes.keySet());
		Collections.reverse(lLikers);
		for (long lUserUUID : getPage(lLikers))
		{
			SNUserFollow f = new SNUserFollow();
			f.mUser = getPublicUser(lUserUUID);
			jmm.Reply_List_UserPostingLike.add(f);
		}
		ok(jmm);
	}

	/**
	 * The owner's posting, else null with the reply set.
	 */
	private Posting getOwnPosting(JMM____Common jmm, long pUserPostingUUID)
	{
		User u = getCaller(jmm);
		Posting ret = u == null ? null : getPosting(jmm, pUserPostingUUID);
		if (ret != null && !isOwnedBy(ret, u.mUser.mUserUUID))
		{
			fail(jmm, Failed, "Only its owner can change this posting.");
			return null;
		}
		return ret;
	}

	/**
	 * Call_IsPickAgree false takes the posting out of the editor's pick.
	 */
	public void process(JMM_UserPosting_Modify jmm)
	{
		Posting p = getOwnPosting(jmm, jmm.Call_UserPostingUUID);
		if (p == null)
			return;
		p.mPosting.mPosting = jmm.Call_Posting;
		p.mPosting.mPosting_Translation = jmm.Call_Posting;
		p.mPosting.mIsPickAgree = jmm.Call_IsPickAgree;
		p.mPosting.mIsPicked = jmm.Call_IsPickAgree;
		p.mPosting.mDateTime_Edited = new JMDate();
		jmm.Reply_UserPosting = toReply(p, 340);
		ok(jmm, LSAT.Basic.SuccessfullyEdited);
	}

	public void process(JMM_UserPosting_Delete jmm)
	{
		Posting p = getOwnPosting(jmm, jmm.Call_UserPostingUUID);
		if (p == null)
			return;
		Server_Data.sPostings.remove(jmm.Call_UserPostingUUID);
		for (String lKey : new String[] { Tool_Common.getS3Key_Recorded_User_Video(jmm.Call_UserPostingUUID), Tool_Common.getS3Key_Posting_User_Video(jmm.Call_UserPostingUUID), Tool_Common.getS3Key_Posting_User_Thumbnail(jmm.Call_UserPostingUUID), Tool_Common.getS3Key_Posting_User_Image(jmm.Call_UserPostingUUID) })
			Tool_AWS.delete(lKey);
		ok(jmm, LSAT.Posting.PostingWasDeleted);
	}

	/**
	 * Records a report: a blocked user may not report, nobody twice.
	 */
	private boolean report(JMM____Common jmm, Set<Long> pReporters)
	{
		User u = getCaller(jmm);
		if (u == null)
			return false;
		if (isBlocked(u))
			fail(jmm, Failed, LSAT.My.YouCantUploadUserPosting);
		else if (!pReporters.add(u.mUser.mUserUUID))
			fail(jmm, Failed, LSAT.Posting.AlreadyReported);
		else
			return true;
		return false;
	}

	public void process(JMM_UserPosting_Report jmm)
	{
		Posting p = getPosting(jmm, jmm.Call_UserPostingUUID);
		if (p != null && report(jmm, p.mReporters))
			ok(jmm, LSAT.Posting.ReportCompleted);
	}

	//========================================================================
	// Comments, keyed by (posting, creation time, author)
	//========================================================================

	private static int compare(SNUserPostingComment pComment, long pTime, long pUserUUID)
	{
		int ret = Long.compare(pComment.mDateTime_Created.getTime(), pTime);
		return ret != 0 ? ret : Long.compare(pComment.mUser_Commented.mUserUUID, pUserUUID);
	}

	private Comment getComment(JMM____Common jmm, long pUserPostingUUID, JMDate pCreated, long pUserUUID)
	{
		Posting p = getPosting(jmm, pUserPostingUUID);
		for (Comment c : p == null ? Collections.<Comment>emptyList() : p.mComments)
			if (compare(c.mComment, pCreated.getTime(), pUserUUID) == 0)
				return c;
		if (p != null)
			fail(jmm, Failed, "This comment is gone.");
		return null;
	}

	private SNUserPostingComment toReply(Comment pComment)
	{
		SNUserPostingComment ret = Server_Data.copy(pComment.mComment);
		ret.mUser_Commented = getPublicUser(ret.mUser_Commented.mUserUUID);
		ret.mCount_Like = pComment.mLikes.size();
		ret.mIsLiked = pComment.mLikes.contains(mJMM.Call_ZZ_UserUUID);
		ret.mIsMyComment = ret.mUser_Commented.mUserUUID == mJMM.Call_ZZ_UserUUID;
		return ret;
	}

	/**
	 * New: newest first; Popular: most liked first. A cursor (the time and author of a comment the
	 * app holds) gives the comments after it (_To_Inclusive: older ones) or before it
	 * (_From_Inclusive: newer ones), without the cursor's own.
	 */
	public void process(JMM_UserPostingComment_Get_List jmm)
	{
		Posting p = getPosting(jmm, jmm.Call_UserPostingUUID);
		if (p == null)
			return;
		List<Comment> lComments = new ArrayList<Comment>(p.mComments);
		lComments.sort((a, b) -> compare(b.mComment, a.mComment.mDateTime_Created.getTime(), a.mComment.mUser_Commented.mUserUUID));
		if (jmm.Call_OrderType == E_OrderType.Popular)
			lComments.sort(Comparator.comparingInt((Comment c) -> -c.mLikes.size()));
		boolean lIsOlder = jmm.Call_Option_UserPostingCommentDateTime_To_Inclusive >= 0;
		long lTime = lIsOlder ? jmm.Call_Option_UserPostingCommentDateTime_To_Inclusive : jmm.Call_Option_UserPostingCommentDateTime_From_Inclusive;
		if (lTime >= 0 && jmm.Call_OrderType == E_OrderType.New)
		{
			lComments.removeIf(c -> lIsOlder ? compare(c.mComment, lTime, jmm.Call_Option_UserUUID) >= 0 : compare(c.mComment, lTime, jmm.Call_Option_UserUUID) <= 0);
		}
		else if (lTime >= 0)
		{
			int i = 0;
			while (i < lComments.size() && compare(lComments.get(i).mComment, lTime, jmm.Call_Option_UserUUID) != 0)
				i++;
			lComments = i == lComments.size() ? new ArrayList<Comment>() : lIsOlder ? lComments.subList(i + 1, lComments.size()) : lComments.subList(0, i);
		}
		for (Comment c : getPage(lComments))
			jmm.Reply_List_UserPostingComments.add(toReply(c));
		ok(jmm);
	}

	public void process(JMM_UserPostingComment_Make jmm)
	{
		User u = getCaller(jmm);
		Posting p = u == null ? null : getPosting(jmm, jmm.Call_UserPostingUUID);
		if (p == null)
			return;
		if (isBlocked(u))
		{
			fail(jmm, Failed, LSAT.My.YouCantUploadUserPosting);
			return;
		}
		Comment c = new Comment();
		c.mComment = new SNUserPostingComment();
		c.mComment.mUserPostingUUID = jmm.Call_UserPostingUUID;
		c.mComment.mDateTime_Created = new JMDate(Server_Data.newTime());
		c.mComment.mUser_Commented.mUserUUID = u.mUser.mUserUUID;
		c.mComment.mComment = jmm.Call_Comment;
		c.mComment.mComment_Translation = jmm.Call_Comment;
		p.mComments.add(c);
		jmm.Reply_UserPostingComment = toReply(c);
		ok(jmm);
	}

	public void process(JMM_UserPostingComment_Modify jmm)
	{
		User u = getCaller(jmm);
		Comment c = u == null ? null : getComment(jmm, jmm.Call_UserPostingUUID, jmm.Call_DateTime_Created, jmm.Call_UserUUID_Commented);
		if (c == null)
			return;
		if (c.mComment.mUser_Commented.mUserUUID != u.mUser.mUserUUID)
		{
			fail(jmm, Failed, "Only its writer can edit this comment.");
			return;
		}
		c.mComment.mComment = jmm.Call_Comment;
		c.mComment.mComment_Translation = jmm.Call_Comment;
		c.mComment.mDateTime_Modified = new JMDate();
		jmm.Reply_UserPostingComment = toReply(c);
		ok(jmm, LSAT.Posting.EditReplyCompleted);
	}

	/**
	 * By its writer or the posting's owner.
	 */
	public void process(JMM_UserPostingComment_Delete jmm)
	{
		User u = getCaller(jmm);
		Comment c = u == null ? null : getComment(jmm, jmm.Call_UserPostingUUID, jmm.Call_DateTime_Created, jmm.Call_UserUUID_Commented);
		if (c == null)
			return;
		Posting p = Server_Data.sPostings.get(jmm.Call_UserPostingUUID);
		if (c.mComment.mUser_Commented.mUserUUID != u.mUser.mUserUUID && !isOwnedBy(p, u.mUser.mUserUUID))
		{
			fail(jmm, Failed, "Only its writer or the posting's owner can delete this comment.");
			return;
		}
		p.mComments.remove(c);
		ok(jmm, LSAT.Posting.DeleteReplyCompleted);
	}

	public void process(JMM_UserPostingComment_Like jmm)
	{
		User u = getCaller(jmm);
		Comment c = u == null ? null : getComment(jmm, jmm.Call_UserPostingUUID, jmm.Call_DateTime_Created, jmm.Call_UserUUID_Commented);
		if (c == null)
			return;
		if (jmm.Call_IsLike)
			c.mLikes.add(u.mUser.mUserUUID);
		else
			c.mLikes.remove(u.mUser.mUserUUID);
		jmm.Reply_LikeCountTotal = c.mLikes.size();
		ok(jmm);
	}

	public void process(JMM_UserPostingComment_Report jmm)
	{
		Comment c = getComment(jmm, jmm.Call_UserPostingUUID, jmm.Call_DateTime_Created, jmm.Call_UserUUID_Commented);
		if (c != null && report(jmm, c.mReporters))
			ok(jmm, LSAT.Posting.ReportReplyCompleted);
	}

	//========================================================================
	// Songs, events, notices
	//========================================================================

	/**
	 * The songs the caller has sung in EverySing (by e-mail, from the data file).
	 */
	public void process(JMM_Everysing_UserPosting_Uploaded_List jmm)
	{
		User u = getCaller(jmm);
		if (u == null)
			return;
		List<SNSong> lSongs = Server_Data.sEverySingSongs.getOrDefault(u.mUser.mEmail.toLowerCase(), Collections.<SNSong>emptyList());
		for (SNSong s : getPage(lSongs))
		{
			SNSong lSong = Server_Data.copy(s);
			lSong.mS3Key_SongImage.mS3Key = getSongImageKey(E_S3Bucket.EverySing, s.mSongUUID, jmm.Call_SongImageSize);
			jmm.Reply_List_Songs.add(lSong);
		}
		jmm.Reply_Count = lSongs.size();
		ok(jmm);
	}

	public void process(JMM_Song_18Sec_Get_List2 jmm)
	{
		for (SNSong18Sec s : getPage(Server_Data.sSongs18Sec))
		{
			SNSong18Sec lSong = Server_Data.copy(s);
			lSong.mS3Key_Song18Sec.mS3Bucket = E_S3Bucket.EveryShot;
			lSong.mS3Key_Song18Sec.mS3Key = Tool_Common.getS3Key_Song_18Sec_Music(s.mSongUUID);
			lSong.mS3Key_SongImage.mS3Bucket = E_S3Bucket.EveryShot;
			lSong.mS3Key_SongImage.mS3Key = Tool_Common.getS3Key_Song_18Sec_Image(s.mSongUUID, jmm.Call_ImageSize);
			jmm.Reply_List_Songs_18Sec.add(lSong);
		}
		jmm.Reply_Count = Server_Data.sSongs18Sec.size();
		ok(jmm);
	}

	/**
	 * Events marked QATestOnly in the data file show only on QA test devices.
	 */
	public void process(JMM_Event_Get_List jmm)
	{
		List<SNEvent> lEvents = new ArrayList<SNEvent>();
		for (SNEvent e : Server_Data.sEvents)
			if (jmm.Call_IsQATestDevice || !Server_Data.sQATestEvents.contains(e.mEventUUID))
				lEvents.add(Server_Data.copy(e));
		jmm.Reply_List_Events.addAll(getPage(lEvents));
		ok(jmm);
	}

	public void process(JMM_ZZ_Setting_Get_CountOfUnread jmm)
	{
		jmm.Reply_UnreadCount = 0;
		for (SNBoard b : Server_Data.sBoards)
			if (b.mBoardType == jmm.Call_BoardType && b.mUse_YN == E_Use_YN.Y && b.mRegDate.getTime() > jmm.Call_LastReadDateTime.getTime())
				jmm.Reply_UnreadCount++;
		ok(jmm);
	}
}
