package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized texts grouped by screen in nested classes. Each field is a JMString whose initializer
 * registers one text per JMLanguage through str(). The fields are public static and not final, so
 * any code can replace an entry. Each nested class builds its fields once, when that class is
 * first loaded.
 */
public class LSAT
{
    // Membership
    public static class Membership
    {
        /**
         * Each field uses double-brace initialization, which makes an anonymous JMString subclass.
         * To add a language, append another str(language, text) call inside the inner braces.
         */
        public static JMString TypeName                         = new JMString()            {{ str(JMLanguage.English, "Type your name"); str(JMLanguage.Korean, "이름을 입력해주세요."); }};
        public static JMString LoginRegister                    = new JMString()            {{ str(JMLanguage.English, "Log in / Register"); str(JMLanguage.Korean, "로그인 / 회원가입"); str(JMLanguage.Chinese, "登入/注册"); }};
        public static JMString Guest                            = new JMString()            {{ str(JMLanguage.English, "Guest"); str(JMLanguage.Korean, "게스트"); str(JMLanguage.Chinese, "访客"); }};
        public static JMString LoggedInAsGuest                  = new JMString()            {{ str(JMLanguage.English, "You have logged in as guest."); str(JMLanguage.Korean, "게스트로 로그인하셨습니다."); str(JMLanguage.Chinese, "访客登入"); }};    
        /**
         * Line breaks here are written as \n, so this text is meant for plain-text display. The
         * Web-suffixed fields carry the same wording with <br/> instead.
         */
        public static JMString LoginCompletion                  = new JMString()            {{ str(JMLanguage.English, "Welcome. \nWe wish you have a nice day."); str(JMLanguage.Korean, "환영합니다.\n오늘 하루도 행복하세요."); str(JMLanguage.Chinese, "欢迎！祝你好一天！"); }};
        /**
         * Only English and Korean are registered for this entry. The Chinese texts in this group
         * are registered under JMLanguage.Chinese.
         */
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
         * The instructions are separated by \n\n and \n, and the quoted menu names use escaped \"
         * so they stay inside the Java literal. All three languages follow the same three-step
         * layout, so change them together.
         */
        public static JMString FacebookEmailMessage             = new JMString()            {{ str(JMLanguage.English, "everyshot log in cannot be done due to facebook e-mail information being private. \n\n1. \"App setting\" in Facebook\n2. Edit \"everyshot\" app\n3. Modify facebook e-mail adress status to public"); str(JMLanguage.Korean, "현재 페이스북의 이메일 주소 정보가 비공개 상태이기 때문에 에브리샷 로그인이 어렵습니다.\n\n1. 페이스북의 “앱 설정” \n2. “에브리샷 앱” 편집\n3. 페이스북 이메일 주소 공개 변경"); str(JMLanguage.Chinese, "现在您的Facebook帐户信息设为非公开状态，不能登入。\n\n1. 进入Facebook的“设定”\n2. 编辑 “everyshot 应用”\n3. Facebook帐户信息设为“公开”"); }};
        public static JMString OurTermsOfService                = new JMString()            {{ str(JMLanguage.English, "When register, we assume you have agreed to our terms of service and private policy."); str(JMLanguage.Korean, "회원가입 시, 개인정보 동의와 이용약관에 동의한 것으로 간주합니다."); str(JMLanguage.Chinese, "注册会员时，会自动同意服务使用协议和个人信息使用条款。"); }};
        public static JMString CorrectInsertEmail               = new JMString()            {{ str(JMLanguage.English, "Please input appropriate e-mail."); str(JMLanguage.Korean, "올바른 이메일을 입력해주세요."); str(JMLanguage.Chinese, "请输入正确的邮箱形式。"); }};
        /**
         * This entry and ResetPasswordWeb hold the same message: this one breaks lines with \n,
         * the Web one with <br/> for HTML. Keep their wording in step when editing either.
         */
        public static JMString ResetPassword                    = new JMString()            {{ str(JMLanguage.English, "If you input registered e-mail address, \n we will send link to reset your password."); str(JMLanguage.Korean, "회원가입 하신 이메일 주소를 입력하시면, \n비밀번호를 재설정할 수 있는 링크를 보내드립니다."); str(JMLanguage.Chinese, "修改密码URL连接将会发送到所注册的邮箱地址。"); }};
        public static JMString ResetPasswordWeb                 = new JMString()            {{ str(JMLanguage.English, "If you input registered e-mail address, <br/>we will send link to reset your password."); str(JMLanguage.Korean, "회원가입 하신 이메일 주소를 입력하시면,<br/>비밀번호를 재설정할 수 있는 링크를 보내드립니다."); }};
        public static JMString ResetPasswordEmail               = new JMString()            {{ str(JMLanguage.English, "E-mail reset link has been sent to registered e-mail."); str(JMLanguage.Korean, "입력하신 이메일로 비밀번호 설정 링크가 전송되었습니다."); str(JMLanguage.Chinese, "修改密码URL连接发送到您的邮箱。"); }};
        public static JMString Email                            = new JMString()            {{ str(JMLanguage.English, "E-mail"); str(JMLanguage.Korean, "이메일"); str(JMLanguage.Chinese, "邮箱"); }};
        public static JMString PleaseInputEmail                 = new JMString()            {{ str(JMLanguage.English, "Please input e-mail address"); str(JMLanguage.Korean, "이메일 주소를 입력해 주세요."); str(JMLanguage.Chinese, "请输入邮箱地址。"); }};
        public static JMString Password                         = new JMString()            {{ str(JMLanguage.English, "Password"); str(JMLanguage.Korean, "비밀번호"); str(JMLanguage.Chinese, "密码"); }};
        /**
         * The 6~13 range exists only as display text. Nothing in this class checks a password
         * length, so a change to a real limit elsewhere has to be copied here by hand.
         */
        public static JMString AlphabetNumberAndSpecialCharactersWithin = new JMString()       {{ str(JMLanguage.English, "6~13 letters"); str(JMLanguage.Korean, "6~13자 이내"); }};
        public static JMString RetypePassword                   = new JMString()            {{ str(JMLanguage.English, "Retype password"); str(JMLanguage.Korean, "비밀번호 재입력"); str(JMLanguage.Chinese, "重复输入密码"); }};
        public static JMString PleasetypePasswordAgain          = new JMString()            {{ str(JMLanguage.English, "Retype password"); str(JMLanguage.Korean, "비밀번호를 다시 입력해 주세요."); str(JMLanguage.Chinese, "请在输入密码。"); }};
        public static JMString Nickname                         = new JMString()            {{ str(JMLanguage.English, "Nickname"); str(JMLanguage.Korean, "닉네임"); str(JMLanguage.Chinese, "昵称"); }};
        /**
         * The 3~20 range and the no-special-characters note are display text only. The English
         * entry carries just the label.
         */
        public static JMString WithinLetters                    = new JMString()            {{ str(JMLanguage.English, "Nickname"); str(JMLanguage.Korean, "3~20자 이내 (특수문자 제외)"); str(JMLanguage.Chinese, "3～20字以内 （不能用特殊标号）"); }};
        public static JMString NIcknameCannotChange             = new JMString()            {{ str(JMLanguage.English, "Nickname cannot be changed if once set."); str(JMLanguage.Korean, "한번 설정한 닉네임은 변경이 불가능합니다."); str(JMLanguage.Chinese, "昵称是无法修改的"); }};
        public static JMString DateOfBirth                      = new JMString()            {{ str(JMLanguage.English, "Date of birth\n (optional)"); str(JMLanguage.Korean, "생년월일\n(선택사항)"); str(JMLanguage.Chinese, "出生日期"); }};
        public static JMString Gender                           = new JMString()            {{ str(JMLanguage.English, "Gender\n(optional)"); str(JMLanguage.Korean, "성별\n(선택사항)"); str(JMLanguage.Chinese, "性别（可以不选）"); }};
        /**
         * HTML counterpart of DateOfBirth, using <br/> where that field uses \n. Keep both in
         * step.
         */
        public static JMString DateOfBirthWeb                   = new JMString()            {{ str(JMLanguage.English, "Date of birth<br/> (optional)"); str(JMLanguage.Korean, "생년월일<br/>(선택사항)"); str(JMLanguage.Chinese, "出生日期"); }};
    }
    
