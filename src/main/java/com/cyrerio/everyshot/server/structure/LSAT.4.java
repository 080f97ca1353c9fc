package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds the localized texts as static JMString fields, grouped by screen or mail. Each field is an
 * anonymous JMString subclass whose instance initializer calls str once per language, so every
 * text of a nested class is registered when that class is initialized. Adding a language to an
 * entry means adding one more str call inside its braces.
 */
public class LSAT
{

	/**
	 * Inactive status Mail words
	 * */
	public static class Inactive
	{
		/**
		 * The nickname goes into a {0} slot here. The *_App entries further down use %s slots
		 * instead, so each text must be filled with the placeholder style it was written in.
		 * Otherwise the slot is left in the output as literal text.
		 */
		public static JMString													LongTimeLogin						= new JMString()
		{

																														{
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
		
		
		
		
		/**
		 * Takes the nickname as {0}. MailHelloNicknameApp below has the same greeting with a %s
		 * slot, so use the entry that matches the formatter being called.
		 */
		public static JMString													MailHelloNickname					= new JMString()
		{
			
																														{
																															str(JMLanguage.English,
																																	"Hello.  {0}");
																															str(JMLanguage.Korean,
																																	"안녕하세요. {0}님");
																														}
																													};
		/**
		 * Same greeting as MailHelloNickname, but filled through a %s slot instead of {0}.
		 */
		public static JMString													MailHelloNicknameApp					= new JMString()
		{
			
																														{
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
																																	"Has not been logged in for specified period of time, and {0}'s account status is at dormant status. You can restore your account status in www.service.example or customer center.");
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
																															// This entry and the two after it are the app-side
																															// versions of the Inactive texts above. They are
																															// separate fields, so editing one version does not
																															// change the other.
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
																															// The Korean text has two %s slots, filled in order:
																															// nickname, then e-mail address. The English text
																															// has one slot, for the nickname.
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
		 * The AppPage* texts break lines with \n. The Page* texts starting at PageTitle1 hold the
		 * same wording with <br/> breaks, so a wording change usually has to be made in both sets.
		 */
		public static JMString													AppPageTitle1							= new JMString()
		{
			{
				// The "18" appears in both languages here and again in PageTitle1, so change it in
				// all four places together.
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
				str(JMLanguage.English, "Red Velvet's undisclosed<br/> videos with everyshot release!");
				str(JMLanguage.Korean, "에브리샷과 함께한<br/> 레드벨벳의 미공개 영상 대방출!");
			}
		};

		/**
		 * AppPageMessage5_1 and AppPageMessage5_2 below continue this message. They sit as
		 * separate entries, so they can be shown as separate lines.
		 */
		public static JMString													AppPageMessage5							= new JMString()
		{
			{
				str(JMLanguage.English, "From 15th, September in everyshot!");
				str(JMLanguage.Korean, "에브리샷에서 9월 15일(화)부터!");
			}
		};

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
		 * Same wording as AppPageTitle1, but on one line. The Page* entries use <br/> markup where
		 * the AppPage* entries use \n.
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
		 * Only the Mail entries carry a Chinese_Taiwan text. The Inactive and Intro entries
		 * register English and Korean only.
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

		/**
		 * Every language version is HTML, with the single %s inside <b> tags. A replacement text
		 * must keep exactly one %s, and must keep the markup balanced around it.
		 */
		public static JMString												HelloIfYouClickChangePasswordButtonPasswordWillBeChanged
																													= new JMString()
																										{

																											{
																												str(JMLanguage.English,
																														"Hello. <b>%s</b>. <br/>Click 'Change password' button to change your password.<br/>Thank you for your support.");
																												str(JMLanguage.Korean,
																														"안녕하세요.  <b>%s</b>님. <br/>아래의 비밀번호 변경하기 버튼을 클릭하시면 비밀번호가 변경됩니다.<br/>everyshot을 사랑해주셔서 감사합니다.");
																												str(JMLanguage.Chinese_Taiwan,
																														"您好。<b>%s</b>先生/女士！<br />点击下面的密码变更按钮即可修改密码。<br />感谢您对everyshot的喜爱。");
																											}
																										};

	
		/**
		 * The wording is close to ThisIsEveryshotMembershipAuthenticationMail, but the two are
		 * separate fields. Check which one a given mail reads before editing.
		 */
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

		/**
		 * The wording is close to EveryshotMembershipPasswordChangeMail, but the Korean and
		 * Chinese_Taiwan texts differ between the two. Keep them as separate entries.
		 */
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

	}
}
