/*
 * Normal or Error, with a declaration-order index and a parser that logs failures and returns a
 * default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_SlotHistoryType{
	Normal,
	Error,
	;
	public int getIndex(){
		for(int i=0 ; i < E_SlotHistoryType.values().length ; i++) if(this.equals(E_SlotHistoryType.values()[i])) return i;
		return -1;
	};
	/**
	 * Any unrecognised name, including null, yields Normal, so a bad value never parses as Error.
	 */
	public static E_SlotHistoryType getValue(String pString){ return getValue(pString, Normal); }
	public static E_SlotHistoryType getValue(String pString, E_SlotHistoryType pDefault){
		E_SlotHistoryType ret;
		try{ ret = E_SlotHistoryType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
