/*
 * Holds the app's user-facing text as a catalogue of JMString constants, one per message, grouped
 * into static nested classes by screen or feature. Each constant is an anonymous JMString subclass
 * whose instance initializer, where present, calls str with a JMLanguage constant and that
 * language's text, so adding a language to a message means adding one str line. Nothing in this
 * file picks a language at lookup time; callers reach a message as LSAT.Group.Name and hand it on.
 * Some texts carry HTML tags, \n breaks, or %s and {0} placeholders that the caller must render or
 * fill. Each nested group is initialized on its own the first time one of its members is touched.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Every member shown here is static, and the nested classes are static too, so no LSAT object is
 * needed to reach any text. Loading LSAT does not run the nested groups' field initializers. Java
 * initializes each nested class on the first access to one of its static members, so an exception
 * thrown inside a str call surfaces on first use of that one group, wrapped in
 * ExceptionInInitializerError.
 */
public class LSAT {
	
	/***********
	 * String in Activity
	 **********/
	
	/**
	 * Returns the given string unchanged, for text that is not looked up through str().
	 */
	public static String u(String pString) {
		// The argument comes back as the same reference: no lookup, copy or trim is made, and null
		// in gives null out. A call site using u() therefore behaves exactly as if it used the
		// literal directly.
		return pString;
	}
	
	/**
	 * Short labels reused across screens. Three fields here, Settings, My and Etc, share their
	 * names with sibling classes of LSAT. Where a bare name could be either, Java prefers the
	 * variable over the type. Inside Basic, the expression Settings means this field, and the
	 * class must be written LSAT.Settings.
	 */
	public static class Basic {
		
		/**
		 * Holds the same English and Korean texts as EveryShot just below, but as a separate
		 * object. The field is not final, so reassigning one of the two leaves the other
		 * untouched.
		 */
		public static JMString AppEveryShot = new JMString() {{	//앱 이름
			str(JMLanguage.English, "everyshot");
			str(JMLanguage.Korean, "에브리샷");
		}};
		
		/**
		 * Registers only two languages, the same as the app-name entry above. Any other language
		 * setting gets whatever JMString yields for a language it was never given.
		 */
		public static JMString EveryShot = new JMString() {{	//브랜드 이름
			str(JMLanguage.English, "everyshot");
			str(JMLanguage.Korean, "에브리샷");
		}};
		
		/**
		 * Built with the double-brace idiom. The outer braces declare an anonymous subclass of
		 * JMString, and the inner braces are that subclass's instance initializer. The initializer
		 * runs after JMString's constructor has finished, so the str calls act on a fully built
		 * object. Written in a static context, the anonymous class carries no reference to an
		 * enclosing instance.
		 */
		public static JMString Ignore = new JMString() {{		//무시
			str(JMLanguage.English, "Ignore");
			str(JMLanguage.Korean, "무시");
		}};

		public static JMString Select = new JMString() {{		//선택하기
			str(JMLanguage.English, "Select");
			str(JMLanguage.Korean, "선택하기");
		}};

		/**
		 * A one-word label whose Korean and English forms both stay short. A label like this can
		 * sit in a fixed-width field without wrapping in either language.
		 */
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
		 * Both language slots hold the same ASCII word. A Korean screen and an English screen show
		 * an identical label, and changing the Korean wording later means editing only the second
		 * call.
		 */
		public static JMString Home = new JMString() {{					//메인메뉴
			str(JMLanguage.English, "Home");
			str(JMLanguage.Korean, "Home");
		}};

		/**
		 * The digits and unit are run together with no space, and both languages share the text. A
		 * layout sized for this string needs no extra room when the language switches between
		 * these two.
		 */
		public static JMString Sec18 = new JMString() {{
			str(JMLanguage.English, "18sec");
			str(JMLanguage.Korean, "18sec");
		}};

		/**
		 * The field name is plural while the English text is singular. Callers choose by the
		 * field, so the word shown in English is Setting, and in Korean it is the native word.
		 */
		public static JMString Settings = new JMString() {{					//Title of Setting button
			str(JMLanguage.English, "Setting");
			str(JMLanguage.Korean, "설정");
		}};

		/**
		 * Shares its name with the nested class LSAT.My further down. Inside Basic, the bare
		 * expression My resolves to this field, not to the class, so code here that needs the
		 * class's menu texts must write LSAT.My.
		 */
		public static JMString My = new JMString() {{					//My Menu
			str(JMLanguage.English, "My");
			str(JMLanguage.Korean, "My");
		}};
		
		/**
		 * This is the title half of a pair with YouNeedToLoginMessage. Both register English,
		 * Korean and Chinese, so a dialog built from the two shows title and body in the same
		 * language for each of those three.
		 */
		public static JMString YouNeedToLoginTitle = new JMString() { {	//로그인이 필요합니다
			str(JMLanguage.English, "You need to log-in.");
			str(JMLanguage.Korean, "로그인이 필요해요.");
			str(JMLanguage.Chinese, "需要登入");
			}};
			
		/**
		 * Each language splits the body with one \n into two lines. The break is a plain newline,
		 * not a <br> tag, so it appears only where the text is shown as plain text. Under HTML
		 * rendering, a newline collapses into a space.
		 */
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
		
		/**
		 * From here on, most Basic entries add a third str call for JMLanguage.Chinese. The
		 * earlier entries stop at English and Korean, so which group a label sits in does not tell
		 * you how many languages it covers.
		 */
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
		
		/**
		 * The field is named Play, but the English text reads View, while the Korean text is a
		 * count-of-plays word. A caller that wants the English word Play will not get it from this
		 * field.
		 */
		public static JMString Play = new JMString() { {	//재생수
			str(JMLanguage.English, "View");
			str(JMLanguage.Korean, "재생수");
			str(JMLanguage.Chinese, "播放");
		}};
		
		/**
		 * Registers the same three languages as the login pair above. It can therefore serve as
		 * the dismiss button of that dialog without falling back in Chinese.
		 */
		public static JMString Cancel = new JMString() { {
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.Chinese, "取消");
		}};
		
		
		/**
		 * Modify and Edit both register English "Edit" but different Korean words, and only Edit
		 * has a Chinese text. An English UI cannot tell the two apart, while a Korean one can.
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
		
		/**
		 * LSAT.Mail.Confirm is a separate object with different texts in all its languages. The
		 * enclosing class in the caller's reference decides which confirm label is shown.
		 */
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
		
		/**
		 * Registers five languages. Chinese and Chinese_Taiwan are distinct JMLanguage constants,
		 * so each needs its own str call; one does not stand in for the other within this file.
		 */
		public static JMString LoginRequired = new JMString() {{	//로그인 필요
			str(JMLanguage.English, "Login required.");
			str(JMLanguage.Korean, "로그인이 필요한 서비스입니다.");
			str(JMLanguage.Thai, "ต้องการเข้าสู่ระบบเพื่อใช้บริการนี้");
			str(JMLanguage.Chinese_Taiwan, "需要登入的服务。");
			str(JMLanguage.Chinese, "此服務需要登錄");
		}};
		
		/**
		 * The first of three male labels: honorific, short and plain. English is the same word in
		 * all three, so only the Korean forms, and the Taiwan-variant forms of the first two,
		 * differ in length and register.
		 */
		public static JMString Male_honorific = new JMString() {{
			str(JMLanguage.English, "Male");
			str(JMLanguage.Korean, "남성");
			str(JMLanguage.Chinese_Taiwan, "男性");
		}};
		
		/**
		 * This is the short form, one character in Korean and in the Taiwan variant. It is meant
		 * for tight spaces, and its English text is as long as the other two forms.
		 */
		public static JMString Male_short = new JMString() {{
			str(JMLanguage.English, "Male");
			str(JMLanguage.Korean, "남");
			str(JMLanguage.Chinese_Taiwan, "男");
		}};
		
		/**
		 * The plain form registers only English and Korean. Unlike the honorific and short forms,
		 * it has no Chinese_Taiwan text.
		 */
		public static JMString Male = new JMString() {{
			str(JMLanguage.English, "Male");
			str(JMLanguage.Korean, "남자");
		}};
		
		/**
		 * Mirrors the male trio in order and in languages. If a language is added to one gender's
		 * form, adding it to the matching form here keeps a two-option picker in a single
		 * language.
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
		
		/**
		 * These success messages add Japanese as a fourth language after English, Korean and the
		 * Taiwan variant. That makes four str calls, and the order of the calls does not matter to
		 * the shown code.
		 */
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
		 * Registers English only, and the text is HTML: one <br> break and two <font color> spans
		 * in a pink hex colour used again by the launch texts in Event. The + joins two literals
		 * at compile time, so str receives one constant string.
		 */
		public static JMString Bysiginginyouagree = new JMString() {{
			str(JMLanguage.English,"By siging in you agree to<br>" +
					"<font color='#ff488d'>the terms of service</font> and <font color='#ff488d'>privacy policy</font>");
		}};

		/**
		 * Uses the self-closing <br/> form while the entry above uses <br>. An HTML renderer
		 * treats both as the same break.
		 */
		public static JMString EverysingEveryshotSame = new JMString() {{
			str(JMLanguage.English,"everysing and everyshot can be logged in<br/>with same account.");
			str(JMLanguage.Korean, "에브리싱과 에브리샷은 동일한 계정으로<br/>로그인이 가능합니다.");
		}};

		/**
		 * Its wording is close to DoNotShowForA3Days further down, but this is a separate object
		 * with its own English and Korean text. Changing one does not change the other.
		 */
		public static JMString DontSee3Day = new JMString() {{
			str(JMLanguage.English,"Don't show for 3 days.");
			str(JMLanguage.Korean,"3일간 보지않기");
		}};

		/**
		 * Four languages, and the English and Korean both refer to the back key. The other two
		 * texts are registered as written, and none of the four has a placeholder.
		 */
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

		/**
		 * The only field in Basic with a lowercase name. Java field names are case-sensitive, so a
		 * reference to Unlike would not compile.
		 */
		public static JMString unlike = new JMString() {{
			str(JMLanguage.English,"unlike");
			str(JMLanguage.Korean,"좋아요 취소");
		}};

		/**
		 * The Korean text here is identical to More below. Only this entry also carries
		 * Chinese_Taiwan and Japanese texts.
		 */
		public static JMString SeeMore = new JMString() {{
			str(JMLanguage.English,"See more");
			str(JMLanguage.Korean,"더 보기");
			str(JMLanguage.Chinese_Taiwan, "查看更多");
			str(JMLanguage.Japanese, "查看更多");
		}};

		public static JMString DoNotShowForA3Days = new JMString() {{
			str(JMLanguage.English,"Do not show for 3 days");
			str(JMLanguage.Korean,"3일동안 보지 않기");
		}};

