/*
 * Three platform targets, parsed from a name string with a logged fallback to a default and
 * indexed by declaration order.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_Target_Platform{
	All,
	Android,
	iOS,
	;
	public int getIndex(){
		for(int i=0 ; i < E_Target_Platform.values().length ; i++) if(this.equals(E_Target_Platform.values()[i])) return i;
		return -1;
	};
	/**
	 * Falls back to All, so "ios" or "IOS" parse as All, not iOS.
	 */
	public static E_Target_Platform getValue(String pString){ return getValue(pString, All); }
	public static E_Target_Platform getValue(String pString, E_Target_Platform pDefault){
		E_Target_Platform ret;
		try{ ret = E_Target_Platform.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
