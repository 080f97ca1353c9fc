/*
 * Client platforms with an index getter and a string lookup that substitutes a default when
 * parsing fails.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_Client_PlatformType {
	Android, iOS, WebBrowser, ChromeCast;

	/**
	 * Linear search over values(), which always holds this constant, so the result equals
	 * ordinal(); ChromeCast gives 3.
	 */
	public int getIndex() {
		for (int i=0; i<E_Client_PlatformType.values().length; i++)
			if (this.equals(E_Client_PlatformType.values()[i]))
				return i;
		return -1;
	}

	public static E_Client_PlatformType getValue(String pString) { return E_Client_PlatformType.getValue(pString, E_Client_PlatformType.Android); }
	public static E_Client_PlatformType getValue(String pString, E_Client_PlatformType pDefault) {
		E_Client_PlatformType ret = pDefault;
		try { ret = E_Client_PlatformType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
