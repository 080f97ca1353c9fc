/*
 * Nine email send categories, each convertible to its position and parsable from its exact name.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_EmailSendType {
	S00_Normal,
	S01_MemberJoin,
	S02_MemberRequestResetPassword,
	S03_MemberChangePassword,
	S04_Inquiry,
	S05_Audition,
	S06_EncodingServer,
	S07_ActiveVerification,
	S99_Development;

	/**
	 * The index follows declaration order, so S99_Development is 8, not 99.
	 */
	public int getIndex() {
		for (int i=0; i<E_EmailSendType.values().length; i++)
			if (this.equals(E_EmailSendType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * Unknown names such as "S10_Other" fall back to S00_Normal.
	 */
	public static E_EmailSendType getValue(String pString) { return E_EmailSendType.getValue(pString, E_EmailSendType.S00_Normal); }
	public static E_EmailSendType getValue(String pString, E_EmailSendType pDefault) {
		E_EmailSendType ret = pDefault;
		try { ret = E_EmailSendType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
