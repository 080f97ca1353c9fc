/*
 * Six showable states listed on one line, with a declaration-order index and a name parser that
 * logs failures and falls back to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserPosting_ShowableStatus	{
	S01_Uploaded, S02_ToBeChecked, S99_Public, SZZ_Deleted, SZZ_Suspicious_1, SZZ_Suspicious_2, 
	;
	/**
	 * Index follows position, not the numeric prefix: S99_Public is 2 and SZZ_Suspicious_2 is 5.
	 */
	public int getIndex(){
		for(int i=0 ; i < E_UserPosting_ShowableStatus.values().length ; i++) if(this.equals(E_UserPosting_ShowableStatus.values()[i])) return i;
		return -1;
	};
	public static E_UserPosting_ShowableStatus getValue(String pString){ return getValue(pString, S01_Uploaded); }
	public static E_UserPosting_ShowableStatus getValue(String pString, E_UserPosting_ShowableStatus pDefault){
		E_UserPosting_ShowableStatus ret;
		try{ ret = E_UserPosting_ShowableStatus.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
