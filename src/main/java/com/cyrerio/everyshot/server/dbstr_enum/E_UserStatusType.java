/*
 * Parses stored user status strings and defaults to O1_Joined when valueOf rejects the text.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserStatusType {

	O1_Joined,
	O2_Leaved,
	O3_Exiled,
	O4_EmailToBeChecked,
	;

	/**
	 * Declaration position, so O4_EmailToBeChecked gives 3.
	 */
	public int getIndex() {
		for(int i = 0; i < values().length; i++) {
			if(equals(values()[i])) {
				return i;
			}
		}
		return -1;
	}

	public static E_UserStatusType getValue(String pString) {
		return getValue(pString, O1_Joined);
	}

	/**
	 * Any Throwable from valueOf, such as the one thrown for null, is logged before pDefault is
	 * returned.
	 */
	public static E_UserStatusType getValue(String pString, E_UserStatusType pDefault) {
		E_UserStatusType ret;
		try {
			ret = E_UserStatusType.valueOf(pString);
		} catch (Throwable e) {
			JMLog.ex(e);
			ret = pDefault;
		}
		return ret;
	}
}
