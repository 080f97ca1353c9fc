package kr.co.lorbemex.host;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's platform Apache HTTP client (a DefaultHttpClient made without a connection manager):
 * https goes through the platform's own SSLSocketFactory, the one class of it Android 15 still
 * has. httpclient 4.5 asks that class for an interface only its own copy has.
 */
@Implements(className = "org.apache.http.impl.conn.SchemeRegistryFactory")
public class ShadowSchemeRegistryFactory
{
	@Implementation
	@SuppressWarnings("deprecation")
	protected static SchemeRegistry createDefault()
	{
		SchemeRegistry ret = new SchemeRegistry();
		ret.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		ret.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		return ret;
	}
}
