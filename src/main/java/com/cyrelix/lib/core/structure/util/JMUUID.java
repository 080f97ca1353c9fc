package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.structure.JMStructure;

import java.nio.ByteBuffer;

/**
 * An id both as a number and as its UKey: the web-safe Base64 of its 8 big-endian bytes.
 */
public abstract class JMUUID extends JMStructure
{
	public abstract long getUUID();

	public abstract void setUUID(long pUUID);

	public abstract String getUKey();

	public abstract void setUKey(String pUKey);

	public static String encodeToUKey(long pUUID)
	{
		return JMBase64.encodeWebSafe(ByteBuffer.allocate(8).putLong(pUUID).array(), false);
	}

	/**
	 * 0 for text that is not exactly the UKey of some id.
	 */
	public static long decodeFromUKey(String pUKey)
	{
		byte[] b = JMBase64.decodeWebSafe(pUKey);
		if (b.length != 8)
			return 0;
		long ret = ByteBuffer.wrap(b).getLong();
		return encodeToUKey(ret).equals(pUKey) ? ret : 0;
	}
}