		public static JMString More = new JMString() {{
			str(JMLanguage.English,"More");
			str(JMLanguage.Korean,"더 보기");
		}};
	}
	
	
	/**********
	 * String in Channel
	 *********/
	
	public static class Channel {
		/**
		 * Channel holds two labels for the channel screen. Both register only English and Korean.
		 */
		public static JMString NoUploadedPosting = new JMString() {{	// 업로드된 포스팅이 없습니다
			str(JMLanguage.English, "No uploaded postings");
			str(JMLanguage.Korean, "아직 업로드된 포스팅이 없습니다");
		}};
		
		/**
		 * The Korean text keeps the English word My in front of the native word for channel. The
		 * two languages therefore differ only in their second word.
		 */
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
		 * Naming this nested class Error shadows java.lang.Error everywhere inside LSAT. Code
		 * placed in this file that means the JDK type must write java.lang.Error in full. Outside
		 * LSAT, the class is reached as LSAT.Error.
		 */
		public static JMString UploadFailed = new JMString() {{		//업로드 실패 에러
			// Each language splits the message with a \n between the failure and the advice to
			// check the network. That gives two lines where the text is shown as plain text.
			str(JMLanguage.English, "Upload failed.\nPlease check your network environment.");
			str(JMLanguage.Korean, "업로드가 실패되었습니다.\n네트워크 환경을 확인해 주세요.");
		}};

		public static JMString CannotAccessCamera = new JMString() {{		//카메라 접근 안됨
			str(JMLanguage.English, "Can't reach user's camara.\nIf error continues, please restart mobile, and try again.");
			str(JMLanguage.Korean, "카메라를 접근할 수 없습니다.\n문제가 계속될 경우 휴대폰을 재실행한 뒤 이용해 주십시오.");
		}};

		/**
		 * Covers four languages: English, Korean, Chinese_Taiwan and Japanese. The entries that
		 * follow use the same four as a rule, with a few exceptions.
		 */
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

		/**
		 * The name reads as an instruction to agree, while the English text reports that some
		 * terms were not agreed to. Callers choose by the field, and the sentence shown is the one
		 * written here.
		 */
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

		/**
		 * Three languages, with no Japanese text, unlike its neighbours. A Japanese setting gets
		 * whatever JMString yields when a language is missing.
		 */
		public static JMString EmailIsNotValid = new JMString() {{
			str(JMLanguage.English, "Email is not vaild.");
			str(JMLanguage.Korean, "유효하지 않은 이메일입니다.");
			str(JMLanguage.Chinese_Taiwan, "这是无效的邮箱。");
		}};

		/**
		 * The length limits 3 and 20 appear only inside the text. Nothing in this file checks a
		 * nickname, so a change to the real limit elsewhere must be copied into each language's
		 * wording by hand.
		 */
		public static JMString NicknameTooShort = new JMString() {{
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

		/**
		 * The Korean text has a space before its \n, so its first line ends in a trailing space.
		 * The Chinese_Taiwan text has no such space.
		 */
		public static JMString NetworkIsNotAvailable = new JMString() {{		// 네트워크에 연결할 수 없습니다.
			str(JMLanguage.English, "Network is not available.");
			str(JMLanguage.Korean, "네트워크에 연결할 수 없습니다. \n연결을 확인해 주세요.");
			str(JMLanguage.Chinese_Taiwan,"无法连接到网络。\n请确认连接状态。");
		}};
	
        /**
         * This entry is indented with spaces while its neighbours use tabs; the indentation has no
         * effect on the compiled string.
         */
        public static JMString ServiceIsTemporarilyUnavailableInThisNetwork = new JMString() {{
			str(JMLanguage.English, "Service is temporarily unavailable in this network.  To resolve this problem, change WiFi or your Data network");
			str(JMLanguage.Korean, "\uD604\uC7AC \uB124\uD2B8\uC6CC\uD06C\uC5D0\uC11C \uC77C\uC2DC\uC801\uC73C\uB85C \uBB38\uC81C\uAC00 \uBC1C\uC0DD\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4. \uB2E4\uB978 WiFi\uB098 \uB370\uC774\uD130 \uB124\uD2B8\uC6CC\uD06C\uB97C \uC774\uC6A9\uD558\uC2DC\uBA74 \uBB38\uC81C\uAC00 \uD574\uACB0\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4."); // 현재 네트워크에서 일시적으로 문제가 발생하고 있습니다. 다른 WiFi나 데이터 네트워크를 이용하시면 문제가 해결될 수 있습니다.
			str(JMLanguage.Chinese_Taiwan, "\u5F53\u524D\u7F51\u7EDC\u4E0A\u4E34\u65F6\u53D1\u751F\u95EE\u9898\u3002\u5982\u679C\u5229\u7528\u5176\u5B83WiFi\u6216\u6570\u636E\u7F51\u7EDC\u5219\u53EF\u4EE5\u89E3\u51B3\u95EE\u9898\u3002"); // 当前网络上临时发生问题。如果利用其它WiFi或数据网络则可以解决问题。
			
        }};
        /**
         * This entry mixes an unescaped English literal with escaped texts for the other three
         * languages. Each str call stays independent, so the escaping style of one line does not
         * affect the others.
         */
        public static JMString TypeNickname = new JMString() {{
			str(JMLanguage.English, "Type nickname");
			str(JMLanguage.Korean, "\uB2C9\uB124\uC784\uC744 \uC785\uB825\uD574 \uC8FC\uC138\uC694."); // 닉네임을 입력해 주세요.
			str(JMLanguage.Chinese_Taiwan, "\u8BF7\u8F93\u5165\u6635\u79F0\u3002");
			str(JMLanguage.Japanese, "\u8ACB\u8F38\u5165\u6635\u7A31");
			
        }};
		public static JMString InvalidEmailAccountOrPassword = new JMString() {{
			str(JMLanguage.English, "Invalid E-mail account or password");
			str(JMLanguage.Korean, "\uC774\uBA54\uC77C \uB610\uB294 \uD328\uC2A4\uC6CC\uB4DC\uAC00 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 이메일 또는 패스워드가 일치하지 않습니다.
			str(JMLanguage.Chinese_Taiwan, "\u90AE\u7BB1\u6216\u5BC6\u7801\u9519\u8BEF"); // 邮箱或密码错误
			str(JMLanguage.Japanese, "\u90F5\u4EF6\u5730\u5740\u6216\u5BC6\u78BC\u4E0D\u4E00\u81F4"); // 郵件地址或密碼不一致
			
        }};
        /**
         * Four languages of a short internal-error label. The escaped forms carry trailing
         * comments with their decoded wording, so an edit to an escaped string should also update
         * its comment.
         */
        public static JMString InternalError = new JMString() {{
            str(JMLanguage.English, "Internal error");
            str(JMLanguage.Korean, "\uB0B4\uBD80 \uC5D0\uB7EC \uBC1C\uC0DD"); // 내부 에러 발생
            str(JMLanguage.Chinese_Taiwan, "\u53D1\u751F\u5185\u90E8\u9519\u8BEF"); // 发生内部错误
            str(JMLanguage.Japanese, "\u51FA\u73FE\u5167\u90E8\u932F\u8AA4"); // 出現內部錯誤

        }};
        
        public static JMString PlayError = new JMString() {{
			str(JMLanguage.English, "Play Error. \n Reboot your phone if same error occurs repeatedly.");
			str(JMLanguage.Korean, "\uC7AC\uC0DD\uC774 \uBD88\uAC00\uB2A5\uD569\uB2C8\uB2E4. \n\uBB38\uC81C\uAC00 \uC9C0\uC18D\uB418\uBA74 \uD734\uB300\uD3F0 \uC7AC\uBD80\uD305 \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 재생이 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.
			str(JMLanguage.Chinese_Taiwan, "\u65E0\u6CD5\u64AD\u653E\u3002\n\u82E5\u6301\u7EED\u51FA\u73B0\u95EE\u9898\uFF0C\u8BF7\u91CD\u65B0\u542F\u52A8\u624B\u673A\u540E\u91CD\u8BD5\u3002"); // 无法播放。\n若持续出现问题，请重新启动手机后重试。
			
		}};
		
		/**
		 * Shares its second sentence with PlayError and UnknownError. The three are separate
		 * literals, so rewording that advice means editing three lines for each language.
		 */
		public static JMString RecordingError = new JMString() {{
			str(JMLanguage.English, "Recording cannot be done. \n Reboot your phone if same error occurs repeatedly.");
			str(JMLanguage.Korean, "\uB179\uD654\uAC00 \uBD88\uAC00\uB2A5\uD569\uB2C8\uB2E4. \n\uBB38\uC81C\uAC00 \uC9C0\uC18D\uB418\uBA74 \uD734\uB300\uD3F0 \uC7AC\uBD80\uD305 \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 녹화가 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.
			str(JMLanguage.Chinese_Taiwan, "\u65E0\u6CD5\u5F55\u97F3\u3002\n\u82E5\u6301\u7EED\u51FA\u73B0\u95EE\u9898\uFF0C\u8BF7\u91CD\u65B0\u542F\u52A8\u624B\u673A\u540E\u91CD\u8BD5\u3002"); // 无法录音。\n若持续出现问题，请重新启动手机后重试。
			
		}};
		
		/**
		 * The English line is indented with spaces and the third str line with one extra leading
		 * space. Whitespace outside the quotes is ignored by the compiler.
		 */
		public static JMString UnknownError = new JMString() {{
  			str(JMLanguage.English, "Unknown Error.\n Reboot your phone if same error occurs repeatedly.");
			str(JMLanguage.Korean, "\uC2E4\uD589\uC774 \uBD88\uAC00\uB2A5\uD569\uB2C8\uB2E4. \n\uBB38\uC81C\uAC00 \uC9C0\uC18D\uB418\uBA74 \uD734\uB300\uD3F0 \uC7AC\uBD80\uD305 \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 실행이 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.
 			str(JMLanguage.Chinese_Taiwan, "\u65E0\u6CD5\u8FD0\u884C\u3002\n\u82E5\u6301\u7EED\u51FA\u73B0\u95EE\u9898\uFF0C\u8BF7\u91CD\u65B0\u542F\u52A8\u540E\u91CD\u8BD5\u3002"); // 无法运行。\n若持续出现问题，请重新启动后重试。
 				
		}};

		/**
		 * English and Korean give a settings-problem message, while the Chinese_Taiwan literal
		 * contains a <font> tag. That text shows its colour only where the string is rendered as
		 * HTML.
		 */
		public static JMString EnvironmentalError = new JMString() {{
			str(JMLanguage.English, "Settings error.\n Reboot your phone if same error occurs repeatedly.");
			str(JMLanguage.Korean, "\uD658\uACBD \uC124\uC815\uC0C1\uC758 \uBB38\uC81C\uB85C \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uBB38\uC81C\uAC00 \uC9C0\uC18D\uB418\uBA74 \uD734\uB300\uD3F0 \uC7AC\uBD80\uD305 \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 환경 설정상의 문제로 실행할 수 없습니다. 문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.
			str(JMLanguage.Chinese_Taiwan, "\u624B\u673A<font color='#fb4c4c'>\u65F6\u95F4\u4FE1\u606F</font>\u4E0D\u51C6\u786E\u3002\u65F6\u95F4\u4FE1\u606F\u4E0D\u51C6\u786E\u7684\u8BDD\uFF0C\u4F7F\u7528\u8F6F\u4EF6\u65F6\u4F1A\u53D1\u751F\u9519\u8BEF\u3002"); // 手机<font color='#fb4c4c'>时间信息</font>不准确。时间信息不准确的话，使用软件时会发生错误。
		}};
		
		public static JMString TimeInformationIsInvalid = new JMString() {{
			str(JMLanguage.English, "The time displayed on your phone is incorrect.  In this case, service might not work properly");
			// The Korean text colours one phrase with a <font color> tag and also breaks with \n.
			// Under HTML rendering the tag colours the phrase and the newline becomes a space; as
			// plain text the tag prints literally.
			str(JMLanguage.Korean, "\uC2A4\uB9C8\uD2B8\uD3F0\uC758 <font color='#fb4c4c'>\uC2DC\uAC04 \uC815\uBCF4</font>\uAC00 \uC815\uD655\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.\n \uC2DC\uAC04 \uC815\uBCF4\uAC00 \uC815\uD655\uD558\uC9C0 \uC54A\uC740 \uACBD\uC6B0 \uC11C\uBE44\uC2A4 \uC774\uC6A9\uC5D0 \uC7A5\uC560\uAC00 \uBC1C\uC0DD\uD569\uB2C8\uB2E4."); // 스마트폰의 <font color='#fb4c4c'>시간 정보</font>가 정확하지 않습니다.\n 시간 정보가 정확하지 않은 경우 서비스 이용에 장애가 발생합니다.
			str(JMLanguage.Chinese_Taiwan, "\u90AE\u4EF6\u8BA4\u8BC1\u540E\uFF0C\n<font color='#59B9E9'>\u60A8\u5373\u53EF\u5229\u7528\u4E0A\u4F20\u2018\u6211\u7684\u6B4C\u66F2\u2019\u3001\u53D1\u5E03\u8BC4\u8BBA</font>\u7B49\u529F\u80FD\u3002"); // 邮件认证后，\n<font color='#59B9E9'>您即可利用上传‘我的歌曲’、发布评论</font>等功能。
		}};
		
		/**
		 * Three languages. The English and Korean texts have no line break and no markup, so they
		 * can go into any text view as they are.
		 */
		public static JMString CameraError = new JMString() {{
			str(JMLanguage.English, "For few mobile devices, recording is not supported.");
			str(JMLanguage.Korean, "\uC77C\uBD80 \uAE30\uC885\uC5D0\uC11C\uB294 \uCD2C\uC601\uC774 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 일부 기종에서는 촬영이 지원되지 않습니다.
			str(JMLanguage.Chinese_Taiwan, "\u90E8\u5206\u673A\u578B\u4E0D\u652F\u6301\u5F55\u50CF\u529F\u80FD\u3002"); //部分机型不支持录像功能。
		}};
		
		/**
		 * Registers three languages, one of them with an escaped literal. The literal begins with
		 * the ASCII letters SD, followed by escapes.
		 */
		public static JMString NotEnoughSpaceOnSDCard = new JMString() {{
			str(JMLanguage.English, "You have exceeded the storage limit on your SD card");
			str(JMLanguage.Korean, "SD\uCE74\uB4DC\uC5D0 \uC800\uC7A5 \uACF5\uAC04\uC774 \uBD80\uC871\uD569\uB2C8\uB2E4."); // SD카드에 저장 공간이 부족합니다.
			str(JMLanguage.Chinese_Taiwan, "SD\u5361\u5B58\u50A8\u7A7A\u95F4\u4E0D\u8DB3\u3002");
		}};
		
		/**
		 * The English and Korean texts contain a \n, while the Chinese_Taiwan literal shown has
		 * none. The same message therefore takes a different number of lines depending on the
		 * language.
		 */
		public static JMString NotEnoughSpaceOnPrivateStorage = new JMString() {{
			str(JMLanguage.English, "You have exceeded the storage limit on your storage\nCheck your storage limit.");
			str(JMLanguage.Korean, "\uD604\uC7AC \uB514\uBC14\uC774\uC2A4\uC758 \uC6A9\uB7C9 \uBB38\uC81C\uB85C \uC778\uD574 \uC571\uC758 \uC774\uC6A9\uC774 \uC5B4\uB835\uC2B5\uB2C8\uB2E4.\n\uB0A8\uC544\uC788\uB294 \uC800\uC7A5\uACF5\uAC04\uC744 \uD655\uC778\uD574\uC8FC\uC138\uC694."); // 현재 디바이스의 용량 문제로 인해 앱의 이용이 어렵습니다.\n남아있는 저장공간을 확인해주세요.
			str(JMLanguage.Chinese_Taiwan, "\u76EE\u524D\u56E0\u8BBE\u5907\u5BB9\u91CF\u7684\u95EE\u9898\u4E0D\u80FD\u5229\u7528\u5E94\u7528\u7A0B\u5E8F\u3002");
		}};
		
		public static JMString PasswordIsNotModified = new JMString() {{
			str(JMLanguage.English, "Your password has not been modified");
			str(JMLanguage.Korean, "\uBE44\uBC00\uBC88\uD638\uAC00 \uBCC0\uACBD\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."); // 비밀번호가 변경되지 않았습니다.
			str(JMLanguage.Chinese_Taiwan, "\u5BC6\u7801\u672A\u53D8\u66F4\u3002"); // 密码未变更。
		}};
		
		public static JMString NotExistOtherVideo = new JMString() {{
			str(JMLanguage.English, "Cannot find other videos.");
			str(JMLanguage.Korean, "\uB2E4\uB978 \uB3D9\uC601\uC0C1\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."); // 다른 동영상이 없습니다.
			str(JMLanguage.Chinese_Taiwan, "\u6CA1\u6709\u5176\u4ED6\u89C6\u9891\u3002"); // 没有其他视频。
		}};

		/**
		 * Registers five languages including Thai. The trailing comment on the Thai line describes
		 * the message's meaning rather than echoing that line's own characters.
		 */
		public static JMString EmailWrittenInNotSuitableFormat = new JMString() {{
			str(JMLanguage.English, "Short or not suitable");
			str(JMLanguage.Korean, "\uC774\uBA54\uC77C\uC774 \uB108\uBB34 \uC9E7\uAC70\uB098, \uD615\uC2DD\uC5D0 \uB9DE\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 이메일이 너무 짧거나, 형식에 맞지 않습니다.
			str(JMLanguage.Thai, "\u0E2D\u0E35\u0E40\u0E21\u0E25\u0E2A\u0E31\u0E49\u0E19\u0E40\u0E01\u0E34\u0E19\u0E44\u0E1B\u0E2B\u0E23\u0E37\u0E2D\u0E1C\u0E34\u0E14\u0E27\u0E34\u0E18\u0E35"); // 이메일이 너무 짧거나 혹은 틀렷습니다
			str(JMLanguage.Chinese_Taiwan, "\u90AE\u7BB1\u5730\u5740\u8FC7\u77ED\u6216\u4E0D\u7B26\u5408\u683C\u5F0F\u3002"); // 邮箱地址过短或不符合格式。
			str(JMLanguage.Japanese, "\u90F5\u4EF6\u5730\u5740\u904E\u77ED\u6216\u4E0D\u7B26\u5408\u5F62\u5F0F"); // 郵件地址過短或不符合形式
			
		}};
		
		/**
		 * Five languages. The Thai text has no trailing comment, so its wording can only be
		 * checked by decoding the escapes.
		 */
		public static JMString YourInquiryTooShort = new JMString() {{
			str(JMLanguage.English, "Please fill in your request");
			str(JMLanguage.Korean, "\uBB38\uC758\uD558\uC2E4 \uB0B4\uC6A9\uC744 \uC785\uB825\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 문의하실 내용을 입력해 주십시오.
			str(JMLanguage.Thai, "\u0E01\u0E23\u0E2D\u0E01\u0E04\u0E33\u0E16\u0E32\u0E21\u0E17\u0E35\u0E48\u0E08\u0E30\u0E16\u0E32\u0E21");
			str(JMLanguage.Chinese_Taiwan, "\u8BF7\u8F93\u5165\u54A8\u8BE2\u5185\u5BB9\u3002"); // 请输入咨询内容。
			str(JMLanguage.Japanese, "\u8AEE\u8A62\u5167\u5BB9\u904E\u77ED"); // 諮詢內容過短
			
		}};

		public static JMString PasswordsDoNotMatch = new JMString() {{
			str(JMLanguage.English, "Passwords do not match.");
			str(JMLanguage.Korean, "\uBE44\uBC00\uBC88\uD638\uAC00 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 비밀번호가 일치하지 않습니다.
			str(JMLanguage.Thai, "\u0E23\u0E2B\u0E31\u0E2A\u0E1C\u0E48\u0E32\u0E19\u0E44\u0E21\u0E48\u0E16\u0E39\u0E01\u0E15\u0E49\u0E2D\u0E07");
			str(JMLanguage.Chinese_Taiwan, "\u5BC6\u7801\u9519\u8BEF"); // 密码错误
			str(JMLanguage.Japanese, "\u5BC6\u78BC\u4E0D\u4E00\u81F4"); // 密碼不一致
			
		}};

		/**
		 * The same condition has a separate entry, Membership.NicknameIsAlreadyAtUse, with
		 * different wording and languages. Choosing one over the other changes both the text and
		 * the languages available.
		 */
		public static JMString ExistingNickname = new JMString() {{
			str(JMLanguage.English, "This nickname already exists");
			str(JMLanguage.Korean, "\uC785\uB825\uD558\uC2E0 \uB2C9\uB124\uC784\uC740 \uC774\uBBF8 \uC0AC\uC6A9 \uC911\uC785\uB2C8\uB2E4."); // 입력하신 닉네임은 이미 사용 중입니다.
			str(JMLanguage.Thai, "\u0E0A\u0E37\u0E48\u0E2D\u0E40\u0E25\u0E48\u0E19\u0E19\u0E35\u0E49\u0E16\u0E39\u0E01\u0E43\u0E0A\u0E49\u0E2D\u0E22\u0E39\u0E48");
			str(JMLanguage.Chinese_Taiwan, "\u60A8\u8F93\u5165\u7684\u6635\u79F0\u5DF2\u88AB\u4F7F\u7528\u3002"); // 您输入的昵称已被使用。
			str(JMLanguage.Japanese, "\u5DF2\u5B58\u5728\u7684\u6635\u7A31"); // 已存在的昵稱

		}};
		
		/**
		 * Compare Membership.InputEmailIsAlreadyInUse, which covers English, Korean and Chinese.
		 * This entry covers English, Korean, Thai, Chinese_Taiwan and Japanese.
		 */
		public static JMString ExistingEmail = new JMString() {{
			str(JMLanguage.English, "Existing Email");
			str(JMLanguage.Korean, "\uC785\uB825\uD558\uC2E0 \uC774\uBA54\uC77C(ID)\uC740 \uC774\uBBF8 \uC0AC\uC6A9 \uC911\uC785\uB2C8\uB2E4."); // 입력하신 이메일(ID)은 이미 사용 중입니다.
			str(JMLanguage.Thai, "\u0E2D\u0E35\u0E40\u0E21\u0E25\u0E19\u0E35\u0E49\u0E16\u0E39\u0E01\u0E43\u0E0A\u0E49\u0E2D\u0E22\u0E39\u0E48"); // 已經註冊過E-mail
			str(JMLanguage.Chinese_Taiwan, "\u60A8\u8F93\u5165\u7684\u90AE\u7BB1\u5DF2\u88AB\u4F7F\u7528\u3002"); // 您输入的邮箱已被使用。
			str(JMLanguage.Japanese, "\u5DF2\u5B58\u5728\u7684\u90F5\u4EF6\u5730\u5740"); // 已存在的郵件地址

		}};

		/**
		 * Only English and Korean. It is the last entry in Error.
		 */
		public static JMString WrongAddress = new JMString() {{
			str(JMLanguage.English, "Address is inappropriate.");
			str(JMLanguage.Korean, "\uC8FC\uC18C\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 주소가 올바르지 않습니다.
		}};
	}
	/**
	 * A nested class named Etc; Basic.Etc and Report.Etc are fields with the same simple name.
	 * Inside Basic and Report, the bare expression Etc means the local field, so this class must
	 * be written LSAT.Etc there.
	 */
	public static class Etc
	{
		public static JMString Copyright = new JMString() {{
			// All four registered languages hold the same single escaped character. The displayed
			// symbol therefore does not change when the language changes among these four.
			str(JMLanguage.English, "\u24D2");
			str(JMLanguage.Korean, "\u24D2");
			str(JMLanguage.Chinese, "\u24D2");
			str(JMLanguage.Chinese_Taiwan, "\u24D2");
        	
        }};
        /**
         * Setting.TermsAndPolicy further down has the same English text but a Korean text with the
         * words in the other order. The two are separate objects reached through different
         * classes.
         */
        public static JMString TermsAndPolicy = new JMString() {{
			str(JMLanguage.English, "Terms and policy");
			str(JMLanguage.Korean, "\uC815\uCC45 \uBC0F \uC57D\uAD00"); // 정책 및 약관
			str(JMLanguage.Chinese, "\u6761\u6B3E\u4EE5\u53CA\u653F\u7B56"); // 条款以及政策
        	
        }};
        public static JMString TheTermsOfService = new JMString() {{
			str(JMLanguage.English, "Terms of service");
			str(JMLanguage.Korean, "\uC774\uC6A9\uC57D\uAD00"); // 이용약관
			str(JMLanguage.Chinese, "\u4F7F\u7528\u6761\u6B3E"); // 使用条款
        	
        }};
        /**
         * Its English text says private information policy, while PrivacyPolicy just below says
         * Privacy Policy in English and differs in Korean. The two fields are not interchangeable.
         */
        public static JMString PrivacyInformationPolicy = new JMString() {{
			str(JMLanguage.English, "Private information policy");
			str(JMLanguage.Korean, "\uAC1C\uC778\uC815\uBCF4 \uC218\uC9D1 \uBC0F \uC774\uC6A9"); // 개인정보 수집 및 이용
			str(JMLanguage.Chinese, "\u4E2A\u4EBA\u4FE1\u606F\u4FDD\u62A4\u653F\u7B56"); // 个人信息保护政策
        	
        }};
        public static JMString PrivacyPolicy = new JMString() {{
			str(JMLanguage.English, "Privacy Policy");
			str(JMLanguage.Korean, "\uAC1C\uC778\uC815\uBCF4 \uC815\uCC45"); // 개인정보 정책
			
        }};
        /**
         * Two languages; the English text uses the abbreviation M/V, while the Korean text spells
         * the term out.
         */
        public static JMString BannerPhrase = new JMString() {{
			str(JMLanguage.English, "My 18sec M/V everyshot");
			str(JMLanguage.Korean, "\uB098\uB9CC\uC758 18\uCD08 \uBBA4\uC9C1\uBE44\uB514\uC624 \uC5D0\uBE0C\uB9AC\uC0F7"); // 나만의 18초 뮤직비디오 에브리샷
			
        }};
	}
	public static class Event
	{
		/** 
		 * ...Launching~
		 */ 
		public static JMString BeTheFirstCheckout = new JMString() {
																	{
																		// Each Event entry is the usual double-brace form
																		// spread over several deeply indented lines. The
																		// indentation does not change the object, and each
																		// initializer registers only English and Korean.
																		str(JMLanguage.English, "Be the first to check out everyshot's launch.");
																		str(JMLanguage.Korean, "에브리샷 출시 소식을 가장 먼저 알려드립니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString BeTheFirst = new JMString() {
																	{
																		str(JMLanguage.English, "Be the first.");
																		str(JMLanguage.Korean, "알려드립니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString EvershotWithinAugust = new JMString() {
																	{
																		str(JMLanguage.English, "everyshot is scheduled to open within August.");
																		str(JMLanguage.Korean, "에브리샷이 8월 중 출시될 예정입니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString NoticeYouLaunching = new JMString() {
																	{
																		// The <font> colour attribute is written with
																		// escaped double quotes (\"), while Basic uses
																		// single quotes. Both are valid HTML attribute
																		// quoting, and the escapes keep the Java literal
																		// closed.
																		str(JMLanguage.English, "If click <font color=\"#ff488d\">'Receive' below</font> <br/> we will send notice you everyshot launching.");
																		str(JMLanguage.Korean, "아래 <font color=\"#ff488d\">'알림 받기'</font>를 클릭하시면<br/> 에브리샷 출시를 가장 먼저 알려드리겠습니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString NoticeYouLaunchingMobileWeb = new JMString() {
																	{
																		// Same sentence as NoticeYouLaunching with one more
																		// <br/> in each language. It breaks into one more
																		// line, for a narrower layout.
																		str(JMLanguage.English, "If click <font color=\"#ff488d\">'Receive' below</font> <br/> we will send notice you<br/>everyshot launching.");
																		str(JMLanguage.Korean, "아래 <font color=\"#ff488d\">'알림 받기'</font>를 클릭하시면<br/> 에브리샷 출시를<br/>가장 먼저 알려드리겠습니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString ReceiveNotice = new JMString() {
																	{
																		// The button label that the two notice texts above
																		// quote inside their <font> span. Renaming it here
																		// does not update the quoted word there, since each
																		// is a separate literal.
																		str(JMLanguage.English, "Receive");
																		str(JMLanguage.Korean, "알림 받기");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString ThisMomentYour18seconds = new JMString() {
																	{
																		str(JMLanguage.English, "This moment, your 18 seconds. everyshot.");
																		str(JMLanguage.Korean, "지금 이 순간, 당신의 18초. 에브리샷.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString LeaseMobileNumber = new JMString() {
																	{
																		// The mobile-number version of this prompt.
																		// LeaseEmailAddress below is the e-mail version,
																		// with the same <br/> layout and a different first
																		// clause.
																		str(JMLanguage.English, "If you leave mobile number below, <br/> you can be the first to find out everyshot launching.");
																		str(JMLanguage.Korean, "아래 휴대폰 번호를 남겨주시면,<br/>에브리샷의 런칭 소식을 가장 먼저 알려드립니다.");
																	}
																};
		
		
		
		/** 
		 * ...Launching~
		 */ 
		public static JMString LeaseEmailAddress = new JMString() {
																	{
																		str(JMLanguage.English, "If you leave e-mail address below, <br/> you can be the first to find out everyshot launching.");
																		str(JMLanguage.Korean, "아래 이메일 주소를 입력해주시면,<br/>에브리샷의 런칭 소식을 가장 먼저 알려드립니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString Android = new JMString() {
																	{
																		// Both languages hold the identical platform name,
																		// so the label never changes with language. The
																		// sibling iOS field follows the same pattern.
																		str(JMLanguage.English, "Android");
																		str(JMLanguage.Korean, "Android");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString iOS = new JMString() {
																	{
																		// A field named iOS; the nested class LSAT.iOS at
																		// the end of the file has the same name. Inside
																		// Event, the expression iOS means this field.
																		str(JMLanguage.English, "iOS");
																		str(JMLanguage.Korean, "iOS");
																	}
																};
		
		
		
		/** 
		 * ...Launching~
		 */ 
		public static JMString TermsOfUse = new JMString() {
																	{
																		// The English and Korean headings are not
																		// word-for-word translations; each is kept as
																		// written.
																		str(JMLanguage.English, "Details of private information policy and agree to terms of use");
																		str(JMLanguage.Korean, "개인정보 수집 및 이용 동의 안내");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString EverysingKoreaCollect = new JMString() {
																	{
																		str(JMLanguage.English, "SAMPLECORP Co., Ltd collected personal information as below in behalf of providing 'everyshot' service.");
																		str(JMLanguage.Korean, "(주)샘플코프는 ‘에브리샷’ 서비스 제공을 위해 다음과 같이 개인정보를 수집하고 있습니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString CollectingInformation = new JMString() {
																	{
																		// Each of these detail lines starts with "- " in
																		// both languages. The dash is part of the text, so a
																		// list renderer that adds its own bullet would show
																		// both.
																		str(JMLanguage.English, "- Collecting information : Mobile number");
																		str(JMLanguage.Korean, "- 수집하고자 하는 항목: 휴대폰 번호");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString ReasonOfCollection = new JMString() {
																	{
																		str(JMLanguage.English, "- Reason of collection : To send everyshot service launching notification message");
																		str(JMLanguage.Korean, "- 개인정보 수집 목적: 에브리샷 서비스 출시 알림 문자 메시지 발송");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString StoreAndPeriod = new JMString() {
																	{
																		// The English and Korean texts state the retention
																		// period differently. Each language shows only its
																		// own sentence.
																		str(JMLanguage.English, "- Store and period of use : Until sending notification message.");
																		str(JMLanguage.Korean, "- 보유 및 이용 기간: 알림 문자 발송 후 즉시 삭제");
																	}
																};
		
		
		
		/** 
		 * ...Launching~
		 */ 
		public static JMString AgreeToCommision = new JMString() {
																	{
																		str(JMLanguage.English, "Agree to commission of personal information management");
																		str(JMLanguage.Korean, "개인정보 취급 위탁 동의 안내");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString EverysingKoreaShallGiveCommision = new JMString() {
																	{
																		str(JMLanguage.English, "SAMPLECORP Co., Ltd. shall give commission of personal information in order to provide 'everyshot' service.");
																		str(JMLanguage.Korean, "(주)샘플코프는 ‘에브리샷’ 서비스 제공을 위해 개인정보를 다음과 같이 위탁 처리합니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString CommissionedCompany = new JMString() {
																	{
																		str(JMLanguage.English, "- Commissioned company : Daou Technology Inc.,");
																		str(JMLanguage.Korean, "- 위탁업체 명: (주)다우기술");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString ReasonOfCommision = new JMString() {
																	{
																		str(JMLanguage.English, "- Reason of commission : Send everyshot service launching notification message.");
																		str(JMLanguage.Korean, "- 개인정보 위탁목적: 에브리샷 서비스 출시 알림 문자 메시지 발송");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString Thankyou = new JMString() {
																	{
																		str(JMLanguage.English, "Be the first to find out everyshot launching. <br/> Thank you.");
																		str(JMLanguage.Korean, "에브리샷이 출시되면 가장 먼저 알려드리겠습니다<br/>감사합니다.");
																	}
																};
		
		
		
		
		
		
		/** 
		 * ...Launching~
		 */ 
		public static JMString AlreadyCompletedRequest = new JMString() {
																	{
																		// Two sentences joined by a <br/> in each language,
																		// the same layout as Thankyou above.
																		str(JMLanguage.English, "Already completed request. <br/> Thank you.");
																		str(JMLanguage.Korean, "이미 신청이 완료되셨습니다.<br/>감사합니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString CheckAgree1 = new JMString() {
																	{
																		// CheckAgree1 and CheckAgree2 are numbered, not
																		// named after their checkboxes. The number tells
																		// which consent each refers to: collection and use
																		// for 1, commission for 2.
																		str(JMLanguage.English, "Check agree to collect and use of personal information.");
																		str(JMLanguage.Korean, "개인정보 수집 및 이용 동의에 체크해주세요.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString CheckAgree2 = new JMString() {
																	{
																		str(JMLanguage.English, "Check agree to commission of personal information.");
																		str(JMLanguage.Korean, "개인정보 취급 위탁 동의에 체크해주세요.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString InvalidMobileNumber = new JMString() {
																	{
																		str(JMLanguage.English, "Invalid mobile number.");
																		str(JMLanguage.Korean, "올바르지 않은 형태의 휴대폰 번호입니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString InvalidEmailAdress = new JMString() {
																	{
																		str(JMLanguage.English, "Invalid e-mail adress.");
																		str(JMLanguage.Korean, "올바르지 않은 형태의 이메일 주소입니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString EmailCautionMessage = new JMString() {
																	{
																		str(JMLanguage.English, "User e-mail address information\u00a0will be used only for everyshot service launching notice<br/>and will be discareded after e-mail has been sent.");
																		str(JMLanguage.Korean, "입력해주신 이메일 주소는 에브리샷 서비스 런칭 알림 메일 발송에만 이용되며, 이메일 발송 후 모두 파기됩니다.");
																	}
																};
	}
	
	
	public static class Follow
	{
		/** 
		 * ...Push notification message
		 */ 
		public static JMString FeedNotification1 = new JMString() {
																	{
																		// Fixed sample wording with no placeholder. The name
																		// and title inside are literal text, so nothing is
																		// substituted when this entry is used.
																		str(JMLanguage.English, "FatPiggy' has uploaded 'PARTY'.  Check out  now~");
																		str(JMLanguage.Korean, "뚱뚱돼지'님이 'PARTY' 포스팅을 업로드했습니다. 지금 바로 확인해보세요~");
																	}
																};
		
	
		/** 
		 * ...Push notification message
		 */ 
		public static JMString FeedNotification2 = new JMString() {
																	{
																		// The second of three sample notification wordings.
																		// All three quote the same fixed name and title, and
																		// none has a %s.
																		str(JMLanguage.English, "Check out 'FatPiggy's latest song 'PARTY' right now~");
																		str(JMLanguage.Korean, "뚱뚱돼지'님이 부른 새로운 'PARTY' 포스팅을 지금 바로 확인해보세요~");
																	}
																};
	
		/** 
		 * ...Push notification message
		 */ 
		public static JMString FeedNotification3 = new JMString() {
																	{
																		str(JMLanguage.English, "Check out 'FatPiggy's latest uploaded posting 'PARTY'~");
																		str(JMLanguage.Korean, "뚱뚱돼지'님이 새롭게 업로드한 'PARTY' 포스팅을 지금 바로 확인해보세요~");
																	}
																};
	}

	/**
	 * Inactive status Mail words
	 * */
	public static class Inactive
	{
		public static JMString													LongTimeLogin						= new JMString()
		{

																														{
																															// Uses the {0} index syntax of
																															// java.text.MessageFormat, not the %s of
																															// String.format. For example, MessageFormat.format
																															// of the English text with the argument Nick puts
																															// Nick where {0} stands, while String.format would
																															// leave {0} unchanged.
																															str(JMLanguage.English,
																																	"Account is at dormant status because {0} has not been logged in for specified period of time.");
																															str(JMLanguage.Korean,
																																	"{0}님 장기간 로그인하지 않아 계정이 휴면 상태입니다.");
																														}
																													};
		public static JMString													RestorationButton					= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"If you wish to restore account status, please click on 'authenticate' below.");
																															str(JMLanguage.Korean,
																																	"휴면 상태를 해지하시려면 아래 '인증하기' 버튼을 눌러주세요.");
																														}
																													};
		public static JMString													RestorationMailSent					= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"Authentication e-mail has been sent to {0}'s e-mail address.");
																															// The Korean text puts {0} at the start, while the
																															// English text places it mid-sentence. An argument
																															// is placed by index, so the same single argument
																															// fits both.
																															str(JMLanguage.Korean,
																																	"{0}님께서 가입하신 이메일 주소로 인증메일이 발송되었습니다. 확인해주세요.");
																														}
																													};
		public static JMString													MailRestorationTitle					= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"everyshot account status restoration authentication e-mail.");
																															str(JMLanguage.Korean,
																																	"everyshot 휴면 계정 해지 인증 메일입니다.");
																														}
																													};
		
		
		
		
		public static JMString													MailHelloNickname					= new JMString()
		{
			
																														{
																															// Holds {0} in both languages and differs from
																															// MailHelloNicknameApp only in the placeholder
																															// syntax. The two need different formatters to fill
																															// the name.
																															str(JMLanguage.English,
																																	"Hello.  {0}");
																															str(JMLanguage.Korean,
																																	"안녕하세요. {0}님");
																														}
																													};
		public static JMString													MailHelloNicknameApp					= new JMString()
		{
			
																														{
																															// The %s form of the greeting. With String.format
																															// and the argument Nick, the Korean result is the
																															// greeting text with Nick placed before the trailing
																															// honorific.
																															str(JMLanguage.English,
																																	"Hello.  %s");
																															str(JMLanguage.Korean,
																																	"안녕하세요. %s님");
																														}
																													};
		public static JMString													MailRestorationButton			= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"If you click authenticate button below, account status restoration will be completed.");
																															str(JMLanguage.Korean,
																																	"아래의 인증하기 버튼을 클릭하시면 휴면 계정 해지가 완료됩니다.");
																														}
																													};
		public static JMString													Restoration						= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"everyshot account status restoration");
																															str(JMLanguage.Korean,
																																	"everyshot 휴면 계정 해지");
																														}
																													};

		public static JMString													RestorationComplete				= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"Account status restoration has been completed.");
																															str(JMLanguage.Korean,
																																	"휴면 계정 해지가 완료되었습니다.");
																														}
																													};
		public static JMString													LongTimeLoginFAQ				= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"Has not been logged in for specified period of time, and %s's account status is at dormant status. You can restore your account status in www.service.example or customer center.");
																															str(JMLanguage.Korean,
																																	"장기간 로그인하지 않아 %s님의 계정이 휴면상태입니다.www.service.example\u00a0또는 고객센터에서 휴면상태를 해지하실 수 있습니다.");
																														}
																													};
		public static JMString													RestorationFailed				= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"Restoring dormant status has been failed.");
																															str(JMLanguage.Korean,
																																	"휴면 계정 해지에 실패하였습니다.");
																														}
																													};
		public static JMString													NotInactive						= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"Account is not at dormant status.");
																															str(JMLanguage.Korean,
																																	"휴면 계정이 아닙니다.");
																														}
																													};
		
		
		// App.
		public static JMString													LongTimeLogin_App						= new JMString()
		{

																														{
																															// This is the %s counterpart of LongTimeLogin. The
																															// English text keeps braces around %s, so
																															// String.format keeps the braces and puts the
																															// argument between them.
																															str(JMLanguage.English,
																																	"Account is at dormant status because {%s} has not been logged in for specified period of time.");
																															str(JMLanguage.Korean,
																																	"%s님 장기간 로그인하지 않아 계정이 휴면 상태입니다.");
																														}
																													};
		public static JMString													RestorationButton_App					= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"If you wish to restore account status, please click on 'authenticate' below.");
																															str(JMLanguage.Korean,
																																	"휴면 상태를 해지하시려면 아래 '인증하기' 버튼을 눌러주세요.");
																														}
																													};
		public static JMString													RestorationMailSent_App					= new JMString()
		{

																														{
																															str(JMLanguage.English,
																																	"Authentication e-mail has been sent to {%s}'s e-mail address.");
																															str(JMLanguage.Korean,
																																	"%s님께서 가입하신 이메일 주소(%s)로 인증메일이 발송되었습니다. 확인해주세요.");
																														}
																													};
	}

	/**
	 * What is Everyshot?
	 * */
	public static class Intro
	{
		/**
		 * The App intro entries break lines with \n. The Page entries further down carry the same
		 * sentences with <br/> tags, so the pair to use depends on whether the text is shown as
		 * plain text or as HTML.
		 */
		public static JMString													AppPageTitle1							= new JMString()
		{
			{
				// Title 1 of the intro; it matches PageTitle1 except that this version breaks
				// after the comma with \n, where PageTitle1 uses a space.
				str(JMLanguage.English, "This moment,\nYour 18 Seconds.");
				str(JMLanguage.Korean, "지금 이 순간,\n당신의 18초.");
			}
		};

		public static JMString													AppPageMessage1							= new JMString()
		{
			{
				str(JMLanguage.English, "Keep your precious memory\nwith simple and easy everyshot.");
				str(JMLanguage.Korean, "간편하고 쉬운 에브리샷으로\n당신의 추억을 간직하세요.");
			}
		};

		public static JMString													AppPageTitle2							= new JMString()
		{
			{
				str(JMLanguage.English, "Create your own music video.");
				// The Korean title has a \n line break, while the English title has none. The two
				// languages can differ in line count even within one entry.
				str(JMLanguage.Korean, "아름다운 뮤직비디오를\n만들어 보세요.");
			}
		};

		public static JMString													AppPageMessage2							= new JMString()
		{
			{
				str(JMLanguage.English, "If you set BGM,\nyou can make even better video.");
				str(JMLanguage.Korean, "배경 음악을 등록하시면\n보다 아름다운 영상을 만들 수 있습니다.");
			}
		};

		public static JMString													AppPageTitle3							= new JMString()
		{
			{
				str(JMLanguage.English, "Record your own video\nwith slow, fast function.");
				str(JMLanguage.Korean, "Slow, Fast 모드로 당신만의\n영상을 촬영하세요.");
			}
		};

		public static JMString													AppPageMessage3							= new JMString()
		{
			{
				str(JMLanguage.English, "With various recording mode,\ncreate unique video.");
				str(JMLanguage.Korean, "다양한 촬영 모드를 이용하여\n개성 넘치는 촬영을 해보세요.");
			}
		};

		public static JMString													AppPageTitle4							= new JMString()
		{
			{
				str(JMLanguage.English, "Share your moments.");
				str(JMLanguage.Korean, "당신의 순간을\n공유하세요.");
			}
		};

		public static JMString													AppPageMessage4							= new JMString()
		{
			{
				str(JMLanguage.English, "You can share your Shot\nuploaded in town to various SNS.");
				str(JMLanguage.Korean, "My Channel에 업로드 된 당신의 Shot을\n다양한 SNS로 공유할 수 있습니다.");
			}
		};

		public static JMString													AppPageTitle5							= new JMString()
		{
			{
				// This title uses <br/> tags, while titles 1 to 4 use \n. It breaks as intended
				// only in an HTML view.
				str(JMLanguage.English, "Red Velvet's undisclosed<br/> videos with everyshot release!");
				str(JMLanguage.Korean, "에브리샷과 함께한<br/> 레드벨벳의 미공개 영상 대방출!");
			}
		};

		public static JMString													AppPageMessage5							= new JMString()
		{
			{
				str(JMLanguage.English, "From 15th, September in everyshot!");
				str(JMLanguage.Korean, "에브리샷에서 9월 15일(화)부터!");
			}
		};

		/**
		 * Message 5 continues as two extra entries, 5_1 and 5_2, each one sentence. A caller that
		 * shows message 5 in full has to fetch all three fields.
		 */
		public static JMString													AppPageMessage5_1							= new JMString()
		{
			{
				str(JMLanguage.English, "Red Velvet's undisclosed videos will be released!");
				str(JMLanguage.Korean, "레드벨벳의 미공개 영상이 대방출됩니다!");
			}
		};
		public static JMString													AppPageMessage5_2							= new JMString()
		{
			{
				str(JMLanguage.English, "Check out in everyshot right now.");
				str(JMLanguage.Korean, "지금 바로 에브리샷에서 확인해보세요.");
			}
		};
		
		
		/**
		 * The Page entries repeat the App sentences for HTML display. PageTitle1 puts a space
		 * where AppPageTitle1 has \n, and the others use <br/> where the App ones use \n.
		 */
		public static JMString													PageTitle1							= new JMString()
		{
			{
				str(JMLanguage.English, "This moment, Your 18 Seconds.");
				str(JMLanguage.Korean, "지금 이 순간, 당신의 18초.");
			}
		};

		public static JMString													PageMessage1							= new JMString()
		{
			{
				str(JMLanguage.English, "Keep your precious memory<br/>with simple and easy everyshot.");
				str(JMLanguage.Korean, "간편하고 쉬운 에브리샷으로<br/>당신의 추억을 간직하세요.");
			}
		};

		public static JMString													PageTitle2							= new JMString()
		{
			{
				str(JMLanguage.English, "Create your own music video.");
				str(JMLanguage.Korean, "아름다운 뮤직비디오를<br/>만들어 보세요.");
			}
		};

		public static JMString													PageMessage2							= new JMString()
		{
			{
				str(JMLanguage.English, "If you set BGM,<br/>you can make even better video.");
				str(JMLanguage.Korean, "배경 음악을 등록하시면<br/>보다 아름다운 영상을 만들 수 있습니다.");
			}
		};

		public static JMString													PageTitle3							= new JMString()
		{
			{
				str(JMLanguage.English, "Record your own video<br/>with slow, fast function.");
				str(JMLanguage.Korean, "Slow, Fast 모드로<br/>당신만의 영상을 촬영하세요.");
			}
		};

		public static JMString													PageMessage3							= new JMString()
		{
			{
				str(JMLanguage.English, "With various recording mode,<br/>create unique video.");
				str(JMLanguage.Korean, "다양한 촬영 모드를 이용하여<br/>개성 넘치는 촬영을 해보세요.");
			}
		};

		public static JMString													PageTitle4							= new JMString()
		{
			{
				str(JMLanguage.English, "Share your moments.");
				str(JMLanguage.Korean, "당신의 순간을<br/>공유하세요.");
			}
		};

		public static JMString													PageMessage4							= new JMString()
		{
			{
				str(JMLanguage.English, "You can share your Shot<br/>uploaded in town to various SNS.");
				str(JMLanguage.Korean, "My Channel에 업로드 된 당신의 Shot을<br/>다양한 SNS로 공유할 수 있습니다.");
			}
		};
	}

	/**
	 * Email
	 * */
	public static class Mail
	{
		/**
		 * Mail holds subjects, bodies and result messages for e-mail. Most Mail entries register
		 * English, Korean and Chinese_Taiwan, three str calls each, with the arguments split over
		 * two lines.
		 */
		public static JMString												EveryshotMembershipPasswordChangeMail			= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"everyshot membership password modification email.");
																										str(JMLanguage.Korean,
																												"everyshot 계정 비밀번호 변경 메일입니다.");
																										str(JMLanguage.Chinese_Taiwan,
																												"everyshot账户秘密修改邮件。");
																									}
																								};

		/**
		 * A short status line; its three texts have no placeholder and no markup.
		 */
		public static JMString												EmailWasSent								= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"Email has been sent.");
																										str(JMLanguage.Korean,
																												"이메일 전송이 완료되었습니다.");
																										str(JMLanguage.Chinese_Taiwan,
																												"邮件已发送。");
																									}
																								};

		public static JMString												EveryshotMembershipNewPassword					= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"This is your new everyshot password.");
																										str(JMLanguage.Korean,
																												"everyshot 계정의 새로운 비밀번호입니다.");
																										str(JMLanguage.Chinese_Taiwan,
																												"这是everyshot账户的新密码。");
																									}
																								};

		public static JMString												UnregisteredEmail							= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"Unregistered Email");
																										str(JMLanguage.Korean,
																												"등록되지 않은 이메일입니다.");
																										// The closing braces on the following lines are
																										// indented differently from the other Mail entries;
																										// only the brace pairing matters to the compiler.
																										str(JMLanguage.Chinese_Taiwan,
																												"这是还未注册的邮箱，您可使用！");
																																						}
																					};
		
		public static JMString												NewEveryshotPassword								= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"New everyshot password");
																										str(JMLanguage.Korean,
																												"everyshot 새로운 비밀번호");
																										str(JMLanguage.Chinese_Taiwan,
																												"everyshot新密码");
																									}
																								};

		public static JMString												EvershotMembershipPasswordChange				= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"everyshot password modification");
																										str(JMLanguage.Korean,
																												"everyshot 계정 비밀번호 변경입니다.");
																										str(JMLanguage.Chinese_Taiwan,
																												"everyshot账户密码变更。");
																									}
																								};

		public static JMString												HelloIfYouClickChangePasswordButtonPasswordWillBeChanged
																													= new JMString()
																										{

																											{
																												// Holds one %s inside a <b> tag in each of the three
																												// languages. With String.format and the argument
																												// Nick, the name appears in bold. The <br/> breaks
																												// show only in an HTML mail body.
																												str(JMLanguage.English,
																														"Hello. <b>%s</b>. <br/>Click 'Change password' button to change your password.<br/>Thank you for your support.");
																												str(JMLanguage.Korean,
																														"안녕하세요.  <b>%s</b>님. <br/>아래의 비밀번호 변경하기 버튼을 클릭하시면 비밀번호가 변경됩니다.<br/>everyshot을 사랑해주셔서 감사합니다.");
																												str(JMLanguage.Chinese_Taiwan,
																														"您好。<b>%s</b>先生/女士！<br />点击下面的密码变更按钮即可修改密码。<br />感谢您对everyshot的喜爱。");
																											}
																										};

	
		public static JMString												EveryshotMembershipAuthenticationMail			= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"everyshot membership authentication mail");
																										str(JMLanguage.Korean,
																												"everyshot 회원 가입 인증 메일");
																										str(JMLanguage.Chinese_Taiwan,
																												"everyshot注册认证邮件");
																									}
																								};

		/**
		 * Its texts are close to EveryshotMembershipAuthenticationMail above, but the Korean and
		 * Chinese_Taiwan texts end with a full stop. The two are kept as separate fields.
		 */
		public static JMString												ThisIsEveryshotMembershipAuthenticationMail		= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"everyshot membership authentication email");
																										str(JMLanguage.Korean,
																												"everyshot 회원 가입 인증 메일입니다.");
																										str(JMLanguage.Chinese_Taiwan,
																												"everyshot注册认证邮件。");
																									}
																								};

		public static JMString												EveryshotPasswordChangeMail					= new JMString()
		{

																									{
																										str(JMLanguage.English,
																												"everyshot password modification email");
																										str(JMLanguage.Korean,
																												"everyshot 비밀번호 재설정 메일입니다.");
																										str(JMLanguage.Chinese_Taiwan,
																												"这封是everyshot密码修改邮件。");
																									}
																								};

	
		public static JMString HelloIfYouClickAuthenticateEmailButtonYouWillBeJoined = new JMString(){{
			// One %s per language, in bold. The Korean and Chinese_Taiwan texts end with a <br/>,
			// while the English text does not.
			str(JMLanguage.English,			"Hello. <b>%s</b>. <br/> Click the \"Authenticate Email\" button to complete your registration.  Thank you for your support.");
			str(JMLanguage.Korean,			"안녕하세요.  <b>%s</b>님. <br/>아래의 이메일 인증하기 버튼을 클릭하시면 회원 가입이 완료됩니다.<br/> everyshot을 사랑해주셔서 감사합니다.<br/>");
			str(JMLanguage.Chinese_Taiwan,	"<b>%s</b>先生/女士，您好！<br />点击下面的邮件认证按钮即可完成注册。<br />非常感谢您对everyshot的支持！<br />");
		}};
		public static JMString HelloNewpasswordIs = new JMString(){{
			// Holds two %s in each language: the first, in bold, for the name, and the second for
			// the new password. With String.format and the arguments Nick and X, the text reads
			// Hello, Nick in bold, then "Your new password is X.", so the argument order must stay
			// the same.
			str(JMLanguage.English,			"Hello. <b>%s</b>. <br/> Your new password is %s. <br/> You can change your password through your edit profile page once you log in. <br/> Thank you for your support.");
			str(JMLanguage.Korean,			"안녕하세요. <b>%s</b>님. <br/>새로운 비밀번호는 %s입니다. <br/>로그인하신 뒤, 내 정보변경에서 비밀번호를 변경하실 수 있습니다.<br/> everyshot을 사랑해주셔서 감사합니다.");
			str(JMLanguage.Chinese_Taiwan,	"<b>%s</b>先生/女士，您好！<br />您的新密码是%s。<br />登入后，您可以在我的信息设置内修改密码。<br />感谢您对everyshot的爱情。");
		}};
		/**
		 * A mail subject. The three texts hold no placeholder and no markup, so they can go into a
		 * subject line as they are.
		 */
		public static JMString EveryshotAuditionEvaluationResult = new JMString(){{
			str(JMLanguage.English,			"everyshot audition result");
			str(JMLanguage.Korean,			"everyshot 오디션 심사 결과");
			str(JMLanguage.Chinese_Taiwan,	"everysing选秀审查结果");
		}};
		public static JMString InquiryTitle = new JMString(){{
			str(JMLanguage.English,			"Reply for your inquiry");
			str(JMLanguage.Korean,			"문의하신 내용에 대한 답변입니다.");
			str(JMLanguage.Chinese_Taiwan,	"eversing 1对1咨询服务");
		}};
		public static JMString Inquiry = new JMString(){{
			str(JMLanguage.English,			"Inquiry");
			str(JMLanguage.Korean,			"문의 내역");
			str(JMLanguage.Chinese_Taiwan,	"我的咨询");
		}};
		public static JMString Answer = new JMString(){{
			str(JMLanguage.English,			"Answer");
			str(JMLanguage.Korean,			"답변");
			str(JMLanguage.Chinese_Taiwan,	"答复");
		}};
		/**
		 * The Authentication entries from here down (Completed, Failed, Already) are result pages.
		 * Failed uses <br> in English and <br/> in Korean, which render the same way in HTML.
		 */
		public static JMString EveryshotMembershipAuthenticationCompleted = new JMString(){{
			str(JMLanguage.English,			"everyshot member authentication completed.");
			str(JMLanguage.Korean,			"everyshot 회원 가입 인증이 완료되었습니다.");
			str(JMLanguage.Chinese_Taiwan,	"everyshot注册认证已成功！");
		}};
		public static JMString EveryshotMembershipAuthenticationFailed = new JMString(){{
			str(JMLanguage.English,			"everyshot member authentication Failed.<br>Please contact support@helpdesk.example");
			str(JMLanguage.Korean,			"everyshot 회원 가입 인증에 실패했습니다.<br/>support@helpdesk.example로 문의 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"everyshot注册认证以失败。请联系到support@service-desk.example。");
		}};
		public static JMString AlreadyEveryshotMembershipAuthentication = new JMString(){{
			str(JMLanguage.English,			"Already completed the everyshot member authentication process.");
			str(JMLanguage.Korean,			"이미 everyshot 회원 가입 인증을 마친 사용자입니다.");
			str(JMLanguage.Chinese_Taiwan,	"您是已经成功注册认证的用户。");
		}};
		/**
		 * The English text includes a <br/>, so it is meant for an HTML page, like the other
		 * result messages in this group.
		 */
		public static JMString UnknownReasonChangePasswordFailed = new JMString(){{
			str(JMLanguage.English,			"Password modification failed due to unknown reasons. <br/>Please contact support@helpdesk.example, if same error occurs repeatedly.");
			str(JMLanguage.Korean,			"알 수 없는 이유로 비밀번호 변경에 실패했습니다. <br/>계속해서 실패하는 경우 support@helpdesk.example로 문의 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"由不知名的原因失败了修改密码。继续发生同样的问题时，请联系到support@service-desk.example。");
		}};
		public static JMString InvalidPasswordChangeRequestAlreadyChanged = new JMString(){{
			str(JMLanguage.English,			"Invalid request. <br/>Your password has already been modified.  Please check your email inbox.");
			str(JMLanguage.Korean,			"유효하지 않은 요청입니다. <br/>이미 비밀번호가 변경 되었습니다.<br/> 이메일의 받은 편지함을 확인하여 주세요.");
			str(JMLanguage.Chinese_Taiwan,	"这是无效的请求。<br/>密码已修改。<br/> 请确认收件箱。");
		}};
		public static JMString InvalidPasswordChangeRequestNotRecent = new JMString(){{
			str(JMLanguage.English,			"Invalid request. <br/>The email you have written does not match the email you've previously submitted to change your password");
			str(JMLanguage.Korean,			"유효하지 않은 요청입니다. <br/>가장 최근에 요청한 비밀번호 변경 메일이 아닙니다.");
			str(JMLanguage.Chinese_Taiwan,	"这是无效的请求。<br/>此封不是最近申请的密码修改邮件。");
		}};
		public static JMString ErrorOccured = new JMString(){{
			str(JMLanguage.English,			"Error occured.<br/>Please contact support@helpdesk.example");
			str(JMLanguage.Korean,			"오류가 발생했습니다. <br/>support@helpdesk.example으로 문의 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"有错误。<br/>请联系到support@service-desk.example。");
		}};
		public static JMString ChangedPasswordEmailSent = new JMString(){{
			str(JMLanguage.English,			"Password modification email sent <br/>");
			str(JMLanguage.Korean,			"변경된 비밀번호가 이메일로 전송되었습니다.<br/>");
			str(JMLanguage.Chinese_Taiwan,	"将已修改的密码已发送到您的邮箱里了。");
		}};
		public static JMString ThanksForLovingEveryshot = new JMString(){{
			str(JMLanguage.English,			"Thank you for supporting everyshot");
			str(JMLanguage.Korean,			"everyshot을 사랑해주셔서 감사합니다.");
			str(JMLanguage.Chinese_Taiwan,	"非常感谢您对everyshot的支持！");
		}};
		/**
		 * MailSendingError1 has no placeholder. Errors 2 to 4 each hold one %s at the start of
		 * every language's text, so String.format with one address fills each of them.
		 */
		public static JMString MailSendingError1 = new JMString(){{
			str(JMLanguage.English,			"An error occurred while trying to send mail.");
			str(JMLanguage.Korean,			"메일 전송 중 오류가 발생하였습니다.");
			str(JMLanguage.Chinese_Taiwan,	"邮件发送中发生了错误。");
		}};
		public static JMString MailSendingError2 = new JMString(){{
			str(JMLanguage.English,			"%s is an invalid domain address. For further information, please contact our customer service center.");
			str(JMLanguage.Korean,			"%s는 올바르지 않은 도메인 주소입니다. 자세한 사항은 고객센터로 문의주시기 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"%s是不正确的域名地址。详细内容请咨询到客服中心。");
		}};
		public static JMString MailSendingError3 = new JMString(){{
			// The English text has a double space in two places inside the literal. HTML collapses
			// them, while plain text keeps them.
			str(JMLanguage.English,			"%s is a denied  email  address for sending. For further information, please contact our customer service center.");
			str(JMLanguage.Korean,			"%s는 발신 거부된 이메일 주소입니다. 자세한 사항은 고객센터로 문의주시기 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"%s是已被拒绝发信的邮箱地址。详细内容请咨询到客服中心。");
		}};
		public static JMString MailSendingError4 = new JMString(){{
			str(JMLanguage.English,			"You cannot send emails through %s. Please check if the account is at dormant state or if the mailbox is full. For further information, please contact our customer service center");
			str(JMLanguage.Korean,			"%s는 전송 불가능한 이메일 주소입니다. 휴면계정이거나 메일함이 가득 차 있는지 확인해주십시오. 자세한 사항은 고객센터로 문의주시기 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"%s是不能发送邮件的邮箱地址。请确认您所输入的邮箱是否休眠账户或者邮箱是否已满。详细内容请咨询到客服中心。");
		}};
		/**
		 * Title and body come in pairs: MailSendSuccessTitle with MailSendSuccess, and
		 * MailSendFailedTitle with MailSendFailed. Only the bodies hold a %s.
		 */
		public static JMString MailSendSuccessTitle = new JMString(){{
			str(JMLanguage.English,			"Your mail has been sent.");
			str(JMLanguage.Korean,			"메일 전송 완료");
			str(JMLanguage.Chinese_Taiwan,	"邮件发送成功");
		}};
		public static JMString MailSendFailedTitle = new JMString(){{
			str(JMLanguage.English,			"Error occurred while sending your mail.");
			str(JMLanguage.Korean,			"메일 전송 실패");
			str(JMLanguage.Chinese_Taiwan,	"邮件发送失败");
		}};
		public static JMString MailSendSuccess = new JMString(){{
			// The %s stands for a mail-type name such as one of the MailType texts below.
			// String.format with the Korean MailType1 text as argument yields a sentence saying
			// that mail was sent.
			str(JMLanguage.English,			"%s has been sent to your email.");
			str(JMLanguage.Korean,			"회원님의 이메일로 %s이 전송되었습니다.");
			str(JMLanguage.Chinese_Taiwan,	"%s已经发送到您的邮箱里。");
		}};
		public static JMString MailSendFailed = new JMString(){{
			// The Korean and Chinese_Taiwan texts end with "^^", and the English text does not.
			// The characters are part of the literal and print as written.
			str(JMLanguage.English,			"%s failed to send message. Please check if your email address is at dormant state.");
			str(JMLanguage.Korean,			"%s 전송이 실패하였습니다. 이메일이 휴면 계정인지 확인해주세요.^^");
			str(JMLanguage.Chinese_Taiwan,	"%s发送失败。请确认您的邮箱是否为休眠账户。^^");
		}};
		/**
		 * MailType1 to MailType4 are numbered, not named. The number tells the kind of mail:
		 * authentication for 1, password lookup for 2, inquiry reply for 3, new password for 4.
		 */
		public static JMString MailType1 = new JMString(){{
			str(JMLanguage.English,			"Member authentication mail");
			str(JMLanguage.Korean,			"회원가입 인증 메일");
			str(JMLanguage.Chinese_Taiwan,	"注册认证邮件");
		}};
		public static JMString MailType2 = new JMString(){{
			str(JMLanguage.English,			"Find Your Password");
			str(JMLanguage.Korean,			"비밀번호 찾기 메일");
			str(JMLanguage.Chinese_Taiwan,	"找回密码邮件");
		}};
		public static JMString MailType3 = new JMString(){{
			str(JMLanguage.English,			"Inquiry reply mail");
			str(JMLanguage.Korean,			"문의 답변 메일");
			str(JMLanguage.Chinese_Taiwan,	"1对1咨询回复邮件");
		}};
		public static JMString MailType4 = new JMString(){{
			str(JMLanguage.English,			"Your new password");
			str(JMLanguage.Korean,			"새 비밀번호 메일");
			str(JMLanguage.Chinese_Taiwan,	"新密码邮件");
		}};
		public static JMString EmailRegisterNotice = new JMString(){{
			str(JMLanguage.English,         "E-mail Authentication Notice");
			str(JMLanguage.Korean,          "이메일 인증 안내");
			str(JMLanguage.Chinese_Taiwan,	"邮件认证指南");
		}};
		public static JMString EmailUnregistered = new JMString(){{
			str(JMLanguage.English,         "You have not authenticated your e-mail");
			str(JMLanguage.Korean,          "회원님은 아직 이메일 인증을 \n하지 않으셨습니다.");
			str(JMLanguage.Chinese_Taiwan,	"您还未进行邮件认证。");
		}};
		/**
		 * The same simple name as Basic.Confirm, but its texts read as an authenticate button.
		 * Through LSAT.Mail.Confirm, a caller gets these words, not the general confirm label.
		 */
		public static JMString Confirm = new JMString(){{
			str(JMLanguage.English,         "Authenticate");
			str(JMLanguage.Korean,          "인증하기");
			str(JMLanguage.Chinese_Taiwan,	"认证");
		}};
	
        /**
         * The last four Mail entries are written one to a line, with all three str calls inside a
         * single pair of double braces. The object built is the same as with the multi-line
         * layout.
         */
        public static JMString Change                       = new JMString() {{ str(JMLanguage.English, "Change"); str(JMLanguage.Korean, "변경하기"); str(JMLanguage.Chinese_Taiwan, "修改"); }};
        public static JMString Activate                     = new JMString() {{ str(JMLanguage.English, "Activate"); str(JMLanguage.Korean, "활성화하기"); str(JMLanguage.Chinese_Taiwan, "激活"); }};
        /**
         * A long sentence in each language with no placeholder. The address it refers to must be
         * added by the caller after this text.
         */
        public static JMString MoveToThisLink               = new JMString() {{ str(JMLanguage.English, "If the link can't be activated, please move to the address below using the browser."); str(JMLanguage.Korean, "링크가 동작하지 않을 경우, 브라우저를 통해 아래의 주소로 이동해주세요."); str(JMLanguage.Chinese_Taiwan, "链接不正常时，请通过浏览器跳转到下面的URL。"); }};
        public static JMString ErrorCustomerCenter          = new JMString() {{ str(JMLanguage.English, "An error has occurred. For further details, please send an inquiry to the customer center."); str(JMLanguage.Korean, "오류가 발생하였습니다. 자세한 사항은 고객센터에 문의하여 주시기 바랍니다."); str(JMLanguage.Chinese_Taiwan, "产生错误了。详细内容请到客服中心咨询。"); }};
	}
    // Membership
    public static class Membership
    {
        /**
         * Membership entries use the one-line layout. Some register Chinese, and a few, such as
         * TypeName, LogoutCompletion and KeepLogin, register only English and Korean.
         */
        public static JMString TypeName                         = new JMString()            {{ str(JMLanguage.English, "Type your name"); str(JMLanguage.Korean, "이름을 입력해주세요."); }};
        public static JMString LoginRegister                    = new JMString()            {{ str(JMLanguage.English, "Log in / Register"); str(JMLanguage.Korean, "로그인 / 회원가입"); str(JMLanguage.Chinese, "登入/注册"); }};
        public static JMString Guest                            = new JMString()            {{ str(JMLanguage.English, "Guest"); str(JMLanguage.Korean, "게스트"); str(JMLanguage.Chinese, "访客"); }};
        public static JMString LoggedInAsGuest                  = new JMString()            {{ str(JMLanguage.English, "You have logged in as guest."); str(JMLanguage.Korean, "게스트로 로그인하셨습니다."); str(JMLanguage.Chinese, "访客登入"); }};    
        /**
         * Each language uses \n; the Chinese text has no line break at all. The same welcome takes
         * one or two lines depending on the language.
         */
        public static JMString LoginCompletion                  = new JMString()            {{ str(JMLanguage.English, "Welcome. \nWe wish you have a nice day."); str(JMLanguage.Korean, "환영합니다.\n오늘 하루도 행복하세요."); str(JMLanguage.Chinese, "欢迎！祝你好一天！"); }};
        public static JMString LogoutCompletion                 = new JMString()            {{ str(JMLanguage.English, "Logged out. \n See you again."); str(JMLanguage.Korean, "로그아웃 되었습니다.\n또 만나요."); }};
        public static JMString AgreeToMemberTermsAndConditions  = new JMString()            {{ str(JMLanguage.English, "I agree to the Terms and Conditions"); str(JMLanguage.Korean, "회원 약관에 동의합니다."); str(JMLanguage.Chinese, "我已同意会员条款。"); }};
        public static JMString YouMustAgreeToTerms              = new JMString()            {{ str(JMLanguage.English, "You have to agree to Terms and Conditions."); str(JMLanguage.Korean, "회원 약관 동의가 필요합니다."); str(JMLanguage.Chinese, "需要同意会员条款。"); }};  
        public static JMString EverysingAndEveryshotCanBeUsed   = new JMString()            {{ str(JMLanguage.English, "everysing and everyshot can be used with same account."); str(JMLanguage.Korean, "에브리싱과 에브리샷은 동일한 계정으로 이용이 가능합니다."); str(JMLanguage.Chinese, "用一个账户同时用eversing和everyshot"); }};
        public static JMString AutoLogin                        = new JMString()            {{ str(JMLanguage.English, "Auto log-in"); str(JMLanguage.Korean, "자동 로그인"); str(JMLanguage.Chinese, "自动登入"); }};
        public static JMString SaveID                           = new JMString()            {{ str(JMLanguage.English, "Save account"); str(JMLanguage.Korean, "아이디 저장"); str(JMLanguage.Chinese, "记忆帐户"); }};
        
        public static JMString InputEmail                       = new JMString()            {{ str(JMLanguage.English, "e-mail"); str(JMLanguage.Korean, "이메일 입력"); str(JMLanguage.Chinese, "输入邮箱地址"); }};
        public static JMString InputPassword                    = new JMString()            {{ str(JMLanguage.English, "password"); str(JMLanguage.Korean, "비밀번호 입력"); str(JMLanguage.Chinese, "输入密码"); }};
        public static JMString KeepLogin                        = new JMString()            {{ str(JMLanguage.English, "Stay logged in"); str(JMLanguage.Korean, "로그인 상태 유지"); }};
        public static JMString SaveEmail                        = new JMString()            {{ str(JMLanguage.English, "Save e-mail"); str(JMLanguage.Korean, "이메일 저장"); str(JMLanguage.Chinese, "保存邮箱地址"); }};
        public static JMString SearchPassword                   = new JMString()            {{ str(JMLanguage.English, "Find password"); str(JMLanguage.Korean, "비밀번호 찾기"); str(JMLanguage.Chinese, "找回密码"); }};
        public static JMString AppropriateEmailAndPassword      = new JMString()            {{ str(JMLanguage.English, "Please input appropriate e-mail and password"); str(JMLanguage.Korean, "올바른 이메일과 비밀번호를 입력해 주세요."); str(JMLanguage.Chinese, "请输入正确的优点地址和密码"); }};
        public static JMString Register                         = new JMString()            {{ str(JMLanguage.English, "Register"); str(JMLanguage.Korean, "회원가입"); str(JMLanguage.Chinese, "注册会员"); }};
        public static JMString CannotBeLoggedSNS                = new JMString()            {{ str(JMLanguage.English, "Cannot be logged in as this SNS now."); str(JMLanguage.Korean, "현재 해당 SNS로 로그인이 어렵습니다."); str(JMLanguage.Chinese, "用该SNS帐户不能登入"); }};
        public static JMString FacebookEmailInfo                = new JMString()            {{ str(JMLanguage.English, "Related facebook e-mail information"); str(JMLanguage.Korean, "페이스북 이메일 정보 관련"); }};
        /**
         * A three-step instruction with \n\n before the list and one \n between steps, in all
         * three languages. The Korean text uses curly quotes where English uses escaped straight
         * quotes.
         */
        public static JMString FacebookEmailMessage             = new JMString()            {{ str(JMLanguage.English, "everyshot log in cannot be done due to facebook e-mail information being private. \n\n1. \"App setting\" in Facebook\n2. Edit \"everyshot\" app\n3. Modify facebook e-mail adress status to public"); str(JMLanguage.Korean, "현재 페이스북의 이메일 주소 정보가 비공개 상태이기 때문에 에브리샷 로그인이 어렵습니다.\n\n1. 페이스북의 “앱 설정” \n2. “에브리샷 앱” 편집\n3. 페이스북 이메일 주소 공개 변경"); str(JMLanguage.Chinese, "现在您的Facebook帐户信息设为非公开状态，不能登入。\n\n1. 进入Facebook的“设定”\n2. 编辑 “everyshot 应用”\n3. Facebook帐户信息设为“公开”"); }};
        public static JMString OurTermsOfService                = new JMString()            {{ str(JMLanguage.English, "When register, we assume you have agreed to our terms of service and private policy."); str(JMLanguage.Korean, "회원가입 시, 개인정보 동의와 이용약관에 동의한 것으로 간주합니다."); str(JMLanguage.Chinese, "注册会员时，会自动同意服务使用协议和个人信息使用条款。"); }};
        public static JMString CorrectInsertEmail               = new JMString()            {{ str(JMLanguage.English, "Please input appropriate e-mail."); str(JMLanguage.Korean, "올바른 이메일을 입력해주세요."); str(JMLanguage.Chinese, "请输入正确的邮箱形式。"); }};
        /**
         * ResetPassword breaks with \n, and ResetPasswordWeb below holds the same English and
         * Korean sentences with <br/>. The web one has no Chinese text.
         */
        public static JMString ResetPassword                    = new JMString()            {{ str(JMLanguage.English, "If you input registered e-mail address, \n we will send link to reset your password."); str(JMLanguage.Korean, "회원가입 하신 이메일 주소를 입력하시면, \n비밀번호를 재설정할 수 있는 링크를 보내드립니다."); str(JMLanguage.Chinese, "修改密码URL连接将会发送到所注册的邮箱地址。"); }};
        public static JMString ResetPasswordWeb                 = new JMString()            {{ str(JMLanguage.English, "If you input registered e-mail address, <br/>we will send link to reset your password."); str(JMLanguage.Korean, "회원가입 하신 이메일 주소를 입력하시면,<br/>비밀번호를 재설정할 수 있는 링크를 보내드립니다."); }};
        public static JMString ResetPasswordEmail               = new JMString()            {{ str(JMLanguage.English, "E-mail reset link has been sent to registered e-mail."); str(JMLanguage.Korean, "입력하신 이메일로 비밀번호 설정 링크가 전송되었습니다."); str(JMLanguage.Chinese, "修改密码URL连接发送到您的邮箱。"); }};
        public static JMString Email                            = new JMString()            {{ str(JMLanguage.English, "E-mail"); str(JMLanguage.Korean, "이메일"); str(JMLanguage.Chinese, "邮箱"); }};
        public static JMString PleaseInputEmail                 = new JMString()            {{ str(JMLanguage.English, "Please input e-mail address"); str(JMLanguage.Korean, "이메일 주소를 입력해 주세요."); str(JMLanguage.Chinese, "请输入邮箱地址。"); }};
        public static JMString Password                         = new JMString()            {{ str(JMLanguage.English, "Password"); str(JMLanguage.Korean, "비밀번호"); str(JMLanguage.Chinese, "密码"); }};
        /**
         * The only rule stated here is the 6 to 13 length, in English and Korean.
         * PasswordMustBe6to13Letters below states the same limit with character classes.
         */
        public static JMString AlphabetNumberAndSpecialCharactersWithin = new JMString()       {{ str(JMLanguage.English, "6~13 letters"); str(JMLanguage.Korean, "6~13자 이내"); }};
        public static JMString RetypePassword                   = new JMString()            {{ str(JMLanguage.English, "Retype password"); str(JMLanguage.Korean, "비밀번호 재입력"); str(JMLanguage.Chinese, "重复输入密码"); }};
        public static JMString PleasetypePasswordAgain          = new JMString()            {{ str(JMLanguage.English, "Retype password"); str(JMLanguage.Korean, "비밀번호를 다시 입력해 주세요."); str(JMLanguage.Chinese, "请在输入密码。"); }};
        public static JMString Nickname                         = new JMString()            {{ str(JMLanguage.English, "Nickname"); str(JMLanguage.Korean, "닉네임"); str(JMLanguage.Chinese, "昵称"); }};
        /**
         * The English text is the single word Nickname, while the Korean and Chinese texts state
         * the 3 to 20 limit. The hint differs in content between languages.
         */
        public static JMString WithinLetters                    = new JMString()            {{ str(JMLanguage.English, "Nickname"); str(JMLanguage.Korean, "3~20자 이내 (특수문자 제외)"); str(JMLanguage.Chinese, "3～20字以内 （不能用特殊标号）"); }};
        public static JMString NIcknameCannotChange             = new JMString()            {{ str(JMLanguage.English, "Nickname cannot be changed if once set."); str(JMLanguage.Korean, "한번 설정한 닉네임은 변경이 불가능합니다."); str(JMLanguage.Chinese, "昵称是无法修改的"); }};
        /**
         * DateOfBirth and Gender use \n before "(optional)", and their Web twins below use <br/>.
         * The Chinese DateOfBirth texts drop the optional note.
         */
        public static JMString DateOfBirth                      = new JMString()            {{ str(JMLanguage.English, "Date of birth\n (optional)"); str(JMLanguage.Korean, "생년월일\n(선택사항)"); str(JMLanguage.Chinese, "出生日期"); }};
        public static JMString Gender                           = new JMString()            {{ str(JMLanguage.English, "Gender\n(optional)"); str(JMLanguage.Korean, "성별\n(선택사항)"); str(JMLanguage.Chinese, "性别（可以不选）"); }};
        public static JMString DateOfBirthWeb                   = new JMString()            {{ str(JMLanguage.English, "Date of birth<br/> (optional)"); str(JMLanguage.Korean, "생년월일<br/>(선택사항)"); str(JMLanguage.Chinese, "出生日期"); }};
    

		/**
		 * From here on, Membership goes back to the multi-line double-brace layout. The column
		 * alignment with tabs before the comma is whitespace only.
		 */
		public static JMString GenderWeb = new JMString() { {
			str(JMLanguage.English			,"Gender<br/>(optional)");
			str(JMLanguage.Korean				, "성별<br/>(선택사항)");
			str(JMLanguage.Chinese			, "性别（可以不选）");
		}};
		public static JMString PleaseInputPassword = new JMString() { {
			str(JMLanguage.English					,"Input password");
			str(JMLanguage.Korean						,"비밀번호를 입력해 주세요.");
		}};
		public static JMString PleaseInputAppropriateEmail = new JMString() { {
			str(JMLanguage.English				, "Please input appropriate e-mail.");
			str(JMLanguage.Korean					, "올바른 이메일 형식을 입력해주세요.");
			str(JMLanguage.Chinese				, "请输入正确的邮箱形式。");
		}};
		public static JMString InputEmailIsAlreadyInUse = new JMString() { {
			str(JMLanguage.English 					, "Input e-mail is already in use");
			str(JMLanguage.Korean						, "현재 사용중인 이메일입니다.");
			str(JMLanguage.Chinese		 			, "该邮箱已经注册了");
		}};
		public static JMString EitherEmailIsTooShortOrNotAppropriate = new JMString() { {
			str(JMLanguage.English 					, "Either e-mail is too short or not appropriate.");
			str(JMLanguage.Korean						, "이메일이 너무 짧거나, 형식에 맞지 않습니다.");
			str(JMLanguage.Chinese		 			, "邮箱地址太短或形式不对");
		}};
		public static JMString PasswordIsTooShort = new JMString() { {
			str(JMLanguage.English 					, "Password is too short.");
			str(JMLanguage.Korean						, "비밀번호가 너무 짧습니다.");
			str(JMLanguage.Chinese		 			, "密码太短");
		}};
		public static JMString PasswordDoesNotMatch = new JMString() { {
			str(JMLanguage.English 					, "Password does not match.");
			str(JMLanguage.Korean						, "비밀번호가 일치하지 않습니다.");
			str(JMLanguage.Chinese		 			, "密码不一致");
		}};
		/**
		 * Five languages. The limit 6 to 13 appears in every text, so changing the real rule means
		 * editing five literals.
		 */
		public static JMString PasswordMustBe6to13Letters = new JMString() { {
			str(JMLanguage.English 					, "Alphabet, number and special characters(6~13 letters)");
			str(JMLanguage.Korean						, "비밀번호는 영문, 숫자, 특수문자를 포함한 6~13자리입니다.");
			str(JMLanguage.Thai		 			, "รหัสผ่านต้องมีตัวอักษร 6 ถึง 13 ตัว รวมตัวพิมพ์ใหญ่ ตัวพิมพ์เล็ก ตัวเลข และอักษรพิเศษ");
			str(JMLanguage.Chinese_Taiwan		, "密码为包括数字、特殊符号的6-13个英文大小写字母。");
			str(JMLanguage.Japanese					, "密碼要設為6~13位，包括英文大∙小寫、數位、符號");
		}};
		/**
		 * Its wording differs from Error.ExistingNickname above, and it registers Chinese rather
		 * than Thai, Chinese_Taiwan and Japanese. Which field a caller uses decides both the words
		 * and the languages.
		 */
		public static JMString NicknameIsAlreadyAtUse = new JMString() { {
			str(JMLanguage.English 					, "Nickname is already at use.");
			str(JMLanguage.Korean						, "현재 사용중인 닉네임입니다.");
			str(JMLanguage.Chinese		 			, "昵称已经被用");
		}};
		public static JMString PleaseInputNicknameWithinLettersNoSpecialCharacters = new JMString() { {
			str(JMLanguage.English 					, "Please input nickname within 3~20 letters (no special characters).");
			str(JMLanguage.Korean						, "3~20자 이내로 입력해주세요.(특수문자 제외)");
			str(JMLanguage.Chinese		 			, "请输入3～20字以内的昵称 （不能用特殊标号）");
		}};
		public static JMString PleaseInputYourNickname = new JMString() { {
			str(JMLanguage.English 					, "Please input your nickname.");
			str(JMLanguage.Korean						, "회원님의 닉네임을 입력해주세요.");
			str(JMLanguage.Chinese		 			, "请输入您的昵称");
		}};
		public static JMString WelcomeMessage = new JMString() { {
			str(JMLanguage.English 					, "Welcome.");
			str(JMLanguage.Korean						, "환영합니다.");
			str(JMLanguage.Chinese		 			, "欢迎！");
		}};
		public static JMString VerificationEmail = new JMString() { {
			// One %s inside a coloured <font> span, then a <br>, and later a \n. Under HTML the \n
			// becomes a space, so the last two sentences join onto one line.
			str(JMLanguage.English 					, "<font color='#59B9E9'>%s </font><br>Verification e-mail has been sent \n Registration completes after e-mail verification.");
			str(JMLanguage.Korean						, "<font color='#59B9E9'>%s</font><br>인증메일이 발송되었습니다.\n이메일 인증 후 회원가입이 완료됩니다.");
		}};
		public static JMString RegisterationProcessWillBeCompletedWhenYouTypeNickname = new JMString() { {
			str(JMLanguage.English 					, "Registeration process will be completed when you type nickname.");
			str(JMLanguage.Korean						, "닉네임을 입력하시면 회원가입이 완료됩니다.");
			str(JMLanguage.Chinese		 			, "输昵称完成注册手续。");
		}};
		public static JMString ProfileImage = new JMString() { {
			str(JMLanguage.English 					, "Profile image");
			str(JMLanguage.Korean						, "프로필 이미지");
		}};
		public static JMString FindImage = new JMString() { {
			str(JMLanguage.English 					, "Find Image");
			str(JMLanguage.Korean						, "이미지 찾기");
			str(JMLanguage.Thai		 			, "ค้นหารูป");
			// The Chinese_Taiwan lines in this run have a space before the comma. Whitespace
			// between arguments has no effect.
			str(JMLanguage.Chinese_Taiwan	 , "找头像");
		}};
		public static JMString DuplicateChecks = new JMString() { {
			str(JMLanguage.English 					, "Check for duplicates");
			str(JMLanguage.Korean						, "중복 확인");
			str(JMLanguage.Thai		 			, "ตรวจสอบซ้ำ");
			str(JMLanguage.Chinese_Taiwan	 , "确认重复");
			str(JMLanguage.Japanese				 , "檢查是否重複");
		}};
		public static JMString YourEmailAddressIsUsedAsYourUsername = new JMString() { {
			str(JMLanguage.English 					, "Authentication e-mail will be sent to your e-mail. \n Please input verifiable e-mail.");
			str(JMLanguage.Korean						, "입력하신 주소로 인증 이메일이 발송됩니다. \n 본인 인증 가능한 이메일을 입력하세요.");
		}};
		/**
		 * States a 100KB limit in four languages. Nothing in this file measures an image, so the
		 * real limit is kept somewhere else and must match this text by hand.
		 */
		public static JMString UploadLessThan100KB = new JMString() { {
			str(JMLanguage.English 					, "You can upload images that are less than 100KB");
			str(JMLanguage.Korean						, "100KB 이하인 이미지만 첨부가능합니다.");
			str(JMLanguage.Thai		 			, "สามารถอัพโหลดรูปภาพไม่เกิน100KB");
			str(JMLanguage.Chinese_Taiwan	 , "只能附加容量100KB以下的图片。");
		}};
		public static JMString PleaseConfirmTheEmail = new JMString() { {
			str(JMLanguage.English 					, "Please confirm email for duplicates");
			str(JMLanguage.Korean						, "이메일 중복 여부를 확인해 주세요.");
			str(JMLanguage.Thai		 			, "กรุณาตรวจสอบอีเมลว่าใช้ได้หรือไม่");
			str(JMLanguage.Chinese_Taiwan	 , "请确认邮箱是否重复。");
			str(JMLanguage.Japanese				 , "請確認郵箱地址是否重複。");
		}};
		public static JMString PleaseConfirmTheNickName = new JMString() { {
			str(JMLanguage.English 					, "Please confirm nickname for duplicates");
			str(JMLanguage.Korean						, "닉네임 중복 여부를 확인해 주세요.");
			str(JMLanguage.Thai		 			, "กรุณาตรวจสอบชื่อเล่นว่าใช้ได้หรือไม่");
			str(JMLanguage.Chinese_Taiwan	 , "请确认昵称是否重复。");
			str(JMLanguage.Japanese				 , "請確認昵稱是否重複。");
		}};
		public static JMString CurrentPassword = new JMString() { {
			str(JMLanguage.English 					, "Current password");
			str(JMLanguage.Korean						, "기존 비밀번호");
			str(JMLanguage.Thai		 			, "รหัสผ่านเดิม");
			str(JMLanguage.Chinese_Taiwan	 , "现有密码");
			str(JMLanguage.Japanese				 , "現有密碼");
		}};
		public static JMString NewPassword = new JMString() { {
			str(JMLanguage.English 					, "New password");
			str(JMLanguage.Korean						, "새 비밀번호");
			str(JMLanguage.Thai		 			, "รหัสผ่านใหม่");
			str(JMLanguage.Chinese_Taiwan	 , "新密码");
			str(JMLanguage.Japanese				 , "新密碼");
		}};
		public static JMString ConfirmNewPassword = new JMString() { {
			str(JMLanguage.English 					, "Confirm new password");
			str(JMLanguage.Korean						, "새 비밀번호 확인");
			str(JMLanguage.Thai		 			, "ยืนยันรหัสผ่านใหม่");
			str(JMLanguage.Chinese_Taiwan	 , "确认新密码");
			str(JMLanguage.Japanese				 , "確認新密碼");
		}};
		public static JMString ResendEmailVerification = new JMString() { {
			str(JMLanguage.English 					, "Resend e-mail");
			str(JMLanguage.Korean						, "인증 메일 재발송");
			str(JMLanguage.Chinese	 				, "再发送邮箱认证邮件");
		}};
		public static JMString WillYouResendEmailVerification = new JMString() { {
			// One %s in a coloured span, followed by <br><br> before the last sentence. It has no
			// Chinese text, unlike ResendEmailVerification just above.
			str(JMLanguage.English 					, "Registration will be completed after e-mail verification.<br><font color='#59B9E9'> %s </font>Will you resend e-mail verification?<br><br>If you have not received e-mail verification, please inquire customer service.");
			str(JMLanguage.Korean						, "이메일 인증 후 회원가입이 완료됩니다.<br><font color='#59B9E9'> %s </font>인증메일을 재발송 하시겠습니까?<br><br>인증메일을 받지 못한 경우 고객센터로 문의 부탁 드립니다.");
		}};
		public static JMString ResendEmailVerificationComplete = new JMString() { {
			str(JMLanguage.English 					, "Resend e-mail verification complete.");
			str(JMLanguage.Korean						, "인증 메일이 재발송 되었습니다.");
			str(JMLanguage.Chinese	 				, "邮箱认证邮件发送成功！");
		}};
		public static JMString CanExperienceVariousFeatures = new JMString() { {
			str(JMLanguage.English 					, "If you log in, you can experience \n various features.");
			str(JMLanguage.Korean						, "로그인하시면 더 많은 서비스를\n 이용하실 수 있습니다.");
			str(JMLanguage.Chinese	 				, "登入的话，您可以享受更多服务。");
		}};
		
		/**
		 * The withdrawal entries (reason, withdraw, confirm, information, why, and the answers)
		 * register only English and Korean. Settings further down has a separate set with
		 * Chinese_Taiwan.
		 */
		public static JMString ReasonOfWithdrawal = new JMString() { {
			str(JMLanguage.English 					, "Reason of withdrawal");
			str(JMLanguage.Korean						, "탈퇴사유");
		}};
		public static JMString Withdraw = new JMString() { {
			str(JMLanguage.English 					, "Withdraw");
			str(JMLanguage.Korean						, "탈퇴하기");
		}};
		public static JMString DoYouWishToWithdraw = new JMString() { {
			str(JMLanguage.English 					, "Do you wish to withdraw?");
			str(JMLanguage.Korean						, "정말 탈퇴하시겠습니까?");
		}};
		public static JMString WithdrawInfomation = new JMString() { {
			// The English text combines \n with <br><br>. In HTML, the \n adds only a space, and
			// the two <br> tags make the paragraph gap.
			str(JMLanguage.English 					, "If you withdraw,  you will not be able to use <font color='#59B9E9'> everysing and everyshot</font>.\n<br><br> Also, personal information and app usage history will be deleted.");
			str(JMLanguage.Korean						, "탈퇴하실 경우, <font color='#59B9E9'>에브리샷과 에브리싱</font> 이용이 불가능합니다. <br><br> 또한 개인정보나 앱 이용 정보 등이 삭제됩니다.");
		}};
		public static JMString WhatIsTheReason = new JMString() { {
			str(JMLanguage.English 					, "What is the reason of withdrawal from <font color='#59B9E9'> everysing and everyshot </font>?");
			str(JMLanguage.Korean						, "<font color='#59B9E9'>에브리샷과 에브리싱</font>에서 탈퇴하시는 이유는 무엇인가요?");
		}};
		public static JMString UnableToUseApp = new JMString() { {
			str(JMLanguage.English 					, "Unable to use app");
			str(JMLanguage.Korean						, "앱 이용이 불가능해서");
		}};

		

		
	
        /**
         * A different layout again: the double brace opens on its own line. The compiled object is
         * the same as with the other layouts.
         */
        public static JMString ServiceWasNotSatisfying = new JMString()
        {{
                str(JMLanguage.English, "Service was not satisfying");
                str(JMLanguage.Korean, "서비스가 만족스럽지 못해서");
            }};

        public static JMString ToRejoin = new JMString()
        {{
                str(JMLanguage.English, "To rejoin");
                str(JMLanguage.Korean, "다시 가입하기 위해서");
            }};


        public static JMString InputPassword_withdrawal = new JMString()
        {{
                // The \n is preceded by a space in English, so the first line ends in a trailing
                // space when shown as plain text.
                str(JMLanguage.English, "Please input password \n for member withdrawal");
                str(JMLanguage.Korean, "회원 탈퇴를 위해 로그인하신 계정의 \n비밀번호를 입력해 주세요.");
            }};
	}
    
    // Main
    public static class Main
    {
        /**
         * Main holds three short banner sentences, each with English and Korean only. Main2's
         * English text has a <br/>, and its Korean text has none.
         */
        public static JMString Main1            = new JMString() {{ str(JMLanguage.English, "This moment, Your 18 Seconds."); str(JMLanguage.Korean, "지금 이순간, 당신의 18초"); }};
        public static JMString Main2            = new JMString() {{ str(JMLanguage.English, "18 seconds of celebrity<br/>you cannot find anywhere else."); str(JMLanguage.Korean, "어디에서도 볼 수 없었던 셀러브리티의 18초."); }};
        public static JMString Main3            = new JMString() {{ str(JMLanguage.English, "Create your own music video."); str(JMLanguage.Korean, "내가 직접 만드는 18초 뮤직비디오."); }};
	}

    /**
     * A nested class named My, while Basic.My is a field. From outside LSAT, LSAT.My names this
     * class and LSAT.Basic.My names the field.
     */
    public static class My
    {
        public static JMString MenuMyChannel = new JMString()
        {{
                // English and Korean share the same words, and only Chinese differs. Changing the
                // English label does not change the Korean one, because each is its own str call.
                str(JMLanguage.English, "My Channel");
                str(JMLanguage.Korean, "My Channel");
                str(JMLanguage.Chinese, "我的视频");
            }};

        public static JMString MenuMyVideo = new JMString()
        {{
                str(JMLanguage.English, "My Device");
                str(JMLanguage.Korean, "My Device");
                str(JMLanguage.Chinese, "我的 Video");
            }};

        public static JMString MenuNews = new JMString()
        {{
                str(JMLanguage.English, "News");
                str(JMLanguage.Korean, "뉴스");
                str(JMLanguage.Chinese, "消息");
            }};

        public static JMString MenuEvent = new JMString()
        {{
                str(JMLanguage.English, "Event");
                str(JMLanguage.Korean, "이벤트");
                str(JMLanguage.Chinese, "活动");
            }};

        public static JMString ByReply = new JMString()
        {{
                str(JMLanguage.English, "By reply");
                str(JMLanguage.Korean, "댓글순");
                str(JMLanguage.Chinese, "按留言数量");
            }};

        public static JMString Uploading = new JMString()
        {{
                str(JMLanguage.English, "Uploading");
                str(JMLanguage.Korean, "업로드 중");
                str(JMLanguage.Chinese, "上转中");
            }};

        public static JMString UplodingStop = new JMString()
        {{
                str(JMLanguage.English, "Stop");
                str(JMLanguage.Korean, "정지");
                str(JMLanguage.Chinese, "暂停");
            }};

        public static JMString EncodingMoment = new JMString()
        {{
                str(JMLanguage.English, "Video encoding at this moment.");
                str(JMLanguage.Korean, "현재 동영상의 인코딩이 진행 중입니다.");
                str(JMLanguage.Chinese, "在上传中");
            }};

        /**
         * The field is named MyRecord and the English text is Camera. The next field, MyGallery,
         * shows Album in English.
         */
        public static JMString MyRecord = new JMString()
        {{
                str(JMLanguage.English, "Camera");
                str(JMLanguage.Korean, "카메라");
                str(JMLanguage.Chinese, "录像");
            }};

        public static JMString MyGallery = new JMString()
        {{
                str(JMLanguage.English, "Album");
                str(JMLanguage.Korean, "앨범");
                str(JMLanguage.Chinese, "Gallery");
            }};

        public static JMString ShareFunctionIsAvailableIfYouUploadMyVideoToMyChannel = new JMString()
        {{
                str(JMLanguage.English, "You can share if you upload \nMy Video to My Channel.");
                str(JMLanguage.Korean, "My Channel에 동영상 업로드하시면,\n친구들에게 공유하실 수 있습니다.");
                str(JMLanguage.Chinese, "把My Device上传到我的视频就可以分享");
            }};

        public static JMString CanCheckUploadedVideoInMyChannel = new JMString()
        {{
                str(JMLanguage.English, "Uploading video.\nYou can check uploaded video \nin My Channel.");
                str(JMLanguage.Korean, "동영상을 업로드하고 있습니다.\n업로드 된 동영상은\nMy Channel에서 확인하실 수 있습니다.");
                str(JMLanguage.Chinese, "Video在上传中。上传的Video可以在我的视频里查看");
            }};

        public static JMString CanCheckUploadedPhotoInMyChannel = new JMString()
        {{
                str(JMLanguage.English, "Uploading photo.\n You can check uploaded photo\n in My Channel.");
                str(JMLanguage.Korean, "사진을 업로드하고 있습니다.\n업로드 된 사진은\nMy Channel에서 확인하실 수 있습니다.");
            }};

        public static JMString YouCantUploadUserPosting = new JMString()
        {{
                // Four languages, the English one split by \n and \n\n into three blocks. The
                // Korean text uses three newlines before its list, so its spacing differs from the
                // English text.
                str(JMLanguage.English, "You are unable to use following functions \ndue to reports on your posts or comments.\n\nPosting, Comment and Report.");
                str(JMLanguage.Korean, "회원님의 포스팅 또는 댓글에 대한 신고에 의해, \n회원님은 일정 기간 다음 기능들을 이용할 수 없습니다.\n\n\n포스팅 업로딩, 댓글달기, 신고하기 등.");
                str(JMLanguage.Chinese, "由于您发布的帖子或评论被举报，您一段时间不能使用上传帖子、发布评论、举报等功能。");
                str(JMLanguage.Japanese, "あなたの投稿またはコメントに通報があったため、一定期間、次の機能をご利用になれません。\n\n\n投稿のアップロード、コメント、通報等");
            }};

        public static JMString YouCantCommentToThisPosting = new JMString()
        {{
                str(JMLanguage.English, "You can't leave\u00a0 comment on this posting for a while");
                str(JMLanguage.Korean, "당분간 이 포스팅에 \n댓글을 남길 수 없습니다.");
                str(JMLanguage.Chinese, "暂时不能在该帖子上\n发布留言。");
                str(JMLanguage.Japanese, "ただいま、コメントできません。");
            }};

        public static JMString SomeonesChannelNoSong = new JMString()
        {{
                // One %s per language, followed by a typographic apostrophe in English. With
                // String.format and Nick, the English reads Nick’s Channel.
                str(JMLanguage.English, "%s’s Channel");
                str(JMLanguage.Korean, "%s님의 채널");
                str(JMLanguage.Chinese, "%s的频道");
                str(JMLanguage.Japanese, "%sさんのチャンネル");
            }};

        public static JMString SpecialMoment = new JMString()
        {{
                str(JMLanguage.English, "Special Moment");
                str(JMLanguage.Korean, "특별한 순간");
                str(JMLanguage.Thai, "ช่วงเวลาพิเศษ");
                str(JMLanguage.Chinese_Taiwan, "特别时刻");
                str(JMLanguage.Japanese, "新歌招請");
            }};

        /**
         * A news-screen heading; its three languages have no placeholder and no line break.
         */
        public static JMString NewsTitle = new JMString()
        {{
                str(JMLanguage.English, "Check our various news of everyshot.");
                str(JMLanguage.Korean, "다양한 everyshot의 소식을 들어보세요.");
                str(JMLanguage.Chinese, "关注everyshot的各种各样的消息");
            }};
	}


    public static class MyVideo
    {
        /**
         * MyVideo registers English and Korean only, with one short label or question per field.
         */
        public static JMString ManageVideo = new JMString()
        {{
                str(JMLanguage.English, "Manage video");
                str(JMLanguage.Korean, "동영상 관리");
            }};

        public static JMString DeleteVideo = new JMString()
        {{
                str(JMLanguage.English, "Delete video");
                str(JMLanguage.Korean, "동영상 삭제");
            }};

        public static JMString DoYouWishToDeleteThisVideo = new JMString()
        {{
                str(JMLanguage.English, "Are you sure you want to delete?");
                str(JMLanguage.Korean, "삭제하시겠습니까?");
            }};

        public static JMString VideoHasBeenDeleted = new JMString()
        {{
                str(JMLanguage.English, "It has been deleted");
                str(JMLanguage.Korean, "삭제되었습니다.");
            }};

        public static JMString DeletePhoto = new JMString(){
        };

        public static JMString DoYouWishToDeleteThisPhoto = new JMString(){
            {
                str(JMLanguage.English, "Delete photo");
                str(JMLanguage.Korean, "사진 삭제");
            }
        };
        public static JMString PhotoHasBeenDeleted = new JMString(){
        };
	}

    public static class Posting
    {

        /**
         * A field named Posting inside the class Posting. Within the class, the expression Posting
         * means this field, so the class must be written LSAT.Posting there. Outside,
         * LSAT.Posting.Posting reaches the field.
         */
        public static JMString Posting = new JMString()
        {{
                str(JMLanguage.English, "Posting");
                str(JMLanguage.Korean, "포스팅");
            }};


        public static JMString ManagePosts = new JMString()
        {{
                str(JMLanguage.English, "Manage posts");
                str(JMLanguage.Korean, "포스팅 관리");
            }};

        public static JMString UploadAndSave = new JMString()
        {{
                str(JMLanguage.English, "Upload & Save");
                str(JMLanguage.Korean, "업로드 & 저장");
            }};

        public static JMString Upload = new JMString()
        {{
                str(JMLanguage.English, "Upload");
                str(JMLanguage.Korean, "업로드");
            }};


        /**
         * Four languages, including Japanese; most Posting entries carry two or three.
         */
        public static JMString DontReportTooShortTime = new JMString()
        {{
                str(JMLanguage.English, "Cannot report too many in short time");
                str(JMLanguage.Korean, "짧은 시간 안에 너무 많은 신고를 하실 수 없습니다.");
                str(JMLanguage.Chinese, "在短时间内您不能多次举报");
                str(JMLanguage.Japanese, "短い時間にあまり多くの通報はできません。");
            }};

        public static JMString AlreadyReported = new JMString()
        {{
                str(JMLanguage.English, "You have already filed a report");
                str(JMLanguage.Korean, "이미 신고하셨습니다.");
                str(JMLanguage.Chinese, "已经举报。");
                str(JMLanguage.Japanese, "既に通報されています。");
            }};


        public static JMString Reported = new JMString()
        {{
                str(JMLanguage.English, "Reported.");
                str(JMLanguage.Korean, "신고되었습니다.");
                str(JMLanguage.Chinese, "举报完成。");
                str(JMLanguage.Japanese, "通報されました。");
            }};

        /**
         * Basic.Share holds a one-word share label, and this field holds a posting-specific Korean
         * label. Both show the single word Share in English.
         */
        public static JMString Share = new JMString()
        {{
                str(JMLanguage.English, "Share");
                str(JMLanguage.Korean, "포스팅 공유");
                str(JMLanguage.Chinese, "分享内容");
            }};

        public static JMString ShareMessage = new JMString()
        {{
                str(JMLanguage.English, "Share this posting with friends.");
                str(JMLanguage.Korean, "이 포스팅을 친구들에게 공유해보세요.");
            }};

        public static JMString ShareMessageFormat = new JMString()
        {{
                // One %s per language for the poster's name. The English and Chinese texts start
                // with a bracketed tag and a \n, and the Korean text keeps the tag on the same
                // line.
                str(JMLanguage.English, "[everyshot]\nCheck %s's posting in everyshot.");
                str(JMLanguage.Korean, "[에브리샷] 에브리샷에서 %s님의 포스팅을 감상해보세요..");
                str(JMLanguage.Chinese, "[everyshot]\n在everyshot观看 %s发的团帖子！！");
            }};

        public static JMString ShareCompletion = new JMString()
        {{
                str(JMLanguage.English, "Posting has been shared.");
                str(JMLanguage.Korean, "포스팅 공유가 완료되었습니다.");
                str(JMLanguage.Chinese, "帖子分享成功");
            }};

        public static JMString ThisPostingWasDeletedOrPrivate = new JMString()
        {{
                str(JMLanguage.English, "This posting has been deleted or made private by original user.");
                str(JMLanguage.Korean, "해당 포스팅은 원작자에 의해 삭제 또는 비공개로 변경되었습니다.");
                str(JMLanguage.Chinese, "该帖子是原作者删除/改为非公开的帖子");
            }};

        public static JMString Report = new JMString()
        {{
                str(JMLanguage.English, "Report posting");
                str(JMLanguage.Korean, "포스팅 신고");
            }};

        public static JMString Edit = new JMString()
        {{
                str(JMLanguage.English, "Edit posting");
                str(JMLanguage.Korean, "포스팅 편집");
                str(JMLanguage.Chinese, "修改帖子");
            }};

        /**
         * Posting.Edit and Posting.Delete add the word posting to what Basic.Edit and Basic.Delete
         * say. The enclosing class chosen decides which wording appears.
         */
        public static JMString Delete = new JMString()
        {{
                str(JMLanguage.English, "Delete posting");
                str(JMLanguage.Korean, "포스팅 삭제");
                str(JMLanguage.Chinese, "删除帖子");
            }};

        public static JMString ModifyContents = new JMString()
        {{
                str(JMLanguage.English, "Modify contents");
                str(JMLanguage.Korean, "내용 수정");
                str(JMLanguage.Chinese, "修改内容");
            }};

        public static JMString DoYouWishToDelete = new JMString()
        {{
                str(JMLanguage.English, "Do you wish to delete this posting?");
                str(JMLanguage.Korean, "포스팅을 삭제하시겠습니까?");
                str(JMLanguage.Chinese, "确认要删除帖子吗？");
            }};

        public static JMString PostingWasDeleted = new JMString()
        {{
                str(JMLanguage.English, "Posting has been deleted.");
                str(JMLanguage.Korean, "포스팅이 삭제되었습니다.");
            }};

        /**
         * ByUpdate, ByLike and My.ByReply are sort labels. ByLike's Chinese text is the same word
         * as Basic.Like's Chinese text.
         */
        public static JMString ByUpdate = new JMString()
        {{
                str(JMLanguage.English, "By update");
                str(JMLanguage.Korean, "최신순");
                str(JMLanguage.Chinese, "最新");
            }};


        public static JMString ByLike = new JMString()
        {{
                str(JMLanguage.English, "By like");
                str(JMLanguage.Korean, "좋아요순");
                str(JMLanguage.Chinese, "喜欢");
            }};

        public static JMString MoreReply = new JMString()
        {{
                str(JMLanguage.English, "More reply");
                str(JMLanguage.Korean, "댓글 더보기");
                str(JMLanguage.Chinese, "展开更多留言");
            }};

        public static JMString CopyReply = new JMString()
        {{
                str(JMLanguage.English, "Copy reply");
                str(JMLanguage.Korean, "댓글 복사");
                str(JMLanguage.Chinese, "复制留言");
            }};

        public static JMString ReportReply = new JMString()
        {{
                str(JMLanguage.English, "Report reply");
                str(JMLanguage.Korean, "댓글 신고");
                str(JMLanguage.Chinese, "举报留言");
            }};


    
		/**
		 * The reply-action results below pair with the actions above: copy, report, edit and
		 * delete. Each result is its own field, so an action and its result can be reworded
		 * independently.
		 */
		public static JMString CopyReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been copied.");
			str(JMLanguage.Korean,"댓글이 복사되었습니다.");
			str(JMLanguage.Chinese,"复制成功");
		}};
		public static JMString ReportReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been reported.");
			str(JMLanguage.Korean,"댓글 신고가 완료되었습니다.");
			str(JMLanguage.Chinese,"举报成功");
		}};
		/**
		 * English and Korean only; the blank line before the closing brace holds no code.
		 */
		public static JMString ReportCompleted = new JMString(){{
			str(JMLanguage.English,"Posting report has been completed.");
			str(JMLanguage.Korean,"포스팅 신고가 완료되었습니다.");
			
		}};
		public static JMString ReasonOfReport = new JMString(){{
			str(JMLanguage.English,"What is the reason of report?");
			str(JMLanguage.Korean,"어떤 이유로 신고를 하시나요?");
			str(JMLanguage.Chinese,"举报的理由是什么？");
			
		}};
		public static JMString EditReply = new JMString(){{
			str(JMLanguage.English,"Edit reply");
			str(JMLanguage.Korean,"댓글 편집");
			str(JMLanguage.Chinese,"修改留言");
			
		}};
		public static JMString DeleteReply = new JMString(){{
			str(JMLanguage.English,"Delete reply");
			str(JMLanguage.Korean,"댓글 삭제");
			str(JMLanguage.Chinese,"删除留言");
			
		}};
		public static JMString EditReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been edited.");
			str(JMLanguage.Korean,"댓글이 편집되었습니다.");
			str(JMLanguage.Chinese,"修改留言成功");
			
		}};
		public static JMString DeleteReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been deleted.");
			str(JMLanguage.Korean,"댓글이 삭제되었습니다.");
			str(JMLanguage.Chinese,"删除留言成功");
			
		}};
		public static JMString Visitor = new JMString() {{
			str(JMLanguage.English,"Visitor");
			str(JMLanguage.Korean,"방문자");
		}};
		/**
		 * Registers a Korean text only, so every other language setting gets whatever JMString
		 * yields for a missing language.
		 */
		public static JMString SBSTitle = new JMString() {{ 
			str(JMLanguage.Korean,"SBS 조회수 배틀 월드리그 18초");
		}};
		
		public static JMString SBSBanner = new JMString() {{
			// Korean only. Its three <font> spans carry id attributes and no colour, so they
			// change the look only where the page styles those ids.
			str(JMLanguage.Korean,"<font id=\"font-sbs1\">SBS 신개념</font> <font id=\"font-sbs2\">SNS 영상대첩</font>의 영상을 <font id=\"font-sbs3\">에브리샷</font>에서도 확인해보세요.");
		}};
		
		public static JMString SaveCameraRollCompleted = new JMString() {{
			str(JMLanguage.English,"Save in camera roll has been completed.");
			str(JMLanguage.Korean,"카메라 롤에 저장이 완료되었습니다.");
		}};
		/**
		 * A rule stated to the user: saving works only while playing. This file does not enforce
		 * it, so the rule lives in the calling code.
		 */
		public static JMString SaveCameraRollProcessedPlay = new JMString() {{
			str(JMLanguage.English,"Save can only be processed in play mode.");
			str(JMLanguage.Korean,"저장은 재생 중에만 가능합니다.");
		}};
		public static JMString SaveCameraRollFailed = new JMString() {{
			str(JMLanguage.English,"Save in camera roll has been failed.");
			str(JMLanguage.Korean,"카메라 롤 저장에 실패하였습니다.");
		}};
		/**
		 * The download entries register Chinese_Taiwan rather than Chinese. PostDownloading breaks
		 * with \n in English and Korean, with a space before it in English.
		 */
		public static JMString PostDownload = new JMString() {{
			str(JMLanguage.English,"Download post");
			str(JMLanguage.Korean,"포스팅 다운로드");
			str(JMLanguage.Chinese_Taiwan,"下载post");
		}};
		public static JMString PostDownloading = new JMString() {{
			str(JMLanguage.English,"Saving video in device. \n Please wait.");
			str(JMLanguage.Korean,"동영상을 디바이스에 저장하고 있습니다.\n잠시만 기다려 주세요.");
			str(JMLanguage.Chinese_Taiwan,"下载中post。");
		}};
		/**
		 * PostingIosSave and PostingAndroidSave differ only in the storage word, album or gallery.
		 * The caller picks the one that matches the device.
		 */
		public static JMString PostingIosSave = new JMString() {{
			str(JMLanguage.English,"Post saved in album.");
			str(JMLanguage.Korean,"포스팅을 앨범에 저장했습니다.");
			str(JMLanguage.Chinese_Taiwan,"post保存在相册。");
		}};
		public static JMString PostingAndroidSave = new JMString() {{
			str(JMLanguage.English,"Post saved in gallery.");
			str(JMLanguage.Korean,"포스팅을 갤러리에 저장했습니다.");
			str(JMLanguage.Chinese_Taiwan,"post保存在gallery。");
		}};
		public static JMString PostingSaveError = new JMString() {{
			str(JMLanguage.English,"Download posting have failed due to temporary error.");
			str(JMLanguage.Korean,"일시적인 오류로 포스팅 다운로드에 실패하였습니다.");
			str(JMLanguage.Chinese_Taiwan,"短暂的系统问题导致下载失败。");
		}};
		
		/**
		 * English and Korean only, each split by one \n between the failure and the advice.
		 */
		public static JMString PostingSaveErrorNetworkStorage = new JMString() {{
			str(JMLanguage.English,"Fail to download post. Please check\nnetwork or device's Storage status.");
			str(JMLanguage.Korean,"포스팅 다운로드에 실패하였습니다.\n네트워크 상태 또는 기기의 여유 공간을 확인해주세요.");
		}};
		
		public static JMString PostingLoadError = new JMString() {{
			str(JMLanguage.English,"Now loading video.\nPlease try again later.");
			str(JMLanguage.Korean,"현재 영상을 불러오는 중입니다.\n잠시 후 다시 시도해주세요.");
		}};
		
		/**
		 * DontWriteTooManyUserPostingComment and DontWriteSameUserPostingComment are two different
		 * refusals, about rate and about repetition. Each registers three languages.
		 */
		public static JMString DontWriteTooManyUserPostingComment = new JMString(){{
			str(JMLanguage.English,"Cannot write too many replies at once.");
			str(JMLanguage.Korean,"짧은 시간 안에 너무 많은 댓글을 작성하실 수 없습니다.");
			str(JMLanguage.Chinese_Taiwan,"短时间内，不能发布过多的留言。");
		}};
		public static JMString DontWriteSameUserPostingComment = new JMString(){{
			str(JMLanguage.English,"Cannot send same comment repeatedly.");
			str(JMLanguage.Korean,"똑같은 댓글을 반복하여 입력하실수 없습니다.");
			str(JMLanguage.Chinese_Taiwan,"不能重复发布同样内容的评论。（或不能重复发布一致的评论。）");
		}};	

		/**
		 * The field named for Like asks for a first reply, and FirstCommentIfYouLikeThisPost below
		 * asks for a first like. Callers get the text of the field they name, not what the name
		 * suggests.
		 */
		public static JMString PressLikeIfLoveThisPost = new JMString() {{ 
			str(JMLanguage.English,"If you like this posting, \nbe the first to leave 'reply'.");
			str(JMLanguage.Korean,"이 포스팅이 마음에 든다면\n첫 번째 '댓글'을 남겨주세요");
			str(JMLanguage.Chinese_Taiwan,"看上此post 写下第一个'评论'");
		}};	
		
		public static JMString FirstCommentIfYouLikeThisPost = new JMString() {{ 
			str(JMLanguage.English,"If you like this posting, \nbe the first to leave 'like'.");
			str(JMLanguage.Korean,"이 포스팅이 마음에 든다면\n첫 번째 '좋아요'를 눌러주세요");
			str(JMLanguage.Chinese_Taiwan,"看上此post，就按'喜欢'。");
		}};	
			
			
		public static JMString WriteDescription = new JMString() {{ 
			str(JMLanguage.English,"Write description of post");
			str(JMLanguage.Korean,"포스팅의 내용을 입력해 주세요.");
			str(JMLanguage.Chinese_Taiwan,"请描述一下post内容");
		}};
		public static JMString WriteComment = new JMString() {{ 
			str(JMLanguage.English,"Leave a comment");
			str(JMLanguage.Korean,"댓글을 남겨주세요.");
			str(JMLanguage.Chinese_Taiwan,"请发布评论。");
		}};
		
		public static JMString CommentManage = new JMString() {{ 
			str(JMLanguage.English,"Manage Reply");
			str(JMLanguage.Korean,"댓글 관리");
		}}; 
		
		/**
		 * English and Korean only. The message names no word, so the caller must show which word
		 * was rejected if the user is to see it.
		 */
		public static JMString ConsistsinappropriateWord = new JMString() {{ 
			str(JMLanguage.English,"Consists inappropriate word");
			str(JMLanguage.Korean,"이용할 수 없는 단어가 포함되어 있습니다.");
		}};
		
		public static JMString ShareWithOthers = new JMString() {{ 
			str(JMLanguage.English,"Share M/V you have created with others.");
			str(JMLanguage.Korean,"여러분이 만든 뮤직비디오를 공유해주세요.");
		}};
		public static JMString EveryshotWillPickYourVideo = new JMString() {{ 
			str(JMLanguage.English,"everyshot editor will pick your video to share with others around the globe.");
			str(JMLanguage.Korean,"에디터가 직접 선별하여 더 많은 친구들이 볼 수 있도록 pick 해드립니다.");
		}};
		public static JMString CommentPost = new JMString() {{ 
			str(JMLanguage.English,"Post");
			str(JMLanguage.Korean,"게시");
		}};
		public static JMString Translate = new JMString() {{ 
			str(JMLanguage.English,"Translate");
			str(JMLanguage.Korean,"번역");
		}};
		/**
		 * Both languages hold the same word, as does CommentCategoryBest. The category tabs read
		 * the same in English and Korean.
		 */
		public static JMString CommentCategoryAll = new JMString(){{
			str(JMLanguage.English,"All");
			str(JMLanguage.Korean,"All");
		}};
		public static JMString CommentCategoryBest = new JMString(){{
			str(JMLanguage.English,"Best");
			str(JMLanguage.Korean,"Best");
		}};
		/**
		 * The clip labels keep the English word Clip in their Korean text, so the feature name is
		 * shared across both languages.
		 */
		public static JMString AddPostingClip = new JMString(){{
			str(JMLanguage.English,"Add Posting Clip");
			str(JMLanguage.Korean,"포스팅 Clip 추가");
		}};
		public static JMString CancelPostingClip = new JMString(){{
			str(JMLanguage.English,"Cancel Posting Clip");
			str(JMLanguage.Korean,"포스팅 Clip 해제");
		}};
		public static JMString MyClip = new JMString(){{
			str(JMLanguage.English,"My Clip");
			str(JMLanguage.Korean,"My Clip");
		}};
		public static JMString CancelClip = new JMString(){{
			str(JMLanguage.English,"Cancel Clip");
			str(JMLanguage.Korean,"Clip 해제");
		}};
		public static JMString AgreeToEditorsPick = new JMString(){{
			str(JMLanguage.English,"Agree to Editor's Pick");
			str(JMLanguage.Korean,"Editor's Pick 동의");
		}};
		/**
		 * Each language has one \n, with a space before it in English.
		 */
		public static JMString IfYouAgreeToEditorsPick = new JMString(){{
			str(JMLanguage.English,"If you agree to Editor's Pick\n your posting can be picked in Feed.");
			str(JMLanguage.Korean,"Editor's Pick 동의하시면\nFeed에 포스팅이 게시될 수 있습니다.");
		}};
		public static JMString CancelEditorsPick = new JMString(){{
			str(JMLanguage.English,"Cancel Editor's Pick");
			str(JMLanguage.Korean,"Editor's Pick 해제");
		}};
		public static JMString CancellationOfEditorsPickCompleted = new JMString(){{
			str(JMLanguage.English,"Cancellation of Editor's Pick\n has been completed.");
			str(JMLanguage.Korean,"Editor's Pick 해지가\n완료되었습니다.");
		}};
		public static JMString YouAgreeToEditorsPick = new JMString(){{
			
		}};
		public static JMString DoYouWishToDeleteThisComment = new JMString(){{
			str(JMLanguage.English,"Will you delete reply?");
			str(JMLanguage.Korean,"댓글을 삭제하시겠습니까?");
		}};
		
		/**
		 * ConfirmCelebrity and CheckCelebrityMV are two one-line promotional sentences, each in
		 * English and Korean.
		 */
		public static JMString ConfirmCelebrity = new JMString(){{
			str(JMLanguage.English,"Check celebrity's daily life with everyshot.");
			str(JMLanguage.Korean,"에브리샷에서 셀러브리티의 일상을 확인해보세요.");
		}};
		public static JMString CheckCelebrityMV = new JMString(){{
			str(JMLanguage.English,"You can check celebrity's self-created M/V.");
			str(JMLanguage.Korean,"셀러브리티가 직접 제작한 뮤직비디오를 확인할 수 있습니다.");
		}};
		public static JMString PushComment = new JMString(){{
			str(JMLanguage.English,"%s has left reply.\u00a0\"%s\" Check out now.");
			str(JMLanguage.Korean,"%s님이 댓글을 입력하였습니다. \"%s\" 지금 확인해보세요.");
		}};
		public static JMString PushLike = new JMString(){{
			// Three %s per language, in the order name, count and posting text. String.format with
			// Nick, 100 and T fills them in that order in both languages, so callers must pass the
			// count second.
			str(JMLanguage.English,"People who like %s posting has been over %s.\u00a0 \"%s\" Check now.");
			str(JMLanguage.Korean,"%s님의 포스팅을 좋아하는 사람이 %s 명을 넘었습니다. %s 지금 확인해보세요.");
		}};
		public static JMString PushNewPosting = new JMString(){{
			// One %s per language for the poster's name. There is no quoted text slot, unlike
			// PushComment and PushLike.
			str(JMLanguage.English,"Check out %s's New Video in everyshot!");
			str(JMLanguage.Korean,"%s님의 새로운 영상이 업로드되었습니다. 지금 바로 확인해보세요!");
		}};
		public static JMString ShareCopy = new JMString(){{
			str(JMLanguage.English,"URL has been copied");
			str(JMLanguage.Korean,"URL이 복사되었습니다.");
		}};
		/**
		 * A notice about a future feature; English and Korean only, with no placeholder.
		 */
		public static JMString SharedPhotoComingSoon = new JMString(){{
			str(JMLanguage.English,"We will update to upload photo you have been shared by friends in the web soon.");
			str(JMLanguage.Korean,"친구가 공유한 사진을 웹에서도 확인할 수 있도록 빠른 시일 내에 준비하겠습니다.");
		}};
	}
	public static class Record
	{
		/**
		 * Record holds capture and editing texts. This title and SelectAtLeastOnePopupMessage
		 * below form the title and body of one dialog.
		 */
		public static JMString SelectAtLeastOnePopupTitle = new JMString()
		{{
			str(JMLanguage.English, "Select at least one between\nMy Channel and My Device.");
			str(JMLanguage.Korean, "My Channel과 My Device 중\n적어도 하나를 선택해 주세요.");
		}};
		
		public static JMString SelectAtLeastOnePopupMessage = new JMString()
		{{
			str(JMLanguage.English, "If you proceed without selecting upload or save, recorded video will be deleted.");
			str(JMLanguage.Korean, "업로드 또는 저장을 선택하지 않고 진행 하시면, 촬영하신 동영상이 삭제됩니다.");
		}};
		
		/**
		 * SlowModeOnlyBackCamera and FastModeOnlyBackCamera differ only in the mode word. Each has
		 * one \n after the comma.
		 */
		public static JMString SlowModeOnlyBackCamera = new JMString()
		{{
			str(JMLanguage.English, "In Slow mode,\nonly back camara can be used.");
			str(JMLanguage.Korean, "Slow 모드에서는\n후면 카메라만 이용 가능합니다.");
		}};

		public static JMString FastModeOnlyBackCamera = new JMString()
		{{
			str(JMLanguage.English, "In Fast mode,\nonly back camara can be used.");
			str(JMLanguage.Korean, "Fast 모드에서는\n후면 카메라만 이용 가능합니다.");
		}};
	
		/**
		 * The field name asks about recording again, and both texts ask whether to end recording.
		 * The dialog shows the texts, not the name.
		 */
		public static JMString WillYouRecordAgain = new JMString()
		{{
			str(JMLanguage.English, "Do you wish to end recording?");
			str(JMLanguage.Korean, "촬영을 종료하시겠습니까?");
		}};
	
		/**
		 * Only this and a few other Record entries add a Chinese text. The photo variant below
		 * stays with English and Korean.
		 */
		public static JMString IfYouReturnToPreviousPage = new JMString()
		{{
			str(JMLanguage.English, "If you return to previous page, \n recorded video will be deleted.");
			str(JMLanguage.Korean, "이전 화면으로 돌아가면, 지금 촬영하신 동영상이 삭제됩니다.");
			str(JMLanguage.Chinese, "回到前一个页面，录像的内容将会被删除");
		}};
		public static JMString IfYouReturnToPreviousPagePhoto = new JMString()
		{{
			str(JMLanguage.English, "If you return to previous page, \n this picture will be deleted.");
			str(JMLanguage.Korean, "이전 화면으로 돌아가면, 지금 촬영하신 사진이 삭제됩니다.");
		}};
	
		/**
		 * The bracketed Delete in the text names a button. If that button's label changes, this
		 * message must change with it, since the two are separate literals.
		 */
		public static JMString RecordUploadCancelPopupMessage = new JMString()
		{{
			str(JMLanguage.English, "If you click [Delete], recorded video will be deleted.");
			str(JMLanguage.Korean, "[삭제]를 클릭하시면, 지금 촬영하신 동영상이 삭제됩니다.");
		}};
		public static JMString RecordUploadCancelPopupMessagePhoto = new JMString()
		{{
			str(JMLanguage.English, "If you click [Delete], this picture will be deleted.");
			str(JMLanguage.Korean, "[삭제]를 클릭하시면, 지금 촬영하신 사진이 삭제됩니다.");
		}};
	
		public static JMString WhenRecordedInNormalMode = new JMString()
		{{
			str(JMLanguage.English, "When recorded in Normal mode,\n audio recording is also possible.");
			str(JMLanguage.Korean, "Normal 모드로 촬영 시,\n녹음이 가능합니다.");
		}};
	
		public static JMString NotBeRecordedSlowFast = new JMString()
		{{
			str(JMLanguage.English, "Audio will not be recorded \nin Slow & Fast mode.");
			str(JMLanguage.Korean, "Slow 모드와 Fast 모드에서는\n영상만 저장됩니다.");
		}};
	
		public static JMString NotBeRecordedMusicFirst = new JMString()
		{{
			str(JMLanguage.English, "Only video will be saved\n if picked BGM first.");
			str(JMLanguage.Korean, "배경음악을 먼저 선택한 경우, \n영상만 저장됩니다.");
		}};
	
	
		/**
		 * The 3-second threshold appears only inside the text. The code that enforces it is
		 * outside this file and must be kept in step with this wording.
		 */
		public static JMString WhenRecordedInNormalMode2 = new JMString()
		{{
			str(JMLanguage.English, "If record over 3 seconds,\n you can proceed to editing page.");
			str(JMLanguage.Korean, "3초 이상 촬영 시\n편집 단계로 넘어갈 수 있습니다.");
		}};
	
		public static JMString RecordingCompleteBGMInfomation = new JMString()
		{{
			// Three lines in each language, split by \n, pointing the user to a note icon. The
			// icon itself is not part of the text.
			str(JMLanguage.English, "Recording complete.\nIf you wish to add BGM \nclick the note below.");
			str(JMLanguage.Korean, "촬영이 완료 되었습니다.\nBGM 추가를 원하시면\n아래의 음표를 클릭 해 주세요.");
		}};
	
		public static JMString CantUseBGMInYourNation = new JMString()
		{{
			str(JMLanguage.English, "Selected BGM is not supported in your resided country.");
			str(JMLanguage.Korean, "선택하신 배경음악은 현재 위치하신 국가에서 아직 서비스 되지 않는 음악입니다.");
		}};

		public static JMString PickASong = new JMString()
		{{
			str(JMLanguage.English, "Pick a song");
			str(JMLanguage.Korean, "배경음악선택");
		}};

		public static JMString MusicLibrary = new JMString()
		{{
			str(JMLanguage.English, "My Music Library");
			str(JMLanguage.Korean, "음악 라이브러리");
		}};

		public static JMString NoSongList = new JMString()
		{{
			// The Korean text uses typographic single quotes and the English text straight ones.
			// Both are literal characters inside the string.
			str(JMLanguage.English, "Sing with 'Smart Karaoke, everysing.'\nYou can use songs you sang in everysing as BGM");
			str(JMLanguage.Korean, "‘스마트 노래방 에브리싱’ 에서 노래를 불러보세요.\n에브리싱에서 부르신 곡을 BGM으로 사용할 수 있습니다.");
		}};	
		
		public static JMString VideoAndBGMIsBeingMixed = new JMString()
		{{
			str(JMLanguage.English, "Video and BGM is being mixed.");
			str(JMLanguage.Korean, "현재 영상과 배경음악을 Mixing 하는 중입니다.");
		}};	

		public static JMString ScheduledToService = new JMString()
		{{
			str(JMLanguage.English, "Scheduled to service.");
			str(JMLanguage.Korean, "서비스 제공 예정입니다.");
			str(JMLanguage.Chinese, "将会提供服务。");
		}};	
	
		/**
		 * The English and Korean texts state different length limits, and the Chinese text states
		 * none. Each language shows only its own figure.
		 */
		public static JMString InputDtailsOfYourPosting = new JMString()
		{{
			str(JMLanguage.English, "Input details of your posting.\nDetails can be up to 95 letters \n3 lines will be exposed.");
			str(JMLanguage.Korean, "입력하신 설명은 약 45자까지 입력 가능하며, 3줄까지 노출됩니다.");
			str(JMLanguage.Chinese, "说明一下录像内容");
		}};	

		public static JMString InputContents = new JMString()
		{{
			str(JMLanguage.English, "Input contents");
			str(JMLanguage.Korean, "내용 입력");
			str(JMLanguage.Chinese, "输入内容");
		}};	

		public static JMString UploadToMyChannel = new JMString()
		{{
			str(JMLanguage.English, "Upload to My Channel");
			str(JMLanguage.Korean, "My Channel에 업로드");
			str(JMLanguage.Chinese, "上传到我的频道");
		}};	

		public static JMString AvailialbleShare = new JMString()
		{{
			str(JMLanguage.English, "URL share is available when you upload");
			str(JMLanguage.Korean, "My Channel에 동영상을 업로드하시면, 친구들에게 공유하실 수 있습니다.");
			str(JMLanguage.Chinese, "上传，边可以用URL分享");
		}};	

		public static JMString SaveToMyVideo = new JMString()
		{{
			str(JMLanguage.English, "Save to My Device");
			str(JMLanguage.Korean, "My Device에 저장");
		}};	

		public static JMString ItWillBeSavedInEveryshotMyVideo = new JMString()
		{{
			str(JMLanguage.English, "It will be saved in everyshot My Device, and will be able to upload.");
			str(JMLanguage.Korean, "에브리샷의 My Device 메뉴에 저장되며, 추후 업로드 가능합니다.");
		}};	

		public static JMString WillDeleteSavedVideo = new JMString()
		{{
			str(JMLanguage.English, "Removal of app will delete saved Video.");
			str(JMLanguage.Korean, "앱 삭제 시 저장 된 동영상이 삭제 됩니다.");
		}};	
	
		public static JMString DeletingCacheWillDeleteSavedVideo = new JMString()
		{{
			str(JMLanguage.English, "Deleting cache will delete saved Video.");
			str(JMLanguage.Korean, "캐싱 삭제 시 저장 된 동영상이 삭제 됩니다.");
			str(JMLanguage.Chinese, "删除高速缓存内容，存下的Video也会删除。");
		}};	
	
		public static JMString CanInputUpToletters = new JMString()
		{{
			// The limit 30 appears in all three languages. A change to the real input limit means
			// editing three literals.
			str(JMLanguage.English, "Can input up to 30 letters.");
			str(JMLanguage.Korean, "30자까지 입력이 가능합니다.");
			str(JMLanguage.Chinese, "可以输入30字以内");
		}};	
	
		public static JMString PostingUploadHasBeenCompleted = new JMString()
		{{
			str(JMLanguage.English, "Posting upload has been completed.");
			str(JMLanguage.Korean, "업로드가 완료되었습니다.");
			str(JMLanguage.Chinese, "帖子上传成功");
		}};	
	
		public static JMString PostingSaveHasBeenCompleted = new JMString()
		{{
			str(JMLanguage.English, "Posting save has been completed.");
			str(JMLanguage.Korean, "저장이 완료되었습니다.");
			str(JMLanguage.Chinese, "帖子保存成功");
		}};	
	
		/**
		 * PhotoUploadCompleted and PhotoHasBeenSaved are the photo counterparts of the posting
		 * messages above, with English and Korean only.
		 */
		public static JMString PhotoUploadCompleted = new JMString()
		{{
			str(JMLanguage.English, "Photo upload completed.");
			str(JMLanguage.Korean, "사진 업로드가 완료되었습니다.");
		}};	

		public static JMString PhotoHasBeenSaved = new JMString()
		{{
			str(JMLanguage.English, "Photo has been saved.");
			str(JMLanguage.Korean, "사진 저장이 완료되었습니다.");
		}};	
	
		public static JMString FailedSaveVideo = new JMString()
		{{
			str(JMLanguage.English, "Video failed to be saved\n due to a temporary error.");
			str(JMLanguage.Korean, "일시적인 오류로 동영상 저장에 실패하였습니다.");
		}};	

		public static JMString FailedSavePhoto = new JMString()
		{{
			str(JMLanguage.English, "Photo failed to be saved\n due to a temporary error.");
			str(JMLanguage.Korean, "일시적인 오류로 사진 저장에 실패하였습니다.");
		}};	
	
		/**
		 * One \n in English and Korean, with a space before it in English. The Chinese text has no
		 * line break.
		 */
		public static JMString PostingUploadSaveHasBeenCompleted = new JMString()
		{{
			str(JMLanguage.English, "Posting upload&save \n has been completed.");
			str(JMLanguage.Korean, "업로드와 저장이\n완료되었습니다.");
			str(JMLanguage.Chinese, "帖子 上传/保存成功");
		}};	
	
		public static JMString SelectPart = new JMString()
		{{
			str(JMLanguage.English, "Select Part");
			str(JMLanguage.Korean, "구간선택");
		}};
		
		public static JMString ControlVolume = new JMString()
		{{
			str(JMLanguage.English, "Control Volume");
			str(JMLanguage.Korean, "볼륨조절");
		}};

		/**
		 * Music and YourAudio register identical English and Korean words, so these two labels do
		 * not change between the two languages.
		 */
		public static JMString Music = new JMString()
		{{
			str(JMLanguage.English, "Music");
			str(JMLanguage.Korean, "Music");
		}};

		public static JMString YourAudio = new JMString()
		{{
			str(JMLanguage.English, "Your Audio");
			str(JMLanguage.Korean, "Your Audio");
		}};

		public static JMString ControlVolumeInstruction = new JMString()
		{{
			str(JMLanguage.English, "Control Volume' feature instruction");
			str(JMLanguage.Korean, "볼륨조절' 기능 안내");
		}};

		/**
		 * The BGM and SlowMode instructions are shown under ControlVolumeInstruction. The English
		 * texts start with "- ", while the Korean BGM text does not.
		 */
		public static JMString ControlVolumeInstruction_BGM = new JMString()
		{{
			str(JMLanguage.English, "- You can select BGM\nto use 'Control Volume' feature.");
			str(JMLanguage.Korean, "배경음악을 선택하시면,\n볼륨조절 기능을 사용할 수 있습니다.");
		}};
		
		public static JMString ControlVolumeInstruction_SlowMode = new JMString()
		{{
			str(JMLanguage.English, "- Video recorded in SLOW mode \ncannot use 'Control Volume' feature.");
			str(JMLanguage.Korean, "- SLOW 모드로 촬영된 영상은 볼륨조절 기능을 사용 할 수 없습니다.");
		}};
	
		public static JMString CantChangeBGM = new JMString()
		{{
			str(JMLanguage.English, "If selected BGM first, you cannot use change BGM function.");
			str(JMLanguage.Korean, "배경음악을 먼저 선택한 경우, 배경음악 변경 기능을 사용할 수 없습니다.");
		}};

		public static JMString ApplyPictureFilterMsg = new JMString()
		{{
			str(JMLanguage.English, "Applying filter to photo.");
			str(JMLanguage.Korean, "촬영된 사진에 필터를 적용 중입니다.");
		}};
		
		/**
		 * Two lines in each language. It pairs with VideoAndBGMIsBeingMixed above as a progress
		 * message during mixing.
		 */
		public static JMString ProcessingVideoAndBGMMsg = new JMString()
		{{
			str(JMLanguage.English, "Processing video and BGM.\n Please wait a moment.");
			str(JMLanguage.Korean, "촬영된 영상과 배경음악을 처리 중입니다.\n잠시만 기다려주세요.");
		}};
	}

