/*
 * Two queue-data kinds with lookup from a name string; a failed lookup is logged and replaced by
 * the caller's default or UserPosting.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_QueueDataType{
	UserPosting,
	UserAudition,
	;
	public int getIndex(){
		for(int i=0 ; i < E_QueueDataType.values().length ; i++) if(this.equals(E_QueueDataType.values()[i])) return i;
		return -1;
	};
	public static E_QueueDataType getValue(String pString){ return getValue(pString, UserPosting); }
	public static E_QueueDataType getValue(String pString, E_QueueDataType pDefault){
		E_QueueDataType ret;
		// valueOf wants the exact, case-sensitive name, so "userposting" or null ends up in the
		// catch.
		try{ ret = E_QueueDataType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
