/*
 * Normal or Error, parsed from a name with a logged fallback and indexed by declaration order,
 * matching the constants of E_SlotHistoryType.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_Type{
	Normal,
	Error,
	;
	public int getIndex(){
		for(int i=0 ; i < E_Type.values().length ; i++) if(this.equals(E_Type.values()[i])) return i;
		return -1;
	};
	/**
	 * Bad or null input yields Normal.
	 */
	public static E_Type getValue(String pString){ return getValue(pString, Normal); }
	public static E_Type getValue(String pString, E_Type pDefault){
		E_Type ret;
		try{ ret = E_Type.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