/**
 * A nested class named Report that also holds a field named Report and one named Etc. Inside this
 * class, the expression Report means the field, so the class itself must be written LSAT.Report.
 * Likewise Etc here means the local field, not LSAT.Etc.
 */
public static class Report {
	public static JMString WhatIsTheIssue = new JMString()
	{
		{
			// The two report headings register Thai and Chinese_Taiwan, but the reason labels
			// below register only English and Korean. A Thai screen therefore gets a translated
			// heading over its reasons.
			str( JMLanguage.English,				"Tell us the reason for your report" );
			str( JMLanguage.Korean,					"신고이유를 선택하여 주세요." );
			str( JMLanguage.Thai,				"เลือกเหตุผลที่แจ้งความ" );
			str( JMLanguage.Chinese_Taiwan,			"请选择举报理由。" );	//청선택거보리유。
		}
	};
	
	public static JMString Report = new JMString()
	{
		{
			str( JMLanguage.English,				"File a report" );
			str( JMLanguage.Korean,					"신고하기" );
			str( JMLanguage.Thai,				"แจ้งความ" );
			str( JMLanguage.Chinese_Taiwan,			"举报" );	//거보
		}
	};
	
	public static JMString Title = new JMString()
	{
		{
			// Title is the single word, while the Report field above holds the button phrase. The
			// two are separate fields for different spots.
			str( JMLanguage.English,				"Report" );
			str( JMLanguage.Korean,					"신고" );
		}
	};
	
	
	/**
	 * The four reason labels below keep a slash between two terms in both languages. The slash is
	 * part of the text, not a separator read by code.
	 */
	public static JMString ViolenceHazardous = new JMString()
	{
		{
			str( JMLanguage.English,				"Violence / Hazardous" );
			str( JMLanguage.Korean,					"폭력 / 위해 행위" );
		}
	};
	
