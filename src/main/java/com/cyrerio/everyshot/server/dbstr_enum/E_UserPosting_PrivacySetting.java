/*
 * Three privacy levels, indexed by declaration position and parsed from a name with a logged
 * fallback to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserPosting_PrivacySetting {
	Private, 
	Unlisted,
	Public,

	;
	public int getIndex(){
		for(int i=0 ; i < E_UserPosting_PrivacySetting.values().length ; i++) if(this.equals(E_UserPosting_PrivacySetting.values()[i])) return i;
		return -1;
	};
	/**
	 * A failed parse yields Private, index 0, so "public" in lower case becomes Private rather
	 * than Public.
	 */
	public static E_UserPosting_PrivacySetting getValue(String pString){ return getValue(pString, Private); }
	public static E_UserPosting_PrivacySetting getValue(String pString, E_UserPosting_PrivacySetting pDefault){
		E_UserPosting_PrivacySetting ret;
		try{ ret = E_UserPosting_PrivacySetting.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
