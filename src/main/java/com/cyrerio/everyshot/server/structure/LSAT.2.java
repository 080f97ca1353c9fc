package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * LSAT holds user-facing texts as public static JMString fields, with one nested class per topic.
 * Each field is built once, when its nested class is first initialized, and every reader shares
 * that one instance. The fields are not final, so any code can replace one at runtime, and the
 * replacement is seen everywhere.
 */
public class LSAT
{
	public static class Etc
	{
		public static JMString Copyright = new JMString() {{
			str(JMLanguage.English, "\u24D2");
			str(JMLanguage.Korean, "\u24D2");
			str(JMLanguage.Chinese, "\u24D2");
			str(JMLanguage.Chinese_Taiwan, "\u24D2");
        	
        }};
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
        public static JMString PrivacyInformationPolicy = new JMString() {{
			str(JMLanguage.English, "Private information policy");
			str(JMLanguage.Korean, "\uAC1C\uC778\uC815\uBCF4 \uC218\uC9D1 \uBC0F \uC774\uC6A9"); // 개인정보 수집 및 이용
			str(JMLanguage.Chinese, "\u4E2A\u4EBA\u4FE1\u606F\u4FDD\u62A4\u653F\u7B56"); // 个人信息保护政策
        	
        }};
        public static JMString PrivacyPolicy = new JMString() {{
			str(JMLanguage.English, "Privacy Policy");
			str(JMLanguage.Korean, "\uAC1C\uC778\uC815\uBCF4 \uC815\uCC45"); // 개인정보 정책
			
        }};
        public static JMString BannerPhrase = new JMString() {{
			str(JMLanguage.English, "My 18sec M/V everyshot");
			str(JMLanguage.Korean, "\uB098\uB9CC\uC758 18\uCD08 \uBBA4\uC9C1\uBE44\uB514\uC624 \uC5D0\uBE0C\uB9AC\uC0F7"); // 나만의 18초 뮤직비디오 에브리샷
			
        }};
	}

	/**
	 * Inside LSAT, the simple name Error means this nested class and not java.lang.Error. Any code
	 * in this file that needs the standard class has to spell out java.lang.Error.
	 */
	public static class Error
	{
        public static JMString ServiceIsTemporarilyUnavailableInThisNetwork = new JMString() {{
			str(JMLanguage.English, "Service is temporarily unavailable in this network.  To resolve this problem, change WiFi or your Data network");
			str(JMLanguage.Korean, "\uD604\uC7AC \uB124\uD2B8\uC6CC\uD06C\uC5D0\uC11C \uC77C\uC2DC\uC801\uC73C\uB85C \uBB38\uC81C\uAC00 \uBC1C\uC0DD\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4. \uB2E4\uB978 WiFi\uB098 \uB370\uC774\uD130 \uB124\uD2B8\uC6CC\uD06C\uB97C \uC774\uC6A9\uD558\uC2DC\uBA74 \uBB38\uC81C\uAC00 \uD574\uACB0\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4."); // 현재 네트워크에서 일시적으로 문제가 발생하고 있습니다. 다른 WiFi나 데이터 네트워크를 이용하시면 문제가 해결될 수 있습니다.
			str(JMLanguage.Chinese_Taiwan, "\u5F53\u524D\u7F51\u7EDC\u4E0A\u4E34\u65F6\u53D1\u751F\u95EE\u9898\u3002\u5982\u679C\u5229\u7528\u5176\u5B83WiFi\u6216\u6570\u636E\u7F51\u7EDC\u5219\u53EF\u4EE5\u89E3\u51B3\u95EE\u9898\u3002"); // 当前网络上临时发生问题。如果利用其它WiFi或数据网络则可以解决问题。
			
        }};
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
		
