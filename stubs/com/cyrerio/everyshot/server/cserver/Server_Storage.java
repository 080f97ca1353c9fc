// Replacement server (stubs/): the storage HTTP server (*.sm, port 80) and the CDN (HTTPS, port 443) over Tool_AWS's files.
package com.cyrerio.everyshot.server.cserver;

import com.cyrelix.lib.core.JMLog;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

/**
 * Storage: every host name of the storage servers (appserver, storage, storage-user) lands on the
 * one server on port 80; the requests are multipart POSTs as the app's HttpRequest sends them.
 * CDN: GET https://{cdn-a|cdn-b}/{key}; the signature's query parameters are not checked. Its
 * certificate is the JVM's default key store (javax.net.ssl.keyStore), which the build makes. The
 * same HTTPS server answers the CyreRio sign-in stand-in's paths (Server_CyreRio).
 */
public class Server_Storage
{
	static void log(String pLog)
	{
		JMLog.d("Server_Storage] " + pLog);
	}

	static void start() throws IOException
	{
		HttpServer lStorage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 50);
		lStorage.createContext("/newuuid.sm", handler(ex -> reply(ex, 200, Long.toString(Server_Data.newUUID()))));
		lStorage.createContext("/upload_s3.sm", handler(ex -> {
			Map<String, byte[]> lParts = getParts(ex);
			Tool_AWS.put(new String(lParts.get("s3key"), StandardCharsets.UTF_8).trim(), lParts.get("upFile"));
			reply(ex, 200, "");
		}));
		lStorage.createContext("/upload_s3_temp.sm", handler(ex -> {
			String lKey = "temp/" + Server_Data.newUUID();
			Tool_AWS.put(lKey, getParts(ex).get("upFile"));
			reply(ex, 200, lKey);
		}));
		lStorage.createContext("/download_s3.sm", handler(ex -> {
			String lKey = new String(getParts(ex).get("s3key"), StandardCharsets.UTF_8).trim();
			if (Tool_AWS.exists(lKey))
				reply(ex, 200, Tool_AWS.get(lKey));
			else
				reply(ex, 404, "");
		}));
		lStorage.createContext("/s3_md5.sm", handler(ex -> {
			String lKey = new String(getParts(ex).get("s3key"), StandardCharsets.UTF_8).trim();
			if (Tool_AWS.exists(lKey))
				reply(ex, 200, Tool_AWS.md5(lKey));
			else
				reply(ex, 404, "");
		}));
		lStorage.setExecutor(Server_MainServer.sExecutor);

		HttpsServer lCDN = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 50);
		lCDN.createContext("/", handler(ex -> {
			File lFile = Tool_AWS.getFile(ex.getRequestURI().getPath().substring(1));
			if (lFile == null || !lFile.isFile() || !"GET".equals(ex.getRequestMethod()))
			{
				reply(ex, 404, "");
				return;
			}
			String lType = URLConnection.guessContentTypeFromName(lFile.getName());
			ex.getResponseHeaders().set("Content-Type", lType != null ? lType : lFile.getName().endsWith(".aac") ? "audio/aac" : "application/octet-stream");
			ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(lFile.lastModified()).atOffset(ZoneOffset.UTC)));
			reply(ex, 200, Files.readAllBytes(lFile.toPath()));
		}));
		Server_CyreRio.register(lCDN);
		lCDN.setExecutor(Server_MainServer.sExecutor);
		try
		{
			lCDN.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			// Started from a daemon thread, their dispatcher threads are daemons too.
			Server_MainServer.sExecutor.submit(() -> {
				lStorage.start();
				lCDN.start();
			}).get();
		}
		catch (NoSuchAlgorithmException | InterruptedException | ExecutionException e)
		{
			throw new IOException(e);
		}
	}

	interface Handler
	{
		void handle(HttpExchange pExchange) throws IOException;
	}

	/**
	 * A failed request answers 500.
	 */
	static HttpHandler handler(Handler pHandler)
	{
		return ex -> {
			try
			{
				pHandler.handle(ex);
			}
			catch (Throwable e)
			{
				log(ex.getRequestURI() + " failed: " + e);
				reply(ex, 500, "");
			}
			finally
			{
				ex.close();
			}
		};
	}

	static void reply(HttpExchange pExchange, int pCode, String pBody) throws IOException
	{
		reply(pExchange, pCode, pBody.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange pExchange, int pCode, byte[] pBody) throws IOException
	{
		pExchange.sendResponseHeaders(pCode, pBody.length == 0 ? -1 : pBody.length);
		try (OutputStream lOut = pExchange.getResponseBody())
		{
			lOut.write(pBody);
		}
	}

	/**
	 * The parts of a multipart/form-data body, by name.
	 */
	static Map<String, byte[]> getParts(HttpExchange pExchange) throws IOException
	{
		Map<String, byte[]> ret = new HashMap<String, byte[]>();
		String lType = pExchange.getRequestHeaders().getFirst("Content-Type");
		byte[] lBody = pExchange.getRequestBody().readAllBytes();
		if (lType == null || !lType.contains("boundary="))
			return ret;
		byte[] lDelimiter = ("\r\n--" + lType.substring(lType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
		byte[] lAll = new byte[lBody.length + 2];
		lAll[0] = '\r';
		lAll[1] = '\n';
		System.arraycopy(lBody, 0, lAll, 2, lBody.length);
		Pattern lName = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
		for (int at = indexOf(lAll, lDelimiter, 0); at >= 0 && at + lDelimiter.length + 2 <= lAll.length && lAll[at + lDelimiter.length] != '-'; )
		{
			int lStart = at + lDelimiter.length + 2;
			int lHeadEnd = indexOf(lAll, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), lStart);
			int lNext = indexOf(lAll, lDelimiter, lHeadEnd);
			if (lHeadEnd < 0 || lNext < 0)
				break;
			Matcher m = lName.matcher(new String(lAll, lStart, lHeadEnd - lStart, StandardCharsets.UTF_8));
			if (m.find())
				ret.put(m.group(1), Arrays.copyOfRange(lAll, lHeadEnd + 4, lNext));
			at = lNext;
		}
		return ret;
	}

	private static int indexOf(byte[] pIn, byte[] pWhat, int pFrom)
	{
		outer:
		for (int i = Math.max(pFrom, 0); i <= pIn.length - pWhat.length; i++)
		{
			for (int j = 0; j < pWhat.length; j++)
				if (pIn[i + j] != pWhat[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
