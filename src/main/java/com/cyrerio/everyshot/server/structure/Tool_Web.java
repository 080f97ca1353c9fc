/*
 * Provides server-side helpers for web callers: a one-time server and database setup, a way to run
 * a message object through the server processor directly, an ID codec built on web-safe Base64,
 * and a reflection routine that clears the current thread's ThreadLocal values. `sendJMM` fills in
 * default call fields, processes the message, sets the paging reply fields, and rolls back and
 * rethrows on failure. `decodeUUID` depends on `encodeUUID` to reject any text that does not
 * re-encode to the same string.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.java.JMProject_Server;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.cyrerio.everyshot.server.cserver.Server_MainProcessor;
import com.cyrerio.everyshot.server.cserver.Server_MainServer;
import com.cyrerio.everyshot.server.cserver.Tool_AWS;
import com.cyrerio.everyshot.server.dbstr_enum.E_Client_PlatformType;
import com.cyrerio.everyshot.server.message.JMM____Common;

import java.lang.ref.Reference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class Tool_Web
{
	/**
	 * Synchronized, so concurrent callers cannot run the setup twice at the same time. A failure
	 * is printed and not rethrown, so the caller cannot tell whether setup succeeded.
	 */
	public static synchronized void check()
	{
		if(Server_MainServer.isInitialized() == false)
		{
			try
			{
				// Loads the MySQL JDBC driver class by name, which registers it before the server
				// opens its database connections.
				Class.forName("com.mysql.jdbc.Driver").newInstance();

				Server_MainServer.init(
						Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo,
						Tool_Common.getLogTag(JMProject.ProjectType.Server),
						true, false,
						new Tool_Common.Server_DatabaseType[]{Tool_Common.Server_DatabaseType.EveryShot, Tool_Common.Server_DatabaseType.EveryShotArch, Tool_Common.Server_DatabaseType.EveryShotRSG,Tool_Common.Server_DatabaseType.EverySing, Tool_Common.Server_DatabaseType.EverySingArch, Tool_Common.Server_DatabaseType.EverySingRR1,Tool_Common.Server_DatabaseType.iTunes, Tool_Common.Server_DatabaseType.Mail, Tool_Common.Server_DatabaseType.OAuth2});

				JMLog.d("Initialized");
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
	}

	public static <T extends JMM____Common> T sendJMM(T jmm) throws Exception
	{
		return sendJMM(jmm, "");
	}
	
	/**
	 * `pRemoteAddr` is passed straight to the processor; the one-argument overload passes an empty
	 * string.
	 */
	public static <T extends JMM____Common> T sendJMM(T jmm, String pRemoteAddr) throws Exception
	{
		Server_MainProcessor pr = new Server_MainProcessor();
		pr.setShowLog(true);
		pr.setRemoteAddr(pRemoteAddr);

		// Missing language defaults to "ko", and a missing country is then derived from that
		// language, so this order matters.
		if(jmm.Call_ZZ_LanguageISO.equals(""))
			jmm.Call_ZZ_LanguageISO = "ko";
		if(jmm.Call_ZZ_CountryISO.equals(""))
			jmm.Call_ZZ_CountryISO = JMCountry.getFromLanguage(jmm.Call_ZZ_LanguageISO).getISOCode();
		jmm.Call_ZZ_Platform = E_Client_PlatformType.WebBrowser.getIndex();

		pr.mJMM = jmm;

		pr.logstart();
		pr.log("\n\nJMM: " + jmm.getClass().getSimpleName());

		boolean successed = false;

		try
		{
			try
			{
				JMProject_Server.process(pr, jmm);

				// Paging example: with a max count of 10, a reply of 7 items sets DontMore to true
				// and advances LimitFrom by 7. A full reply of 10 sets it to false and advances
				// LimitFrom by 10.
				if(jmm.getListMaxCount() > 0)
				{
					if(JMMWrapper_Java.getList(jmm).size() < jmm.getListMaxCount())
					{
						jmm.List_Reply_DontMore = true;
					}
					else
					{
						jmm.List_Reply_DontMore = false;
					}

					jmm.List_Call_LimitFrom += JMMWrapper_Java.getList(jmm).size();
				}
				else
				{
					jmm.List_Reply_DontMore = true;
				}

				successed = true;
			}
			catch(Throwable e)
			{
				// On any failure the processor's work is rolled back and the error is written into
				// the reply fields. It is then rethrown wrapped, so `logend` below is reached only
				// on success.
				pr.rollback();

				jmm.Reply_ZZ_ResultCode = -1;
				jmm.Reply_ZZ_ResultMessage = e.getMessage();

				JMLog.ex(e);
				throw new IllegalArgumentException(e);
			}
		}
		finally
		{
			// Closes the processor whether or not processing failed.
			pr.close();
		}

		pr.logend(successed);

		return jmm;
	}
	
	public static String validate(String pValue, String pDef)
	{
		if(pValue == null)
			return pDef;
		
		return pValue;
	}

	/**
	 * Decodes the text to bytes, then to a long, and re-encodes the result. If the new text
	 * differs from the input, it returns 0L, so only the exact canonical encoding is accepted.
	 */
	public static long decodeUUID(String pUserString)
	{
		long decodeUUID = Tool_Common.byteToLong(JMBase64.decodeWebSafe(pUserString));
		String encodedUUID = encodeUUID(decodeUUID);

		if(encodedUUID.compareTo(pUserString) != 0)
		{
			decodeUUID = 0L;
		}

		return decodeUUID;
	}

	public static String encodeUUID(long pUserUUID)
	{
		String result = JMBase64.encodeWebSafe(Tool_Common.longToByte(pUserUUID), false);

		return result;
	}

	@SuppressWarnings("unchecked")
	public static void cleanThreadLocals()
	{
		try
		{
			// Get a reference to the thread locals table of the current
			// thread
			Thread thread = Thread.currentThread();
			// Reads the private `threadLocals` map of the current thread through reflection. A
			// thread with no map has nothing to clear.
			java.lang.reflect.Field threadLocalsField = Thread.class.getDeclaredField("threadLocals");
			threadLocalsField.setAccessible(true);
			Object threadLocalTable = threadLocalsField.get(thread);
			if (threadLocalTable == null)
				return;

			// Get a reference to the array holding the thread local
			// variables inside the ThreadLocalMap of the current thread
			Class threadLocalMapCls = Class.forName("java.lang.ThreadLocal$ThreadLocalMap");
			Field tableFld = threadLocalMapCls.getDeclaredField("table");
			tableFld.setAccessible(true);
			Object table = tableFld.get(threadLocalTable);

			// The key to the ThreadLocalMap is a WeakReference object.
			// The referent field of this object
			// is a reference to the actual ThreadLocal variable
			Field referentFld = Reference.class.getDeclaredField("referent");
			referentFld.setAccessible(true);

			// Iterate over all the ThreadLocal variables for this thread
			for (int compt = 0; compt < Array.getLength(table); compt++)
			{
				Object entry = Array.get(table, compt);

				if (entry != null)
				{
					// Get a reference to the thread local object and remove
					// it from the table
					ThreadLocal threadLocal = (ThreadLocal) referentFld.get(entry);

					if (threadLocal != null) 
					{
						threadLocal.remove();
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any reflection failure, such as a missing private field, is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

}
