/*
 * Female, Male or Dual, parsed from a name string and indexed by declaration order; parse failures
 * are logged and defaulted.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_SongGender_FMD{
	Female,
	Male,
	Dual,
	;
	public int getIndex(){
		for(int i=0 ; i < E_SongGender_FMD.values().length ; i++) if(this.equals(E_SongGender_FMD.values()[i])) return i;
		return -1;
	};
	/**
	 * Defaults to Female, so "female" in lower case also comes back as Female via the catch path.
	 */
	public static E_SongGender_FMD getValue(String pString){ return getValue(pString, Female); }
	public static E_SongGender_FMD getValue(String pString, E_SongGender_FMD pDefault){
		E_SongGender_FMD ret;
		try{ ret = E_SongGender_FMD.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
