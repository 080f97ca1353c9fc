/*
 * Y/N enum offering its position and conversion from a string with a fallback value.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_DownloadFile_VocalExist_YN {
	Y, N;

	/**
	 * The -1 branch is never reached, because values() lists every constant.
	 */
	public int getIndex() {
		for (int i=0; i<E_DownloadFile_VocalExist_YN.values().length; i++)
			if (this.equals(E_DownloadFile_VocalExist_YN.values()[i]))
				return i;
		return -1;
	}

	public static E_DownloadFile_VocalExist_YN getValue(String pString) { return E_DownloadFile_VocalExist_YN.getValue(pString, E_DownloadFile_VocalExist_YN.Y); }
	public static E_DownloadFile_VocalExist_YN getValue(String pString, E_DownloadFile_VocalExist_YN pDefault) {
		E_DownloadFile_VocalExist_YN ret = pDefault;
		// For example, "N" parses to N, while "No" fails and returns pDefault.
		try { ret = E_DownloadFile_VocalExist_YN.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
