/*
 * Builds storage object keys and public links from numeric ids, encodes a long as eight big-endian
 * bytes for web-safe keys, tests time windows, assembles HTML bodies for event pages and mails,
 * and holds lookup tables and enums keyed by board and product codes. Most methods are static and
 * keep no state. The shared state is the workspace path, one SecureRandom, and the connection
 * settings stored on the Server_DatabaseType constants. getBoardProductType turns a board type
 * into a product code, and that code drives getMaxFileCount and UnlimitExtensionType.
 * setWorkspacePath must run before Server_Package or Server_CMSPackage is first used, because each
 * enum fixes its source path when its class initializes.
 */
package com.cyrerio.everyshot.server.structure;

import java.security.SecureRandom;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.dbstr_enum.E_BoardType;
import com.cyrerio.everyshot.server.dbstr_enum.E_EmailSendType;
import com.cyrerio.everyshot.server.dbstr_enum.E_EventType;
import com.cyrerio.everyshot.server.dbstr_everysing.T_ZZ_Email;

/**
 * Every member is static or a nested enum, so callers use the class without creating an instance.
 */
public class Tool_Common {
	/*************************************************************************************************************************
	 * 
	 * 하기는 서버에서 운영하는 전반적인 Enum등을 정의한다
	 * 
	 *************************************************************************************************************************/
	public static final transient boolean DEBUGGING_Web = true; // DEBUGGING (웹페이지)
	/**
	 * This field is public and not final, so any code may reassign the host name at run time. No
	 * method in this class reads it.
	 */
	public static String sAppserverDNS = "appserver.clipstudio.example";
	
    /**
     * Joins the fixed prefix to the enum constant's name with an underscore, so a constant named X
     * gives EveryShot_X. A null type throws NullPointerException at pType.name().
     */
    public static String getLogTag(JMProject.ProjectType pType){
        String s1="_"+ pType.name();
        return "EveryShot"+s1;
    }

    /**
     * Each getS3Key_ method builds a bucket-relative object key by plain concatenation. The id is
     * printed in decimal, so a negative id keeps its minus sign: -5 gives
     * recorded/user/video/-5_recorded_user_video.mp4.
     */
    public static String getS3Key_Recorded_User_Video(long pUserRecordedUUID){
        return "recorded/user/video/"+ pUserRecordedUUID +"_recorded_user_video.mp4";
    }

    /**
     * The key depends only on the posting id, so two postings with the same id would map to the
     * same object and the later upload would replace the earlier one.
     */
    public static String getS3Key_Posting_User_Video(long pUserPostingUUID){
        return "posting/user/video/"+ pUserPostingUUID +"_posting_user_video.mp4";
    }

    public static String getS3Key_Posting_User_Image(long pUserPostingUUID){
        return "posting/user/image/"+ pUserPostingUUID +"_posting_user_image.jpg";
    }

    /**
     * Posting thumbnails go under image/user/video/thumbnail/, not beside the video under
     * posting/user/video/. Code that handles all files of one posting has to visit both folders.
     */
    public static String getS3Key_Posting_User_Thumbnail(long pUserPostingUUID){
        return "image/user/video/thumbnail/"+ pUserPostingUUID +"_posting_user_video_thumbnail.jpg";
    }

    /**
     * This key shares the folder of getS3Key_Posting_User_Video, and only the _wide suffix tells
     * the two apart. Id 12 gives 12_posting_user_video_wide.mp4 next to 12_posting_user_video.mp4.
     */
    public static String getS3Key_Posting_User_Video_Wide(long pUserPostingUUID){
        return "posting/user/video/"+ pUserPostingUUID +"_posting_user_video_wide.mp4";
    }

    /**
     * Thumbnail counterpart of the wide video key. For id 12 it sits beside
     * 12_posting_user_video_thumbnail.jpg and differs only by the _wide suffix.
     */
    public static String getS3Key_Posting_User_Thumbnail_Wide(long pUserPostingUUID){
        return "image/user/video/thumbnail/"+ pUserPostingUUID +"_posting_user_video_thumbnail_wide.jpg";
    }
	
	/**
	 * Delegates with the enum's pixel edge, so passing S340 gives exactly the key that passing 340
	 * to the int overload gives.
	 */
	public static String getS3Key_User_Image(long pUserUUID, E_SquareImageSize pSize){
		return getS3Key_User_Image(pUserUUID, pSize.getSize()); 
	}
	
	/**
	 * The size-dependent part of the file name comes from
	 * S3ImageType.User_Image.getSuitableImageName. The key changes whenever that method maps pSize
	 * to a different name.
	 */
	public static String getS3Key_User_Image(long pUserUUID, int pSize){
		return "image/user/"+ pUserUUID +"_image_user"+ S3ImageType.User_Image.getSuitableImageName(pSize) +".jpg";
	}
	
	/**
	 * Group image keys carry both the group id and the image id, so one group can keep several
	 * images side by side. Group 3, image 9 gives a name beginning 3_9_image_group.
	 */
	public static String getS3Key_Group_Image(long pGroupUUID, long pImageUUID, int pSize){
        return "image/group/"+ pGroupUUID +"_"+ pImageUUID +"_image_group"+ S3ImageType.Group_Image.getSuitableImageName(pSize) +".jpg";
    }
	
	/**
	 * Song artwork key. It uses the same size-suffix scheme as the other sized image keys, through
	 * S3ImageType.Song_18sec_Image.
	 */
	public static String getS3Key_Song_18Sec_Image(long pSongUUID,int pSize){
	    return 	"image/song_18sec/"+ pSongUUID +"_image_song_18sec" + S3ImageType.Song_18sec_Image.getSuitableImageName(pSize) + ".jpg";
	}

	/**
	 * The original and the music keys share the song/18sec/ folder. They differ by suffix and
	 * extension, .mp3 here and .aac for the music key.
	 */
	public static String getS3Key_Song_18Sec_Original(long pSongUUID){
		return "song/18sec/"+ pSongUUID +"_song_18sec_original.mp3";
	}
	
	public static String getS3Key_Song_18Sec_Music(long pSongUUID){
		return "song/18sec/"+ pSongUUID +"_song_18sec_music.aac";
	}
	
	/**
	 * Streaming audio sits under song/streaming/, apart from the 18-second files, and is stored as
	 * .aac even though its name says original.
	 */
	public static String getS3Key_Song_Streaming_Original(long pSongUUID){
	    return "song/streaming/"+ pSongUUID +"_song_streaming_original.aac";
	}
	
	public static String getS3Key_Artist_Image(long pArtistUUID, int pSize){
		return "image/artist/"+ pArtistUUID +"_image_artist"+ S3ImageType.Artist_Image.getSuitableImageName(pSize) +".jpg";
	}
	
	public static String getS3Key_Collection_Image(long pCollectionUUID, int pSize){
		return "image/collection/"+ pCollectionUUID +"_image_collection"+ S3ImageType.Collection_Image.getSuitableImageName(pSize) +".jpg";
	}
	 
	 /**
	  * This is the only key under posting/user/audio/. It uses the posting id like the video and
	  * image posting keys, so one posting id can own audio, video and image objects at once.
	  */
	 public static String getS3Key_Everysing_Posting_User_Audio(long pUserPostingUUID){
	     return "posting/user/audio/"+ pUserPostingUUID +"_posting_user_audio.aac";
	 }
	 
	 /**
	  * Notice and FAQ keys embed the post index and the file index and carry no size suffix.
	  * Notice 4 with files 0 and 1 gives 4_image_board_notice_0.jpg and
	  * 4_image_board_notice_1.jpg.
	  */
	 public static String getS3Key_Notice_Image(long pNoticeIDX, int pFileIDX){
	     return "image/board/notice/"+ pNoticeIDX +"_image_board_notice_"+ pFileIDX +".jpg";
	 }
	 
	 public static String getS3Key_Faq_Image(long pFaqIDX, int pFileIDX){
	     return "image/board/faq/"+ pFaqIDX +"_image_board_faq_"+ pFileIDX +".jpg";
	 }
	 
	 /**
	  * A negative file index drops the index suffix. Event 7 with -1 gives
	  * image/board/event/7_image_board_event_title.jpg, and with 2 gives
	  * 7_image_board_event_title_2.jpg.
	  */
	 public static String getS3Key_Event_Title_Image(long pEventUUID, int pFileIDX){
         return "image/board/event/"+ pEventUUID +"_image_board_event_title"+ (pFileIDX>=0?"_"+ pFileIDX:"") +".jpg";
     }
	 
	 /**
	  * Unlike the title key, the content key always includes the index, and a negative index is
	  * printed as is: -1 gives 7_image_board_event_content_-1.jpg.
	  */
	 public static String getS3Key_Event_Content_Image(long pEventUUID, int pFileIDX){
         return "image/board/event/"+ pEventUUID +"_image_board_event_content_"+ pFileIDX +".jpg";
     }
	 
	 /**
	  * Takes no index, so each event has at most one main banner object, and a new upload replaces
	  * the old one under the same key.
	  */
	 public static String getS3Key_Event_Main_Banner_Image(long pEventUUID){
         return "image/board/event/"+ pEventUUID +"_image_board_event_main_banner.jpg";
     }
	 
