package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Fields are public static and not final, so any code can replace an entry at runtime, and every
 * later reader sees the replacement.
 */
public class LSAT
{
	// 약관 및 환경 설정 #######################################################
	//
	// ###################################################################

	public static class Settings {

		/**
		 * Each field uses double-brace initialization, an anonymous JMString subclass whose
		 * initializer calls str once per language. All entries are therefore filled when Settings
		 * is first loaded, and adding a language means adding one str line to each field.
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
			// The space after each \n begins the next displayed line with a space in English. The
			// Korean text puts one only on its second line.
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
			// Every language ends with exactly one %s after the last line break. Callers can then
			// pass one argument whatever the language; adding or moving a placeholder in one
			// language alone changes the argument count for that language only.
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
		 * Only English and Korean are registered from here to EverShotServiceAbout. Other
		 * languages get whatever JMString returns for a language with no entry.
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
			// %s comes first in every language, so the caller's single argument leads the sentence
			// in each translation.
			str(JMLanguage.English, "%s valid email(ID)");
			str(JMLanguage.Korean, "%s은 사용 가능한 이메일(ID)입니다.");
			str(JMLanguage.Chinese_Taiwan, "%s是可使用的邮箱(ID)。");
			str(JMLanguage.Japanese, "%s是可使用的郵箱地址（ID）。");
		}};
		/**
		 * The limit of 3 is literal text in all four languages and is not tied to any constant
		 * here. Changing the limit means editing every string together.
		 */
		public static JMString YouCanRequestUpTo3Emails = new JMString() {{
			str(JMLanguage.English, "You can request up to 3 emails a day");
			str(JMLanguage.Korean, "하루에 최대 3회까지 메일 요청이 가능합니다.");
			str(JMLanguage.Chinese_Taiwan, "每天最多可进行3次邮件申请。");
			str(JMLanguage.Japanese, "一天最多可以發送3次郵箱邀請。");
		}};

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
			str(JMLanguage.Chinese, "2");
			str(JMLanguage.Chinese_Taiwan, "已经发送了认证邮件。邮件认证后才能完成注册。");
			str(JMLanguage.Japanese, "已向您的電子郵件地址發送確認電子郵件。驗證電子郵件後才能完成註冊。");
		}};
		public static JMString MembershipMustBeAuthenticatedWithin30Days = new JMString() {{
			// Only the English text carries an HTML font tag, so only it shows colored where the
			// text is rendered as HTML. Korean and Chinese_Taiwan are plain text starting with a
			// reference mark.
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
		public static JMString YourInquirySuccessfullyRegistered = new JMString() {{
			str(JMLanguage.English, "We will answer your inquiry via e-mail.");
			str(JMLanguage.Korean, "문의에 대한 답변은 이메일로 드리겠습니다.");
			str(JMLanguage.Chinese_Taiwan, "咨询反馈会发送到您的邮箱里。");
		}};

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

	}
}
