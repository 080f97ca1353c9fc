package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A message on a socket. The request is the message's class name, then its JSON as a 4-byte
 * length and UTF-8 bytes; the reply is the whole message back, as a length and JSON, which is
 * read into the same object.
 */
public class JMMWrapper_Java
{
	/**
	 * Replies larger than this are refused as broken.
	 */
	static final int MaxLength = 64 * 1024 * 1024;

	public static boolean sendJMM(JMM jmm, Socket pSocket) throws IOException
	{
		DataOutputStream out = new DataOutputStream(pSocket.getOutputStream());
		out.writeUTF(jmm.getClass().getName());
		writeBody(out, jmm);

		jmm.fromJSON(readBody(new DataInputStream(pSocket.getInputStream())));
		return true;
	}

	/**
	 * The server's side: the message a client sent on pSocket.
	 */
	public static JMM receiveJMM(Socket pSocket) throws IOException
	{
		DataInputStream in = new DataInputStream(pSocket.getInputStream());
		String className = in.readUTF();
		JMM ret;
		try
		{
			ret = Class.forName(className, false, JMMWrapper_Java.class.getClassLoader()).asSubclass(JMM.class).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new IOException("Not a message: " + className, e);
		}
		ret.fromJSON(readBody(in));
		return ret;
	}

	/**
	 * The server's side: the handled message back to the client.
	 */
	public static void replyJMM(JMM jmm, Socket pSocket) throws IOException
	{
		writeBody(new DataOutputStream(pSocket.getOutputStream()), jmm);
	}

	/**
	 * The message's reply list: its Reply_List_ field.
	 */
	public static JMVector<?> getList(JMM jmm)
	{
		for (Field f : jmm.getClass().getFields())
		{
			if (f.getName().startsWith("Reply_List_") && JMVector.class.isAssignableFrom(f.getType()))
			{
				try
				{
					return (JMVector<?>) f.get(jmm);
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException(jmm.getClass().getSimpleName() + " has no reply list");
	}

	private static void writeBody(DataOutputStream out, JMM jmm) throws IOException
	{
		byte[] body = jmm.toJSON().getBytes(StandardCharsets.UTF_8);
		out.writeInt(body.length);
		out.write(body);
		out.flush();
	}

	private static String readBody(DataInputStream in) throws IOException
	{
		int length = in.readInt();
		if (length < 0 || length > MaxLength)
			throw new IOException("Bad length " + length);
		byte[] body = new byte[length];
		in.readFully(body);
		return new String(body, StandardCharsets.UTF_8);
	}
}