	 /**
	  * Follows the same negative-index rule as the title key, then appends the size suffix from
	  * S3ImageType.Event_Main_Image. The folder is image/event/, not the image/board/event/ used
	  * by the board event keys.
	  */
	 public static String getS3Key_MainEvent_Main_Image(long pEventUUID, int pFileIDX, int pSize){
		 return "image/event/"+ pEventUUID +"_image_event_main"+ (pFileIDX>=0?"_"+ pFileIDX:"") + S3ImageType.Event_Main_Image.getSuitableImageName(pSize) +".jpg";
	 }
	 
	 /**
	  * The two button keys differ only by button1 and button2 in the name. Both always include the
	  * file index and have no size suffix.
	  */
	 public static String getS3Key_MainEvent_Button1_Image(long pEventUUID, int pFileIDX){
		 return "image/event/"+ pEventUUID +"_image_event_button1_"+ pFileIDX +".jpg";
	 }
	 
	 public static String getS3Key_MainEvent_Button2_Image(long pEventUUID, int pFileIDX){
		 return "image/event/"+ pEventUUID +"_image_event_button2_"+ pFileIDX +".jpg";
	 }
	 
	 /**
	  * Push images are the only keys here with a .png extension. The sized name still comes from
	  * S3ImageType.Push_Image.
	  */
	 public static String getS3Key_Push_Image(long pPushUUID, int pSize){
		 return "image/push/"+ pPushUUID +"_image_push"+ S3ImageType.Push_Image.getSuitableImageName(pSize) +".png";
	 }
	 
	 /**
	  * getEmailContent branches on this value. UserSignUp, ResetPassword, Email_Validation and
	  * Active_Verification produce a short mail built around a link. Inquiry and both Audition
	  * types produce the table layout with the inquiry and answer blocks.
	  */
	 public enum E_EmailType{
         Inquiry,                // 1:1문의 메일
         UserSignUp,             // 회원가입시 가입축하 이메일
         ResetPassword,          // 패스워드 변경
         Audition_Multiple,      // 오디션 1차,2차 진행 - 개별
         Audition_Result,        // 오디션(1차 2차 3차)  결과 - 개별
         Email_Validation,       // 이메일 유효성 컨펌
         Active_Verification     // 계정 복원 메일
     }
    
    public enum File_TransferType {
        Start,
        Transferring,
        End,
        AllTransfer,
        Converter_Mp3ToM4a,
        SendS3
    }
    
    public enum File_Type {
        MP3ToWav,
        WavToMP3,
        WavToAAC,
        AviToH264,
        AviToH264Rotation,
        H264ToMP4Box,
        AudioToAac,
        MidiToWav,
        MrToWav,
        MrToPitch,
        MP3ToM4a
    }
    
    /**
     * Fixed square edge lengths in pixels for the sized image keys. Each size doubles the previous
     * one: 170, 340, 680.
     */
    public enum E_SquareImageSize {
        S170(170),
        S340(340),
        S680(680);
        
        /**
         * Set once by the constructor and never changed afterwards. The initial 0 is always
         * overwritten before any constant can be used.
         */
        private int mSize = 0;
        
        public int getSize() {
            return mSize;
        }
        
        E_SquareImageSize(int pSize) {
            mSize = pSize;
        }
    }
	
	/**
	 * Root of every link built by getURL_UserPosting. Changing it changes all posting links at
	 * once, and it has no trailing slash, so each caller adds its own path starting with a slash.
	 */
	public static String getDomain(){
		return "http://www.clipstudio.example";
	}
	
	public static String getURL_UserPosting(long pUserPostingUUID){
	    // Converts the id to eight big-endian bytes with longToByte before web-safe Base64. The
	    // path is therefore identical to calling the String overload with longToEncodeWebSafe(id).
	    return getDomain() +"/p/"+ JMBase64.encodeWebSafe(longToByte(pUserPostingUUID), false);
	}
	
	/**
	 * Appends the key unchanged, so the caller must already hold the same encoding the long
	 * overload produces, or the link will not match.
	 */
	public static String getURL_UserPosting(String pUserPostingUKey){
	    return getDomain() +"/p/"+ pUserPostingUKey;
    }
	
	/** Check Append String Prefix */
    public static String checkPrefix(String pPrefix, String pString){
        // Prefix "img/" with "a.jpg" gives "img/a.jpg", and "img/a.jpg" comes back unchanged. An
        // empty prefix always returns the input, and a null pString throws at startsWith.
        return (pString.startsWith(pPrefix) ? pString :pPrefix + pString );
    }
    
    /**
    *  해당 시간값(pCheckTime)이 현재 시간값으로부터 ( 입력인자값 pInterval ) 간격안에 들어가는지 확인한다.
    * @param pCheckTime
    * @param pInterval
    * @return 간격 밖이면 true
    */
   public static boolean isNotInInterval(long pCheckTime, long pInterval){
       // Takes now from JMDate.getCurrentTime(), so pCheckTime and pInterval must use that clock's
       // unit.
       return isNotInInterval(JMDate.getCurrentTime(), pCheckTime, pInterval);
   }
   
   /**
    *  해당 시간값(pCheckTime)이 현재 시간값으로부터 ( 입력인자값 pInterval ) 간격안에 들어가는지 확인한다.
    * @param pNowTime
    * @param pCheckTime
    * @param pInterval
    * @return 간격 밖이면 true
    */
   public static boolean isNotInInterval(long pNowTime, long pCheckTime, long pInterval){
       // Inside means now - interval < check <= now; everything else counts as outside, including
       // a time in the future. With now 1000 and interval 100: 900 is outside, 950 is inside, and
       // 1010 is outside.
       return ((pNowTime-pInterval >= pCheckTime) || (pCheckTime > pNowTime));
   }
	
	/**
	 * Null until setWorkspacePath runs. Because the getter is private, the two package enums are
	 * the only readers, and each reads it once during its class initialization.
	 */
	private static String sWorkspacePath = null;
    private static String getWorkspacePath() { return sWorkspacePath; }
    
    /**
     * A later call does not change Path_src in an enum that has already been initialized, because
     * those fields are static finals computed once.
     */
    public static void setWorkspacePath(String pWorkspacePath){ sWorkspacePath = pWorkspacePath; };
    
    /**
     * Bucket names are fixed strings. The getS3Key_ keys are relative to a bucket, and the caller
     * chooses between this bucket and the Everysing one.
     */
    public static String getAmazonS3BucketName(){
        return "everyshot-s3";
    }
    
    public static String getAmazonS3BucketName_Everysing(){
        return "everysing-s3";
    }
    
    public static String getExtension(String pStr){
    	// split drops trailing empty strings, so "file." splits into one part and yields an empty
    	// extension. An empty string also gives one part, and a null argument throws
    	// NullPointerException here.
    	String[] str = pStr.split("\\.");
    	// Only the text after the last dot is returned, lower-cased: "Photo.JPG" gives "jpg",
    	// "a.tar.gz" gives "gz", ".hidden" gives "hidden", and "readme" gives "".
    	return str.length==1? "" :str[(str.length-1)].toLowerCase();
    }
    
    /**
     * Returns an SQL fragment with a space on each side, meant to follow a column expression in a
     * WHERE clause. NOT IN compares whole values, so a row is excluded only when its value equals
     * an entry exactly, not when it contains one.
     */
    public static String getNotInSearchWord(){
		return " NOT IN ('jyj', '미키유천', '유천', '박유천', 'parkyuchun', 'yuchun', 'ユチョン ', '시아준수', '준수', '김준수'"
                               + ", 'xia', 'junsu', 'ジュンス ', '영웅재중', '재중', '김재중', 'ジェジュン', 'kimjaejoong', 'jaejoong', 'キムジェジュン', 'バクユチョン', 'キムジュンス ' ) ";
	}
    
    public static byte[] longToByte(long pLong){
        // Most significant byte first. 258, which is 0x0102, gives seven leading bytes of 0 with
        // the last two bytes 1 and 2. A negative value fills the high bytes with 0xFF.
        byte rt[] = new byte[] {
                (byte) ((pLong >> 56) & 0xFF),
                (byte) ((pLong >> 48) & 0xFF),
                (byte) ((pLong >> 40) & 0xFF),
                (byte) ((pLong >> 32) & 0xFF),
                (byte) ((pLong >> 24) & 0xFF),
                (byte) ((pLong >> 16) & 0xFF),
                (byte) ((pLong >> 8)  & 0xFF),
                (byte) ((pLong >> 0)  & 0xFF)
        };
        return rt;
    }
    
    /**
     * Reverses longToByte, reading pByte[0] as the most significant byte. Bytes after index 7 are
     * ignored, so longToByte followed by this method returns the original value.
     */
    public static long byteToLong(byte[] pByte){
        // The result stays 0 when anything throws, because rt is assigned only after all eight
        // reads succeed. A null or shorter array returns 0, which looks the same as a real zero.
        long rt=0;
        try
        {
            // Masking with 0xff stops sign extension; without it a byte such as 0x80 would widen
            // to a negative int and set every higher bit. The cast to long happens before the
            // shift, so shifts of 32 and more are not reduced modulo 32.
            long long0=(long)(pByte[0] & 0xff)<<56;
            long long1=(long)(pByte[1] & 0xff)<<48;
            long long2=(long)(pByte[2] & 0xff)<<40; 
            long long3=(long)(pByte[3] & 0xff)<<32; 
            long long4=(long)(pByte[4] & 0xff)<<24; 
            long long5=(long)(pByte[5] & 0xff)<<16; 
            long long6=(long)(pByte[6] & 0xff)<<8; 
            long long7=(long)(pByte[7] & 0xff)<<0; 
            rt=(long0|long1|long2|long3|long4|long5|long6|long7);
        }
        catch(Exception e)
        {
        }
        return rt ;
    }
    
