/*
 * Three server status values, convertible to their declaration position and parsed from text.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_EncodingServer_Status {
	ALive, Busy, Killed;

	public int getIndex() {
		for (int i=0; i<E_EncodingServer_Status.values().length; i++)
			if (this.equals(E_EncodingServer_Status.values()[i]))
				return i;
		return -1;
	}

	/**
	 * "Alive" does not match ALive but still returns ALive here, because that is the default; with
	 * the two-argument form it returns pDefault.
	 */
	public static E_EncodingServer_Status getValue(String pString) { return E_EncodingServer_Status.getValue(pString, E_EncodingServer_Status.ALive); }
	public static E_EncodingServer_Status getValue(String pString, E_EncodingServer_Status pDefault) {
		E_EncodingServer_Status ret = pDefault;
		try { ret = E_EncodingServer_Status.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
