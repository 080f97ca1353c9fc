/*
 * Four inquiry categories, indexable by position and parsable from their names.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_InquiryType {
	SignIn, Record, Service, Etc;

	/**
	 * Etc is 3.
	 */
	public int getIndex() {
		for (int i=0; i<E_InquiryType.values().length; i++)
			if (this.equals(E_InquiryType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * "Record" gives Record, while "record" in lowercase gives SignIn.
	 */
	public static E_InquiryType getValue(String pString) { return E_InquiryType.getValue(pString, E_InquiryType.SignIn); }
	public static E_InquiryType getValue(String pString, E_InquiryType pDefault) {
		E_InquiryType ret = pDefault;
		try { ret = E_InquiryType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
