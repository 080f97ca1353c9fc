/*
 * Two relation kinds, Follow and Block, with a name parser that catches bad input, logs it and
 * returns a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_RelationType{
	Follow,
	Block,
	;
	public int getIndex(){
		for(int i=0 ; i < E_RelationType.values().length ; i++) if(this.equals(E_RelationType.values()[i])) return i;
		return -1;
	};
	/**
	 * Unparseable input becomes Follow, never Block.
	 */
	public static E_RelationType getValue(String pString){ return getValue(pString, Follow); }
	public static E_RelationType getValue(String pString, E_RelationType pDefault){
		E_RelationType ret;
		try{ ret = E_RelationType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
