/*
 * Six promotion labels with a declaration-order index and a name parser whose failures are logged
 * and replaced by a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_SongPromotionType {
	NONE, HOT, NEW, FUN, HIT, COOL,
	;
	public int getIndex(){
		for(int i=0 ; i < E_SongPromotionType.values().length ; i++) if(this.equals(E_SongPromotionType.values()[i])) return i;
		return -1;
	};
	/**
	 * Falls back to NONE, so lower-case "hot" yields NONE because valueOf is case-sensitive; COOL,
	 * the last constant, has index 5.
	 */
	public static E_SongPromotionType getValue(String pString){ return getValue(pString, NONE); }
	public static E_SongPromotionType getValue(String pString, E_SongPromotionType pDefault){
		E_SongPromotionType ret;
		try{ ret = E_SongPromotionType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
