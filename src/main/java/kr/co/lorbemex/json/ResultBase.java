package kr.co.lorbemex.json;

/**
 * Common envelope extended by every response class. return_code and return_message report the call
 * outcome.
 */
public class ResultBase {

	/**
 ABaseAuthenticationResultException 공통 결과값
 return_code : 숫자		리턴 코드
 return_message : 영숫자 255 이하		리턴 메세지
 function_name : 영숫자 32 이하		기능 함수 명
 */

	public String function_name;
	public int return_code;
	public String return_message;

}