	public static JMString SpamFraud = new JMString()
	{
		{
			str( JMLanguage.English,				"Spam / Fraud" );
			str( JMLanguage.Korean,					"스팸 / 사기" );
		}
	};
	
	public static JMString Sexualcontent = new JMString()
	{
		{
			str( JMLanguage.English,				"Sexual content" );
			str( JMLanguage.Korean,					"음란물" );
		}
	};
	
	public static JMString CopyrightImpersonation = new JMString()
	{
		{
			str( JMLanguage.English,				"Copyright / Impersonation" );
			str( JMLanguage.Korean,					"저작권 / 사칭" );
		}
	};
	
	public static JMString Etc = new JMString()
	{
		{
			str( JMLanguage.English,				"Etc." );
			str( JMLanguage.Korean,					"기타" );
		}
	};
	
	public static JMString PleaseInputDescription = new JMString()
	{
		{
			// A prompt for the free-text box, shown when the Etc reason is picked. English and
			// Korean only.
			str( JMLanguage.English,				"Please input description" );
			str( JMLanguage.Korean,					"내용을 입력해주세요." );
		}
	};
	}

/**
 * The class Setting holds settings-screen texts and the class Settings further down holds account
 * and sign-up texts. The names differ by one letter, and Basic.Settings is a third, unrelated
 * field. A reference must use the exact name.
 */
