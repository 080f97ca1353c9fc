package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * LSAT groups the app's localized UI strings into nested classes by where they appear: Basic for
 * general screens, Channel for channel pages, Error for alert messages.
 */
public class LSAT {
	
	/***********
	 * String in Activity
	 **********/
	
	/**
	 * Returns the given string unchanged, for text that is not looked up through str().
	 */
	public static String u(String pString) {
		// No lookup and no copy take place: the same reference comes back, null included.
		return pString;
	}
	
	/**
	 * Each entry is a JMString built with double-brace initialization: an anonymous subclass whose
	 * instance initializer registers one text per language through str(). The fields are public
	 * static and not final, so any caller can replace an entry at run time.
	 */
	public static class Basic {
		
		/**
		 * AppEveryShot and EveryShot hold identical text but are separate keys for the app name
		 * and the brand name, so either can change without the other.
		 */
		public static JMString AppEveryShot = new JMString() {{	//앱 이름
			str(JMLanguage.English, "everyshot");
			str(JMLanguage.Korean, "에브리샷");
		}};
		
		public static JMString EveryShot = new JMString() {{	//브랜드 이름
			str(JMLanguage.English, "everyshot");
			str(JMLanguage.Korean, "에브리샷");
		}};
		
		public static JMString Ignore = new JMString() {{		//무시
			str(JMLanguage.English, "Ignore");
			str(JMLanguage.Korean, "무시");
		}};

		public static JMString Select = new JMString() {{		//선택하기
			str(JMLanguage.English, "Select");
			str(JMLanguage.Korean, "선택하기");
		}};

		public static JMString Name = new JMString() {{		// 이름
			str(JMLanguage.English, "Name");
			str(JMLanguage.Korean, "이름");
		}};
		
		public static JMString Close = new JMString() {{		//닫기
			str(JMLanguage.English, "Close");
			str(JMLanguage.Korean, "닫기");
		}};
		
		public static JMString Complete = new JMString() {{		//완료
			str(JMLanguage.English, "Complete");
			str(JMLanguage.Korean, "완료");
		}};
		
		public static JMString Next = new JMString() {{			//다음
			str(JMLanguage.English, "Next");
			str(JMLanguage.Korean, "다음");
		}};

		/**
		 * Home, My and Sec18 register the same Latin-script text for Korean as for English.
		 */
		public static JMString Home = new JMString() {{					//메인메뉴
			str(JMLanguage.English, "Home");
			str(JMLanguage.Korean, "Home");
		}};

		public static JMString Sec18 = new JMString() {{
			str(JMLanguage.English, "18sec");
			str(JMLanguage.Korean, "18sec");
		}};

		public static JMString Settings = new JMString() {{					//Title of Setting button
			str(JMLanguage.English, "Setting");
			str(JMLanguage.Korean, "설정");
		}};

		public static JMString My = new JMString() {{					//My Menu
			str(JMLanguage.English, "My");
			str(JMLanguage.Korean, "My");
		}};
		
		/**
		 * Only the languages passed to str() have their own text in an entry. How any other
		 * language resolves is decided inside JMString.
		 */
		public static JMString YouNeedToLoginTitle = new JMString() { {	//로그인이 필요합니다
			str(JMLanguage.English, "You need to log-in.");
			str(JMLanguage.Korean, "로그인이 필요해요.");
			str(JMLanguage.Chinese, "需要登入");
			}};
			
		public static JMString YouNeedToLoginMessage = new JMString() { {	//해당 기능은 로그인시 이용이 가능합니다. 로그인하시고 다양한 기능을 이용해 보세요
			str(JMLanguage.English, "This feature needs log-in process.\nLog in and experience various features.");
			str(JMLanguage.Korean, "해당 기능은 로그인 시 이용이 가능합니다.\n로그인하시고 다양한 기능을 이용해 보세요");
			str(JMLanguage.Chinese, "该功能需要登入\n登入后使用多样的功能吧.");
		}};
		
		public static JMString Login = new JMString() { {	//로그인
			str(JMLanguage.English, "Log in");
			str(JMLanguage.Korean, "로그인");
			str(JMLanguage.Chinese, "登入");
		}};
		
