/*
 * Two currency codes with an index getter and lenient parsing from text.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_CurrencyISOType {
	KRW, USD;

	/**
	 * KRW is 0 and USD is 1.
	 */
	public int getIndex() {
		for (int i=0; i<E_CurrencyISOType.values().length; i++)
			if (this.equals(E_CurrencyISOType.values()[i]))
				return i;
		return -1;
	}

	/**
	 * getValue("USD") gives USD, while "usd", "EUR" or null give KRW.
	 */
	public static E_CurrencyISOType getValue(String pString) { return E_CurrencyISOType.getValue(pString, E_CurrencyISOType.KRW); }
	public static E_CurrencyISOType getValue(String pString, E_CurrencyISOType pDefault) {
		E_CurrencyISOType ret = pDefault;
		try { ret = E_CurrencyISOType.valueOf(pString); } catch(Throwable e) { JMLog.ex(e); }
		return ret;
	}
}
