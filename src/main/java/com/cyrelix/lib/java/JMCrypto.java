/*
 * Computes a file's MD5 by streaming it through a 64 KB buffer, so memory use does not grow with
 * file size.
 */
package com.cyrelix.lib.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JMCrypto
{
	/**
	 * The MD5 of the file's bytes as 32 lowercase hex digits, the form storage servers report.
	 */
	public static String getMD5Checksum(File pFile) throws IOException
	{
		try (InputStream in = new FileInputStream(pFile))
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[64 * 1024];
			for (int n; (n = in.read(buf)) > 0;)
				md.update(buf, 0, n);
			StringBuilder sb = new StringBuilder();
			for (byte b : md.digest())
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			// Wrapped so callers handle one exception type.
			throw new IOException(e);
		}
	}
}
