/*
 * Six audition states with a declaration-order index and a parser that logs a failed lookup and
 * returns a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserAuditionStatus{
	Waiting,
	Failed,
	FirstPass,
	SecondPass,
	PendingOnSecond,
	RecordedNotAvailable, 
	;
	public int getIndex(){
		for(int i=0 ; i < E_UserAuditionStatus.values().length ; i++) if(this.equals(E_UserAuditionStatus.values()[i])) return i;
		return -1;
	};
	/**
	 * An unknown name yields Waiting at index 0; RecordedNotAvailable, the last constant, is 5.
	 */
	public static E_UserAuditionStatus getValue(String pString){ return getValue(pString, Waiting); }
	public static E_UserAuditionStatus getValue(String pString, E_UserAuditionStatus pDefault){
		E_UserAuditionStatus ret;
		try{ ret = E_UserAuditionStatus.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
