/*
 * One-constant enum with an index getter and a name lookup.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_LocationType {
	AuditionMode;

	/**
	 * Only AuditionMode exists, so this returns 0.
	 */
	public int getIndex() {
		for (int i=0; i<E_LocationType.values().length; i++)
			if (this.equals(E_LocationType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Because the single constant is the default, this returns AuditionMode for matching and
	 * failing input alike.
	 */
	public static E_LocationType getValue(String pString) { return E_LocationType.getValue(pString, E_LocationType.AuditionMode); }
	public static E_LocationType getValue(String pString, E_LocationType pDefault) {
		E_LocationType ret = pDefault;
		try { ret = E_LocationType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