public static class Setting {
	public static JMString NetworkNotification = new JMString()
	{
		{
			// Most Setting entries register English, Korean and Chinese, three str calls each in
			// the spaced-parentheses style.
			str( JMLanguage.English,				"3G/LTE notification" );
			str( JMLanguage.Korean,					"3G/LTE 이용 시 알림" );
			str( JMLanguage.Chinese,				"提醒3G/LTE使用与否" );
		}
	};
	
	public static JMString NewsNotification = new JMString()
	{
		{
			str( JMLanguage.English,				"News notification" );
			str( JMLanguage.Korean,					"새소식 알림" );
			str( JMLanguage.Chinese,				"提醒新消息" );
		}
	};
	
	public static JMString CurrentVersion = new JMString()
	{
		{
			str( JMLanguage.English,				"Current version" );
			str( JMLanguage.Korean,					"현재 버전" );
			str( JMLanguage.Chinese,				"当前版本" );
		}
	};
	
	public static JMString CustomerService = new JMString()
	{
		{
			str( JMLanguage.English,				"Customer service" );
			str( JMLanguage.Korean,					"고객센터" );
			str( JMLanguage.Chinese,				"客服中心" );
		}
	};
	
	public static JMString TermsAndPolicy = new JMString()
	{
		{
			str( JMLanguage.English,				"Terms and policy" );
			str( JMLanguage.Korean,					"약관 및 정책" );
			str( JMLanguage.Chinese,				"条款以及政策" );
		}
	};
	
