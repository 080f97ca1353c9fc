/*
 * Three key variants with an ordinal-style index and text parsing that substitutes a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_KeyInfo_MR {
	Original, Original_Easy, Original_Easy_OtherGender;

	public int getIndex() {
		for (int i=0; i<E_KeyInfo_MR.values().length; i++)
			if (this.equals(E_KeyInfo_MR.values()[i]))
				return i;
		return -1;
	}

	public static E_KeyInfo_MR getValue(String pString) { return E_KeyInfo_MR.getValue(pString, E_KeyInfo_MR.Original); }
	public static E_KeyInfo_MR getValue(String pString, E_KeyInfo_MR pDefault) {
		E_KeyInfo_MR ret = pDefault;
		// valueOf is case-sensitive and does not trim, so " Original" with a leading space fails
		// and yields pDefault.
		try { ret = E_KeyInfo_MR.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
