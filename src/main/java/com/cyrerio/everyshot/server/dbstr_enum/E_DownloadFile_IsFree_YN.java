/*
 * Two-value Y/N enum with an ordinal-style index and lenient parsing from text.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_DownloadFile_IsFree_YN {
	Y, N;

	/**
	 * Scans values() until it meets this constant, so Y is 0 and N is 1.
	 */
	public int getIndex() {
		for (int i=0; i<E_DownloadFile_IsFree_YN.values().length; i++)
			if (this.equals(E_DownloadFile_IsFree_YN.values()[i]))
				return i;
		return -1;
	}

	public static E_DownloadFile_IsFree_YN getValue(String pString) { return E_DownloadFile_IsFree_YN.getValue(pString, E_DownloadFile_IsFree_YN.Y); }
	public static E_DownloadFile_IsFree_YN getValue(String pString, E_DownloadFile_IsFree_YN pDefault) {
		E_DownloadFile_IsFree_YN ret = pDefault;
		// Throwable is caught, so any failure of valueOf leaves ret at pDefault.
		try { ret = E_DownloadFile_IsFree_YN.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