		public static JMString Like = new JMString() { {	//좋아요
			str(JMLanguage.English, "Like");
			str(JMLanguage.Korean, "좋아요");
			str(JMLanguage.Chinese, "喜欢");
		}};
		
		public static JMString Reply = new JMString() { {	//댓글
			str(JMLanguage.English, "Reply");
			str(JMLanguage.Korean, "댓글");
			str(JMLanguage.Chinese, "留言");
		}};
		
		public static JMString Play = new JMString() { {	//재생수
			str(JMLanguage.English, "View");
			str(JMLanguage.Korean, "재생수");
			str(JMLanguage.Chinese, "播放");
		}};
		
		public static JMString Cancel = new JMString() { {
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.Chinese, "取消");
		}};
		
		
		/**
		 * Modify and Edit share the English "Edit" but differ in Korean (수정 vs 편집). Keep both keys
		 * so each screen keeps its own Korean wording.
		 */
		public static JMString Modify = new JMString() {{
			str(JMLanguage.English, "Edit");
			str(JMLanguage.Korean, "수정");
		}};
		
		public static JMString Edit = new JMString() { {
			str(JMLanguage.English, "Edit");
			str(JMLanguage.Korean, "편집");
			str(JMLanguage.Chinese, "修改");//수정, 编辑
		}};
		
		public static JMString Confirm = new JMString() { {
			str(JMLanguage.English, "Confirm");
			str(JMLanguage.Korean, "확인");
			str(JMLanguage.Chinese, "确认");//确认, 确定, 存档
		}};
		
		public static JMString Send = new JMString() {{			//보내기
			str(JMLanguage.English, "Send");
			str(JMLanguage.Korean, "보내기");
			str(JMLanguage.Chinese, "发送");
		}};
		
		public static JMString LoginRequired = new JMString() {{	//로그인 필요
			str(JMLanguage.English, "Login required.");
			str(JMLanguage.Korean, "로그인이 필요한 서비스입니다.");
			str(JMLanguage.Chinese, "ต้องการเข้าสู่ระบบเพื่อใช้บริการนี้");
			str(JMLanguage.Chinese_Taiwan, "需要登入的服务。");
			str(JMLanguage.Japanese, "此服務需要登錄");
		}};
		
		/**
		 * The three Male variants share one English word and differ only in the Korean and
		 * Taiwanese form: honorific, one-character short, and plain. Pick the one that fits the
		 * label's space and tone.
		 */
		public static JMString Male_honorific = new JMString() {{
			str(JMLanguage.English, "Male");
			str(JMLanguage.Korean, "남성");
			str(JMLanguage.Chinese_Taiwan, "男性");
		}};
		
		public static JMString Male_short = new JMString() {{
			str(JMLanguage.English, "Male");
			str(JMLanguage.Korean, "남");
			str(JMLanguage.Chinese_Taiwan, "男");
		}};
		
		public static JMString Male = new JMString() {{
			str(JMLanguage.English, "Male");
			str(JMLanguage.Korean, "남자");
		}};
		
		/**
		 * The Female variants mirror the Male ones. Plain Female and Male register no
		 * Chinese_Taiwan text.
		 */
		public static JMString Female_honorific = new JMString() {{
			str(JMLanguage.English, "Female");
			str(JMLanguage.Korean, "여성");
			str(JMLanguage.Chinese_Taiwan, "女性");
		}};
		
		public static JMString Female_short = new JMString() {{
			str(JMLanguage.English, "Female");
			str(JMLanguage.Korean, "여");
			str(JMLanguage.Chinese_Taiwan, "女");
		}};
		
		public static JMString Female = new JMString() {{
			str(JMLanguage.English, "Female");
			str(JMLanguage.Korean, "여자");
		}};
		
		public static JMString RegistrationCompleted = new JMString() {{
			str(JMLanguage.English, "Registration completed");
			str(JMLanguage.Korean, "가입이 완료되었습니다.");
			str(JMLanguage.Chinese_Taiwan, "注册成功");
			str(JMLanguage.Japanese, "註冊完成");
		}};
		
		public static JMString SuccessfullyEdited = new JMString() {{
			str(JMLanguage.English, "Successfully edited");
			str(JMLanguage.Korean, "성공적으로 수정되었습니다.");
			str(JMLanguage.Chinese_Taiwan, "修改成功");
			str(JMLanguage.Japanese, "已修改成功");
		}};

