/*
 * Holds a fixed table of message classes, listed in name order, and a SHA-256 helper for password
 * bytes. Nothing in this class reads the table; it only exposes it. The helper works on its
 * argument alone and is deterministic: equal password bytes always give equal 32-byte output.
 */
package com.cyrerio.everyshot.server.cserver.util;

import com.cyrerio.everyshot.server.message.*;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The messages that app and server exchange, and the encoding of passwords before they are sent.
 */
public class Tool_JMM
{
	/**
	 * Every message class; a class not listed here is not accepted.
	 */
	public static final Class<?>[] OrderJMMs = {
			JMM_Board_Get.class,
			JMM_Board_Get_List.class,
			JMM_Event_Count_Update.class,
			JMM_Event_Get.class,
			JMM_Event_Get_List.class,
			JMM_Event_Launching_Insert.class,
			JMM_Event_VIP_Insert.class,
			JMM_Everysing_UserPosting_Uploaded_List.class,
			JMM_MyCh_Get_Count.class,
			JMM_SBS_ViewCount_Get.class,
			JMM_SBS_ViewCount_Update.class,
			JMM_Song_18Sec_Get_List.class,
			JMM_Song_18Sec_Get_List2.class,
			JMM_StarPosting_Group_Get_Info.class,
			JMM_StarPosting_Group_Get_List.class,
			JMM_Test_Get.class,
			JMM_UserPostingComment_Delete.class,
			JMM_UserPostingComment_Get_List.class,
			JMM_UserPostingComment_Like.class,
			JMM_UserPostingComment_Make.class,
			JMM_UserPostingComment_Modify.class,
			JMM_UserPostingComment_Report.class,
			JMM_UserPosting_Count.class,
			JMM_UserPosting_Delete.class,
			JMM_UserPosting_EditorPick_Get_List.class,
			JMM_UserPosting_Get.class,
			JMM_UserPosting_Get_List.class,
			JMM_UserPosting_Halloween_Get_List.class,
			JMM_UserPosting_Halloween_Random_List.class,
			JMM_UserPosting_Like.class,
			JMM_UserPosting_Like_User_List.class,
			JMM_UserPosting_Modify.class,
			JMM_UserPosting_Report.class,
			JMM_UserPosting_Star_Get_List.class,
			JMM_UserPosting_Upload.class,
			JMM_UserPosting_View.class,
			JMM_User_Channel_Get_Information.class,
			JMM_User_Get.class,
			JMM_User_Inquiry.class,
			JMM_User_IsInactive.class,
			JMM_User_Modify.class,
			JMM_User_Permission_Check.class,
			JMM_User_Profile_Set.class,
			JMM_User_Send_EveryShot_ActiveVerificationEmail.class,
			JMM_User_SignIn_With_CyreRio.class,
			JMM_User_SignIn_With_EverySing.class,
			JMM_User_SignIn_With_EverySing_IsExist.class,
			JMM_User_SignIn_With_Facebook.class,
			JMM_User_SignIn_With_GooglePlus.class,
			JMM_User_SignIn_With_KaKaoTalk.class,
			JMM_User_SignLeave.class,
			JMM_User_SignUpCheck_Email_Duplicated.class,
			JMM_User_SignUpCheck_NickName_Duplicated.class,
			JMM_User_SignUp_Verification.class,
			JMM_User_SignUp_With_CyreRio.class,
			JMM_User_SignUp_With_EverySing.class,
			JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail.class,
			JMM_User_SignUp_With_Facebook.class,
			JMM_User_SignUp_With_GooglePlus.class,
			JMM_User_SignUp_With_KaKaoTalk.class,
			JMM_User_ZZ_RequestEmailToChangePassword.class,
			JMM_ZDeviceRegistrationIDForPush_Update.class,
			JMM_ZZZ_CountryChoice.class,
			JMM_ZZ_AppInitialValues.class,
			JMM_ZZ_Setting_Get_CountOfUnread.class,
	};

	/**
	 * One way: the SHA-256 of the password's bytes, as the app sends it; the server keeps only a salted PBKDF2 of it.
	 */
	public static byte[] encyrpt(byte[] pPassword)
	{
		// getInstance declares the checked NoSuchAlgorithmException, so the lookup needs a try
		// even though this algorithm is always present.
		try
		{
			// A new MessageDigest per call, so no digest state carries between calls; the result
			// is 32 bytes whatever the password length.
			return MessageDigest.getInstance("SHA-256").digest(pPassword);
		}
		catch (NoSuchAlgorithmException e)
		{
			// Every Java platform must supply SHA-256, so reaching here means a broken runtime; it
			// rethrows unchecked so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}

}
