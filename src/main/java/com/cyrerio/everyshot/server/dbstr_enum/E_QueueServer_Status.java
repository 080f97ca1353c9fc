/*
 * Three queue-server states, with a position lookup and a string parse that catches any failure,
 * logs it and returns a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_QueueServer_Status{
	ALive,
	Busy,
	Killed,
	;
	public int getIndex(){
		for(int i=0 ; i < E_QueueServer_Status.values().length ; i++) if(this.equals(E_QueueServer_Status.values()[i])) return i;
		return -1;
	};
	/**
	 * With no default given, an unknown name such as "Alive" (wrong case) still yields ALive
	 * through the catch path.
	 */
	public static E_QueueServer_Status getValue(String pString){ return getValue(pString, ALive); }
	public static E_QueueServer_Status getValue(String pString, E_QueueServer_Status pDefault){
		E_QueueServer_Status ret;
		try{ ret = E_QueueServer_Status.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