    /**
     * Produces the same text that getURL_UserPosting(long) appends after /p/, so it can be stored
     * and later passed to the String overload.
     */
    public static String longToEncodeWebSafe(long pLong){
    	return JMBase64.encodeWebSafe(longToByte(pLong), false);
    }
    
    /**
     * Created once at class load and used by getRandomPassword for both the length and the digits.
     */
    private static final SecureRandom sRandom = new SecureRandom();
    
    public static String getRandomPassword(){
		String str = "";
		// nextInt(3) returns 0, 1 or 2, so the password is 6, 7 or 8 characters long.
		int length = 6 + sRandom.nextInt(3);
		for(int i=0; i < length; i++){
			// Each pass appends one decimal digit from 0 to 9 through int-to-String concatenation.
			// The result is text, so leading zeros are kept and the password contains digits only.
			str += sRandom.nextInt(10);
		}
		
		return str;
	}
    public static String replaceInjectString(String pStr){
    	// Order matters. Backslashes are doubled, then single quotes get a backslash, then whitespace, commas, periods and
    	// hyphens are removed. The added backslashes are not in the removed set and stay. Example:
    	// "O'Neil, J-r." gives "O\'NeilJr".
    	String str = pStr.replace("\\", "\\\\").replace("\'", "\\\'").replaceAll("[\\s,.-]", "");
    	return str;
    }
    
    public static JMVector<JMCountry> getLanguageCountryList() {
    	// The list follows the declaration order of JMLanguage.values(), with one JMCountry per
    	// language that is not skipped.
    	JMVector<JMCountry> countryList = new JMVector<JMCountry>(JMCountry.class);
        
        for( JMLanguage lang : JMLanguage.values() )
        {
        	// Leaves out ZZ and Chinese; every other language contributes one entry.
        	if(lang != JMLanguage.ZZ && lang!=JMLanguage.Chinese){
        		// Writes one line to standard output for each language that is kept.
        		System.out.println("lang : " + lang);
        		JMCountry data = JMCountry.getFromLanguage(lang);
        		countryList.add(data);
        	}
        }
		return countryList;    	
    }
    
    /**
     * Notice gives 950, FAQ gives 952 and Event gives 904. Any other board type leaves 0.
     * getMaxFileCount(0) then returns 0, and UnlimitExtensionType.getUnlimitExtensionType(0)
     * returns null.
     */
    public static int getBoardProductType(E_BoardType pBoardType){
    	int productType = 0;
    	
    	if(pBoardType == E_BoardType.Notice)
    		productType = 950;
    	else if(pBoardType == E_BoardType.FAQ)
    		productType = 952;
    	else if(pBoardType == E_BoardType.Event)
    		productType = 904;
    	
    	return productType;
    }
    
    /**
     * Returns a positive cap, -1 for the codes the case comments mark as unlimited, or 0 for codes
     * not listed. Because 650 is not listed, getMaxFileCount(650) is 0.
     */
    public static int getMaxFileCount(int pProduct){
    	int count = 0;
    	
    	switch(pProduct){
    	case 500:
    		// 음원의 경우는 최대 2개... mp3 + jpg
    		count = 2;
    		break;
    	// 1251 is the code that UnlimitExtensionType maps to Image with the group-image comment.
    	// It allows exactly one file.
    	case 1251:
    		count = 1;
    		break;
    	case 950:
    		// 공지사항 이미지 (제한 없음)
    		count = -1;
    		break;
    	case 904:
            // 이벤트 타이틀 이미지 (제한 없음)
            count = -1;
            break;
        case 905:
            // 이벤트 본문 이미지
            count = 3;
            break;
    	case 952:
    		// FAQ 이미지
    		count = 5;
    		break;
    	default:
    		break;
    	}
    	
    	return count;
    }
    
