package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Grouped static string tables. Each JMString is built by an anonymous subclass whose instance
 * initializer registers one text per JMLanguage through str. The fields are public static and not
 * final, so any caller can replace a whole entry.
 */
public class LSAT {
	public static class Settings {
		public static JMString EnterTheInformation = new JMString() { { 
	        str(JMLanguage.English, "Enter information"); 		
	        str(JMLanguage.Korean, "정보 입력"); 		
	        str(JMLanguage.Chinese, "กรอกข้อมูล");		
	        str(JMLanguage.Chinese_Taiwan, "输入信息");		
	        str(JMLanguage.Japanese, "輸入信息");		
		} };
		public static JMString everyshotProtectsYourPersonalInformationSafely = new JMString() { { 
	        // Only the English text carries <br/> breaks. The other languages are single runs, so
	        // line breaks differ by language wherever this is rendered.
	        str(JMLanguage.English, "Acme Media Inc. protects your personal information safely<br/> and does not share your information<br/> with any third party without your consent"); 		
	        str(JMLanguage.Korean, "everyshot은 회원님의 개인정보를 안전하게 보호하고 있으며, 회원님의 동의 없이는 공개 또는 제3자에게 제공되지 않습니다."); 		
	        str(JMLanguage.Chinese, "everysing มีนโยบายจัดเก็บข้อมูลส่วนตัวของสมาชิกไว้อย่างปลอดภัย และขอรับรองว่าจะไม่มีการเปิดเผยข้อมูลต่อบุคคลที่สามหากไม่ได้รับการตกลงจากสมาชิก"); 		
	        str(JMLanguage.Chinese_Taiwan, "everysing安全维护个人信息，未经会员的同意，不会将会员个人信息公开或提供给第三者。"); 		
	        str(JMLanguage.Japanese, "everysing 安全保護會員的個人信息，未經會員同意不會將會員個人信息提供給任何第三方"); 		
		} };
		public static JMString PleaseConfirmYourEmailFirst = new JMString() { { 
	        str(JMLanguage.English, "Please confirm your email first"); 		
	        str(JMLanguage.Korean, "회원님은 이메일 인증 전입니다."); 		
	        str(JMLanguage.Chinese, "กรุณายืนยันอีเมลของคุณก่อน"); 		
	        str(JMLanguage.Chinese_Taiwan, "您还未进行邮件认证。"); 		
	        str(JMLanguage.Japanese, "請先確認您的電子郵件"); 		
		} };
		/**
		 * Registers no Japanese text, and CroppingImageWithRatio below registers only English,
		 * Korean and Chinese_Taiwan. A lookup for any other language gets whatever JMString
		 * returns for an unregistered one.
		 */
		public static JMString NeedToSignUp = new JMString() { { 
	        str(JMLanguage.English, "Please Sign Up"); 		
	        str(JMLanguage.Korean, "가입을 해 주세요."); 		
	        str(JMLanguage.Chinese, "กรุณาลงทะเบียน"); 		
	        str(JMLanguage.Chinese_Taiwan, "请注册。"); 		
		} };
		public static JMString CroppingImageWithRatio = new JMString() { { 
	        str(JMLanguage.English, "Drag the corners of the box above to crop your new image."); 		
	        str(JMLanguage.Korean, "이미지의 원하는 영역과 크기를 설정해 주세요."); 		
	        str(JMLanguage.Chinese_Taiwan, "请选择想要的涂品领域和大小。"); 		
		} };
	}	
	
	public static class Town {
		/**
		 * Korean reuses the English labels verbatim, so both languages show identical text.
		 */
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
		public static JMString CategoryRangking = new JMString() { { 
	        str(JMLanguage.English, "Best"); 		
	        str(JMLanguage.Korean, "Best"); 		
	        str(JMLanguage.Chinese, "排行榜"); 		
		} };
	}
		
	
	/**
	 * Only English and Korean are registered for these entries.
	 */
	public static class iOS {
		public static JMString AccessCameraPopupTitle = new JMString() { { 
	        str(JMLanguage.English, "everyshot cannot access your camara."); 		
	        str(JMLanguage.Korean, "everyshot이 회원님의 카메라에 접근할 수 없습니다."); 		
		} };		
		public static JMString AccessMicrophonePopupTitle = new JMString() { { 
	        str(JMLanguage.English, "everyshot cannot access your microphone."); 		
	        str(JMLanguage.Korean, "everyshot이 회원님의 마이크에 접근할 수 없습니다."); 		
		} };		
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
