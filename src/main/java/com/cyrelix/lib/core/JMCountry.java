/*
 * Maps country codes to a fixed set of country constants, and converts between countries and
 * JMLanguage. Each constant keeps its two- and three-letter codes. getValue looks for an exact,
 * case-sensitive match and falls back to a default the caller gives. getFromLanguage turns a
 * language, or a language code, into a country.
 */
package com.cyrelix.lib.core;

/**
 * ISO 3166-1
 * Country
 * 
 */
public enum JMCountry {
	
	USA("US", "USA"),
	Korea("KR", "KOR"),
	China("CN","CHN"),
	Taiwan("TW","TWN"),
	Japan("JP","JPN"),
	Thailand("TH","THA"),
	/**
	 * All the rest.
	 */
	ZZ("ZZ","ZZZ"),
	ZX("ZX","ZZX"),
	/////////////////////
	Argentina("AR","ARG"),
	Austria("AT", "AUT"),
	Australia("AU", "AUS"),
	Bangladesh("BD","BGD"),
	Belgium("BE","BEL"),
	Bulgaria("BG","BGR"),
	Brazil("BR","BRA"),
	Canada("CA","CAN"),
	Switzerland("CH","CHE"),
	Chile("CL","CHL"),
	Cuba("CU","CUB"),
	Czech("CZ","CZE"),
	Germany("DE","DEU"),
	Denmark("DK","DNK"),
	Egypt("EG","EGY"),
	Spain("ES", "ESP"),
	Finland("FI", "FIN"),
	France("FR", "FRA"),
	England("GB", "GBR"),
	Ghana("GH","GHA"),
	Greece("GR", "GRC"),
	HongKong("HK","HKG"),
	Indonesia("ID", "IDN"),
	Ireland("IE","IRL"),
	Israel("IL","ISR"),
	India("IN","IND"),
	Iraq("IQ","IRQ"),
	Iran("IR","IRN"),
	Iceland("IS","ISL"),
	Italy("IT", "ITA"),
	Jordan("JO","JOR"),
	Kuwait("KW","KWT"),
	SriLanka("LK","LKA"),
	Monaco("MC","MCO"),
	Myanmar("MM","MMR"),
	Mongolia("MN", "MNG"),
	Macao("MO","MAC"),
	Mexico("MX","MEX"),
	Malaysia("MY","MYS"),
	Netherlands("NL", "NLD"),
	Norway("NO","NOR"),
	NewZealand("NZ","NZL"),
	Philippines("PH","PHL"),
	Poland("PL","POL"),
	Portugal("PT","PRT"),
	Romania("RO","ROU"),
	Russia("RU", "RUS"),
	SaudiArabia("SA","SAU"),
	Sweden("SE","SWE"),
	Singapore("SG","SGP"),
	Slovakia("SK","SVK"),
	Swaziland("SZ", "SWZ"),
	Turkey("TR", "TUR"),
	Ukraine("UA", "UKR"),
	Uruguay("UY","URY"),
	Uzbekistan("UZ", "UZB"),
	VietNam("VN","VNM"),
	SouthAfrica("ZA","ZAF"),
	;

	/**
	 * getISOCode returns index 0, so the two-letter code must stay first.
	 */
	private String[]	mISO_3166_1;
	JMCountry(String...pISO_3166_1){
		this.mISO_3166_1 = pISO_3166_1;
	}
	public String getISOCode() { return this.mISO_3166_1[0]; }
	public static JMCountry getValue(String pCountryISO, JMCountry pDefCountry){
		JMCountry	ret;
		try{
			ret = null;
			JMCountry[] langs = JMCountry.values();
			// After a match, each later constant is compared on its first code only, and a match
			// there replaces ret.
			for(int i =0; i< langs.length;i++){
				for(int j =0; j <langs[i].mISO_3166_1.length; j++){
					if(langs[i].mISO_3166_1[j].compareTo(pCountryISO)==0){
						ret = langs[i];
						break;
					}
					if(ret!= null) break;
				}
			}
		}catch(Throwable e){
			// A null code makes compareTo throw, so null input yields the default.
			ret = pDefCountry;
		}
		// No match, e.g. lowercase "us", also returns pDefCountry, which may itself be null.
		if(ret == null) ret = pDefCountry;
		return ret;
	}
	public static JMCountry getFromLanguage(String pLanguageISO){
		// Unknown or null language codes resolve to English, hence USA.
		return getFromLanguage(JMLanguage.getValue(pLanguageISO, JMLanguage.English));
	}
	public static JMCountry getFromLanguage(JMLanguage pLanguage) {
		// Languages with no case below, such as ZZ, keep this USA default; Chinese and
		// Chinese_Simplified both give China.
		JMCountry	lLanguage = USA;
		switch(pLanguage){
		case English: lLanguage=USA; break;
		case Korean: lLanguage=Korea; break;
		case Chinese_Simplified: lLanguage=China; break;
		case Chinese_Taiwan: lLanguage=Taiwan; break;
		case Chinese: lLanguage=China; break;
		case Japanese: lLanguage=Japan; break;
		case Thai: lLanguage=Thailand; break;
		}
		return lLanguage;
	}
	
}