		/**
		 * This text carries HTML tags (<br>, <font color>), so it lays out correctly only where
		 * the caller renders it as HTML. It registers only an English entry.
		 */
		public static JMString Bysiginginyouagree = new JMString() {{
			str(JMLanguage.English,"By siging in you agree to<br>" +
					"<font color='#ff488d'>the terms of service</font> and <font color='#ff488d'>privacy policy</font>");
		}};

		public static JMString EverysingEveryshotSame = new JMString() {{
			// This string breaks its line with <br/> rather than \n, so it too is meant for a view
			// that renders HTML.
			str(JMLanguage.English,"everysing and everyshot can be logged in<br/>with same account.");
			str(JMLanguage.Korean, "에브리싱과 에브리샷은 동일한 계정으로<br/>로그인이 가능합니다.");
		}};

		public static JMString DontSee3Day = new JMString() {{
			str(JMLanguage.English,"Don't show for 3 days.");
			str(JMLanguage.Korean,"3일간 보지않기");
		}};

		public static JMString IfYouWishToEndService = new JMString() {{
			str(JMLanguage.English,"To end the serivce, click on the BACK button");
			str(JMLanguage.Korean, "Back키를 한번 더 누르시면 서비스가 종료됩니다.");
			str(JMLanguage.Chinese_Taiwan, "再按一次退出everysing.");
			str(JMLanguage.Japanese, "再點一次後退鍵，程序結束");
		}};

		public static JMString Delete = new JMString() {{
			str(JMLanguage.English,"Delete");
			str(JMLanguage.Korean,"삭제");
		}};

		public static JMString Share = new JMString() {{
			str(JMLanguage.English,"Share");
			str(JMLanguage.Korean,"공유");
			str(JMLanguage.Chinese,"分享");
		}};

		public static JMString Upload = new JMString() {{
			str(JMLanguage.English,"Upload");
			str(JMLanguage.Korean,"업로드");
		}};

		public static JMString Etc = new JMString() {{
			str(JMLanguage.English,"Etc.");
			str(JMLanguage.Korean,"기타");
		}};

		public static JMString unlike = new JMString() {{
			str(JMLanguage.English,"unlike");
			str(JMLanguage.Korean,"좋아요 취소");
		}};

		public static JMString SeeMore = new JMString() {{
			str(JMLanguage.English,"See more");
			str(JMLanguage.Korean,"더 보기");
			str(JMLanguage.Chinese_Taiwan, "查看更多");
			str(JMLanguage.Japanese, "查看更多");
		}};

		/**
		 * This entry is close in wording to DontSee3Day but is a separate key, so editing one
		 * leaves the other unchanged.
		 */
		public static JMString DoNotShowForA3Days = new JMString() {{
			str(JMLanguage.English,"Do not show for 3 days");
			str(JMLanguage.Korean,"3일동안 보지 않기");
		}};