    /**
     * Returns regular-expression patterns for China and an empty array for every other country.
     * The shown code does not apply the patterns; the caller decides how to match them against
     * text.
     */
    public static String[] getBannedKeywords(JMCountry pCountry){
    	// Starts as an empty array rather than null, so a caller can loop over the result for any
    	// country without a null check.
    	String[] ret = new String[]{};
    	if(pCountry == JMCountry.China){
        	// A new array is built on each call, so a caller that edits the returned array does
        	// not affect later calls. Most entries have the form .*term.*, which under a
        	// whole-input match such as String.matches finds the term anywhere in the text.
        	// Unescaped dots inside a term match any single character. Paired entries list two
        	// terms in both orders. The whitespace-bounded numeric entries match only input that
        	// is that number, optionally surrounded by whitespace.
        	ret = new String[]{
            		".*TOM-Skype.*",
            		".*Sina UC.*",
            		".*pro-democracy protests.*",
            		".*http://www.theepochtimes.com/n2/china-news/in-wake-of-rail-disaster-hints-of-a-power-struggle-59766.html.*",
            		".*http://chinadigitaltimes.net/2012/07/wenzhou-train-burying-continues/.*",
            		".*华解不了.*",
            		".*http://en.wikipedia.org/wiki/Han_Han.*",
            		".*http://www.chinavitae.com/library/prominent-families.*",
            		".*often a reference to the Chinese leadership at large.*",
            		".*http://www.globaltimes.cn/content/725326.shtml.*",
            		".*http://www.wantchinatimes.com/news-subclass-cnt.aspx?id=20120917000077&cid=1102&MainCatID=0.*",
            		".*Gu Kailai \\(wife of Bo Xilai\\) was convicted of murder and sentenced to the dealth penalty for murdering English businessman.*",
            		".*http://en.wikipedia.org/wiki/Global_Internet_Freedom_Consortium.*",
            		".*http://t.163.com/dfdflkdk.*",
            		".*http://www.chinadaily.com.cn/china/2007-06/26/content_902180.htm.*",
            		".*http://english.caixin.com/2012-05-21/100392211_all.html.*",
            		".*网络封锁.*",
            		".*北京频传江病危.*",
            		".*八九民主.*",
            		".*彭丽媛.*",
            		".*Neil Heywood was allegedly killed by Gu Kailai \\(wife of Bo Xilai\\) by cyanide \\(in his case potassium cyanide\\).*",
            		".*http://alt.obituaries.narkive.com/6hY7NB45/zhu-shengwen-ex-chinese-official-reportedly-kills-self.*",
            		".*http://www.duihuahrjournal.org/2012/09/encountering-torture-in-china-part-2-of.html.*",
            		".*http://en.wikipedia.org/wiki/Chen_Liangyu.*",
            		".*http://en.wikipedia.org/wiki/Type_54_pistol.*",
            		".*http://en.wikipedia.org/wiki/Ya_ba#Suppliers.*",
            		".*http://frontierfirearms.ca/index.php/air-blank-guns/air-guns-paint-ball-etc/gsg-92-c02-bb-pistol.html.*",
            		".*http://jasmineplaces.blogspot.ca/2011/05/blog-post_4422.html.*",
            		".*http://staysweethome.blogspot.ca/2011_02_01_archive.html.*",
            		".*http://en.wikipedia.org/wiki/2011_Chinese_pro-democracy_protests.*",
            		".*http://news.xinhuanet.com/english/2009-10/20/content_12279657.htm.*",
            		".*http://www.businesspundit.com/5-of-the-biggest-lottery-scandals.*",
            		".*http://www.economist.com/blogs/analects/2012/09/politburo-politics.*",
            		".*http://www.wantchinatimes.com/news-subclass-cnt.aspx?id=20120909000077&cid=1101.*",
            		".*http://en.wikipedia.org/wiki/He_Guoqiang.*",
            		".*.CN../.*",
            		".*.COM../.*",
            		".*.NET../.*",
            		".*.ORG../.*",
            		".*.xx../.*",
            		".*《李鹏日记》.*",
            		".*《陈希同亲述》.*",
            		".*08宪章.*",
            		".*11月5日至15日 出租车禁行.*",
            		".*18大.*",
            		".*38军.*",
            		".*64屠城.*",
            		".*E夜情.*",
            		".*FLG.*",
            		".*GCD.*",
            		".*GFW.*",
            		".*KTV小姐.*",
            		".*K粉.*",
            		".*sexinsex.*",
            		".*slna.*",
            		".*sm工具.*",
            		".*sm交友.*",
            		".*sm器具.*",
            		".*SM男奴.*",
            		".*SM女王.*",
            		".*SM图片.*",
            		".*sm网站.*",
            		".*sm玩法.*",
            		".*sm用品.*",
            		".*SM游戏.*",
            		".*SM一族.*",
            		".*sm资讯.*",
            		".*UC工作人员.*",
            		".*uc官方.*",
            		".*贾庆林.*",
            		".*江系军委被撤.*",
            		".*江锦恒.*",
            		".*江绵恒.*",
            		".*江习不合.*",
            		".*江诗丹顿 表叔.*",
            		".*江氏.独裁.*",
            		".*姜伟华名表.*",
            		".*江贼民.*",
            		".*江太皇.*",
            		".*江泽民.*",
            		".*江泽民被控制.*",
            		".*巨富.27亿.*",
            		".*谴责中共镇压NTDTV.*",
            		".*轻微SM.*",
            		".*警察杜平.*",
            		".*高智晟.*",
            		".*共党.*",
            		".*共唐柏桥.*",
            		".*共匪.*",
            		".*共产党.*",
            		".*共产党纪元.*",
            		".*公子.卫星布满天.*",
            		".*郭金龙.*",
            		".*交警夏坤.*",
            		".*交易内幕.*",
            		".*九评.*",
            		".*国母 习夫人.*",
            		".*军警.*",
            		".*军队镇压维人.*",
            		".*纪念七五.*",
            		".*纪元退党.*",
            		".*多维新闻.*",
            		".*单增德.*",
            		".*团派.*",
            		".*当今高层政治内幕.*",
            		".*大纪元.*",
            		".*德国之声.*",
            		".*同仁县自焚.*",
            		".*邓小平政治遗嘱.*",
            		".*梁稳根儿子.*",
            		".*令计划的八宗罪.*",
            		".*零八宪章.*",
            		".*老江去世.*",
            		".*老江的人马.*",
            		".*劳教所迫害.*",
            		".*论八九民运.*",
            		".*刘鹏一事件.*",
            		".*刘晓波.*",
            		".*六四.*",
            		".*六四民运.*",
            		".*六四事件.*",
            		".*陆四运动.*",
            		".*六月四 暴动.*",
            		".*李克强.*",
            		".*李鹏.病重.*",
            		".*李鹏.洗钱.*",
            		".*李鹏.治理.*",
            		".*李鹏日记.*",
            		".*李鹏之子李小鹏.*",
            		".*李旺阳.*",
            		".*李源朝夫人.*",
            		".*李正源李刚.*",
            		".*李洪志.*",
            		".*马明哲温云松.*",
            		".*万鄂湘亚视.*",
            		".*茉莉花 革命.*",
            		".*孟建柱.*",
            		".*灭中共保平安.*",
            		".*美国之音.*",
            		".*民运.*",
            		".*薄.熙.来自杀.*",
            		".*薄汪争斗.*",
            		".*薄熙来.*",
            		".*盘锦开枪.*",
            		".*盘锦二表哥姜伟华.*",
            		".*方舟子.抹黑习.*",
            		".*防和谐器.软体.*",
            		".*法拉利.保福寺.*",
            		".*法轮功.*",
            		".*法轮大法.*",
            		".*保福寺.车祸.*",
            		".*府右街.拆迁.*",
            		".*夫人.钻石恒久远.*",
            		".*傅政华.*",
            		".*北京大学教授巩献田.*",
            		".*北戴河内幕.*",
            		".*体验SM.*",
            		".*秘件610.*",
            		".*四环.保福寺.车祸.*",
            		".*四学者建言.*",
            		".*常委与权斗.*",
            		".*西藏独立.*",
            		".*宣恩杀人现场.*",
            		".*先帝江.*",
            		".*孙国相拆迁.*",
            		".*宋祖英.*",
            		".*习近平.*",
            		".*习的女儿.*",
            		".*习总夫人.*",
            		".*习总就职.*",
            		".*习胡北戴河.*",
            		".*习胡之争.*",
            		".*柴玲.*",
            		".*新疆独立.*",
            		".*神韵仙音.*",
            		".*辛子陵.*",
            		".*十八大.*",
            		".*十八常委内幕.*",
            		".*艾未未.*",
            		".*严重冲突乌鲁木齐.*",
            		".*余杰.*",
            		".*影帝温.*",
            		".*影帝温家.*",
            		".*奥数叫而不停.*",
            		".*吾尔开西.*",
            		".*吾尔开希.*",
            		".*温家.戴梦得.*",
            		".*温家.资产700亿.*",
            		".*温家宝.27亿.*",
            		".*温家宝夫妇.*",
            		".*温影帝.*",
            		".*温云松.*",
            		".*王岐山.*",
            		".*王丹89.*",
            		".*王安顺.*",
            		".*王维林.*",
            		".*王兆国.*",
            		".*勇康政变.*",
            		".*魏京生.*",
            		".*魏京生64.*",
            		".*为西来叫好.*",
            		".*维吾尔族砍人.*",
            		".*维园64.*",
            		".*俞正声.*",
            		".*俞正声.公共情人.*",
            		".*维族.砍人.*",
            		".*游行八九.*",
            		".*人大附中择校费杨东平.*",
            		".*一党专政.*",
            		".*自由门.*",
            		".*张高丽.*",
            		".*藏区自焚.*",
            		".*张德江.*",
            		".*张蓓莉200万耳环.*",
            		".*赤匪.*",
            		".*摘取法活体.*",
            		".*转法轮.*",
            		".*浙江签单哥.*",
            		".*政.治.局.常.委.腐.败.*",
            		".*政权内幕.*",
            		".*挺薄颂毛.*",
            		".*挺薄互粉团.*",
            		".*政变.*",
            		".*丁子霖.*",
            		".*郑存柱胡锦涛.*",
            		".*政治.内幕.*",
            		".*政治杀手一九八九.*",
            		".*济南小偷新疆.*",
            		".*帝都.实行宵禁.*",
            		".*曹建明.*",
            		".*遭迫害弟子劳教所.*",
            		".*赵紫.阳.*",
            		".*赵紫阳.*",
            		".*周永康.*",
            		".*周永康.镇压法.*",
            		".*朱镕基.*",
            		".*朱镕基家族.*",
            		".*中共非法.*",
            		".*中共盛雪女士.*",
            		".*中共如何倒台.*",
            		".*中共重大丑闻.*",
            		".*中共派系.*",
            		".*中共混乱.*",
            		".*中国联邦革命党.*",
            		".*中国茉莉花革命.*",
            		".*中南海保密风暴内幕.*",
            		".*中央领导内幕.*",
            		".*中央争权夺利.*",
            		".*曾.庆.红.*",
            		".*曾庆红.*",
            		".*只身挡坦克.*",
            		".*进京集访.*",
            		".*陈光诚.*",
            		".*真理部.*",
            		".*真善忍.*",
            		".*集会地点 茉莉花.*",
            		".*策划中共.*",
            		".*天灭中共.*",
            		".*天安门事件.*",
            		".*总理.手表.*",
            		".*总理家人.隐秘.*",
            		".*推翻中国共产党.*",
            		".*聚集.海南岛.*",
            		".*打到共产党.*",
            		".*打温挺薄.*",
            		".*太子党.*",
            		".*太子薄.*",
            		".*退党.*",
            		".*退党邱明伟.*",
            		".*退党潮.*",
            		".*八九.*",
            		".*八九民运.*",
            		".*彭佩佩事件.*",
            		".*鲍彤.*",
            		".*鲍彤六四李锐.*",
            		".*鲍彤先生六四.*",
            		".*鲍洪俊 受贿.*",
            		".*爆料不孝女.*",
            		".*爆料朱熹后人 竟是政协委员.*",
            		".*暴政.*",
            		".*表叔.陈应春.*",
            		".*贺.车祸.*",
            		".*河蟹社会.*",
            		".*学运.*",
            		".*学潮.*",
            		".*港媒预测.*",
            		".*解救许开生.*",
            		".*许志永.*",
            		".*血洗京城.*",
            		".*叶迎春.*",
            		".*叶迎春内衣.*",
            		".*胡 温无能.*",
            		".*胡江权斗.*",
            		".*胡锦涛.*",
            		".*胡锦涛之子.*",
            		".*胡紧掏.*",
            		".*胡裸.涛.*",
            		".*胡温.新四人帮.*",
            		".*胡耀邦.*",
            		".*胡派系.*",
            		".*胡海峰.*",
            		".*胡海清.*",
            		".*和田.暴乱.*",
            		".*和田暴乱.*",
            		".*黄奇帆.*",
            		".*黑匣子中共.*",
            		"[ \t\r\n\f]*3.14[ \t\r\n\f]*",
            		"[ \t\r\n\f]*6.4[ \t\r\n\f]*",
            		"[ \t\r\n\f]*7.5[ \t\r\n\f]*",
            		"[ \t\r\n\f]*9.18[ \t\r\n\f]*",
            		"[ \t\r\n\f]*64[ \t\r\n\f]*",
            		"[ \t\r\n\f]*77[ \t\r\n\f]*",
            		"[ \t\r\n\f]*89[ \t\r\n\f]*",
            		"[ \t\r\n\f]*918[ \t\r\n\f]*",
            		"[ \t\r\n\f]*2012[ \t\r\n\f]*",
            		"[ \t\r\n\f]*8964[ \t\r\n\f]*",
            		"[ \t\r\n\f]*10000[ \t\r\n\f]*",
            		"[ \t\r\n\f]*198964.*",
            		"[ \t\r\n\f]*2453605542.*",
            		"[ \t\r\n\f]*85...1945.*",
            		".*半羽.*",
            		".*共贼.*",
            		".*胡温.*",
            		".*江派.*",
            		".*江系.*",
            		".*江贼.*",
            		".*马凯.*",
            		".*彭博.*",
            		".*天朝.*",
            		".*兲朝.*",
            		".*屠城.*",
            		".*屠杀.*",
            		".*汪洋.*",
            		".*瘟神.*",
            		".*晓波.*",
            		".*周斌.*",
            		".*祖茔.*",
            		".*共C档.*",
            		".*89事件.*",
            		".*薄瓜瓜.*",
            		".*杜德印.*",
            		".*高晓兵.*",
            		".*公产党.*",
            		".*谷开来.*",
            		".*谷丽萍.*",
            		".*胡紧套.*",
            		".*江蟾蜍.*",
            		".*江蛤蟆.*",
            		".*江家帮.*",
            		".*江宋恋.*",
            		".*江太上.*",
            		".*接班人.*",
            		".*九常委.*",
            		".*李鸿忠.*",
            		".*李源潮.*",
            		".*栗战书.*",
            		".*令公子.*",
            		".*令计划.*",
            		".*刘云山.*",
            		".*卢展工.*",
            		".*梅克保.*",
            		".*钱运录.*",
            		".*王国生.*",
            		".*王立军.*",
            		".*网评员.*",
            		".*温夫人.*",
            		".*瘟家饱.*",
            		".*习明泽.*",
            		".*夏宝龙.*",
            		".*俞惠煜.*",
            		".*张培莉.*",
            		".*章沁生.*",
            		".*转世党.*",
            		".*自由門.*",
            		".*319政变.*",
            		".*64.学生.*",
            		".*贺国强.*",
            		".*胡.锦涛.*",
            		".*胡春华.*",
            		".*李长春.*",
            		".*零8宪章.*",
            		".*温家宝.*",
            		".*周.永康.*",
            		".*阿波罗网.*",
            		".*半羽加贝.*",
            		".*北京政变.*",
            		".*惨绝人寰.*",
            		".*大法真相.*",
            		".*多杰羌佛.*",
            		".*海尔伍德.*",
            		".*胡温内斗.*",
            		".*胡问十年.*",
            		".*黄海事件.*",
            		".*六四档案.*",
            		".*洛桑桑盖.*",
            		".*墨镜先生.*",
            		".*驱逐共匪.*",
            		".*全球审江.*",
            		".*人民报网.*",
            		".*审判中共.*",
            		".*无界浏览.*",
            		".*无界新闻.*",
            		".*吴邦国.*",
            		".*西贝半羽.*",
            		".*西藏之声.*",
            		".*新唐人网.*",
            		".*一党独裁.*",
            		".*一党私利.*",
            		".*一党执政.*",
            		".*中共当局.*",
            		".*中共高层.*",
            		".*中共流氓.*",
            		".*89.天安门.*",
            		".*liuxiaobo.*",
            		".*阿坝.自焚.*",
            		".*暴力.革命.*",
            		".*北京.政变.*",
            		".*国殇.国庆.*",
            		".*黄海.事件.*",
            		".*令计.车祸.*",
            		".*六四.学生.*",
            		".*民主.自由.*",
            		".*中国.六四.*",
            		".*祖英.泽民.*",
            		".*jiangzemin.*",
            		".*阿波罗新闻.*",
            		".*藏人文化网.*",
            		".*多维新闻网.*",
            		".*国家防火墙.*",
            		".*毛泽东忏悔.*",
            		".*毛泽东下跪.*",
            		".*茉莉花革命.*",
            		".*茉莉花运动.*",
            		".*网络评论员.*",
            		".*政法委书记.*",
            		".*政治局常委.*",
            		".*总参副总长.*",
            		".*罢免.陈政高.*",
            		".*法拉利.三环.*",
            		".*狗日.共产党.*",
            		".*茉莉花.联盟.*",
            		".*天安门.坦克.*",
            		".*和谐拯救危机.*",
            		".*纪念本拉登君.*",
            		".*末世拍案惊奇.*",
            		".*海伍德与谷有染.*",
            		".*北戴河督抚朝圣驾.*",
            		".*西藏.寺庙.领袖像.*",
            		".*千古兴亡.亡于一相.*",
            		".*爆料朱熹后人.竟是政协委员.*",
            		".*11月5日至15日.出租车禁行.*",
            		".*江诗丹顿.表叔.*",
            		".*六月四.暴动.*",
            		".*集会地点.茉莉花.*",
            		".*茉莉花.革命.*",
            		".*鲍洪俊.受贿.*",
            		".*国母.习夫人.*",
            		".*胡.温无能.*",
            		".*狐瘟乱中华.*",
            		".*内幕江胡斗.*",
            		".*江家帮反扑.*",
            		".*李洪林访谈录.*",
            		".*马正其渎职.*",
            		".*曾伟曾庆红.*",
            		".*洗刷陆肆罪名.*",
            		".*江绵恒的儿子.*",
            		".*平反64中共.*",
            		".*民运64屠城.*",
            		".*六四民运人士.*",
            		".*纪念六四运动.*",
            		".*六四学运领导.*",
            		".*北京六四屠杀.*",
            		".*六四维园论坛.*",
            		".*六四维园集会.*",
            		".*吸金贫立刻抢.*",
            		".*六四烛光晚会.*",
            		".*维园六四晚会.*",
            		".*毋忘64事件.*",
            		".*平反89民运.*",
            		".*维园烛光晚会.*",
            		".*共产党新唐人.*",
            		".*八九六四民运.*",
            		".*六四八九民运.*",
            		".*彭丽媛的骚穴.*",
            		".*总理家人隐秘.*",
            		".*天安门大屠杀.*",
            		".*严惩影帝家族.*",
            		".*中共活摘器官.*",
            		".*糊淘淘温饱饱.*",
            		".*习家军班底啦.*",
            		".*六四独光晚会.*",
            		".*六四游行.*",
            		".*平反六四.*",
            		".*中共镇压藏民.*",
            		".*温鸡巴经常哭.*",
            		".*六四学生死了.*",
            		".*许家屯回忆录.*",
            		".*香港维园六四.*",
            		".*64反共产党.*",
            		".*六四民运领袖.*",
            		".*八九民运实录.*",
            		".*中国太子党.*",
            		".*维园的烛光.*",
            		".*周永康政变.*",
            		".*六四大事纪.*",
            		".*港支联通讯.*",
            		".*六四二十年.*",
            		".*六四死难者.*",
            		".*中共网络封锁.*",
            		".*中共恶势力.*",
            		".*消灭共产党.*",
            		".*流氓共产党.*",
            		".*审判共产党.*",
            		".*推翻共产党.*",
            		".*中南海权斗.*",
            		".*共产党必亡.*",
            		".*共产党丑闻.*",
            		".*共产党灭亡.*",
            		".*中共的暴政.*",
            		".*共产党禁闻.*",
            		".*中共清场日记.*",
            		".*中共腐败内幕.*",
            		".*中国禁闻中共.*",
            		".*中共网络监控.*",
            		".*九评共产党.*",
            		".*薄周政变.*",
            		".*法拉利.保福寺桥.*",
            		".*自由门.翻墙.*",
            		".*江胡斗内幕.*",
            		".*权斗中共.*",
            		".*北京之夏六四.*",
            		".*江系人马名单.*",
            		".*江泽民其人.*",
            		".*一九八九.记忆的呼唤.*",
            		".*中共.太子党.*",
            		".*六四.周舵.*",
            		".*陆肆事件.*",
            		".*伍凡.中共.*",
            		".*江系人马.*",
            		".*六四天安门文件.*",
            		".*上访.府右街.*",
            		".*镇压.六月四日.*",
            		".*赵紫阳.平反.*",
            		".*太子党.中共.*",
            		".*共产党.9ping.*",
            		".*九评.共产党.*",
            		".*9评.共产党.*",
            		".*中共封锁.*",
            		".*中共暴政.*",
            		".*盘古.共匪.*",
            		".*唐人.NTDTV.*",
            		".*自由门.无界.*",
            		".*胡温.太子党.*",
            		".*人民报动态网.*",
            		".*天安门1989.*",
            		".*六一零.刘京.*",
            		".*赵紫阳.日记.*",
            		".*退党.灭中共.*",
            		".*中南海.内幕.*",
            		".*中共镇压.*",
            		".*六四.李锐.*",
            		".*黑匣子.中共.*",
            		".*陈希同亲述.*",
            		".*镇压维人.*",
            		".*劳教所.迫害.*",
            		".*中共丑闻.*",
            		".*中共倒台.*",
            		".*邓小平.政治遗嘱.*",
            		".*习上胡下.*",
            		".*中共太子.*",
            		".*李鹏八九.*",
            		".*曝光中共.*",
            		".*六四烛光.*",
            		".*平反.法轮功.*",
            		".*退党中心.*",
            		".*温家宝财产.*",
            		".*中共.六四.*",
            		".*中共残暴.*",
            		".*薄熙来.政治遗嘱.*",
            		".*北京之夏.六四.*",
            		".*天安门.陆肆.*",
            		".*六四.天安门.*",
            		".*温云松.10亿.*",
            		".*盘古共匪.*",
            		".*六一零刘京.*",
            		".*灭中共.*",
            		".*温家.资产.*",
            		".*沃尔凯西.*",
            		".*迫害弟子劳教所.*",
            		".*马明哲.温云松.*",
            		".*纪元.退党.*",
            		".*新四人帮.*",
            		".*防和谐器.*",
            		".*推翻.共产党.*",
            		".*胡温无能.*",
            		".*北京枪声.*",
            		".*评价六四.*",
            		".*绝食静坐.*",
            		".*学潮坦克.*",
            		".*打倒共产党.*",
            		".*中共统治.*",
            		".*中共黑暗.*",
            		".*中共迫害.*",
            		".*法轮弟子.*",
            		".*中共.洗脑.*",
            		".*活摘.法轮.器官.*",
            		".*活摘.学员.器官.*",
            		".*进京.上访.*",
            		".*共党垮台.*",
            		".*中共垮台.*",
            		".*中共内斗.*",
            		".*中共权斗.*",
            		".*买枪.*",
            		".*乌鲁木齐.*(75|杀人|自由|独立|买枪).*",
            		".*(75|杀人|自由|独立|买枪).*乌鲁木齐.*",
            		".*维族.*(75|七五|杀人|独立|砍人|暴乱).*",
            		".*(75|七五|杀人|独立|砍人|暴乱).*维族.*",
            		".*和田.*暴乱.*",
            		".*暴乱.*和田.*",
            		".*南疆.*(杀人|独立|买枪).*",
            		".*(杀人|独立|买枪).*南疆.*",
            		".*新疆.*(七五|75|独立|中共|暴政|王乐泉).*",
            		".*(七五|75|独立|中共|暴政|王乐泉).*新疆.*",
            		".*香港.*(独立|集会|游行|中共|民运|暴政).*",
            		".*(独立|集会|游行|中共|民运|暴政).*香港.*",
            		".*中共.*(暴政|黑匣子|太子党|内斗|垮台|专政).*",
            		".*(暴政|黑匣子|太子党|内斗|垮台|专政).*中共.*",
            		".*71.*(集会|游行).*",
            		".*(集会|游行).*71.*",
            		".*七一.*(集会|游行).*",
            		".*(集会|游行).*七一.*",
            		".*学生.*(64|六四).*",
            		".*(64|六四).*学生.*",
            		".*天安门.*(89|八九|坦克).*",
            		".*(89|八九|坦克).*天安门.*",
            		".*阿坝.*自焚.*",
            		".*自焚.*阿坝.*",
            		".*暴力.*革命.*",
            		".*革命.*暴力.*",
            		".*北京.*政变.*",
            		".*政变.*北京.*",
            		".*国殇.*国庆.*",
            		".*国庆.*国殇.*",
            		".*黄海.*事件.*",
            		".*事件.*黄海.*",
            		".*令计.*车祸.*",
            		".*车祸.*令计.*",
            		".*民主.*自由.*",
            		".*自由.*民主.*",
            		".*六四.*(中国|李锐).*",
            		".*(中国|李锐).*六四.*",
            		".*祖英.*泽民.*",
            		".*泽民.*祖英.*",
            		".*活摘.*器官.*",
            		".*器官.*活摘.*",
            		".*共产党.*(推翻|打倒|九评|9评).*",
            		".*(推翻|打倒|九评|9评).*共产党.*",
            		".*茉莉花.*联盟.*",
            		".*联盟.*茉莉花.*",
            		".*宪章.*(08|零八).*",
            		".*(08|零八).*宪章.*"
    		};
    	}
    	return ret;
    }
    
