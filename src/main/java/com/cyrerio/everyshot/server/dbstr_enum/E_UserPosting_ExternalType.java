/*
 * None or one of three external sources, with a declaration-order index and a name parser that
 * logs and defaults on failure.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserPosting_ExternalType {
	None,
	Youtube,
	Youku,
	Iqiyi,
	;
	public int getIndex(){
		for(int i=0 ; i < E_UserPosting_ExternalType.values().length ; i++) if(this.equals(E_UserPosting_ExternalType.values()[i])) return i;
		return -1;
	};
	/**
	 * Defaults to None; "YouTube" with a capital T does not match Youtube and so also yields None.
	 */
	public static E_UserPosting_ExternalType getValue(String pString){ return getValue(pString, None); }
	public static E_UserPosting_ExternalType getValue(String pString, E_UserPosting_ExternalType pDefault){
		E_UserPosting_ExternalType ret;
		try{ ret = E_UserPosting_ExternalType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
