/*
 * Collects the constants the structures share: platform codes, keys for app initial values, result
 * codes, product and binary-file type codes, Excel report codes, recording codes, and the 0 values
 * that mark unassigned ids. Every member is static final, so the values belong to the class and no
 * instance carries them. SNPush, SNUserPosting and SNUserRecorded take their default ids from the
 * last group.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNStaticValues extends JMStructure
{
	// Default
	public static final transient int Platform_Android = 0;
	/**
	 * Platform codes are consecutive from Android at 0, so iOS is 1, GWT 2 and the server jar 3.
	 */
	public static final transient int Platform_iOS = 1;
	public static final transient int Platform_GWT = 2;
	public static final transient int Platform_ServerJar = 3;
	
	// AppInitialValue
	public static final transient String Common_Country = "Common_Country";
	public static final transient String Common_Language = "Common_Language";
	public static final transient String Common_Admin_Country = "Common_Admin_Country";
	/**
	 * The constant's name ends in _UUID but its key string is Common_Audition, so lookups use that
	 * string.
	 */
	public static final transient String Common_Audition_UUID = "Common_Audition";
	public static final transient String Common_Audition_Feedback = "Common_Audition_Feedback";

	/**
	 * Each of these key strings drops the AppInitialValue_ prefix of its constant name, so the
	 * stored key is, for example, AdBannerWeight_DFP.
	 */
	public static final transient String AppInitialValue_AdView_Banner_ReloadInSecond = "AdView_Banner_ReloadInSecond";
	public static final transient String AppInitialValue_AdView_MediumRectangle_ReloadInSecond = "AdView_MediumRectangle_ReloadInSecond";

	/**
	 * Weight keys exist for three ad sources, ratio keys for only two of them.
	 */
	public static final transient String AppInitialValue_AdBannerWeight_DFP = "AdBannerWeight_DFP";
	public static final transient String AppInitialValue_AdBannerWeight_Cauly = "AdBannerWeight_Cauly";
	public static final transient String AppInitialValue_AdBannerWeight_ShallWeAd = "AdBannerWeight_ShallWeAd";

	public static final transient String AppInitialValue_AdBannerRatio100_DFP = "AdBannerRatio100_DFP";
	public static final transient String AppInitialValue_AdBannerRatio100_Cauly = "AdBannerRatio100_Cauly";

	// JMMResultCode
	public static final transient int JMMResultCode_FileNotFound = -404;
	/**
	 * Every result code here is negative: -100 to -102 for sign-up cases and -404 for a missing
	 * file.
	 */
	public static final transient int JMMResultCode_EmailDuplicated = -102;
	public static final transient int JMMResultCode_NeedToSignUpToEverySing = -101;
	public static final transient int JMMResultCode_NickNameDuplicated = -100;

	// 상품 코드
	public static final transient int Product_Song = 500;
	public static final transient int Product_Board_Event = 904;
	public static final transient int Product_Event = 905;
	
	// 엑셀
	public static final transient int Excel_Statistics_On_Posting = 1501;
	public static final transient int Excel_UserPostingList = 1502; 
	
	// 상품 바이너리 파일
	public static final transient int Product_BinaryFile_Song_18Sec_Image = 550;
	/**
	 * Binary-file codes sit near their product codes: song files at 550 to 552 beside product 500,
	 * board files in the 950s, event files at 960 to 962.
	 */
	public static final transient int Product_BinaryFile_Song_18Sec_Music = 551;
	public static final transient int Product_BinaryFile_Song_18Sec_Original = 552;
	
	public static final transient int Product_BinaryFile_Board_Notice_Image = 950;
	/**
	 * Board image codes are not contiguous; 951 and 953 are not used here.
	 */
	public static final transient int Product_BinaryFile_Board_Faq_Image = 952;
	public static final transient int Product_BinaryFile_Board_Event_Title_Image = 954;
	public static final transient int Product_BinaryFile_Board_Event_Content_Image = 955;
	public static final transient int Product_BinaryFile_Board_Event_Main_Banner_Image = 956;
	
	public static final transient int Product_BinaryFile_Event_Main_Image = 960;
	public static final transient int Product_BinaryFile_Event_Button1_Image = 961;
	public static final transient int Product_BinaryFile_Event_Button2_Image = 962;
	
	public static final transient int Product_BinaryFile_Video_18Sec = 650;
	public static final transient int Product_BinaryFile_Video_18Sec_Image = 651;
	public static final transient int Product_BinaryFile_Image_18Sec = 652;
	
	public static final transient int Product_BinaryFile_User_Image = 1250;
	public static final transient int Product_BinaryFile_Group_Image = 1251;
	
	// 녹화
	public static final transient long SNUserRecordedUUID_NotUploaded = 0;
	/**
	 * These are type codes; SNUserRecordedUUID_NotUploaded above is an id value of 0, not a code.
	 */
	public static final transient int User_Recorded_Video_Original = 1300;
	public static final transient int User_Recorded_Video_Posting = 1310;
	
	// 기본 키
	public static final transient long SNUserUUID_Nobody = 0; // 아무에게도 속하지 않은 사유. 
	/**
	 * With SNUserUUID_Nobody at 0, SNUser.isAssigned, which tests mUserUUID > 0, treats the nobody
	 * id as unassigned; each NotAssigned value here is also 0.
	 */
	public static final transient long SNPushUUID_NotAssigned = 0; // 설정된 푸시가 없는 사유. 
	public static final transient long SNSongUUID_NotAssigned = 0; // 음원이 지정되어 있지 않은 사유. 
	public static final transient long SNUserPostingUUID_NotAssigned = 0; // 포스팅이 등록되어 있지 않은 사유. 
	public static final transient long SNGroupUUID_NotAssigned = 0; // 그룹이 지정되어 있지 않은 사유. 
}
