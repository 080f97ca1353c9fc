package com.cyrelix.lib.core;

/**
 * Where JMLog sends its output once a wrapper is set (the app forwards to android.util.Log).
 */
public interface IJMLogWrapper
{
	void d(String pLog);

	void e(String pLog);

	void ex(Throwable e, String msg);

	void uex(Throwable e, String msg);

	void report(String pDelimiter, String pLog);

	String getCurrentThreadStackTrace();
}
