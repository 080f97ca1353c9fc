/*
 * Two push message kinds with an index getter and a name lookup that returns a default on failure.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_PushMessageType {
	T1_General,
	T2_TownNotification;

	/**
	 * T2_TownNotification is 1; the numeric prefix plays no part.
	 */
	public int getIndex() {
		for (int i=0; i<E_PushMessageType.values().length; i++)
			if (this.equals(E_PushMessageType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Defaults to T1_General.
	 */
	public static E_PushMessageType getValue(String pString) { return E_PushMessageType.getValue(pString, E_PushMessageType.T1_General); }
	public static E_PushMessageType getValue(String pString, E_PushMessageType pDefault) {
		E_PushMessageType ret = pDefault;
		try { ret = E_PushMessageType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
