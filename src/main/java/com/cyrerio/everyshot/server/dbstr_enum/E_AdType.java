/*
 * One-constant enum with a position getter and a name lookup that falls back to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_AdType {
	Banner_VIP_1hour;

	/**
	 * Position in values(), equal to ordinal(), so 0 here.
	 */
	public int getIndex() {
		for (int i=0; i<E_AdType.values().length; i++)
			if (this.equals(E_AdType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Any string other than "Banner_VIP_1hour" still yields Banner_VIP_1hour.
	 */
	public static E_AdType getValue(String pString) { return E_AdType.getValue(pString, E_AdType.Banner_VIP_1hour); }
	public static E_AdType getValue(String pString, E_AdType pDefault) {
		E_AdType ret = pDefault;
		try { ret = E_AdType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
