package com.cyrelix.lib.java.io;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * A file read and written as structures or strings. It opens on first use (mode "rw" unless
 * given), so making one never fails; close() may be called whether or not it opened.
 */
public class JMFileStream implements IJMStreamReader, IJMStreamWriter
{
	private final File mFile;
	private final String mMode;
	private RandomAccessFile mRAF = null;

	public JMFileStream(File pFile)
	{
		this(pFile, "rw");
	}

	public JMFileStream(File pFile, String pMode)
	{
		mFile = pFile;
		mMode = pMode;
	}

	private RandomAccessFile raf() throws IOException
	{
		if (mRAF == null)
			mRAF = new RandomAccessFile(mFile, mMode);
		return mRAF;
	}

	public <T extends JMStructure> T readObject(Class<T> pClass) throws IOException
	{
		try
		{
			T ret = pClass.getDeclaredConstructor().newInstance();
			ret.read(this);
			return ret;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IOException(e);
		}
	}

	/**
	 * Replaces the file's content with pObject.
	 */
	public void writeObject(JMStructure pObject) throws IOException
	{
		raf().setLength(0);
		pObject.write(this);
	}

	public String readUTF() throws IOException
	{
		return raf().readUTF();
	}

	public void writeUTF(String pString) throws IOException
	{
		raf().writeUTF(pString);
	}

	@Override
	public String readText() throws IOException
	{
		byte[] b = new byte[raf().readInt()];
		raf().readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	@Override
	public void writeText(String pText) throws IOException
	{
		byte[] b = pText.getBytes(StandardCharsets.UTF_8);
		raf().writeInt(b.length);
		raf().write(b);
	}

	public void close()
	{
		try
		{
			if (mRAF != null)
				mRAF.close();
		}
		catch (IOException e)
		{
		}
		mRAF = null;
	}
}
