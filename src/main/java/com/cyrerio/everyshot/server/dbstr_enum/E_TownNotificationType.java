/*
 * Ten notification kinds, grouped by blank lines, with a declaration-order index and a name parser
 * that logs failures and falls back to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_TownNotificationType{
	
	UserPosting_Like,
	
	UserPosting_Comment,
	
	UserPostingComment_Direct,
	UserPostingComment_Like,
	
	UserPosting_Badge,
	UserPosting_Badge_Monthly,
	UserPosting_Badge_Weekly,
	UserPosting_Badge_EditorPick,
	
	UserPosting_Badge_Audition,
	UserPosting_Badge_King,
	
	;
	/**
	 * Indices run 0 to 9 in listed order, so UserPosting_Badge is 4 and UserPosting_Badge_King is
	 * 9; inserting a constant shifts every later one.
	 */
	public int getIndex(){
		for(int i=0 ; i < E_TownNotificationType.values().length ; i++) if(this.equals(E_TownNotificationType.values()[i])) return i;
		return -1;
	};
	public static E_TownNotificationType getValue(String pString){ return getValue(pString, UserPosting_Like); }
	public static E_TownNotificationType getValue(String pString, E_TownNotificationType pDefault){
		E_TownNotificationType ret;
		try{ ret = E_TownNotificationType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
