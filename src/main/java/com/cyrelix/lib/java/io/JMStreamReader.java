/*
 * Wraps any InputStream in a DataInputStream and builds structures by handing this reader to their
 * read method.
 */
package com.cyrelix.lib.java.io;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads structures that a JMFileStream wrote, from any stream.
 */
public class JMStreamReader implements IJMStreamReader
{
	private final DataInputStream mIn;

	public JMStreamReader(InputStream pIn)
	{
		mIn = new DataInputStream(pIn);
	}

	public <T extends JMStructure> T readObject(Class<T> pClass) throws IOException
	{
		try
		{
			// The class needs a no-argument constructor; reflection failures come out as
			// IOException.
			T ret = pClass.getDeclaredConstructor().newInstance();
			ret.read(this);
			return ret;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IOException(e);
		}
	}

	@Override
	public String readText() throws IOException
	{
		// Text is a 4-byte big-endian length, then that many UTF-8 bytes; readFully throws
		// EOFException if the stream ends early.
		byte[] b = new byte[mIn.readInt()];
		mIn.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public void close() throws IOException
	{
		mIn.close();
	}
}
