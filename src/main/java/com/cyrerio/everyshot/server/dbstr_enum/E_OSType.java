/*
 * Operating system types plus None, with an index getter and lenient parsing.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_OSType {
	Android, iOS, None;

	/**
	 * None is 2.
	 */
	public int getIndex() {
		for (int i=0; i<E_OSType.values().length; i++)
			if (this.equals(E_OSType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * "None" parses to None, while null or "android" give Android.
	 */
	public static E_OSType getValue(String pString) { return E_OSType.getValue(pString, E_OSType.Android); }
	public static E_OSType getValue(String pString, E_OSType pDefault) {
		E_OSType ret = pDefault;
		try { ret = E_OSType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
