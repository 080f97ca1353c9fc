/*
 * Four report states with position lookup and name parsing; parse failures are logged and replaced
 * by a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_ReportStatus{
	S00_Normal,
	S01_Reported,
	S02_Completed,
	S011_ArtistReported,
	;
	/**
	 * Position follows declaration, not the name prefix: S011_ArtistReported is listed last, so it
	 * returns 3.
	 */
	public int getIndex(){
		for(int i=0 ; i < E_ReportStatus.values().length ; i++) if(this.equals(E_ReportStatus.values()[i])) return i;
		return -1;
	};
	public static E_ReportStatus getValue(String pString){ return getValue(pString, S00_Normal); }
	public static E_ReportStatus getValue(String pString, E_ReportStatus pDefault){
		E_ReportStatus ret;
		try{ ret = E_ReportStatus.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
