/*
 * A plain WebView with zoom turned off that starts loading the given URL in its constructor and
 * logs that URL through JMLog.e.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.webkit.WebView;

import com.cyrelix.lib.core.JMLog;

public class MLWebView_Default extends WebView
{
	static void log(String pLog)
	{
		JMLog.e("MLWebView_Default] " + pLog);
	}
	
	public MLWebView_Default(Context pContext, String pUrl)
	{
		super(pContext);
		
		getSettings().setBuiltInZoomControls(false);
		getSettings().setSupportZoom(false);
		
		loadUrl(pUrl);
		
		log("WebView pUrl: " + pUrl);
	}
}