		public static JMString RecordingError = new JMString() {{
			str(JMLanguage.English, "Recording cannot be done. \n Reboot your phone if same error occurs repeatedly.");
			str(JMLanguage.Korean, "\uB179\uD654\uAC00 \uBD88\uAC00\uB2A5\uD569\uB2C8\uB2E4. \n\uBB38\uC81C\uAC00 \uC9C0\uC18D\uB418\uBA74 \uD734\uB300\uD3F0 \uC7AC\uBD80\uD305 \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 녹화가 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.
			str(JMLanguage.Chinese_Taiwan, "\u65E0\u6CD5\u5F55\u97F3\u3002\n\u82E5\u6301\u7EED\u51FA\u73B0\u95EE\u9898\uFF0C\u8BF7\u91CD\u65B0\u542F\u52A8\u624B\u673A\u540E\u91CD\u8BD5\u3002"); // 无法录音。\n若持续出现问题，请重新启动手机后重试。
			
		}};
		
		public static JMString UnknownError = new JMString() {{
  			// The English text has a space after \n, and the Korean texts in this group have one
  			// before it, so each language keeps its own spacing around the break.
  			str(JMLanguage.English, "Unknown Error.\n Reboot your phone if same error occurs repeatedly.");
			str(JMLanguage.Korean, "\uC2E4\uD589\uC774 \uBD88\uAC00\uB2A5\uD569\uB2C8\uB2E4. \n\uBB38\uC81C\uAC00 \uC9C0\uC18D\uB418\uBA74 \uD734\uB300\uD3F0 \uC7AC\uBD80\uD305 \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 실행이 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.
 			str(JMLanguage.Chinese_Taiwan, "\u65E0\u6CD5\u8FD0\u884C\u3002\n\u82E5\u6301\u7EED\u51FA\u73B0\u95EE\u9898\uFF0C\u8BF7\u91CD\u65B0\u542F\u52A8\u540E\u91CD\u8BD5\u3002"); // 无法运行。\n若持续出现问题，请重新启动后重试。
 				
		}};

		public static JMString EnvironmentalError = new JMString() {{
			str(JMLanguage.English, "Settings error.\n Reboot your phone if same error occurs repeatedly.");
			str(JMLanguage.Korean, "\uD658\uACBD \uC124\uC815\uC0C1\uC758 \uBB38\uC81C\uB85C \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uBB38\uC81C\uAC00 \uC9C0\uC18D\uB418\uBA74 \uD734\uB300\uD3F0 \uC7AC\uBD80\uD305 \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 환경 설정상의 문제로 실행할 수 없습니다. 문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.
			// Some texts, here and in the next field, carry inline font tags with a colour value,
			// while the English text of the same field has none. When editing, keep each opening
			// tag paired with its closing tag and leave the quoted colour value intact.
			str(JMLanguage.Chinese_Taiwan, "\u624B\u673A<font color='#fb4c4c'>\u65F6\u95F4\u4FE1\u606F</font>\u4E0D\u51C6\u786E\u3002\u65F6\u95F4\u4FE1\u606F\u4E0D\u51C6\u786E\u7684\u8BDD\uFF0C\u4F7F\u7528\u8F6F\u4EF6\u65F6\u4F1A\u53D1\u751F\u9519\u8BEF\u3002"); // 手机<font color='#fb4c4c'>时间信息</font>不准确。时间信息不准确的话，使用软件时会发生错误。
		}};
		
		public static JMString TimeInformationIsInvalid = new JMString() {{
			str(JMLanguage.English, "The time displayed on your phone is incorrect.  In this case, service might not work properly");
			str(JMLanguage.Korean, "\uC2A4\uB9C8\uD2B8\uD3F0\uC758 <font color='#fb4c4c'>\uC2DC\uAC04 \uC815\uBCF4</font>\uAC00 \uC815\uD655\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.\n \uC2DC\uAC04 \uC815\uBCF4\uAC00 \uC815\uD655\uD558\uC9C0 \uC54A\uC740 \uACBD\uC6B0 \uC11C\uBE44\uC2A4 \uC774\uC6A9\uC5D0 \uC7A5\uC560\uAC00 \uBC1C\uC0DD\uD569\uB2C8\uB2E4."); // 스마트폰의 <font color='#fb4c4c'>시간 정보</font>가 정확하지 않습니다.\n 시간 정보가 정확하지 않은 경우 서비스 이용에 장애가 발생합니다.
			str(JMLanguage.Chinese_Taiwan, "\u90AE\u4EF6\u8BA4\u8BC1\u540E\uFF0C\n<font color='#59B9E9'>\u60A8\u5373\u53EF\u5229\u7528\u4E0A\u4F20\u2018\u6211\u7684\u6B4C\u66F2\u2019\u3001\u53D1\u5E03\u8BC4\u8BBA</font>\u7B49\u529F\u80FD\u3002"); // 邮件认证后，\n<font color='#59B9E9'>您即可利用上传‘我的歌曲’、发布评论</font>等功能。
		}};
		
		public static JMString CameraError = new JMString() {{
			str(JMLanguage.English, "For few mobile devices, recording is not supported.");
			str(JMLanguage.Korean, "\uC77C\uBD80 \uAE30\uC885\uC5D0\uC11C\uB294 \uCD2C\uC601\uC774 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 일부 기종에서는 촬영이 지원되지 않습니다.
			str(JMLanguage.Chinese_Taiwan, "\u90E8\u5206\u673A\u578B\u4E0D\u652F\u6301\u5F55\u50CF\u529F\u80FD\u3002"); //部分机型不支持录像功能。
		}};
		
		public static JMString NotEnoughSpaceOnSDCard = new JMString() {{
			str(JMLanguage.English, "You have exceeded the storage limit on your SD card");
			str(JMLanguage.Korean, "SD\uCE74\uB4DC\uC5D0 \uC800\uC7A5 \uACF5\uAC04\uC774 \uBD80\uC871\uD569\uB2C8\uB2E4."); // SD카드에 저장 공간이 부족합니다.
			str(JMLanguage.Chinese_Taiwan, "SD\u5361\u5B58\u50A8\u7A7A\u95F4\u4E0D\u8DB3\u3002");
		}};
		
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

		public static JMString EmailWrittenInNotSuitableFormat = new JMString() {{
			// The English text here is shorter than the Korean and Chinese_Taiwan texts, which
			// also say what is wrong. The wording is not aligned across languages, so a change to
			// one language does not imply the same change to the others.
			str(JMLanguage.English, "Short or not suitable");
			str(JMLanguage.Korean, "\uC774\uBA54\uC77C\uC774 \uB108\uBB34 \uC9E7\uAC70\uB098, \uD615\uC2DD\uC5D0 \uB9DE\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 이메일이 너무 짧거나, 형식에 맞지 않습니다.
			str(JMLanguage.Chinese, "\u0E2D\u0E35\u0E40\u0E21\u0E25\u0E2A\u0E31\u0E49\u0E19\u0E40\u0E01\u0E34\u0E19\u0E44\u0E1B\u0E2B\u0E23\u0E37\u0E2D\u0E1C\u0E34\u0E14\u0E27\u0E34\u0E18\u0E35"); // 이메일이 너무 짧거나 혹은 틀렷습니다
			str(JMLanguage.Chinese_Taiwan, "\u90AE\u7BB1\u5730\u5740\u8FC7\u77ED\u6216\u4E0D\u7B26\u5408\u683C\u5F0F\u3002"); // 邮箱地址过短或不符合格式。
			str(JMLanguage.Japanese, "\u90F5\u4EF6\u5730\u5740\u904E\u77ED\u6216\u4E0D\u7B26\u5408\u5F62\u5F0F"); // 郵件地址過短或不符合形式
			
		}};
		
		public static JMString YourInquiryTooShort = new JMString() {{
			str(JMLanguage.English, "Please fill in your request");
			str(JMLanguage.Korean, "\uBB38\uC758\uD558\uC2E4 \uB0B4\uC6A9\uC744 \uC785\uB825\uD574 \uC8FC\uC2ED\uC2DC\uC624."); // 문의하실 내용을 입력해 주십시오.
			str(JMLanguage.Chinese, "\u0E01\u0E23\u0E2D\u0E01\u0E04\u0E33\u0E16\u0E32\u0E21\u0E17\u0E35\u0E48\u0E08\u0E30\u0E16\u0E32\u0E21");
			str(JMLanguage.Chinese_Taiwan, "\u8BF7\u8F93\u5165\u54A8\u8BE2\u5185\u5BB9\u3002"); // 请输入咨询内容。
			str(JMLanguage.Japanese, "\u8AEE\u8A62\u5167\u5BB9\u904E\u77ED"); // 諮詢內容過短
			
		}};

		public static JMString PasswordsDoNotMatch = new JMString() {{
			str(JMLanguage.English, "Passwords do not match.");
			str(JMLanguage.Korean, "\uBE44\uBC00\uBC88\uD638\uAC00 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 비밀번호가 일치하지 않습니다.
			str(JMLanguage.Chinese, "\u0E23\u0E2B\u0E31\u0E2A\u0E1C\u0E48\u0E32\u0E19\u0E44\u0E21\u0E48\u0E16\u0E39\u0E01\u0E15\u0E49\u0E2D\u0E07");
			str(JMLanguage.Chinese_Taiwan, "\u5BC6\u7801\u9519\u8BEF"); // 密码错误
			str(JMLanguage.Japanese, "\u5BC6\u78BC\u4E0D\u4E00\u81F4"); // 密碼不一致
			
		}};

		public static JMString ExistingNickname = new JMString() {{
			str(JMLanguage.English, "This nickname already exists");
			str(JMLanguage.Korean, "\uC785\uB825\uD558\uC2E0 \uB2C9\uB124\uC784\uC740 \uC774\uBBF8 \uC0AC\uC6A9 \uC911\uC785\uB2C8\uB2E4."); // 입력하신 닉네임은 이미 사용 중입니다.
			str(JMLanguage.Chinese, "\u0E0A\u0E37\u0E48\u0E2D\u0E40\u0E25\u0E48\u0E19\u0E19\u0E35\u0E49\u0E16\u0E39\u0E01\u0E43\u0E0A\u0E49\u0E2D\u0E22\u0E39\u0E48");
			str(JMLanguage.Chinese_Taiwan, "\u60A8\u8F93\u5165\u7684\u6635\u79F0\u5DF2\u88AB\u4F7F\u7528\u3002"); // 您输入的昵称已被使用。
			str(JMLanguage.Japanese, "\u5DF2\u5B58\u5728\u7684\u6635\u7A31"); // 已存在的昵稱

		}};
		
		public static JMString ExistingEmail = new JMString() {{
			str(JMLanguage.English, "Existing Email");
			str(JMLanguage.Korean, "\uC785\uB825\uD558\uC2E0 \uC774\uBA54\uC77C(ID)\uC740 \uC774\uBBF8 \uC0AC\uC6A9 \uC911\uC785\uB2C8\uB2E4."); // 입력하신 이메일(ID)은 이미 사용 중입니다.
			str(JMLanguage.Chinese, "\u0E2D\u0E35\u0E40\u0E21\u0E25\u0E19\u0E35\u0E49\u0E16\u0E39\u0E01\u0E43\u0E0A\u0E49\u0E2D\u0E22\u0E39\u0E48"); // 已經註冊過E-mail
			str(JMLanguage.Chinese_Taiwan, "\u60A8\u8F93\u5165\u7684\u90AE\u7BB1\u5DF2\u88AB\u4F7F\u7528\u3002"); // 您输入的邮箱已被使用。
			str(JMLanguage.Japanese, "\u5DF2\u5B58\u5728\u7684\u90F5\u4EF6\u5730\u5740"); // 已存在的郵件地址

		}};

		public static JMString WrongAddress = new JMString() {{
			str(JMLanguage.English, "Address is inappropriate.");
			str(JMLanguage.Korean, "\uC8FC\uC18C\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."); // 주소가 올바르지 않습니다.
		}};

		
	}
		
}