    public static T_ZZ_Email getInitMail(E_EmailSendType pType, String pFrom, String pTo, String pSubject, String pContent){
        // Only fills five columns of a new T_ZZ_Email. It neither stores nor sends the mail; the
        // caller does that with the returned object.
        T_ZZ_Email mail = new T_ZZ_Email();
        
        mail.CN_EmailFrom.set(pFrom); 
        mail.CN_EmailTo.set(pTo);
        mail.CN_EmailSubject.set(pSubject);
        mail.CN_EmailContent.set(pContent); 
        mail.CN_EmailSendType.set(pType);
        
        return mail;
    }
    
    public static String getEventContent(E_EventType pEventType, String pUrlMainLink, String pUrlMainImage){
    	// Passes null for both buttons, so the result holds only the top image block, or only an
    	// empty main div if pUrlMainImage is also null.
    	return getEventContent(pEventType, pUrlMainLink, pUrlMainImage, null, null, null, null);
    }
    
    public static String getEventContent(E_EventType pEventType, String pUrlMainLink, String pUrlMainImage, String pUrlBtn1Link, String pUrlBtn1Image){
    	// Passes null for the second button, so a first button is laid out alone in the center
    	// slot.
    	return getEventContent(pEventType, pUrlMainLink, pUrlMainImage, pUrlBtn1Link, pUrlBtn1Image, null, null);
    }
    
