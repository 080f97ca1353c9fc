/*
 * Video or Image, indexed by declaration position and parsed from an exact name with a logged
 * fallback to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserPosting_ContentType {
	Video,
	Image,
	;
	public int getIndex(){
		for(int i=0 ; i < E_UserPosting_ContentType.values().length ; i++) if(this.equals(E_UserPosting_ContentType.values()[i])) return i;
		return -1;
	};
	/**
	 * Unrecognised input, including "image" in lower case, becomes Video.
	 */
	public static E_UserPosting_ContentType getValue(String pString){ return getValue(pString, Video); }
	public static E_UserPosting_ContentType getValue(String pString, E_UserPosting_ContentType pDefault){
		E_UserPosting_ContentType ret;
		try{ ret = E_UserPosting_ContentType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
