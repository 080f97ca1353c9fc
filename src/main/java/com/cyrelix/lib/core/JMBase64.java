package com.cyrelix.lib.core;

import java.util.Base64;

public class JMBase64
{
	/**
	 * URL- and file-name-safe alphabet ('-' and '_'), with or without '=' padding.
	 */
	public static String encodeWebSafe(byte[] pData, boolean pDoPadding)
	{
		Base64.Encoder enc = Base64.getUrlEncoder();
		return (pDoPadding ? enc : enc.withoutPadding()).encodeToString(pData);
	}

	/**
	 * Padding is optional; text that is not web-safe Base64 gives an empty array.
	 */
	public static byte[] decodeWebSafe(String pData)
	{
		try
		{
			return Base64.getUrlDecoder().decode(pData);
		}
		catch (IllegalArgumentException e)
		{
			return new byte[0];
		}
	}

	/**
	 * The result names cache files, so it uses the web-safe alphabet, without padding.
	 */
	public static String encode(byte[] pData)
	{
		return encodeWebSafe(pData, false);
	}
}
