/*
 * Two action kinds, a comment and a like, parsed by exact name with a logged fallback to a default
 * and indexed by declaration order.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_TownActionType{
	UserPosting_Comment,
	UserPosting_Like,
	;
	public int getIndex(){
		for(int i=0 ; i < E_TownActionType.values().length ; i++) if(this.equals(E_TownActionType.values()[i])) return i;
		return -1;
	};
	/**
	 * Unrecognised input becomes UserPosting_Comment, not UserPosting_Like.
	 */
	public static E_TownActionType getValue(String pString){ return getValue(pString, UserPosting_Comment); }
	public static E_TownActionType getValue(String pString, E_TownActionType pDefault){
		E_TownActionType ret;
		try{ ret = E_TownActionType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
