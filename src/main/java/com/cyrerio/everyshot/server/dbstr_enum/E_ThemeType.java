/*
 * Five theme kinds with a declaration-order index and a parser that logs a failed lookup and
 * returns a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_ThemeType{
	Theme,
	New,
	Recommend,
	SMSongs,
	PromotionSong,
	;
	public int getIndex(){
		for(int i=0 ; i < E_ThemeType.values().length ; i++) if(this.equals(E_ThemeType.values()[i])) return i;
		return -1;
	};
	/**
	 * An unknown name yields Theme, the first constant, with index 0; PromotionSong is 4.
	 */
	public static E_ThemeType getValue(String pString){ return getValue(pString, Theme); }
	public static E_ThemeType getValue(String pString, E_ThemeType pDefault){
		E_ThemeType ret;
		try{ ret = E_ThemeType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
