/*
 * The same three variants as a separate type, with an index getter and default-backed parsing.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_KeyInfo_Midi {
	Original, Original_Easy, Original_Easy_OtherGender;

	/**
	 * Original_Easy_OtherGender gives 2.
	 */
	public int getIndex() {
		for (int i=0; i<E_KeyInfo_Midi.values().length; i++)
			if (this.equals(E_KeyInfo_Midi.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Defaults to Original on any parse failure.
	 */
	public static E_KeyInfo_Midi getValue(String pString) { return E_KeyInfo_Midi.getValue(pString, E_KeyInfo_Midi.Original); }
	public static E_KeyInfo_Midi getValue(String pString, E_KeyInfo_Midi pDefault) {
		E_KeyInfo_Midi ret = pDefault;
		try { ret = E_KeyInfo_Midi.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