	public static JMString UserGuide = new JMString()
	{
		{
			str( JMLanguage.English,				"User guide" );
			str( JMLanguage.Korean,					"이용자 가이드" );
			str( JMLanguage.Chinese,				"使用指南" );
		}
	};
	
	public static JMString Logout = new JMString()
	{
		{
			str( JMLanguage.English,				"Log out" );
			str( JMLanguage.Korean,					"로그아웃" );
			str( JMLanguage.Chinese,				"登出" );
		}
	};
	
	public static JMString EditMyInfomation = new JMString()
	{
		{
			str( JMLanguage.English,				"Edit my information" );
			str( JMLanguage.Korean,					"내 정보 변경" );
			str( JMLanguage.Chinese,				"变更我的信息" );
		}
	};
	
	public static JMString EditMyPassword = new JMString()
	{
		{
			str( JMLanguage.English,				"Edit password" );
			str( JMLanguage.Korean,					"비밀번호 변경" );
			str( JMLanguage.Chinese,				"修还密码" );
		}
	};
	
	public static JMString SaveMyInformation = new JMString()
	{
		{
			str( JMLanguage.English,				"Save my information" );
			str( JMLanguage.Korean,					"내 정보 저장" );
			str( JMLanguage.Chinese,				"保存我的信息" );
		}
	};
	
