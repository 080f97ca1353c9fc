package com.cyrelix.lib.android;

import android.content.Context;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.message.JMM;

import java.util.Date;

/**
 * What the application gives the library: its context and language, the defaults of the ML
 * screens, and the transport that sends a message and writes the reply into it.
 */
public interface IJMProject_AndroidApp
{
	Context getAppContext();

	JMLanguage getLanguage();

	View getLoginLayout(MLContent pContent);

	Class<? extends MLContent> getDefaultMLContentClass();

	Class<? extends MLActivity> getDefaultActivityClass();

	boolean isLogined();

	String format(String pStr, Object... args);

	Date parseFromDateTimeFormat(String pDateTimeFormat) throws Exception;

	/**
	 * Blocks until the reply is in jmm or the send failed (then the result code says why).
	 */
	boolean sendJMM(JMM jmm, String pServer_Domain, String pServer_IP, int pServer_Port, int pTimeout, int pRetryCount);
}
