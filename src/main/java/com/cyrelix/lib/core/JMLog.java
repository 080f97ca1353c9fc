/*
 * Acts as a static logging front end shared across the process: init or the setters store a tag, a
 * debug flag and an optional IJMLogWrapper. Every log call forwards to the wrapper when one is
 * set. Otherwise d goes to standard out and e, ex and uex go to standard error, and only while
 * debugging is on. Stack traces are rendered to text locally.
 */
package com.cyrelix.lib.core;

public class JMLog
{
	private static IJMLogWrapper sLogWrapper = null;
	private static String sLogTag = null;
	private static boolean sIsDebugging = false;

	public static String getLogTag()
	{
		return sLogTag;
	}

	public static boolean isDebugging()
	{
		return sIsDebugging;
	}

	public static void	setDebugging(boolean pIsDebuggging) { sIsDebugging = pIsDebuggging; }
	public static void init(String pLogTag, boolean pDebugging, IJMLogWrapper pLogWrapper)
	{
		sLogTag = pLogTag;
		sLogWrapper = pLogWrapper;
		sIsDebugging = pDebugging;
	}

	public static void setLogWrapper(IJMLogWrapper pLogWrapper) { sLogWrapper	 = pLogWrapper;  }


	public static final String	LogDelim_UncaughtException = "UncaughtException";
	public static final String	LogDelim_CaughtException = "CaughtException";

	// Library-internal logging is a no-op.
	public static void lib(String msg)
	{
	}

	public static void d(String msg)
	{
		// Null messages are dropped here and in e, while ex and uex forward msg as given.
		if (msg != null)
		{
			if (sLogWrapper == null)
			{
				if (sIsDebugging)
					System.out.println(msg);
			}
			else
			{
				sLogWrapper.d(msg);
			}
		}
	}

	public static void e(String msg)
	{
		if (msg != null)
		{
			if (sLogWrapper == null)
			{
				if (sIsDebugging)
					System.err.println(msg);
			}
			else
			{
				sLogWrapper.e(msg);
			}
		}
	}

	public static void e(Throwable caught)
	{
		e(getStackTrace(caught));
	}

	public static void ex(Throwable caught)
	{
		ex(caught, "");
	}
	public static void ex(Throwable caught, String msg)
	{
		if (sLogWrapper == null)
		{
			if (sIsDebugging){
				System.err.println(msg);
				System.err.println(getStackTrace(caught));
			}
		}
		else
		{
			sLogWrapper.ex(caught, msg);
		}
	}

	public static void uex(Throwable caught)
	{
		uex(caught, "");
	}

	public static void uex(Throwable caught, String msg)
	{
		if (sLogWrapper == null)
		{
			// Without a wrapper only the message prints; the throwable is not written.
			if(sIsDebugging){
				System.err.println(msg);
			}
		}
		else
		{
			sLogWrapper.uex(caught, msg);
		}
	}

	public static void report(String pDelimiter, String msg)
	{
		// Reports are discarded when no wrapper is set, even in debug mode.
		if (sLogWrapper != null)
		{
			if (msg == null) msg = "";
			sLogWrapper.report(pDelimiter, msg);
		}
	}

	private static void printStackTrace(StringBuilder sb, Throwable e)
	{
		sb.append("Caused by: " + e.getClass().getName()	+ ", "	+ e.getMessage()	+ "\n");
		StackTraceElement[] ste = e.getStackTrace();
		for (int i = 0; i < ste.length; i++)
		{
			sb.append("\t" + ste[i].toString() + "\n");
		}
	}

	public static String getStackTrace(Throwable e)
	{
		StringBuilder sb = new StringBuilder();
		printStackTrace(sb, e);
		// Walks the cause chain, so a wrapped exception appears as one "Caused by:" block per
		// link, outermost first.
		while (e.getCause() != null)
		{
			e = e.getCause();
			printStackTrace(sb, e);
		}
		return sb.toString();
	}

	public static String getCurrentThreadStackTrace()
	{
		// Callers get an empty string, not null, when no wrapper is set.
		return (sLogWrapper == null) ? "" : sLogWrapper.getCurrentThreadStackTrace();
	}


}
