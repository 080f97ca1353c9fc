/*
 * Available/Unavailable status with a position getter and forgiving string parsing.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_EmailStatus {
	Available, Unavailable;

	/**
	 * Available is 0 and Unavailable is 1.
	 */
	public int getIndex() {
		for (int i=0; i<E_EmailStatus.values().length; i++)
			if (this.equals(E_EmailStatus.values()[i]))
				return i;
		return -1;
	}

	/**
	 * A null or misspelled string yields Available instead of an exception.
	 */
	public static E_EmailStatus getValue(String pString) { return E_EmailStatus.getValue(pString, E_EmailStatus.Available); }
	public static E_EmailStatus getValue(String pString, E_EmailStatus pDefault) {
		E_EmailStatus ret = pDefault;
		try { ret = E_EmailStatus.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
