package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds the localized text as static JMString fields, grouped by screen. Each field is an
 * anonymous JMString subclass whose instance initializer calls str once per language, so both
 * texts are registered when the enclosing class is first initialized. Any new language needs its
 * own str call in every field.
 */
public class LSAT
{
	public static class Event
	{
		/** 
		 * ...Launching~
		 */ 
		public static JMString BeTheFirstCheckout = new JMString() {
																	{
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
																		// The <font> and <br/> markup and the escaped quotes
																		// are part of the stored text in both languages.
																		// Edits must keep the tags balanced in each language
																		// separately.
																		str(JMLanguage.English, "If click <font color=\"#ff488d\">'Receive' below</font> <br/> we will send notice you everyshot launching.");
																		str(JMLanguage.Korean, "아래 <font color=\"#ff488d\">'알림 받기'</font>를 클릭하시면<br/> 에브리샷 출시를 가장 먼저 알려드리겠습니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString NoticeYouLaunchingMobileWeb = new JMString() {
																	{
																		// Same message as NoticeYouLaunching except for one
																		// extra <br/> in each language, which sets the line
																		// breaks for the mobile web layout. Wording changes
																		// should be made in both fields.
																		str(JMLanguage.English, "If click <font color=\"#ff488d\">'Receive' below</font> <br/> we will send notice you<br/>everyshot launching.");
																		str(JMLanguage.Korean, "아래 <font color=\"#ff488d\">'알림 받기'</font>를 클릭하시면<br/> 에브리샷 출시를<br/>가장 먼저 알려드리겠습니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString ReceiveNotice = new JMString() {
																	{
																		str(JMLanguage.English, "Receive");
																		str(JMLanguage.Korean, "알림 받기");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString ThisMomentYour18seconds = new JMString() {
																	{
																		// The figure 18 appears in both language texts, so a
																		// change to it must be made in both.
																		str(JMLanguage.English, "This moment, your 18 seconds. everyshot.");
																		str(JMLanguage.Korean, "지금 이 순간, 당신의 18초. 에브리샷.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString LeaseMobileNumber = new JMString() {
																	{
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
																		// The text is the same in both languages, but it is
																		// still registered once per language so a lookup in
																		// either language finds a value.
																		str(JMLanguage.English, "Android");
																		str(JMLanguage.Korean, "Android");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString iOS = new JMString() {
																	{
																		str(JMLanguage.English, "iOS");
																		str(JMLanguage.Korean, "iOS");
																	}
																};
		
		
		
		/** 
		 * ...Launching~
		 */ 
		public static JMString TermsOfUse = new JMString() {
																	{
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
																		str(JMLanguage.English, "Already completed request. <br/> Thank you.");
																		str(JMLanguage.Korean, "이미 신청이 완료되셨습니다.<br/>감사합니다.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString CheckAgree1 = new JMString() {
																	{
																		// Shown when the consent for collecting and using
																		// personal information (the TermsOfUse block) is not
																		// checked.
																		str(JMLanguage.English, "Check agree to collect and use of personal information.");
																		str(JMLanguage.Korean, "개인정보 수집 및 이용 동의에 체크해주세요.");
																	}
																};
		/** 
		 * ...Launching~
		 */ 
		public static JMString CheckAgree2 = new JMString() {
																	{
																		// Shown when the consent for the commission of
																		// personal information handling (the
																		// AgreeToCommision block) is not checked.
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
	
	
	/**
	 * Push notification messages for followed users' uploads. The user name and posting title are
	 * fixed literals with no placeholders, so every recipient gets exactly this text. The three
	 * fields are alternative wordings of the same notice.
	 */
	public static class Follow
	{
		/** 
		 * ...Push notification message
		 */ 
		public static JMString FeedNotification1 = new JMString() {
																	{
																		str(JMLanguage.English, "FatPiggy' has uploaded 'PARTY'.  Check out  now~");
																		str(JMLanguage.Korean, "뚱뚱돼지'님이 'PARTY' 포스팅을 업로드했습니다. 지금 바로 확인해보세요~");
																	}
																};
		
	
		/** 
		 * ...Push notification message
		 */ 
		public static JMString FeedNotification2 = new JMString() {
																	{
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
	
	
}
