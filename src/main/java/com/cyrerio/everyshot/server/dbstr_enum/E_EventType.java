/*
 * Three constants with an index getter and a name lookup that substitutes a default on failure.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_EventType {
	NoButton, Button1, Button2;

	/**
	 * Button2 gives 2, the same as ordinal().
	 */
	public int getIndex() {
		for (int i=0; i<E_EventType.values().length; i++)
			if (this.equals(E_EventType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Defaults to NoButton.
	 */
	public static E_EventType getValue(String pString) { return E_EventType.getValue(pString, E_EventType.NoButton); }
	public static E_EventType getValue(String pString, E_EventType pDefault) {
		E_EventType ret = pDefault;
		try { ret = E_EventType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
