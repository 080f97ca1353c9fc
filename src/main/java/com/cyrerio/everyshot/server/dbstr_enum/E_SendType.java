/*
 * Parses a name into one of two constants and reports a constant's declaration position; parse
 * errors are caught and logged.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

/**
 * 받는 사람 종류
 * 휴대폰 번호, 이메일 주소
 */
public enum E_SendType {
	MobileNumber,
	Email,
	;
	public int getIndex(){
		for(int i=0 ; i < E_SendType.values().length ; i++) if(this.equals(E_SendType.values()[i])) return i;
		return -1;
	};
	/**
	 * A bad name falls back to MobileNumber, so "email" in lower case parses as MobileNumber
	 * rather than Email.
	 */
	public static E_SendType getValue(String pString){ return getValue(pString, MobileNumber); }
	public static E_SendType getValue(String pString, E_SendType pDefault){
		E_SendType ret;
		try{ ret = E_SendType.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
