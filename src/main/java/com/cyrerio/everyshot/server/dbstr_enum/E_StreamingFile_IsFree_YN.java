/*
 * A Y/N flag with a declaration-order index and a parser that catches bad input, logs it and
 * returns a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_StreamingFile_IsFree_YN {
	Y,
	N,
	;
	public int getIndex(){
		for(int i=0 ; i < E_StreamingFile_IsFree_YN.values().length ; i++) if(this.equals(E_StreamingFile_IsFree_YN.values()[i])) return i;
		return -1;
	};
	/**
	 * Y is the default, so null, "y" or "No" all parse as Y; only the exact string "N" gives N.
	 */
	public static E_StreamingFile_IsFree_YN getValue(String pString){ return getValue(pString, Y); }
	public static E_StreamingFile_IsFree_YN getValue(String pString, E_StreamingFile_IsFree_YN pDefault){
		E_StreamingFile_IsFree_YN ret;
		try{ ret = E_StreamingFile_IsFree_YN.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
