// Hand-on (stubs/) to com.github.kevinsawicki:http-request 6.0: the HttpRequest that Tool_App uses unimported in this package.
package kr.co.lorbemex.lib;

public class HttpRequest extends com.github.kevinsawicki.http.HttpRequest {
	public HttpRequest(CharSequence pUrl, String pMethod) {
		super(pUrl, pMethod);
	}

	public static HttpRequest post(CharSequence pUrl) {
		return new HttpRequest(pUrl, METHOD_POST);
	}
}
