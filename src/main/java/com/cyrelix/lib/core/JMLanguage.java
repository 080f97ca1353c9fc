/*
 * Maps language codes, plain and region-tagged, to a fixed set of language constants and links
 * each one to a JMCountry. Lookup works as in JMCountry: an exact, case-sensitive match against
 * every code listed for a constant, with a default on no match or null input.
 */
package com.cyrelix.lib.core;

/**
 * ISO_639_1
 * JMLanguage
 * <p/>
 */
public enum JMLanguage {

	English("en"),
	Korean("ko", "kor", "ko-KR"),
	Chinese_Simplified("zh-CN"),
	Chinese_Taiwan("zh-TW"),
	Chinese("zh", "zh-CN", "zh-TW"),
	Japanese("ja"),
	Thai("th","tha"),
	/**
	 * All the rest.
	 */
	ZZ("zz"),
	;

	private String[]	mISO_639_1;
	JMLanguage(String...pISO_639_1){
		this.mISO_639_1 = pISO_639_1;
	}
	public String getISOCode() { return this.mISO_639_1[0]; }

	public static JMLanguage getValue(String pLangISO,JMLanguage pDefLang){
		JMLanguage	ret;
		try{
			ret = null;
			JMLanguage[] langs = JMLanguage.values();
			// Constants are scanned in declaration order, so "zh-CN" resolves to
			// Chinese_Simplified, not to Chinese, which also lists it.
			for(int i =0; i< langs.length;i++){
				for(int j =0; j <langs[i].mISO_639_1.length; j++){
					if(langs[i].mISO_639_1[j].compareTo(pLangISO)==0){
						ret = langs[i];
						break;
					}
					if(ret!= null) break;
				}
			}
		}catch(Throwable e){
			ret = pDefLang;
		}
		if(ret == null) ret = pDefLang;
		return ret;
	}

	public static JMLanguage getFromCountry(String pCountryISO) {
		return getFromCountry(JMCountry.getValue(pCountryISO, JMCountry.USA));
	}
	public static JMLanguage getFromCountry(JMCountry pCountry) {
		// China maps to Chinese_Simplified, never to Chinese; countries without a case, such as
		// ZZ, fall back to English.
		JMLanguage	lLanguage = English;
		switch(pCountry){
		case USA: lLanguage=English; break;
		case Korea: lLanguage=Korean; break;
		case China: lLanguage=Chinese_Simplified; break;
		case Taiwan: lLanguage=Chinese_Taiwan; break;
		case Japan: lLanguage=Japanese; break;
		case Thailand: lLanguage=Thai; break;
		}
		return lLanguage;
	}
}
