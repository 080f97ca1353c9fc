/*
 * Two service names, indexed by declaration order and parsed from strings with a logged fallback
 * on a failed lookup.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_ServiceType{
	EverySing,
	EveryShot,
	;
	public int getIndex(){
		for(int i=0 ; i < E_ServiceType.values().length ; i++) if(this.equals(E_ServiceType.values()[i])) return i;
		return -1;
	};
	/**
	 * The default is EverySing, index 0; "EveryShot" parses to index 1.
	 */
	public static E_ServiceType getValue(String pString){ return getValue(pString, EverySing); }
	public static E_ServiceType getValue(String pString, E_ServiceType pDefault){
		E_ServiceType ret;
		try{ ret = E_ServiceType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
