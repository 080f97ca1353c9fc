/*
 * Names four queue-data states and turns a name string back into a constant, logging any lookup
 * failure and falling back to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_QueueDataStatus{
	S01_Enqueued, 
	S02_ServerAllocated, 
	S99_Completed,
	SZZ_Failed,
	;
	/**
	 * Scans values() for this constant, so the result equals its declaration position:
	 * S99_Completed gives 2.
	 */
	public int getIndex(){
		for(int i=0 ; i < E_QueueDataStatus.values().length ; i++) if(this.equals(E_QueueDataStatus.values()[i])) return i;
		return -1;
	};
	public static E_QueueDataStatus getValue(String pString){ return getValue(pString, S01_Enqueued); }
	public static E_QueueDataStatus getValue(String pString, E_QueueDataStatus pDefault){
		E_QueueDataStatus ret;
		try{ ret = E_QueueDataStatus.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
