/*
 * Parses stored user type strings, which are lowercase and matched exactly, so "Admin" is logged
 * and falls back to sbs.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_UserType {

	sbs,
	star,
	user,
	admin,
	manager,
	;

	/**
	 * Declaration position, so admin gives 3.
	 */
	public int getIndex() {
		for(int i = 0; i < values().length; i++) {
			if(equals(values()[i])) {
				return i;
			}
		}
		return -1;
	}

	public static E_UserType getValue(String pString) {
		return getValue(pString, sbs);
	}

	public static E_UserType getValue(String pString, E_UserType pDefault) {
		E_UserType ret;
		try {
			ret = E_UserType.valueOf(pString);
		} catch (Throwable e) {
			JMLog.ex(e);
			ret = pDefault;
		}
		return ret;
	}
}
