package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized UI texts as static JMString fields, grouped by screen in nested classes. Each
 * field is an anonymous JMString subclass whose instance initializer registers one text per
 * language through str. That initializer runs once, when the nested class is first loaded. A
 * language with no str call has no entry in that field, and the set of languages differs from
 * field to field.
 */
public class LSAT {

public static class Report {
	/**
	 * Entries are keyed by JMLanguage, so the order of the str calls within a block does not
	 * matter.
	 */
	public static JMString WhatIsTheIssue = new JMString()
	{
		{
			str( JMLanguage.English,				"Tell us the reason for your report" );
			str( JMLanguage.Korean,					"신고이유를 선택하여 주세요." );
			str( JMLanguage.Chinese,				"เลือกเหตุผลที่แจ้งความ" );
			str( JMLanguage.Chinese_Taiwan,			"请选择举报理由。" );	//청선택거보리유。
		}
	};
	
	public static JMString Report = new JMString()
	{
		{
			str( JMLanguage.English,				"File a report" );
			str( JMLanguage.Korean,					"신고하기" );
			str( JMLanguage.Chinese,				"แจ้งความ" );
			str( JMLanguage.Chinese_Taiwan,			"举报" );	//거보
		}
	};
	
	/**
	 * Only English and Korean are registered here, unlike Report and WhatIsTheIssue above.
	 */
	public static JMString Title = new JMString()
	{
		{
			str( JMLanguage.English,				"Report" );
			str( JMLanguage.Korean,					"신고" );
		}
	};
	
	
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
			str( JMLanguage.English,				"Please input description" );
			str( JMLanguage.Korean,					"내용을 입력해주세요." );
		}
	};
}

/**
 * Setting and Settings below are separate classes with separate fields. A text with the same
 * meaning in both, such as the log out label, has to be edited in each.
 */
public static class Setting {
	public static JMString NetworkNotification = new JMString()
	{
		{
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
			// The \n breaks are part of the text, so the dialog's line layout comes from the
			// string itself. Each language sets its own spacing.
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
	
	public static JMString PasswordCondition = new JMString()
	{
		{
			// The 6~13 length is only displayed text, and nothing in this class checks a password.
			// If the rule changes, this text and PasswordCondition2 have to change with it in
			// every language.
			str( JMLanguage.English,				"Please input 6~13 letter alphabet, number, special character password." );
			str( JMLanguage.Korean,					"비밀번호는 6~13자 이내 영문,숫자,특수문자를 입력해주세요." );
			str( JMLanguage.Chinese,				"输入 6～13字内的密码。用英文，数组，特殊标号" );
		}
	};

	public static JMString InputOldPassword = new JMString()
	{
		{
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

	/**
	 * English and Chinese are the same as PasswordCondition. Only the Korean is a shorter phrase
	 * without the request ending.
	 */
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
			
			// The parts are joined with + into one string. The blank lines in the dialog come only
			// from the \n sequences, so keep them when editing one part.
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
	 * The same literal is registered for every listed language, so the label reads the same in
	 * each.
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
 * Unlike Setting, these texts register Chinese_Taiwan and Japanese rather than Chinese.
 */
public static class Settings {
	public static JMString Welcome = new JMString()
	{
		{
			// Each language keeps exactly one %s and puts it where its own word order needs it, so
			// callers pass one value whatever language is picked. Any text added here must also
			// carry exactly one %s.
			str( JMLanguage.English,				"Welcome, %s" );
			str( JMLanguage.Korean,					"%s님, 안녕하세요." );
			str( JMLanguage.Chinese_Taiwan,			"%s，您好！" );
			str( JMLanguage.Japanese,				"%s，您好."	);
		}
	};
	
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
			// Joined with + into one string. The number of line breaks between the two sentences
			// differs per language.
			str( JMLanguage.English,				"If you withdraw, you will not be able to use everysing and everyshot.\n\n\n " +
													"Also, personal information and app usage history will be deleted.");
			str( JMLanguage.Korean,					"탈퇴하실 경우, 에브리싱과 에브리샷이용이 불가능합니다.\n\n\n " +
													"또한 개인정보나 앱 이용 정보 등이 삭제됩니다." );
			str( JMLanguage.Chinese_Taiwan,			"注销账户时，个人信息和应用程序利用信息也将被删除。\n" +
													"您确定注销账户吗？");
		}
	};
	
	/**
	 * The English and Chinese_Taiwan texts are short labels while the Korean is a full question.
	 * WhyDoYouLeave below carries the question form for the other languages.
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
}

}