	public static JMString SavePassword = new JMString()
	{
		{
			str( JMLanguage.English,				"Save password" );
			str( JMLanguage.Korean,					"비밀번호 저장" );
			str( JMLanguage.Chinese,				"保存密码" );
		}
	};
	
	public static JMString EditedInformationWillNotBeApplied = new JMString()
	{
		{
			// A double space after the first sentence in English, then a \n with spaces on both
			// sides. As plain text the spaces remain, and under HTML they collapse into one.
			str( JMLanguage.English,				"Edited information will not be applied.  \n Do you wish to proceed?" );
			str( JMLanguage.Korean,					"입력하신 변경 사항이 적용되지 않습니다. \n 계속 진행할까요?" );
			str( JMLanguage.Chinese,				"输入的变更内容还没保存。确认要继续吗？" );
		}
	};
	
	public static JMString PleaseInputRightPassword = new JMString()
	{
		{
			str( JMLanguage.English,				"Please input right password." );
			str( JMLanguage.Korean,					"올바른 비밀번호를 입력해 주세요." );
			str( JMLanguage.Chinese,				"请输入正确的密码" );
		}
	};
	
	/**
	 * PasswordCondition and PasswordCondition2 share their English and Chinese texts. Only the
	 * Korean differs: the second drops the closing request, which makes it a shorter hint.
	 */
	public static JMString PasswordCondition = new JMString()
	{
		{
			str( JMLanguage.English,				"Please input 6~13 letter alphabet, number, special character password." );
			str( JMLanguage.Korean,					"비밀번호는 6~13자 이내 영문,숫자,특수문자를 입력해주세요." );
			str( JMLanguage.Chinese,				"输入 6～13字内的密码。用英文，数组，特殊标号" );
		}
	};

	public static JMString InputOldPassword = new JMString()
	{
		{
			// English and Korean only, while its neighbours InputNewPassword and
			// ReInputNewPassword also register Chinese.
			str( JMLanguage.English,				"Type original password" );
			str( JMLanguage.Korean,					"기존 비밀번호를 입력해주세요." );
		}
	};
	
	public static JMString InputNewPassword = new JMString()
	{
		{
			str( JMLanguage.English,				"Please input new password." );
			str( JMLanguage.Korean,					"새 비밀번호를 입력해 주세요." );
			str( JMLanguage.Chinese,				"请输入新密码" );
		}
	};

	public static JMString ReInputNewPassword = new JMString()
	{
		{
			str( JMLanguage.English,				"Please input new password again." );
			str( JMLanguage.Korean,					"새 비밀번호를 다시 입력해 주세요." );
			str( JMLanguage.Chinese,				"请重复输入新密码" );
		}
	};

	public static JMString PasswordCondition2 = new JMString()
	{
		{
			str( JMLanguage.English,				"Please input 6~13 letter alphabet, number, special character password." );
			str( JMLanguage.Korean,					"비밀번호는 6~13자 이내 영문,숫자,특수문자" );
			str( JMLanguage.Chinese,				"输入 6～13字内的密码。用英文，数组，特殊标号" );
		}
	};

	
	public static JMString ChangeMyInfomation = new JMString()
	{
		{
			str( JMLanguage.English,				"My information has been edited." );
			str( JMLanguage.Korean,					"내 정보가 변경되었습니다." );
			str( JMLanguage.Chinese,				"成功修改我的信息" );
		}
	};
	
	public static JMString ChangeMyPassword = new JMString()
	{
		{
			str( JMLanguage.English,				"Password has been changed." );
			str( JMLanguage.Korean,					"비밀번호가 변경되었습니다." );
			str( JMLanguage.Chinese,				"成功修改密码" );
		}
	};
	
	public static JMString IfYouRegisterPassword = new JMString()
	{
		{
			str( JMLanguage.English,				"If you register password, you can log in by inputing e-mail and password." );
			str( JMLanguage.Korean,					"비밀번호를 등록하시면, 직접 이메일과 비밀번호를 입력하여 로그인이 가능합니다." );
			str( JMLanguage.Chinese,				"设定密码后 可以直接输入邮箱和密码登入" );
		}
	};
	
	public static JMString AdditioncalDataChargeMightApply = new JMString()
	{
		{
			
			// Each language's text is built from three literals joined with +. Because all parts
			// are constants, the compiler folds them into one string. The runs of \n put blank
			// lines between the notice, the charge warning and the question.
			str( JMLanguage.English,				"3G/LTE connected. \n\n" +
													"Additioncal data charge might apply.  \n\n\n\n" +
													"Do you wish to proceed?");
			
			str( JMLanguage.Korean,					"3G/LTE가 연결되었습니다.\n\n" +
													"통신비용이 발생할 수 있습니다.\n\n\n\n" +
													"진행하시겠습니까?");
			
			str( JMLanguage.Chinese,				"链接3G/LTE用\n\n" +
													"会发生通信费用\n\n\n\n\n" +
													"要继续吗？");
			
			

		}
	};
	
	/**
	 * All three languages hold the same three letters, so this label does not change with
	 * language.
	 */
	public static JMString FAQ = new JMString()
	{
		{
			str( JMLanguage.English,				"FAQ" );
			str( JMLanguage.Korean,					"FAQ" );
			str( JMLanguage.Chinese,				"FAQ" );

		}
	};

	
	
	
	public static JMString CheckFrequentlyaskedQuestions = new JMString()
	{
		{
			str( JMLanguage.English,				"frequently asked questions" );
			str( JMLanguage.Korean,					"자주하는 질문" );

		}
	};


	/**
	 * The FAQ type labels that follow (Account, Service, Ads, Rec) are the choices under this
	 * heading. FAQRec registers no Chinese text.
	 */
	public static JMString FAQInquirytype = new JMString()
	{
		{
			str( JMLanguage.English,				"Inquiry type" );
			str( JMLanguage.Korean,					"문의 유형" );
			str( JMLanguage.Chinese,				"咨询类型" );

		}
	};	


	public static JMString FAQAccount = new JMString()
	{
		{
			str( JMLanguage.English,				"Member/Account" );
			str( JMLanguage.Korean,					"회원/계정" );
			str( JMLanguage.Chinese,				"会员/帐户" );

		}
	};	
	public static JMString FAQService = new JMString()
	{
		{
			str( JMLanguage.English,				"Service" );
			str( JMLanguage.Korean,					"서비스" );
			str( JMLanguage.Chinese,				"服务" );

		}
	};	
	public static JMString FAQAds = new JMString()
	{
		{
			str( JMLanguage.English,				"Advertisement" );
			str( JMLanguage.Korean,					"광고" );
			str( JMLanguage.Chinese,				"广告" );

		}
	};	
	public static JMString FAQRec = new JMString()
	{
		{
			str( JMLanguage.English,				"Record" );
			str( JMLanguage.Korean,					"녹화" );
		}
	};	
	
	public static JMString FAQInquiryDetail = new JMString()
	{
		{
			str( JMLanguage.English,				"Inquiry detail" );
			str( JMLanguage.Korean,					"문의 내용" );
			str( JMLanguage.Chinese,				"咨询内容" );
		}
	};	
	
	/**
	 * FAQInputDetailWillBeDeleted and FAQWishProceed below read as the two lines of one discard
	 * dialog. Each is its own field.
	 */
	public static JMString FAQInquiryReplyViaMail = new JMString()
	{
		{
			str( JMLanguage.English,				"If you leave inquiry, we will reply via mail." );
			str( JMLanguage.Korean,					"문의 사항을 남겨주시면, 입력하신 이메일로 답변드리겠습니다." );
			str( JMLanguage.Chinese,				"留给我们咨询，我们将发送邮件到您的邮箱。" );
		}
	};	
	
	public static JMString FAQInputDetailWillBeDeleted = new JMString()
	{
		{
			str( JMLanguage.English,				"Input details will be deleted." );
			str( JMLanguage.Korean,					"입력하신 내용이 삭제됩니다." );
			str( JMLanguage.Chinese,				"输入的内容将会删除" );
		}
	};	
	
