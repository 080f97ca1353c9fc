/*
 * Six badge kinds with a declaration-order index and a name parser that catches failures, logs
 * them and returns a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserPosting_BadgeType {
	King,
	Audition,
	EditorPick,
	Monthly,
	Weekly,
	Annually,
	;
	public int getIndex(){
		for(int i=0 ; i < E_UserPosting_BadgeType.values().length ; i++) if(this.equals(E_UserPosting_BadgeType.values()[i])) return i;
		return -1;
	};
	/**
	 * Defaults to King, so a misspelt badge name parses as King rather than being rejected.
	 */
	public static E_UserPosting_BadgeType getValue(String pString){ return getValue(pString, King); }
	public static E_UserPosting_BadgeType getValue(String pString, E_UserPosting_BadgeType pDefault){
		E_UserPosting_BadgeType ret;
		try{ ret = E_UserPosting_BadgeType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
