package com.cyrelix.lib.core;

import java.util.EnumMap;

/**
 * One text in several languages. Subclasses fill it in their initializer with str(language, text);
 * get() returns the text of the program's current language.
 */
public class JMString
{
	private final EnumMap<JMLanguage, String> mTexts = new EnumMap<JMLanguage, String>(JMLanguage.class);

	public JMString()
	{
	}

	protected void str(JMLanguage pLanguage, String pText)
	{
		mTexts.put(pLanguage, pText);
	}

	public String get()
	{
		return getFromLang(JMProject.getCurrentLanguage());
	}

	public String get(Object... args)
	{
		return String.format(get(), args);
	}

	/**
	 * The text of pLanguage; without one, the Chinese variants stand in for each other, then
	 * English, then any text there is ("" when there is none).
	 */
	public String getFromLang(JMLanguage pLanguage)
	{
		String ret = mTexts.get(pLanguage);
		if (ret == null && (pLanguage == JMLanguage.Chinese || pLanguage == JMLanguage.Chinese_Simplified || pLanguage == JMLanguage.Chinese_Taiwan))
		{
			for (JMLanguage lang : new JMLanguage[] { JMLanguage.Chinese, JMLanguage.Chinese_Simplified, JMLanguage.Chinese_Taiwan })
			{
				if (ret == null)
					ret = mTexts.get(lang);
			}
		}
		if (ret == null)
			ret = mTexts.get(JMLanguage.English);
		if (ret == null && !mTexts.isEmpty())
			ret = mTexts.values().iterator().next();
		return ret == null ? "" : ret;
	}

	public String getFromLang(JMLanguage pLanguage, Object... args)
	{
		return String.format(getFromLang(pLanguage), args);
	}

	@Override
	public String toString()
	{
		return get();
	}

	/**
	 * The library's own messages for a failed send.
	 */
	public static class Error
	{
		public static JMString CantConnectToServer = new JMString() {{
			str(JMLanguage.English, "Can't connect to the server. Please check your network and try again.");
			str(JMLanguage.Korean, "서버에 연결할 수 없습니다. 네트워크를 확인하고 다시 시도해 주세요.");
		}};

		public static JMString UnknownErrorOccurred = new JMString() {{
			str(JMLanguage.English, "An unknown error occurred. Please try again.");
			str(JMLanguage.Korean, "알 수 없는 오류가 발생했습니다. 다시 시도해 주세요.");
		}};
	}
}