    /**
     * Builds one main div. The optional button row is written first and the top image block after
     * it, so in the markup the bottom div comes before the top div.
     */
    public static String getEventContent(E_EventType pEventType, String pUrlMainLink, String pUrlMainImage, String pUrlBtn1Link, String pUrlBtn1Image, String pUrlBtn2Link, String pUrlBtn2Image){
    	String content = "";
    	
    	content += "<div id=\"main\">";
    	// The button row appears only when the first button image is non-null. A second button
    	// supplied without a first one is dropped.
    	if(pUrlBtn1Image != null){
	    	// With two images, the first goes in the left cell and the second in the right cell.
	    	// With only the first, it goes in the center cell.
	    	if(pUrlBtn2Image != null){
	    		content += "<div id=\"bottom\"><div id=\"left\"><a href=\"" + pUrlBtn1Link	+ "\"><img src=\"" + pUrlBtn1Image + "\"></a></div>";
	    		content += "<div id=\"right\"><a href=\"" + pUrlBtn2Link	+ "\"><img src=\"" + pUrlBtn2Image + "\"></a></div>";
	    	} else{
	    		content += "<div id=\"bottom\"><div id=\"center\"><a href=\"" + pUrlBtn1Link	+ "\"><img src=\"" + pUrlBtn1Image + "\"></a></div>";
	    	}
        	// Closes the bottom div, which both layouts open.
        	content += "</div>";
    	}
    	// The main image is wrapped in a link to pUrlMainLink only for NoButton events. Other
    	// event types show the image without a link, and pUrlMainLink is then unused.
    	if(pUrlMainImage != null)
    		content += "<div id=\"top\">" + (pEventType==E_EventType.NoButton ? "<a href=\"" + pUrlMainLink	+ "\">" : "") + "<img src=\"" + pUrlMainImage + "\">" + (pEventType==E_EventType.NoButton ? "</a>" : "") + "</div>";
    	content += "</div>";
		
		return content;
    }
    
    /**
     * Always passes false as isFlag, so link mails built through this overload end their URL with
     * ses=false.
     */
    public static String getEmailContent(E_EmailType pEmailType, String pStr1, String pStr2, JMLanguage pLang){
    	return getEmailContent(pEmailType, pStr1, pStr2, false, pLang);
    }
    
    /**
     * Replaces the five characters & < > " ' with entities; all other characters pass through.
     * null in gives null out. Example: "a<b" gives "a&lt;b".
     */
    private static String escapeHtml(String pStr){
    	if(pStr == null)
    		return null;
    	StringBuilder sb = new StringBuilder(pStr.length());
    	for(int i = 0; i < pStr.length(); i++){
    		char c = pStr.charAt(i);
    		switch(c){
    		case '&': sb.append("&amp;"); break;
    		case '<': sb.append("&lt;"); break;
    		case '>': sb.append("&gt;"); break;
    		case '"': sb.append("&quot;"); break;
    		case '\'': sb.append("&#39;"); break;
    		default: sb.append(c); break;
    		}
    	}
    	return sb.toString();
    }
    
