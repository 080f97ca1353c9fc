/*
 * Board categories with an index getter and case-sensitive name lookup.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_BoardType {
	Notice, FAQ, Event;

	/**
	 * Returns the ordinal, so Event gives 2.
	 */
	public int getIndex() {
		for (int i=0; i<E_BoardType.values().length; i++)
			if (this.equals(E_BoardType.values()[i]))
				return i;
		return -1;
	}

	public static E_BoardType getValue(String pString) { return E_BoardType.getValue(pString, E_BoardType.Notice); }
	public static E_BoardType getValue(String pString, E_BoardType pDefault) {
		E_BoardType ret = pDefault;
		// valueOf needs an exact name: "FAQ" gives FAQ, while "faq" or null throw and yield
		// pDefault.
		try { ret = E_BoardType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
