/*
 * Six leave reasons with a position getter and string parsing that falls back to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_LeaveReasonType {
	NoReason, Etc, UnableToUse, ServiceUnsatisfied, NotEnoughSongs, ToSignUpAgain;

	/**
	 * The position follows declaration order, from NoReason at 0 through ToSignUpAgain at 5.
	 */
	public int getIndex() {
		for (int i=0; i<E_LeaveReasonType.values().length; i++)
			if (this.equals(E_LeaveReasonType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Unknown reasons map to NoReason.
	 */
	public static E_LeaveReasonType getValue(String pString) { return E_LeaveReasonType.getValue(pString, E_LeaveReasonType.NoReason); }
	public static E_LeaveReasonType getValue(String pString, E_LeaveReasonType pDefault) {
		E_LeaveReasonType ret = pDefault;
		try { ret = E_LeaveReasonType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
