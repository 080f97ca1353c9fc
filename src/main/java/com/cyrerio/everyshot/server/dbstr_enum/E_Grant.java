/*
 * Two grant constants with a position getter and lenient parsing from a string.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_Grant {
	AllGrant, SBS;

	public int getIndex() {
		for (int i=0; i<E_Grant.values().length; i++)
			if (this.equals(E_Grant.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Any name other than "SBS" resolves to AllGrant.
	 */
	public static E_Grant getValue(String pString) { return E_Grant.getValue(pString, E_Grant.AllGrant); }
	public static E_Grant getValue(String pString, E_Grant pDefault) {
		E_Grant ret = pDefault;
		try { ret = E_Grant.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