    /**
     * First the switch fills logo, title and detail for the type. Then one of two templates is
     * chosen: a short link mail for the confirmation types, or a table layout for the rest. pStr1
     * is the text handed to the localized strings, or the inquiry text. pStr2 is the token for
     * link mails, or the answer text for the table layout.
     */
    public static String getEmailContent(E_EmailType pEmailType, String pStr1, String pStr2, boolean isFlag, JMLanguage pLang){
        String content = "";
        String title="";
        String detail="";
        String logo="";
        
        switch(pEmailType)
        {
        // Sign-up sets no title, and the link template shows the title only for ResetPassword.
        case UserSignUp:
        	logo = LSAT.Mail.EveryshotMembershipAuthenticationMail.getFromLang(pLang);
        	detail = LSAT.Mail.HelloIfYouClickAuthenticateEmailButtonYouWillBeJoined.getFromLang(pLang, pStr1);
            break;
        case ResetPassword:
        	logo = LSAT.Mail.NewEveryshotPassword.getFromLang(pLang);
        	title = LSAT.Mail.EvershotMembershipPasswordChange.getFromLang(pLang);
        	detail = LSAT.Mail.HelloIfYouClickChangePasswordButtonPasswordWillBeChanged.getFromLang(pLang, pStr1);
            break;
        case Active_Verification:
        	logo = LSAT.Inactive.MailRestorationTitle.getFromLang(pLang);
        	// Joins the greeting, the button text and the closing line with <br>, so the three
        	// localized strings appear on separate lines.
        	detail = LSAT.Inactive.MailHelloNicknameApp.getFromLang(pLang, pStr1) + "<br>" + LSAT.Inactive.MailRestorationButton.getFromLang(pLang) + "<br>" + LSAT.Mail.ThanksForLovingEveryshot.getFromLang(pLang);
        	break;
        case Email_Validation:
        	// Leaves logo, title and detail empty, so the validation mail contains only the
        	// Activate link and the move-to-link text.
        	break;
        // Audition_Multiple and Audition_Result have no case of their own and arrive here through
        // default. They get the same inquiry and answer blocks.
        case Inquiry:
        default:
        	logo = LSAT.Mail.InquiryTitle.getFromLang(pLang);
        	// pStr1 must be non-null in this case, because indexOf is called on it.
        	String result = pStr1;
        	// Cuts everything from the first "App Version:" onward. "Hi\nApp Version: 3" becomes
        	// "Hi\n", and text without that marker is kept whole.
        	int idx = result.indexOf("App Version:");
        	if(idx > -1)
        		result = result.substring(0, idx);
        	detail += "\t\t\t\t<p style=\"line-height:130%; font-size:10pt; margin:0 0 10px; color:#4f4f4f;\">";
        	detail += "\t\t\t\t\t<font style=\"padding:1px;color:#ffffff;font-size:11pt;font-weight:bold;background-color:#5cb8e7;\">" + LSAT.Mail.Inquiry.getFromLang(pLang) + "</font><br/><br/>";
        	// The inquiry text passes through escapeHtml inside a pre block, so its line breaks
        	// are kept and characters such as < show as text.
        	detail += "\t\t\t\t\t<font style=\"font-size:10pt;line-height:150%;\"><pre>" + escapeHtml(result) + "</pre>";
        	detail += "\t\t\t\t\t</font>";
        	detail += "\t\t\t\t</p>";
        	detail += "\t\t\t\t<p style=\"line-height:130%; font-size:10pt; margin:0 0 10px; color:#4f4f4f;\">";
        	detail += "\t\t\t\t\t<font style=\"padding:1px;color:#ffffff;font-size:11pt;font-weight:bold;background-color:#5cb8e7;\">" + LSAT.Mail.Answer.getFromLang(pLang) + "</font><br/><br/>";
        	// Here pStr2 is the answer text, while in the link mails the same parameter is the
        	// token.
        	detail += "\t\t\t\t\t<font style=\"font-size:10pt;line-height:150%;\"><pre>" + pStr2 + "</pre>";
        	detail += "\t\t\t\t\t</font>";
        	detail += "\t\t\t\t</p>";
        	
        	break;
        }
        // Korean gets the gif logo and every other language gets the png. Only the table template
        // uses logoSrc.
        String logoSrc = "https://member.karaokeapp.example/img/newmail/"; 
        if(pLang == JMLanguage.Korean)
            logoSrc += "logo.gif";
        else
        	logoSrc += "logo_japan.png";
        
        // These four types are handled by the link template; every other type, Inquiry and both
        // Audition types, goes to the table template.
        if(pEmailType==E_EmailType.ResetPassword ||  pEmailType==E_EmailType.UserSignUp  || pEmailType==E_EmailType.Email_Validation || pEmailType==E_EmailType.Active_Verification)
        { // 링크로 확인하는 메일은 따로 처리
        	String comment = "";
        	String url = "";
        	// Sign-up, password reset and reactivation all point at user/confirmemail and differ
        	// only in the button text. Validation uses validateEmail.
        	if(pEmailType==E_EmailType.UserSignUp)
        	{
        		comment += LSAT.Mail.Confirm.getFromLang(pLang);
        		url = "user/confirmemail";
        	}
        	else if(pEmailType==E_EmailType.ResetPassword)
        	{
        		comment += LSAT.Mail.Change.getFromLang(pLang);
        		url = "user/confirmemail";
        	}
        	else if(pEmailType == E_EmailType.Active_Verification){
        		comment += LSAT.Mail.Confirm.getFromLang(pLang);
        		url = "user/confirmemail";
        	}
        	else if(pEmailType == E_EmailType.Email_Validation){
        		comment += LSAT.Mail.Activate.getFromLang(pLang);
        		url = "validateEmail";
        	}
        	
        	// With token abc and isFlag false, the query is token=abc&lang= plus
        	// pLang.getISOCode() plus &ses=false, appended to the chosen path with a .sm
        	// extension.
        	String link = "https://member.karaokeapp.example/" + url + ".sm?token=" + pStr2 + "&lang=" + pLang.getISOCode() + "&ses=" + isFlag;
        	
        	
        	content = "";
        	content += "<html><head>";
        	// Only Japanese mails declare euc-jp in a meta tag; other languages get an empty head.
        	if(pLang == JMLanguage.Japanese)
        		content += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=euc-jp\" />";
        	content += "</head><body>";
        	content += "<div style=\"position:relative;padding:30px\">";
        	// Only ResetPassword adds the title paragraph, because the other link types leave
        	// title empty.
        	if(pEmailType==E_EmailType.ResetPassword)
        		content += "<p style=\"margin:0 0 19px; line-height:25px; font-size:11pt;\">" + title + "</p>";
			content += "\t\t\t\t<p style=\"line-height:150%; font-size:10pt; margin:0 0 15px; color:#4f4f4f;\">";
			content += detail;
			content += "\t\t\t\t</p>";
			content += "\t\t\t\t<p style=\"line-height:150%; font-size:10pt; margin:0 0 35px; color:#4f4f4f;\">";
        	// The same link is written twice: once behind the localized button text, and once as
        	// visible URL text under MoveToThisLink.
        	content += "<a href=\"" + link + "\" style=\"margin:auto;border:0;font-weight:bold;\" target=\"_blank\">";
        	content += "<span style=\"font-size:12pt;\">";
        	content += comment;
        	content += "</span></a></p>";
        	content += "<p style=\"line-height:150%; font-size:10pt; margin:0 0 35px; color:#4f4f4f;\">";
        	content += LSAT.Mail.MoveToThisLink.getFromLang(pLang);
        	content += "<br>";
        	content += "<a href=\"" + link + "\" style=\"margin:auto;border:0;font-weight:bold;\" target=\"_blank\">";
        	content += "<span>";
        	content += link;
        	content += "</span></a></p></div>";
        	content += "</body></html>";        	
        }
        else
        {
            /*
             * CASE
        	 * Inquiry,                // 1:1문의 메일
        	 * Audition_Multiple,      // 오디션 1차,2차 진행 - 개별
        	 * Audition_Result,        // 오디션(1차 2차 3차)  결과 - 개별
             * */
        	content += "<html><head>";
        	// Same euc-jp rule as the link template.
        	if(pLang == JMLanguage.Japanese)
        		content += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=euc-jp\" />";
        	content += "</head>";
        	content += "<body style=\"font-size:10pt; color:#5d5d5d; text-decoration:none;padding:0; margin:0; \">";
        	content += "<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" style=\"padding:15px;\">";
        	content += "<tr>";
        	content += "    <td>";
        	content += "\t\t<div style=\"margin:0px; padding:30px; word-break:keep-all; word-wrap:break-word; max-width:650px; min-width:400px; position:relative;\"> ";
        	content += "\t\t";
        	content += "\t\t\t<div style=\"height:53px;position:relative;\">";
        	content += "\t\t\t\t<table cellpadding=\"0\" cellspacing=\"0\"><tr>";
        	content += "\t\t\t\t<td width=\"100%\" height=\"25\" valign=\"bottom\">";
        	// The localized logo text from the switch appears as the heading, next to the image
        	// chosen by logoSrc.
        	content += "\t\t\t\t<font style=\"font-weight:bold;font-size:15pt;margin:0 15px 38px; color:#117eb6;\">" + logo + "</font>";
        	content += "\t\t\t\t</td>";
        	content += "\t\t\t\t<td width=\"126\" height=\"53\">";
        	content += "\t\t\t\t<a href=\"http://www.karaokeapp.example\" target=\"_blank\" style=\"border:0; text-decoration:none;\"><img src=\"" + logoSrc + "\" style=\"border:0 none;\"></a>";        	
        	content += "\t\t\t\t</td>";
        	content += "\t\t\t\t</tr>";
        	content += "\t\t\t\t</table>";
        	content += "\t\t\t</div>";
        	content += "\t\t\t";
        	content += "\t\t\t<div style=\"height:25px;position:relative;margin-bottom:10px;\">";
        	content += "\t\t\t<table cellpadding=\"0\" cellspacing=\"0\"><tr>";
        	content += "\t\t\t<td width=\"100%\" height=\"25\" valign=\"bottom\">";
        	content += "\t\t\t<div style=\"width:100%;height:13px;line-height:0;\"></div>";
        	content += "\t\t\t<img src=\"https://member.karaokeapp.example/img/newmail/line_01.gif\" width=\"100%\" height=\"13\" style=\"vertical-align:bottom;\">";
        	content += "\t\t\t</td>";
        	content += "\t\t\t<td width=\"15\" height=\"25\" valign=\"bottom\">";
        	content += "\t\t\t<div><img src=\"https://member.karaokeapp.example/img/newmail/line.gif\" style=\"vertical-align:bottom\"></div>";
        	content += "\t\t\t</td>";
        	content += "\t\t\t</tr></table>";
        	content += "\t\t\t</div>";
        	content += "\t\t\t";
        	content += "\t\t\t<div style=\"position:relative;padding:30px\">";
        	// Every type that reaches this branch is one of these three, so the detail block is
        	// always included here.
        	if(pEmailType == E_EmailType.Audition_Result || pEmailType == E_EmailType.Audition_Multiple || pEmailType == E_EmailType.Inquiry)
        		content += detail;
			
        	content += "\t\t\t</div>";
            content += "\t\t\t<div style=\"height:25px;padding-left:15px;background-color:#ebebeb;vertical-align: middle;\">";
        	content += "\t\t\t\t<a href=\"http://www.karaokeapp.example\" target=\"_blank\" style=\"color:#5d5d5d;\"><img src=\"https://member.karaokeapp.example/img/newmail/foot.gif\" style=\"margin-top:7px;border:0 none;\"/></a></p>";
            content += "\t\t\t</div>";
        	content += "\t\t</div>";
        	content += "\t</td>";
        	content += "</tr>";
        	content += "</table>";
        	content += "</body>";
        	content += "</html>";        	
        }
        
        return content;
    }
    
