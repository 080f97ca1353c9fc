package com.cyrelix.lib.core;

/**
 * What kind of program runs the library, and the language its texts are shown in.
 */
public class JMProject
{
	public enum ProjectType
	{
		AndroidApp,
		Server,
	}

	private static java.util.concurrent.Callable<JMLanguage> sLanguageSource = null;

	/**
	 * The program's current language: JMString.get() picks its text with it.
	 */
	public static void setLanguageSource(java.util.concurrent.Callable<JMLanguage> pSource)
	{
		sLanguageSource = pSource;
	}

	/**
	 * English while no source is set or the source fails.
	 */
	public static JMLanguage getCurrentLanguage()
	{
		try
		{
			JMLanguage ret = sLanguageSource == null ? null : sLanguageSource.call();
			return ret == null ? JMLanguage.English : ret;
		}
		catch (Throwable e)
		{
			return JMLanguage.English;
		}
	}
}
