/*
 * Five read-permission levels; getIndex reports declaration position and getValue parses a name,
 * logging and falling back to a default when it fails.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_ReadPermission {
	All,
	Friends,
	Me,
	Reported,
	Restricted,
	;
	public int getIndex(){
		for(int i=0 ; i < E_ReadPermission.values().length ; i++) if(this.equals(E_ReadPermission.values()[i])) return i;
		return -1;
	};
	/**
	 * Falls back to All, so a misspelt or null input parses as All.
	 */
	public static E_ReadPermission getValue(String pString){ return getValue(pString, All); }
	public static E_ReadPermission getValue(String pString, E_ReadPermission pDefault){
		E_ReadPermission ret;
		try{ ret = E_ReadPermission.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