    /*************************************************************************************************
     *
     * Enumerator
     *
     *************************************************************************************************/
    public static enum Server_Package {
        CServer("cserver"),
        Message("message"),
        MsgProc("msgproc"),
        Dbstr_EverySing("dbstr_everysing"),
        Dbstr_EverySingArch("dbstr_everysingarch"),
        Dbstr_iTunes("dbstr_itunes"),
        Dbstr_Mail("dbstr_mail"),
        Dbstr_OAuth2("dbstr_oauth2"),
        Dbstr_Enum("dbstr_enum"),
        Structure("structure"),
        Dbstr_EveryShot("dbstr_everyshot"),
        Dbstr_EveryShotArch("dbstr_everyshotarch"),
        ;
        
        /**
         * Computed once when the enum class initializes. If setWorkspacePath has not run by then,
         * string concatenation turns the null into the literal text null at the start of the path.
         */
        private static final String Path_src = getWorkspacePath() + "/SM_EveryShot_Server/src/";
        
        private static final String PackageName = "com.cyrerio.everyshot.server";
        
        private String mName;
        
        /**
         * Example: Message gives "com.cyrerio.everyshot.server.message". getPath turns its dots
         * into slashes under Path_src.
         */
        public String getPackage() { return PackageName + "." + mName; }
        /**
         * Message gives com.cyrerio.everyshot.server.message from getPackage. getPath replaces its
         * dots with slashes and prefixes Path_src.
         */
        public String getPath() { return Path_src + getPackage().replace('.', '/'); }
        public String getName() { return mName; }
        
        Server_Package(String pName) { mName = pName; }
    }
    
	public enum Server_CMSPackage {
        Message("message"),
        MsgProc("msgproc"),
        ;
        
        /**
         * Same one-time computation and null rule as Server_Package. This enum reads the CMS
         * source root instead.
         */
        public static final String Path_src = getWorkspacePath() + "/SM_EveryShot_CMS/src/";
        
        public static final String PackageName = "com.cyrerio.everyshot.cms.common";
        
        private String mName;
        
        public String getPackage() { return PackageName + "." + mName; }
        public String getPath() { return Path_src + getPackage().replace('.', '/'); }
        public String getName() { return mName; }
        
        Server_CMSPackage(String pName) { mName = pName; }
 	}
	
	/**
	 * Each constant carries connection settings that are filled in at run time through the
	 * setters. Because enum constants are single shared instances, a value set once is seen by
	 * every caller in the process.
	 */
	public enum Server_DatabaseType {
        EverySing(null),
        EverySingArch(null),
        iTunes(null),
        Mail(null),
        OAuth2(null),
        EverySingRR1(null),
        /**
         * A later constant can name an earlier one as its master, because the earlier one is
         * already constructed. EverySingRSG points to EverySing, and EveryShotRSG and EveryShotRIE
         * point to EveryShot.
         */
        EverySingRSG(EverySing),

        EveryShot(null),
        EveryShotArch(null),
        EveryShotRSG(EveryShot),
        EveryShotRIE(EveryShot),
        ;

        /**
         * All three stay null until a setter runs, so a caller that reads them before
         * configuration gets null.
         */
        private String mDBURL = null;
        private String mDBID = null;
        private String mDBPWD = null;
        
        private Server_DatabaseType mMasterDB = null;  // 마스터 디비 (없으면 null)

        public String getDBURL() { return mDBURL; }
        public String getDBID() { return mDBID; }
        public String getDBPWD() { return mDBPWD; }
        public Server_DatabaseType getMasterDB() { return mMasterDB; }

        public void setDBURL(String pDBURL) { mDBURL = pDBURL; }
        public void setDBID(String pDBID) { mDBID = pDBID; }
        public void setDBPWD(String pDBPWD) { mDBPWD = pDBPWD; }

        Server_DatabaseType(Server_DatabaseType pMasterDB) { mMasterDB = pMasterDB; }
    }
	
	public enum SubType{
		
	    /**
	     * Each constant keeps its labels as a varargs array. Notice has two, FAQ has four and
	     * Event has one. getValues returns the stored array itself.
	     */
	    Notice("Notice", "News"),
	    FAQ("로그인","녹화","서비스","기타"),
	    Event("Event")
	    ;
	    
	    private String[] mVals = null;
	    
	    public String[] getValues() { return mVals; }

	    SubType(String ...pVals) { mVals = pVals; }
	    
	}
	
	/**
	 * Lists the file extensions a product code accepts, without the leading dot and in lower case.
	 * This matches what getExtension returns, so the two can be compared directly.
	 */
	public enum UnlimitExtensionType {
        Image(new String("jpg"), new String("png")),
        Song(new String("mp3"), new String("jpg"), new String("png")),
        Video(new String("mp4"), new String("mpg"), new String("avi"), new String("mkv"), new String("mov"), new String("flv"), new String("mpeg"))
        ;
        
        private String[] mVals = null;
        
        public String[] getValues() { return mVals; }

        UnlimitExtensionType(String ...pVals) { mVals = pVals; }
        
        /**
         * Maps product codes to an extension family. 500 gives Song, 650 gives Video, and the
         * board and group image codes give Image. Any other code gives null, so callers must check
         * before calling getValues.
         */
        public static UnlimitExtensionType getUnlimitExtensionType(int pProduct) {
            switch(pProduct) {
            case 500:// 음원 파일
                return UnlimitExtensionType.Song;
            case 650:// 비디오 파일
                return UnlimitExtensionType.Video;
            case 904: // 이벤트 타이틀 이미지
            case 905: // 이벤트 본문 이미지
            case 950: // 공지사항 이미지
            case 952: // FAQ 이미지
            case 1251: // 그룹 이미지
               return UnlimitExtensionType.Image;
            default:
                return null;
            }
        }
        
        /**
         * Returns the drag-and-drop hint shown for a product code, written in Korean with <br>
         * line breaks. Codes not listed leave str as null.
         */
        public static String getUnlimitExtensionMent(int pProduct) {
        	
        	String str = null;

            switch(pProduct) {
            case 500:
            	str = "이미지(최적 사이즈: 680px X 680px. 확장자: .png, .jpg)<br>또는 음원 파일(mp3)을 드래그&드랍하면 자동 첨부됩니다.";
            	break;
            case 650:
            	str = "동영상(확장자: .mp4, .avi, .mkv, .mpg, .mov, .flv, .mpeg)을<br>드래그&드랍하면 자동 첨부됩니다.";
            	break;
            case 952:
            	str = "FAQ 이미지(확장자: .png, .jpg)를 드래그&드랍하면 자동 첨부됩니다.";
            	break;
            case 950:
            	str = "공지사항 이미지를 드래그&드랍하면 자동 첨부됩니다.(확장자: .png, .jpg)";
            	break;
            case 904:
                // The event title hint lists png and jpg, while the main banner part lists only
                // jpg. The Image family still accepts both for code 904.
                str = "Event 이미지를 드래그&드랍하면 자동 첨부됩니다.<br>(Title 최적 사이즈 : 660px X 190px. 확장자: .png, .jpg)<br>(Main Banner 최적 사이즈 : 960px X 304px. 확장자: .jpg)";
                break;
            case 905:
                str = "Event 이미지를 드래그&드랍하면 자동 첨부됩니다.";
                break;
            case 1251:
                str = "그룹 이미지를 드래그&드랍하면 자동 첨부됩니다.";
                break;
            default:
                break;
            }
            
            return str;
        }
    }
    
	public static enum DialogType {
        Insert,
        Update,
        Modify,
        View,
	}
}
