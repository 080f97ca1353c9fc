/*
 * Y/N enum with an index getter and fallback-based parsing from text.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_Publish_YN {
	Y, N;

	public int getIndex() {
		for (int i=0; i<E_Publish_YN.values().length; i++)
			if (this.equals(E_Publish_YN.values()[i]))
				return i;
		return -1;
	}

	public static E_Publish_YN getValue(String pString) { return E_Publish_YN.getValue(pString, E_Publish_YN.Y); }
	public static E_Publish_YN getValue(String pString, E_Publish_YN pDefault) {
		E_Publish_YN ret = pDefault;
		// Input such as "y" or "N " fails the exact match and returns pDefault.
		try { ret = E_Publish_YN.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
