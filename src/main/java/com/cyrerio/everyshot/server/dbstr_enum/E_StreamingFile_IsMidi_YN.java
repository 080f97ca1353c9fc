/*
 * A Y/N flag, indexed by declaration position (Y is 0, N is 1) and parsed from a name with a
 * logged fallback.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_StreamingFile_IsMidi_YN {
	Y,
	N,
	;
	public int getIndex(){
		for(int i=0 ; i < E_StreamingFile_IsMidi_YN.values().length ; i++) if(this.equals(E_StreamingFile_IsMidi_YN.values()[i])) return i;
		return -1;
	};
	/**
	 * Without an explicit default, any input other than exactly "N" ends up as Y.
	 */
	public static E_StreamingFile_IsMidi_YN getValue(String pString){ return getValue(pString, Y); }
	public static E_StreamingFile_IsMidi_YN getValue(String pString, E_StreamingFile_IsMidi_YN pDefault){
		E_StreamingFile_IsMidi_YN ret;
		try{ ret = E_StreamingFile_IsMidi_YN.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