		/**
		 * The Korean text matches SeeMore. Unlike SeeMore, More has no Chinese_Taiwan or Japanese
		 * entry.
		 */
		public static JMString More = new JMString() {{
			str(JMLanguage.English,"More");
			str(JMLanguage.Korean,"더 보기");
		}};

	}
	
	
	/**********
	 * String in Channel
	 *********/
	
	public static class Channel {
		public static JMString NoUploadedPosting = new JMString() {{	// 업로드된 포스팅이 없습니다
			str(JMLanguage.English, "No uploaded postings");
			str(JMLanguage.Korean, "아직 업로드된 포스팅이 없습니다");
		}};
		
		public static JMString MyChannel = new JMString() {{	// My 채널
			str(JMLanguage.English, "My Channel");
			str(JMLanguage.Korean, "My 채널");
		}};
	}
	
	
	/**********
	 * String for Error in alert
	 *********/
	
	public static class Error {
		/**
		 * Messages in Error use \n to break lines inside the alert text.
		 */
		public static JMString UploadFailed = new JMString() {{		//업로드 실패 에러
			str(JMLanguage.English, "Upload failed.\nPlease check your network environment.");
			str(JMLanguage.Korean, "업로드가 실패되었습니다.\n네트워크 환경을 확인해 주세요.");
		}};

		public static JMString CannotAccessCamera = new JMString() {{		//카메라 접근 안됨
			str(JMLanguage.English, "Can't reach user's camara.\nIf error continues, please restart mobile, and try again.");
			str(JMLanguage.Korean, "카메라를 접근할 수 없습니다.\n문제가 계속될 경우 휴대폰을 재실행한 뒤 이용해 주십시오.");
		}};

		public static JMString FailedByUnknownReason = new JMString() {{		//알수없는 이유로 실패
			str(JMLanguage.English, "Failed by unknown reason");
			str(JMLanguage.Korean, "알 수 없는 이유로 실패했습니다.");
			str(JMLanguage.Chinese_Taiwan, "因不知名的原因失败");
			str(JMLanguage.Japanese, "由不知名的原因導致失敗");
		}};

		public static JMString UnidentifiedRoute = new JMString() {{		//비정상적인 접근
			str(JMLanguage.English, "Unidentified route");
			str(JMLanguage.Korean, "비정상적인 접근입니다.");
			str(JMLanguage.Chinese_Taiwan, "非正常连接");
			str(JMLanguage.Japanese, "非正常接觸");
		}};

		public static JMString ServiceWillBeAvailableSoon = new JMString() {{		// 서비스를 제공할 예정
			str(JMLanguage.English, "Service will be available soon");
			str(JMLanguage.Korean, "서비스를 제공할 예정 입니다.");
			str(JMLanguage.Chinese_Taiwan, "即将提供服务");
			str(JMLanguage.Japanese, "即將提供服務");
		}};

		public static JMString AgreeToAllTermsAndCondition = new JMString() {{
			str(JMLanguage.English, "You have not agreed to all of the Terms and Conditions");
			str(JMLanguage.Korean, "동의하지 않으신 약관이 존재합니다.");
			str(JMLanguage.Chinese_Taiwan, "您有未同意的条款。");
			str(JMLanguage.Japanese, "您有未同意的項目");
		}};

		public static JMString AddProfileImage = new JMString() {{
			str(JMLanguage.English, "Add profile image");
			str(JMLanguage.Korean, "프로필 이미지를 등록해 주세요.");
			str(JMLanguage.Chinese_Taiwan, "请上传头像。");
			str(JMLanguage.Japanese, "請添加照片");
		}};

		public static JMString NameTooShort = new JMString() {{
			str(JMLanguage.English, "The name is too short");
			str(JMLanguage.Korean, "이름이 너무 짧습니다.");
			str(JMLanguage.Chinese_Taiwan, "姓名过短。");
			str(JMLanguage.Japanese, "名字過短");
		}};

		public static JMString EmailIsNotValid = new JMString() {{
			str(JMLanguage.English, "Email is not vaild.");
			str(JMLanguage.Korean, "유효하지 않은 이메일입니다.");
			str(JMLanguage.Chinese_Taiwan, "这是无效的邮箱。");
		}};

		public static JMString NicknameTooShort = new JMString() {{
			// The 3~20 range is only message text. If the nickname length rule changes, this
			// wording must be updated in every language.
			str(JMLanguage.English, "Your nickname needs to contain 3~20 letters including Korean, English, and numbers");
			str(JMLanguage.Korean, "닉네임은 3~20자 이내의 한글,영문,숫자가 입력 가능합니다.");
			str(JMLanguage.Chinese_Taiwan, "昵称可输入3-20个字符的韩文、英文和数字。");
			str(JMLanguage.Japanese, "昵稱過短");
		}};

		public static JMString UnstableConnection = new JMString() {{		// 통신상태가 불안정합니다
			str(JMLanguage.English, "Connection unstable");
			str(JMLanguage.Korean, "통신상태가 원활하지 않습니다.");
			str(JMLanguage.Chinese_Taiwan, "信号不畅");
			str(JMLanguage.Japanese, "通信不暢");
		}};

		public static JMString NetworkIsNotAvailable = new JMString() {{		// 네트워크에 연결할 수 없습니다.
			str(JMLanguage.English, "Network is not available.");
			str(JMLanguage.Korean, "네트워크에 연결할 수 없습니다. \n연결을 확인해 주세요.");
			str(JMLanguage.Chinese_Taiwan,"无法连接到网络。\n请确认连接状态。");
		}};
	}
}
