/*
 * Parses stored external-type strings and falls back to None when the text does not name a
 * constant.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserRecorded_ExternalType {

	None,
	Youtube,
	;

	/**
	 * Returns the declaration position, so None gives 0 and Youtube gives 1.
	 */
	public int getIndex() {
		for(int i = 0; i < values().length; i++) {
			if(equals(values()[i])) {
				return i;
			}
		}
		return -1;
	}

	public static E_UserRecorded_ExternalType getValue(String pString) {
		return getValue(pString, None);
	}

	/**
	 * Matching is case-sensitive, so "youtube" is logged as a failure and yields pDefault.
	 */
	public static E_UserRecorded_ExternalType getValue(String pString, E_UserRecorded_ExternalType pDefault) {
		E_UserRecorded_ExternalType ret;
		try {
			ret = E_UserRecorded_ExternalType.valueOf(pString);
		} catch (Throwable e) {
			JMLog.ex(e);
			ret = pDefault;
		}
		return ret;
	}
}
