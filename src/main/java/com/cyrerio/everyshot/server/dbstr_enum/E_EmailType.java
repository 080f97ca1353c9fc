/*
 * Three email kinds with an index getter and a string-to-constant lookup that defaults to a given
 * value.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_EmailType {
	EmailVerification, ResetPassword, ActiveVerification;

	public int getIndex() {
		for (int i=0; i<E_EmailType.values().length; i++)
			if (this.equals(E_EmailType.values()[i]))
				return i;
		return -1;
	}

	public static E_EmailType getValue(String pString) { return E_EmailType.getValue(pString, E_EmailType.EmailVerification); }
	public static E_EmailType getValue(String pString, E_EmailType pDefault) {
		E_EmailType ret = pDefault;
		// Only exact constant names match, so "resetpassword" fails and returns pDefault.
		try { ret = E_EmailType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
