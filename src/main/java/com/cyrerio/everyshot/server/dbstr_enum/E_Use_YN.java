/*
 * A Y/N flag parsed from its exact name, logging failures and returning a default, with Y at index
 * 0 and N at 1.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_Use_YN{
	Y,
	N,
	;
	public int getIndex(){
		for(int i=0 ; i < E_Use_YN.values().length ; i++) if(this.equals(E_Use_YN.values()[i])) return i;
		return -1;
	};
	/**
	 * Only the exact string "N" yields N here.
	 */
	public static E_Use_YN getValue(String pString){ return getValue(pString, Y); }
	public static E_Use_YN getValue(String pString, E_Use_YN pDefault){
		E_Use_YN ret;
		try{ ret = E_Use_YN.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
