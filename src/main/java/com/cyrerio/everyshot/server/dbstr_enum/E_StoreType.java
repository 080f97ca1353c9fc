/*
 * Eight constants, each indexed by declaration position and parsed from its name, with a logged
 * default when the lookup fails.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_StoreType{
	Google,
	Apple,
	EverySingWeb,
	Coupon,
	TapJoy,
	All,
	Ad,
	Event,
	;
	public int getIndex(){
		for(int i=0 ; i < E_StoreType.values().length ; i++) if(this.equals(E_StoreType.values()[i])) return i;
		return -1;
	};
	/**
	 * Unknown names become Google, index 0; All sits at index 5, not 0.
	 */
	public static E_StoreType getValue(String pString){ return getValue(pString, Google); }
	public static E_StoreType getValue(String pString, E_StoreType pDefault){
		E_StoreType ret;
		try{ ret = E_StoreType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
