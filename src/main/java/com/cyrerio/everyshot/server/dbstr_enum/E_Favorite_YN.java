/*
 * Y/N enum whose strings are parsed back with a fallback and whose index is its position.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_Favorite_YN {
	Y, N;

	public int getIndex() {
		for (int i=0; i<E_Favorite_YN.values().length; i++)
			if (this.equals(E_Favorite_YN.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Mismatched input such as "yes" yields Y.
	 */
	public static E_Favorite_YN getValue(String pString) { return E_Favorite_YN.getValue(pString, E_Favorite_YN.Y); }
	public static E_Favorite_YN getValue(String pString, E_Favorite_YN pDefault) {
		E_Favorite_YN ret = pDefault;
		try { ret = E_Favorite_YN.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