    // Main
    public static class Main
    {
        /**
         * Main texts register English and Korean only. In Main2 the English text contains <br/>
         * and the Korean does not, so the two render with different line breaks when shown as
         * HTML.
         */
        public static JMString Main1            = new JMString() {{ str(JMLanguage.English, "This moment, Your 18 Seconds."); str(JMLanguage.Korean, "지금 이순간, 당신의 18초"); }};
        public static JMString Main2            = new JMString() {{ str(JMLanguage.English, "18 seconds of celebrity<br/>you cannot find anywhere else."); str(JMLanguage.Korean, "어디에서도 볼 수 없었던 셀러브리티의 18초."); }};
        public static JMString Main3            = new JMString() {{ str(JMLanguage.English, "Create your own music video."); str(JMLanguage.Korean, "내가 직접 만드는 18초 뮤직비디오."); }};
    }
    
    // Mail
    public static class Mail
    {
        /**
         * Mail texts register their Chinese under JMLanguage.Chinese_Taiwan, not
         * JMLanguage.Chinese as in Membership. A mail entry therefore has nothing stored under
         * JMLanguage.Chinese.
         */
        public static JMString Change                       = new JMString() {{ str(JMLanguage.English, "Change"); str(JMLanguage.Korean, "변경하기"); str(JMLanguage.Chinese_Taiwan, "修改"); }};
        public static JMString Activate                     = new JMString() {{ str(JMLanguage.English, "Activate"); str(JMLanguage.Korean, "활성화하기"); str(JMLanguage.Chinese_Taiwan, "激活"); }};
        public static JMString MoveToThisLink               = new JMString() {{ str(JMLanguage.English, "If the link can't be activated, please move to the address below using the browser."); str(JMLanguage.Korean, "링크가 동작하지 않을 경우, 브라우저를 통해 아래의 주소로 이동해주세요."); str(JMLanguage.Chinese_Taiwan, "链接不正常时，请通过浏览器跳转到下面的URL。"); }};
        public static JMString ErrorCustomerCenter          = new JMString() {{ str(JMLanguage.English, "An error has occurred. For further details, please send an inquiry to the customer center."); str(JMLanguage.Korean, "오류가 발생하였습니다. 자세한 사항은 고객센터에 문의하여 주시기 바랍니다."); str(JMLanguage.Chinese_Taiwan, "产生错误了。详细内容请到客服中心咨询。"); }};

    }
}
