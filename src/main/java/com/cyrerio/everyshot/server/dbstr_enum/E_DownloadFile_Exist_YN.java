/*
 * Y/N flag with a position getter and string parsing that falls back to a default.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_DownloadFile_Exist_YN {
	Y, N;

	/**
	 * Y gives 0 and N gives 1, matching ordinal().
	 */
	public int getIndex() {
		for (int i=0; i<E_DownloadFile_Exist_YN.values().length; i++)
			if (this.equals(E_DownloadFile_Exist_YN.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Unparsable input, including null or a lowercase "n", gives Y.
	 */
	public static E_DownloadFile_Exist_YN getValue(String pString) { return E_DownloadFile_Exist_YN.getValue(pString, E_DownloadFile_Exist_YN.Y); }
	public static E_DownloadFile_Exist_YN getValue(String pString, E_DownloadFile_Exist_YN pDefault) {
		E_DownloadFile_Exist_YN ret = pDefault;
		try { ret = E_DownloadFile_Exist_YN.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
