package com.cyrerio.everyshot.server.cserver;

import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everyshot.server.message.JMM____Common;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.github.kevinsawicki.http.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * For tests: the replacement servers, and calls to them as the app makes them.
 */
public class Stubs
{
	private static final AtomicInteger sCount = new AtomicInteger();

	/**
	 * Starts the servers in this JVM, unless they answer already (started by another test class or
	 * by the start command).
	 */
	public static synchronized void start() throws IOException
	{
		try (Socket s = new Socket("api.example", Server_MainServer.PORT_START))
		{
			return;
		}
		catch (IOException e)
		{
			Server_MainServer.start();
		}
	}

	/**
	 * Sends jmm as pUserUUID (0: a guest), in English, to a port the app may pick.
	 */
	public static <T extends JMM____Common> T send(T jmm, long pUserUUID) throws IOException
	{
		jmm.Call_ZZ_UserUUID = pUserUUID;
		jmm.Call_ZZ_LanguageISO = "en";
		try (Socket s = new Socket("api.example", Server_MainServer.PORT_START + sCount.incrementAndGet() % Server_MainServer.PORT_COUNT))
		{
			JMMWrapper_Java.sendJMM(jmm, s);
		}
		return jmm;
	}

	/**
	 * A unique word, for names and e-mails.
	 */
	public static String unique(String pPrefix)
	{
		return pPrefix + System.currentTimeMillis() % 100000000 + "x" + sCount.incrementAndGet();
	}

	public static byte[] password(String pNickName)
	{
		return Tool_JMM.encyrpt(("pw-" + pNickName).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A new account: e-mail {nickname}@test.example, password "pw-{nickname}".
	 */
	public static SNUser signUp(String pNickName) throws IOException
	{
		JMM_User_SignUp_With_EverySing jmm = new JMM_User_SignUp_With_EverySing();
		jmm.Call_Email = pNickName + "@test.example";
		jmm.Call_Password = password(pNickName);
		jmm.Call_NickName = pNickName;
		jmm.Call_Gender = "F";
		return send(jmm, 0).Reply_User;
	}

	/**
	 * An account signed in by e-mail (a seeded one of Server_Data.json, or "pw-{nickname}" for
	 * one of signUp).
	 */
	public static SNUser signIn(String pEmail, String pPassword) throws IOException
	{
		JMM_User_SignIn_With_EverySing jmm = new JMM_User_SignIn_With_EverySing();
		jmm.Call_Email = pEmail;
		jmm.Call_Password = Tool_JMM.encyrpt(pPassword.getBytes(StandardCharsets.UTF_8));
		send(jmm, 0);
		if (jmm.Reply_ZZ_ResultCode != 0)
			throw new AssertionError(jmm.Reply_ZZ_ResultMessage);
		return jmm.Reply_User;
	}

	/** Whether the storage serves pUserUUID's profile photo. */
	public static boolean hasProfilePhoto(long pUserUUID)
	{
		HttpRequest r = HttpRequest.post("http://storage-user.app.example/download_s3.sm").part("s3key", Tool_Common.getS3Key_User_Image(pUserUUID, 340));
		return r.ok() && r.bytes().length > 0;
	}

	public static boolean upload(String pS3Key, byte[] pData)
	{
		return HttpRequest.post("http://storage.app.example/upload_s3.sm").part("upFile", "file", null, new ByteArrayInputStream(pData)).part("s3key", pS3Key).ok();
	}
}
