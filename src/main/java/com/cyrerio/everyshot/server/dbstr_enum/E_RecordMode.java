/*
 * None, Audio or Video, parsed from a name string with a logged fallback and indexed by
 * declaration order.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_RecordMode {
	None,
	Audio,
	Video,
	;
	/**
	 * Indices are 0 for None, 1 for Audio and 2 for Video; reordering the constants changes them.
	 */
	public int getIndex(){
		for(int i=0 ; i < E_RecordMode.values().length ; i++) if(this.equals(E_RecordMode.values()[i])) return i;
		return -1;
	};
	public static E_RecordMode getValue(String pString){ return getValue(pString, None); }
	public static E_RecordMode getValue(String pString, E_RecordMode pDefault){
		E_RecordMode ret;
		try{ ret = E_RecordMode.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
