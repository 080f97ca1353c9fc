/*
 * Four page kinds with a position getter and name parsing that uses a default on failure.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_PageType {
	Main, ArtistPosting, PostingComment, Posting;

	/**
	 * Posting is 3 and PostingComment is 2.
	 */
	public int getIndex() {
		for (int i=0; i<E_PageType.values().length; i++)
			if (this.equals(E_PageType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Falls back to Main.
	 */
	public static E_PageType getValue(String pString) { return E_PageType.getValue(pString, E_PageType.Main); }
	public static E_PageType getValue(String pString, E_PageType pDefault) {
		E_PageType ret = pDefault;
		try { ret = E_PageType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
