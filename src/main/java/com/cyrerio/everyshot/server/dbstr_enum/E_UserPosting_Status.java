/*
 * Parses stored posting status strings into constants and reports each constant's position. Input
 * that does not parse is logged and replaced by a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserPosting_Status {

	S01_Uploaded,
	S02_InEncodingQueue,
	S99_Available,
	SZZ_Failed,
	;

	/**
	 * Looks up this constant in values(), so S99_Available gives 2, the same number ordinal()
	 * returns.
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
	 * The one-argument form falls back to S01_Uploaded.
	 */
	public static E_UserPosting_Status getValue(String pString) {
		return getValue(pString, S01_Uploaded);
	}

	/**
	 * valueOf throws on null or on any name that does not match exactly, case included; the
	 * Throwable is logged through JMLog.ex and pDefault is returned.
	 */
	public static E_UserPosting_Status getValue(String pString, E_UserPosting_Status pDefault) {
		E_UserPosting_Status ret;
		try {
			ret = E_UserPosting_Status.valueOf(pString);
		} catch (Throwable e) {
			JMLog.ex(e);
			ret = pDefault;
		}
		return ret;
	}
}
