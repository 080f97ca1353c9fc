/*
 * Turns stored recorded-item status strings into constants, logging bad input and using a default;
 * getIndex returns the declaration order.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserRecorded_Status {

	S01_Uploaded,
	S02_InEncodingQueue,
	S99_Available,
	SZZ_Failed,
	;

	/**
	 * Declaration position, so SZZ_Failed gives 3.
	 */
	public int getIndex() {
		for(int i = 0; i < values().length; i++) {
			if(equals(values()[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Null, empty or unknown text yields S01_Uploaded.
	 */
	public static E_UserRecorded_Status getValue(String pString) {
		return getValue(pString, S01_Uploaded);
	}

	public static E_UserRecorded_Status getValue(String pString, E_UserRecorded_Status pDefault) {
		E_UserRecorded_Status ret;
		try {
			ret = E_UserRecorded_Status.valueOf(pString);
		} catch (Throwable e) {
			JMLog.ex(e);
			ret = pDefault;
		}
		return ret;
	}
}
