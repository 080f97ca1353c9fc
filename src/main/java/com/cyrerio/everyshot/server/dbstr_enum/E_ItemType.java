/*
 * Two item kinds with an index getter and a name parser that returns a default when parsing fails.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_ItemType {
	Inapp, Sub;

	/**
	 * Inapp is 0 and Sub is 1.
	 */
	public int getIndex() {
		for (int i=0; i<E_ItemType.values().length; i++)
			if (this.equals(E_ItemType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Defaults to Inapp.
	 */
	public static E_ItemType getValue(String pString) { return E_ItemType.getValue(pString, E_ItemType.Inapp); }
	public static E_ItemType getValue(String pString, E_ItemType pDefault) {
		E_ItemType ret = pDefault;
		try { ret = E_ItemType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