	public static JMString FAQWishProceed = new JMString()
	{
		{
			str( JMLanguage.English,				"Do you wish to proceed?" );
			str( JMLanguage.Korean,					"진행하시겠습니까?" );
			str( JMLanguage.Chinese,				"要继续吗？" );
		}
	};
	}


/**
 * Settings holds account, withdrawal and sign-up texts, mostly in English, Korean, Chinese_Taiwan
 * and sometimes Japanese or Thai. Its name clashes with Basic.Settings and is one letter off
 * LSAT.Setting.
 */
public static class Settings {
	public static JMString Welcome = new JMString()
	{
		{
			// One %s per language for the user's name. With String.format and Nick, the English
			// reads Welcome, Nick, and the Korean places Nick first.
			str( JMLanguage.English,				"Welcome, %s" );
			str( JMLanguage.Korean,					"%s님, 안녕하세요." );
			str( JMLanguage.Chinese_Taiwan,			"%s，您好！" );
			str( JMLanguage.Japanese,				"%s，您好."	);
		}
	};
	
	/**
	 * English and Korean only, while DoYouWantToLogout below adds Chinese_Taiwan and Japanese.
	 */
	public static JMString DoYouWantToLogoutTitle = new JMString()
	{
		{
			str( JMLanguage.English,				"Log out" );
			str( JMLanguage.Korean,					"로그아웃 안내" );
		}
	};
	
	public static JMString DoYouWantToLogout = new JMString()
	{
		{
			str( JMLanguage.English,				"Are you sure you want to log out?" );
			str( JMLanguage.Korean,					"로그아웃하시겠습니까?" );
			str( JMLanguage.Chinese_Taiwan,			"您确定登出吗？" );
			str( JMLanguage.Japanese,				"要退出嗎？" );
		}
	};
	
	public static JMString DeleteYourAccountText = new JMString()
	{
		{
			str( JMLanguage.English,				"If you don't want to use everyshot anymore" );
			str( JMLanguage.Korean,					"에브리샷을 더이상 이용하지 않는다면" );
			str( JMLanguage.Chinese_Taiwan,			"若您不想再使用everysing" );
		}
	};
	
	public static JMString DeleteYourAccount = new JMString()
	{
		{
			str( JMLanguage.English,				"Do you wish to withdraw?" );
			str( JMLanguage.Korean,					"탈퇴하시겠습니까?" );
			str( JMLanguage.Chinese_Taiwan,			"注销账户" );
		}
	};
	
	public static JMString DeleteYourAccountDialogContent = new JMString()
	{
		{
			// Built from two constant literals joined with +, so one string per language. The
			// English and Korean parts put \n\n\n plus a space before the second sentence.
			str( JMLanguage.English,				"If you withdraw, you will not be able to use everysing and everyshot.\n\n\n " +
													"Also, personal information and app usage history will be deleted.");
			str( JMLanguage.Korean,					"탈퇴하실 경우, 에브리싱과 에브리샷이용이 불가능합니다.\n\n\n " +
													"또한 개인정보나 앱 이용 정보 등이 삭제됩니다." );
			str( JMLanguage.Chinese_Taiwan,			"注销账户时，个人信息和应用程序利用信息也将被删除。\n" +
													"您确定注销账户吗？");
		}
	};
	
	/**
	 * The English text is a short label, while the Korean text is a full question. WhyDoYouLeave
	 * below has English and Chinese_Taiwan but no Korean.
	 */
	public static JMString LeaveReaseon = new JMString()
	{
		{
			str( JMLanguage.English,				"Reason of withdrawal" );
			str( JMLanguage.Korean,					"에브리샷에서 탈퇴하시는 이유는 무엇인가요?" );
			str( JMLanguage.Chinese_Taiwan,				"注销理由" );
		}
	};
	
	public static JMString WhyDoYouLeave = new JMString()
	{
		{
			str( JMLanguage.English,				"What is your reason for withdrawing everyshot??" );
			str( JMLanguage.Chinese_Taiwan,			"注销everysing账户的理由是什么？"  );
		}
	};


		/**
		 * From here on, the entries in Settings switch back to tab indentation; whitespace only.
		 */
		public static JMString UnableToUse = new JMString() {{
			str(JMLanguage.English, "Unable to use");
			str(JMLanguage.Korean, "앱 이용이 불가능해서");
			str(JMLanguage.Chinese_Taiwan, "是因为不能利用应用程序。");
		}};
		public static JMString ServiceUnsatisfied = new JMString() {{
			str(JMLanguage.English, "Service is not satisfiable");
			str(JMLanguage.Korean, "서비스가 만족스럽지 못해서");
			str(JMLanguage.Chinese_Taiwan, "是因为服务不够满足。");
		}};
		public static JMString WeHopeToSeeYouAgain = new JMString() {{
			// English and Korean put \n with a space on one side. The Chinese_Taiwan text has one
			// \n and no space.
			str(JMLanguage.English, "Withdrawal complete. \n We wish to see you in near future. \n Thank you.");
			str(JMLanguage.Korean, "탈퇴가 완료되었습니다.\n 지금보다 좋은 모습으로 다시 만날 수 있도록 노력하겠습니다. \n감사합니다.");
			str(JMLanguage.Chinese_Taiwan, "我们会为了比现在进步的面貌再能跟大家见面而努力。\n谢谢。");
		}};

		// 회원 가입 단계
		public static JMString Signup = new JMString() {{
			str(JMLanguage.English, "Sign up");
			str(JMLanguage.Korean, "회원 가입");
			str(JMLanguage.Chinese_Taiwan, "注册");
			str(JMLanguage.Japanese, "註冊");
		}};
		public static JMString Submit = new JMString() {{
			str(JMLanguage.English, "Modification completed");
			str(JMLanguage.Korean, "내 정보 변경 완료");
			str(JMLanguage.Chinese_Taiwan, "我的信息已修改。");
		}};
		public static JMString CantLoginWithGooglePlus = new JMString() {{
			// One %s at the end of each language, after a \n. String.format with a reason string R
			// puts R on its own line below the instructions.
			str(JMLanguage.English, "We are unable to identify your Google+ account.\n Please check your Google+ application. \n%s");
			str(JMLanguage.Korean, "Google+ 계정을 확인할 수 없습니다.\nGoogle+ 앱을 실행시켜서 확인 부탁드립니다.\n%s");
			str(JMLanguage.Chinese_Taiwan, "不能确认Google+ 账户。\n烦请执行Google+ 应用程序后确认。\n%s");
		}};
		public static JMString LoginWithAnotherAccount = new JMString() {{
			str(JMLanguage.English, "Log in with another account");
			str(JMLanguage.Korean, "다른 계정으로 로그인하기");
			str(JMLanguage.Chinese_Taiwan, "用其他账户进行认证");
			str(JMLanguage.Japanese, "用其他賬戶認證");
		}};

		// 회원가입 - 문의 완료
		public static JMString QuestionSent = new JMString() {{
			str(JMLanguage.English, "Inquiry sent.");
			str(JMLanguage.Korean, "문의 내용이 접수되었습니다.");
			str(JMLanguage.Chinese_Taiwan, "您的咨询已受理。");
			str(JMLanguage.Japanese, "已成功提交1:1詢問。");
		}};
		public static JMString ContactUs = new JMString() {{
			str(JMLanguage.English, "Contact us");
			str(JMLanguage.Korean, "문의하기");
			str(JMLanguage.Chinese_Taiwan, "咨询");
			str(JMLanguage.Japanese, "聯繫我們");
		}};
		public static JMString ValidNickname = new JMString() {{
			str(JMLanguage.English, "Valid nickname");
			str(JMLanguage.Korean, "사용 가능한 닉네임입니다.");
			str(JMLanguage.Chinese_Taiwan, "这是可以使用的昵称。");
			str(JMLanguage.Japanese, "可以使用的昵稱");
		}};
		public static JMString AgreeToTerms = new JMString() {{
			str(JMLanguage.English, "Agree to terms");
			str(JMLanguage.Korean, "약관 동의");
			str(JMLanguage.Chinese_Taiwan, "同意条款");
			str(JMLanguage.Japanese, "同意條款");
		}};
		/**
		 * Basic.Next holds a plain next label, while this Next uses a next-step wording in Korean.
		 * Each enclosing class has its own object.
		 */
		public static JMString Next = new JMString() {{
			str(JMLanguage.English, "Next");
			str(JMLanguage.Korean, "다음 단계");
			str(JMLanguage.Chinese_Taiwan, "下一步");
			str(JMLanguage.Japanese, "下一步");
		}};
		public static JMString SignUpCompleted = new JMString() {{
			str(JMLanguage.English, "Sign-up completed");
			str(JMLanguage.Korean, "가입 완료");
			str(JMLanguage.Chinese_Taiwan, "注册完成");
			str(JMLanguage.Japanese, "註冊完成");
		}};
		/**
		 * MustTermsAndPrivacy and AgreeTermsOfServiceAndPrivacyPolicy say nearly the same thing
		 * with different wording. Both register English and Korean only.
		 */
		public static JMString MustTermsAndPrivacy = new JMString() {{
			str(JMLanguage.English, "Agree to terms and policy to complete registration.");
			str(JMLanguage.Korean, "약관과 정책에 동의하셔야 회원가입이 완료됩니다.");
		}};

		public static JMString AgreeTermsOfService = new JMString() {{
			str(JMLanguage.English, "Agree to terms of service");
			str(JMLanguage.Korean, "이용약관 동의");
		}};
		public static JMString AgreePrivacyPolicy = new JMString() {{
			str(JMLanguage.English, "Agree to private information policy");
			str(JMLanguage.Korean, "개인정보 수집 및 이용 동의");
		}};
		public static JMString ShowAllTerms = new JMString() {{
			str(JMLanguage.English, "Show full terms");
			str(JMLanguage.Korean, "전문보기");
		}};
		public static JMString AgreeTermsOfServiceAndPrivacyPolicy = new JMString() {{
			str(JMLanguage.English, "Agree to terms of service and private information policy to complete registration");
			str(JMLanguage.Korean, "이용약관과 개인정보 수집 및 이용에 동의하셔야 회원가입이 완료됩니다.");
		}};
		/**
		 * The English text speaks of registration, while the Korean text speaks of an inquiry
		 * being accepted. Each language shows only its own sentence.
		 */
		public static JMString AgreePrivacyPolicyToast = new JMString() {{
			str(JMLanguage.English, "Agree to private information policy to complete registration");
			str(JMLanguage.Korean, "개인정보 수집 및 이용에 동의하셔야 문의 접수가 완료됩니다.");
		}};

		public static JMString EveryShotTerms = new JMString() {{
			str(JMLanguage.English, "everyshot terms and policy");
			str(JMLanguage.Korean, "everyshot 정책");
		}};
		public static JMString EverShotServiceAbout = new JMString() {{
			str(JMLanguage.English, "Set mandatory terms related to everyshot service use");
			str(JMLanguage.Korean, "everyshot 서비스 이용과 관련하여 필요한 사항을 규정합니다.");
		}};
		public static JMString SSIsAvailableEmail = new JMString() {{
			// One %s per language for the address. With String.format and a@b, the English reads
			// "a@b valid email(ID)".
			str(JMLanguage.English, "%s valid email(ID)");
			str(JMLanguage.Korean, "%s은 사용 가능한 이메일(ID)입니다.");
			str(JMLanguage.Chinese_Taiwan, "%s是可使用的邮箱(ID)。");
			str(JMLanguage.Japanese, "%s是可使用的郵箱地址（ID）。");
		}};
		public static JMString YouCanRequestUpTo3Emails = new JMString() {{
			// The daily limit of 3 appears only in the text, in four languages. The enforcing code
			// is outside this file and must match it by hand.
			str(JMLanguage.English, "You can request up to 3 emails a day");
			str(JMLanguage.Korean, "하루에 최대 3회까지 메일 요청이 가능합니다.");
			str(JMLanguage.Chinese_Taiwan, "每天最多可进行3次邮件申请。");
			str(JMLanguage.Japanese, "一天最多可以發送3次郵箱邀請。");
		}};

		/**
		 * Title and text of one cancel dialog. The text's English and Korean put the question and
		 * the warning in opposite order.
		 */
		public static JMString Confirm_CancelMemberCreationTitle = new JMString() {{
			str(JMLanguage.English, "Cancel sign-up");
			str(JMLanguage.Korean, "회원 가입 취소");
			str(JMLanguage.Chinese_Taiwan, "取消注册");
		}};
		public static JMString Confirm_CancelMemberCreationText = new JMString() {{
			str(JMLanguage.English, "Are you sure you want to cancel?\nYour information will not be saved.");
			str(JMLanguage.Korean, "취소하시면 정보가 저장되지 않습니다.\n가입을 취소하시겠습니까?");
			str(JMLanguage.Chinese_Taiwan, "您确定取消吗？信息还未保存。");
		}};
		public static JMString MembershipSignUpCompleted = new JMString() {{
			str(JMLanguage.English, "Sign-up complete");
			str(JMLanguage.Korean, "회원 가입 완료");
			str(JMLanguage.Chinese_Taiwan, "注册完成");
			str(JMLanguage.Japanese, "完成會員註冊");
		}};
		public static JMString ThisEmailWasLeavedInLast30Days	= new JMString() {{
			str(JMLanguage.English, "An email address that you entered can't be used now because it\u00a0has been\u00a0a withdrawal from account already.");
			str(JMLanguage.Korean, "입력하신 이메일은 이미 탈퇴된 계정으로 현재 이용이 불가능합니다.");
			str(JMLanguage.Chinese_Taiwan, "您输入的邮箱是已注销的帐号，目前不能使用。");
		}};

		public static JMString ConfirmationEmailHasBeenSentToYourEmailAddress = new JMString() {{
			str(JMLanguage.English, "A confirmation email has been sent to your email address.\n Registration will be completed after confirmation");
			str(JMLanguage.Korean, "인증 메일이 발송되었습니다.\n이메일 인증 후 회원 가입이 완료됩니다.");
			str(JMLanguage.Chinese, "已经发送了认证邮件。邮件认证后才能完成注册。");
			str(JMLanguage.Chinese_Taiwan, "已经发送了认证邮件。邮件认证后才能完成注册。");
			str(JMLanguage.Japanese, "已向您的電子郵件地址發送確認電子郵件。驗證電子郵件後才能完成註冊。");
		}};
		public static JMString MembershipMustBeAuthenticatedWithin30Days = new JMString() {{
			// The English text mixes \n with a coloured <font> span, and the other texts have
			// none. The English span shows its colour only under HTML rendering.
			str(JMLanguage.English, "After you verify your e-mail, \n<font color='#59B9E9'>Upload post, conjunction with SNS account, [town]'s reply and like functions</font> \nwill be available");
			str(JMLanguage.Korean, "※ 이메일 인증 후, 녹음/녹화 곡 업로드, SNS 계정 연동, [town]의 댓글 및 좋아요 기능 이용이 가능합니다.");
			str(JMLanguage.Chinese_Taiwan, "※邮箱认证后，可以享受上传‘我的歌曲‘、常用账户连接、【爱莉街】评论及点赞功能\u00a0");
		}};
		public static JMString IfYouDidntReceiveTheAuthenticationEmail = new JMString() {{
			str(JMLanguage.English, "※ If you didn't receive the authentication email, please check your spam folder");
			str(JMLanguage.Korean, "※ 인증 메일을 받지 못했을 경우, 스팸메일함을 확인해 주세요.");
			str(JMLanguage.Chinese_Taiwan, "※ 您还未收到认证邮件时，请确认垃圾邮件箱。");
			str(JMLanguage.Japanese, "※ 如果未收到驗證電子郵件，請檢查您的垃圾郵件文件夾");
		}};
		/**
		 * Three languages; the field name says the inquiry was registered, and the texts say the
		 * answer will come by e-mail.
		 */
		public static JMString YourInquirySuccessfullyRegistered = new JMString() {{
			str(JMLanguage.English, "We will answer your inquiry via e-mail.");
			str(JMLanguage.Korean, "문의에 대한 답변은 이메일로 드리겠습니다.");
			str(JMLanguage.Chinese_Taiwan, "咨询反馈会发送到您的邮箱里。");
		}};

		/**
		 * Settings.Submit above and this entry both report a completed change, with different
		 * words. Both register Chinese_Taiwan.
		 */
		public static JMString CompleteChange = new JMString() {{
			str(JMLanguage.English, "Change completed");
			str(JMLanguage.Korean, "변경 완료");
			str(JMLanguage.Chinese_Taiwan, "变更完成");
		}};
		public static JMString YouCanUseTheServiceAfterRegistering = new JMString() {{
			str(JMLanguage.English, "You can use the service after registering");
			str(JMLanguage.Korean, "아이디가 없으신 분은 회원가입 후 이용하실 수 있습니다.");
			str(JMLanguage.Chinese, "\u0e2b\u0e32\u0e01\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e40\u0e1b\u0e47\u0e19\u0e2a\u0e21\u0e32\u0e0a\u0e34\u0e01 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e02\u0e2d\u0e23\u0e31\u0e1a\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e19\u0e35\u0e49");
			str(JMLanguage.Chinese_Taiwan, "还未注册，先注册后使用。");
		}};

	
		/**
		 * The last Settings entries use four-space-indented str calls with trailing tabs after
		 * each. Whitespace outside literals is ignored.
		 */
		public static JMString EnterTheInformation = new JMString() { { 
	        str(JMLanguage.English, "Enter information"); 		
	        str(JMLanguage.Korean, "정보 입력"); 		
	        str(JMLanguage.Thai, "กรอกข้อมูล");		
	        str(JMLanguage.Chinese_Taiwan, "输入信息");		
	        str(JMLanguage.Japanese, "輸入信息");		
		} };
		public static JMString everyshotProtectsYourPersonalInformationSafely = new JMString() { { 
	        // The English text uses <br/> twice, while the other languages are one unbroken
	        // sentence. Only the English version wraps at fixed points under HTML.
	        str(JMLanguage.English, "Acme Media Inc. protects your personal information safely<br/> and does not share your information<br/> with any third party without your consent"); 		
	        str(JMLanguage.Korean, "everyshot은 회원님의 개인정보를 안전하게 보호하고 있으며, 회원님의 동의 없이는 공개 또는 제3자에게 제공되지 않습니다."); 		
	        str(JMLanguage.Thai, "everysing มีนโยบายจัดเก็บข้อมูลส่วนตัวของสมาชิกไว้อย่างปลอดภัย และขอรับรองว่าจะไม่มีการเปิดเผยข้อมูลต่อบุคคลที่สามหากไม่ได้รับการตกลงจากสมาชิก"); 		
	        str(JMLanguage.Chinese_Taiwan, "everysing安全维护个人信息，未经会员的同意，不会将会员个人信息公开或提供给第三者。"); 		
	        str(JMLanguage.Japanese, "everysing 安全保護會員的個人信息，未經會員同意不會將會員個人信息提供給任何第三方"); 		
		} };
		/**
		 * Five languages. The English asks the user to confirm first, while the Korean states that
		 * the e-mail is not yet confirmed.
		 */
		public static JMString PleaseConfirmYourEmailFirst = new JMString() { { 
	        str(JMLanguage.English, "Please confirm your email first"); 		
	        str(JMLanguage.Korean, "회원님은 이메일 인증 전입니다."); 		
	        str(JMLanguage.Thai, "กรุณายืนยันอีเมลของคุณก่อน"); 		
	        str(JMLanguage.Chinese_Taiwan, "您还未进行邮件认证。"); 		
	        str(JMLanguage.Japanese, "請先確認您的電子郵件"); 		
		} };
		public static JMString NeedToSignUp = new JMString() { { 
	        str(JMLanguage.English, "Please Sign Up"); 		
	        str(JMLanguage.Korean, "가입을 해 주세요."); 		
	        str(JMLanguage.Thai, "กรุณาลงทะเบียน"); 		
	        str(JMLanguage.Chinese_Taiwan, "请注册。"); 		
		} };
		/**
		 * The English describes dragging corners, while the Korean and Chinese_Taiwan texts ask
		 * for an area and size. The wording differs, and the act is the same.
		 */
		public static JMString CroppingImageWithRatio = new JMString() { { 
	        str(JMLanguage.English, "Drag the corners of the box above to crop your new image."); 		
	        str(JMLanguage.Korean, "이미지의 원하는 영역과 크기를 설정해 주세요."); 		
	        str(JMLanguage.Chinese_Taiwan, "请选择想要的涂品领域和大小。"); 		
		} };
	}	
	
	/**
	 * Town holds three category tab labels. English and Korean share each word, and only the
	 * Chinese text differs.
	 */
	public static class Town {
		public static JMString CategoryNew = new JMString() { { 
	        str(JMLanguage.English, "New"); 		
	        str(JMLanguage.Korean, "New"); 		
	        str(JMLanguage.Chinese, "新"); 		
		} };
		public static JMString CategoryHot = new JMString() { { 
	        str(JMLanguage.English, "Hot"); 		
	        str(JMLanguage.Korean, "Hot"); 		
	        str(JMLanguage.Chinese, "热"); 		
		} };
		/**
		 * The field is named Rangking, but its English and Korean texts read Best and its Chinese
		 * text is a ranking word. Callers get the text, not the name.
		 */
		public static JMString CategoryRangking = new JMString() { { 
	        str(JMLanguage.English, "Best"); 		
	        str(JMLanguage.Korean, "Best"); 		
	        str(JMLanguage.Chinese, "排行榜"); 		
		} };
	}
		
	
	/**
	 * A nested class named iOS, matching the field Event.iOS by name. Outside LSAT, LSAT.iOS is
	 * the class and LSAT.Event.iOS is the field. Each entry registers English and Korean.
	 */
	public static class iOS {
		/**
		 * The three AccessXPopupTitle entries differ only in the resource named: camera,
		 * microphone or gallery. AccessSettingsPopupMessage is the shared body line for all of
		 * them.
		 */
		public static JMString AccessCameraPopupTitle = new JMString() { { 
	        str(JMLanguage.English, "everyshot cannot access your camara."); 		
	        str(JMLanguage.Korean, "everyshot이 회원님의 카메라에 접근할 수 없습니다."); 		
		} };		
		public static JMString AccessMicrophonePopupTitle = new JMString() { { 
	        str(JMLanguage.English, "everyshot cannot access your microphone."); 		
	        str(JMLanguage.Korean, "everyshot이 회원님의 마이크에 접근할 수 없습니다."); 		
		} };		
		/**
		 * A single body line with no resource named. The same text can follow any of the three
		 * access titles in this class.
		 */
		public static JMString AccessSettingsPopupMessage = new JMString() { { 
	        str(JMLanguage.English, "Please let access in settings."); 		
	        str(JMLanguage.Korean, "설정에서 접근을 허용해주세요."); 		
		} };		
		public static JMString AccessPhotosPopupTitle = new JMString() { { 
	        str(JMLanguage.English, "everyshot cannot access your Gallery."); 		
	        str(JMLanguage.Korean, "everyshot이 회원님의 갤러리에 접근할 수 없습니다."); 		
		} };
	}
}
