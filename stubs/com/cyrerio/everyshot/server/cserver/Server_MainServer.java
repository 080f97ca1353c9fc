// Replacement server (stubs/): the message server on ports 4005-4014; it also starts the storage HTTP server and the CDN.
package com.cyrerio.everyshot.server.cserver;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.message.JMM____Common;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.cyrerio.everyshot.server.structure.Tool_Web;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One message per connection: read it, run it through Tool_Web.sendJMM (which calls the
 * Server_MainProcessor handler and applies the paging rule), write it back. Messages are handled
 * one at a time.
 */
public class Server_MainServer
{
	static void log(String pLog)
	{
		if (sShowLog)
			JMLog.d("Server_MainServer] " + pLog);
	}

	/** Release ports 4005-4009, then the debug build's 4010-4014. */
	public static final int PORT_START = 4005;
	public static final int PORT_COUNT = 10;

	private static boolean sIsInitialized = false;
	private static boolean sShowLog = false;
	private static Tool_AWS.EverySing_AWSRegionType sRegion;
	/** Daemon threads: the servers end with the JVM that started them. */
	static final ExecutorService sExecutor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "Server_MainServer");
		t.setDaemon(true);
		return t;
	});

	public static boolean isInitialized()
	{
		return sIsInitialized;
	}

	/**
	 * Loads the seed data once. With pListen it also opens the ports (messages, storage, CDN);
	 * without, messages are only handled in process through Tool_Web. All databases are the one
	 * in-memory store, Server_Data.
	 */
	public static synchronized void init(Tool_AWS.EverySing_AWSRegionType pRegion, String pLogTag, boolean pShowLog, boolean pListen, Tool_Common.Server_DatabaseType[] pDatabases) throws IOException
	{
		if (sIsInitialized)
			return;
		sRegion = pRegion;
		sShowLog = pShowLog;
		Server_Data.load();
		if (pListen)
		{
			for (int i = 0; i < PORT_COUNT; i++)
			{
				final ServerSocket lServer = new ServerSocket(PORT_START + i, 50, InetAddress.getLoopbackAddress());
				sExecutor.execute(() -> accept(lServer));
			}
			Server_Storage.start();
		}
		sIsInitialized = true;
		log(pLogTag + " initialized in " + sRegion + (pListen ? ", listening" : ""));
	}

	/**
	 * What the tests and main call: all three servers, in process.
	 */
	public static void start() throws IOException
	{
		init(Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo, Tool_Common.getLogTag(JMProject.ProjectType.Server), true, true, Tool_Common.Server_DatabaseType.values());
	}

	/**
	 * Runs until Ctrl+C, or until the process that started it (mvn exec:exec) ends.
	 */
	public static void main(String[] args) throws Exception
	{
		JMLog.init(Tool_Common.getLogTag(JMProject.ProjectType.Server), true, null);
		start();
		JMLog.d("Serving messages on ports " + PORT_START + "-" + (PORT_START + PORT_COUNT - 1) + ", storage on 80, CDN on 443. Ctrl+C stops.");
		ProcessHandle.current().parent().ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
		Thread.currentThread().join();
	}

	private static void accept(ServerSocket pServer)
	{
		while (true)
		{
			try
			{
				final Socket lSocket = pServer.accept();
				sExecutor.execute(() -> serve(lSocket));
			}
			catch (IOException e)
			{
				JMLog.ex(e);
			}
		}
	}

	private static void serve(Socket pSocket)
	{
		try (Socket s = pSocket)
		{
			s.setSoTimeout(60000);
			JMM jmm = JMMWrapper_Java.receiveJMM(s);
			if (!Arrays.asList(Tool_JMM.OrderJMMs).contains(jmm.getClass()))
			{
				log("refused " + jmm.getClass().getName());
				return;
			}
			try
			{
				synchronized (Server_Data.class)
				{
					Tool_Web.sendJMM((JMM____Common) jmm, s.getInetAddress().getHostAddress());
				}
			}
			catch (Throwable e)
			{
				// Tool_Web has set result code -1 and the error's message: that goes back.
				log(jmm.getClass().getSimpleName() + " failed: " + e.getCause());
			}
			JMMWrapper_Java.replyJMM(jmm, s);
		}
		catch (IOException e)
		{
			log("connection failed: " + e);
		}
	}
}
