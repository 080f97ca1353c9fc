package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSAT {
	// Localized mail subjects, bodies and error texts, one JMString per message.
	public static class Mail{
		/**
		 * Each message uses double-brace initialization: an anonymous JMString subclass whose
		 * instance initializer registers one text per language with str(). Every message has an
		 * English, a Korean and a Chinese_Taiwan entry, so a new language needs an entry added to
		 * every field here.
		 */
		public static JMString HelloIfYouClickAuthenticateEmailButtonYouWillBeJoined = new JMString(){{
			// The texts carry HTML tags such as <b> and <br/>, so they belong in an HTML body.
			// Shown as plain text, the tags would appear literally. The single %s is filled with
			// one argument, placed inside the bold tag in all three languages.
			str(JMLanguage.English,			"Hello. <b>%s</b>. <br/> Click the \"Authenticate Email\" button to complete your registration.  Thank you for your support.");
			str(JMLanguage.Korean,			"안녕하세요.  <b>%s</b>님. <br/>아래의 이메일 인증하기 버튼을 클릭하시면 회원 가입이 완료됩니다.<br/> everyshot을 사랑해주셔서 감사합니다.<br/>");
			str(JMLanguage.Chinese_Taiwan,	"<b>%s</b>先生/女士，您好！<br />点击下面的邮件认证按钮即可完成注册。<br />非常感谢您对everyshot的支持！<br />");
		}};
		/**
		 * This message takes two %s arguments in a fixed order, and every language keeps that
		 * order. For example, arguments ("kim", "a1b2") give "Hello. <b>kim</b>. ... Your new
		 * password is a1b2." A translation must not reorder or drop a %s, or the values land in
		 * the wrong places.
		 */
		public static JMString HelloNewpasswordIs = new JMString(){{
			str(JMLanguage.English,			"Hello. <b>%s</b>. <br/> Your new password is %s. <br/> You can change your password through your edit profile page once you log in. <br/> Thank you for your support.");
			str(JMLanguage.Korean,			"안녕하세요. <b>%s</b>님. <br/>새로운 비밀번호는 %s입니다. <br/>로그인하신 뒤, 내 정보변경에서 비밀번호를 변경하실 수 있습니다.<br/> everyshot을 사랑해주셔서 감사합니다.");
			str(JMLanguage.Chinese_Taiwan,	"<b>%s</b>先生/女士，您好！<br />您的新密码是%s。<br />登入后，您可以在我的信息设置内修改密码。<br />感谢您对everyshot的爱情。");
		}};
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
		public static JMString MailSendingError1 = new JMString(){{
			str(JMLanguage.English,			"An error occurred while trying to send mail.");
			str(JMLanguage.Korean,			"메일 전송 중 오류가 발생하였습니다.");
			str(JMLanguage.Chinese_Taiwan,	"邮件发送中发生了错误。");
		}};
		/**
		 * MailSendingError2 and MailSendingError3 each take one %s argument, which is the address
		 * the message names. All three languages keep it as the first word.
		 */
		public static JMString MailSendingError2 = new JMString(){{
			str(JMLanguage.English,			"%s is an invalid domain address. For further information, please contact our customer service center.");
			str(JMLanguage.Korean,			"%s는 올바르지 않은 도메인 주소입니다. 자세한 사항은 고객센터로 문의주시기 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"%s是不正确的域名地址。详细内容请咨询到客服中心。");
		}};
		public static JMString MailSendingError3 = new JMString(){{
			str(JMLanguage.English,			"%s is a denied  email  address for sending. For further information, please contact our customer service center.");
			str(JMLanguage.Korean,			"%s는 발신 거부된 이메일 주소입니다. 자세한 사항은 고객센터로 문의주시기 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"%s是已被拒绝发信的邮箱地址。详细内容请咨询到客服中心。");
		}};
		public static JMString MailSendingError4 = new JMString(){{
			str(JMLanguage.English,			"You cannot send emails through this address. Please check if the account is at dormant state or if the mailbox is full. For further information, please contact our customer service center");
			str(JMLanguage.Korean,			"%s는 전송 불가능한 이메일 주소입니다. 휴면계정이거나 메일함이 가득 차 있는지 확인해주십시오. 자세한 사항은 고객센터로 문의주시기 바랍니다.");
			str(JMLanguage.Chinese_Taiwan,	"% 是不能发送邮件的邮箱地址。请确认您所输入的邮箱是否休眠账户或者邮箱是否已满。详细内容请咨询到客服中心。");
		}};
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
		/**
		 * MailSendSuccess and MailSendFailed each take one %s argument in every language. The
		 * Korean and Chinese texts place it at a different spot in the sentence than the English
		 * text. Because it is a positional %s, the same argument still works for all of them.
		 */
		public static JMString MailSendSuccess = new JMString(){{
			str(JMLanguage.English,			"%s has been sent to your email.");
			str(JMLanguage.Korean,			"회원님의 이메일로 %s이 전송되었습니다.");
			str(JMLanguage.Chinese_Taiwan,	"%s已经发送到您的邮箱里。");
		}};
		public static JMString MailSendFailed = new JMString(){{
			str(JMLanguage.English,			"%s failed to send message. Please check if your email address is at dormant state.");
			str(JMLanguage.Korean,			"%s 전송이 실패하였습니다. 이메일이 휴면 계정인지 확인해주세요.^^");
			str(JMLanguage.Chinese_Taiwan,	"%s发送失败。请确认您的邮箱是否为休眠账户。^^");
		}};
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
		/**
		 * Only the Korean text uses a literal newline here instead of <br/>. That line break shows
		 * only where the text is displayed as plain text, not in HTML.
		 */
		public static JMString EmailUnregistered = new JMString(){{
			str(JMLanguage.English,         "You have not authenticated your e-mail");
			str(JMLanguage.Korean,          "회원님은 아직 이메일 인증을 \n하지 않으셨습니다.");
			str(JMLanguage.Chinese_Taiwan,	"您还未进行邮件认证。");
		}};
		public static JMString Confirm = new JMString(){{
			str(JMLanguage.English,         "Authenticate");
			str(JMLanguage.Korean,          "인증하기");
			str(JMLanguage.Chinese_Taiwan,	"认证");
		}};
	}
}
