package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds user-facing text as static JMString fields, grouped by feature in nested classes. Each
 * field is an anonymous JMString subclass whose initializer block calls str once per language, so
 * all texts are filled in when the class is initialized.
 */
public class LSAT {

	//
	// MEMBERSHIPS
	//

	public static class Membership {

		/**
		 * The English and Korean texts break the line with <br/>, which only takes effect where
		 * the text is rendered as HTML. The Chinese text has no break.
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
		 * The 6~13 range is written into the text of each language. If the accepted password
		 * length changes, every entry here has to be updated with it.
		 */
		public static JMString PasswordMustBe6to13Letters = new JMString() { {
			str(JMLanguage.English 					, "Alphabet, number and special characters(6~13 letters)");
			str(JMLanguage.Korean						, "비밀번호는 영문, 숫자, 특수문자를 포함한 6~13자리입니다.");
			str(JMLanguage.Chinese		 			, "รหัสผ่านต้องมีตัวอักษร 6 ถึง 13 ตัว รวมตัวพิมพ์ใหญ่ ตัวพิมพ์เล็ก ตัวเลข และอักษรพิเศษ");
			str(JMLanguage.Chinese_Taiwan		, "密码为包括数字、特殊符号的6-13个英文大小写字母。");
			str(JMLanguage.Japanese					, "密碼要設為6~13位，包括英文大∙小寫、數位、符號");
		}};
		public static JMString NicknameIsAlreadyAtUse = new JMString() { {
			str(JMLanguage.English 					, "Nickname is already at use.");
			str(JMLanguage.Korean						, "현재 사용중인 닉네임입니다.");
			str(JMLanguage.Chinese		 			, "昵称已经被用");
		}};
		/**
		 * The 3~20 range and the "no special characters" rule are stated in all three languages.
		 * Keep them in step with whatever nickname limits are enforced.
		 */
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
		/**
		 * Both languages keep one %s, placed before the <br>, so the same single argument fits
		 * either text. Line breaks are written both as <br> and as \n, and a translation should
		 * keep the same breaks as the English one.
		 */
		public static JMString VerificationEmail = new JMString() { {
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
			str(JMLanguage.Chinese		 			, "ค้นหารูป");
			str(JMLanguage.Chinese_Taiwan	 , "找头像");
		}};
		public static JMString DuplicateChecks = new JMString() { {
			str(JMLanguage.English 					, "Check for duplicates");
			str(JMLanguage.Korean						, "중복 확인");
			str(JMLanguage.Chinese		 			, "ตรวจสอบซ้ำ");
			str(JMLanguage.Chinese_Taiwan	 , "确认重复");
			str(JMLanguage.Japanese				 , "檢查是否重複");
		}};
		/**
		 * The text asks for an address that can receive the verification mail. It does not mention
		 * usernames.
		 */
		public static JMString YourEmailAddressIsUsedAsYourUsername = new JMString() { {
			str(JMLanguage.English 					, "Authentication e-mail will be sent to your e-mail. \n Please input verifiable e-mail.");
			str(JMLanguage.Korean						, "입력하신 주소로 인증 이메일이 발송됩니다. \n 본인 인증 가능한 이메일을 입력하세요.");
		}};
		/**
		 * The 100KB figure appears in each translation, so a change to the upload limit means
		 * editing every line.
		 */
		public static JMString UploadLessThan100KB = new JMString() { {
			str(JMLanguage.English 					, "You can upload images that are less than 100KB");
			str(JMLanguage.Korean						, "100KB 이하인 이미지만 첨부가능합니다.");
			str(JMLanguage.Chinese		 			, "สามารถอัพโหลดรูปภาพไม่เกิน100KB");
			str(JMLanguage.Chinese_Taiwan	 , "只能附加容量100KB以下的图片。");
		}};
		public static JMString PleaseConfirmTheEmail = new JMString() { {
			str(JMLanguage.English 					, "Please confirm email for duplicates");
			str(JMLanguage.Korean						, "이메일 중복 여부를 확인해 주세요.");
			str(JMLanguage.Chinese		 			, "กรุณาตรวจสอบอีเมลว่าใช้ได้หรือไม่");
			str(JMLanguage.Chinese_Taiwan	 , "请确认邮箱是否重复。");
			str(JMLanguage.Japanese				 , "請確認郵箱地址是否重複。");
		}};
		public static JMString PleaseConfirmTheNickName = new JMString() { {
			str(JMLanguage.English 					, "Please confirm nickname for duplicates");
			str(JMLanguage.Korean						, "닉네임 중복 여부를 확인해 주세요.");
			str(JMLanguage.Chinese		 			, "กรุณาตรวจสอบชื่อเล่นว่าใช้ได้หรือไม่");
			str(JMLanguage.Chinese_Taiwan	 , "请确认昵称是否重复。");
			str(JMLanguage.Japanese				 , "請確認昵稱是否重複。");
		}};
		public static JMString CurrentPassword = new JMString() { {
			str(JMLanguage.English 					, "Current password");
			str(JMLanguage.Korean						, "기존 비밀번호");
			str(JMLanguage.Chinese		 			, "รหัสผ่านเดิม");
			str(JMLanguage.Chinese_Taiwan	 , "现有密码");
			str(JMLanguage.Japanese				 , "現有密碼");
		}};
		public static JMString NewPassword = new JMString() { {
			str(JMLanguage.English 					, "New password");
			str(JMLanguage.Korean						, "새 비밀번호");
			str(JMLanguage.Chinese		 			, "รหัสผ่านใหม่");
			str(JMLanguage.Chinese_Taiwan	 , "新密码");
			str(JMLanguage.Japanese				 , "新密碼");
		}};
		public static JMString ConfirmNewPassword = new JMString() { {
			str(JMLanguage.English 					, "Confirm new password");
			str(JMLanguage.Korean						, "새 비밀번호 확인");
			str(JMLanguage.Chinese		 			, "ยืนยันรหัสผ่านใหม่");
			str(JMLanguage.Chinese_Taiwan	 , "确认新密码");
			str(JMLanguage.Japanese				 , "確認新密碼");
		}};
		public static JMString ResendEmailVerification = new JMString() { {
			str(JMLanguage.English 					, "Resend e-mail");
			str(JMLanguage.Korean						, "인증 메일 재발송");
			str(JMLanguage.Chinese	 				, "再发送邮箱认证邮件");
		}};
		/**
		 * Every language keeps exactly one %s inside the highlighted font span. This lets one
		 * argument serve every language when the text is formatted. Dropping it in one translation
		 * would leave that language without the value, or with the argument unused.
		 */
		public static JMString WillYouResendEmailVerification = new JMString() { {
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
		/**
		 * The font span colours part of the sentence. Keep the opening and closing tags together
		 * in each language so the highlight ends where intended.
		 */
		public static JMString WithdrawInfomation = new JMString() { {
			str(JMLanguage.English 					, "If you withdraw,  you will not be able to use <font color='#59B9E9'> everysing and everyshot</font>.\n<br><br> Also, personal information and app usage history will be deleted.");
			str(JMLanguage.Korean						, "탈퇴하실 경우, <font color='#59B9E9'>에브리샷과 에브리싱</font> 이용이 불가능합니다. <br><br> 또한 개인정보나 앱 이용 정보 등이 삭제됩니다.");
		}};
		/**
		 * Same highlighted span as WithdrawInfomation. Both withdrawal texts should use the same
		 * colour value.
		 */
		public static JMString WhatIsTheReason = new JMString() { {
			str(JMLanguage.English 					, "What is the reason of withdrawal from <font color='#59B9E9'> everysing and everyshot </font>?");
			str(JMLanguage.Korean						, "<font color='#59B9E9'>에브리샷과 에브리싱</font>에서 탈퇴하시는 이유는 무엇인가요?");
		}};
		public static JMString UnableToUseApp = new JMString() { {
			str(JMLanguage.English 					, "Unable to use app");
			str(JMLanguage.Korean						, "앱 이용이 불가능해서");
		}};

		

		
	}
}
