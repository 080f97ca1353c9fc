/*
 * Reads server-provided settings kept as two parallel lists in Manager_Pref.AppInitialValues,
 * where a key and its value share an index. It converts chosen entries to floats, ints, time
 * values or strings. When a key is absent or conversion throws, it falls back to 0, -1, 0 or "".
 * update() starts a background thread that asks the server for fresh values and stores the whole
 * reply in preferences. Only the first successful reply in the process is stored, because of the
 * shared sFastestUpdated flag. Getters read whatever Manager_Pref currently holds, so values read
 * before an update finishes come from the earlier stored object.
 */
package kr.co.lorbemex.lib;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.message.JMM_ZZ_AppInitialValues;

import kr.co.lorbemex.lib.manager.Manager_Pref;

public class AppInitalValues {

	static void log(String pLog) {
		JMLog.e("AppInitalValues] " + pLog);
	}

	/**
	 * Constants are matched against stored key strings through name(), so renaming a constant
	 * changes which server key it finds.
	 */
	public static enum AppInitialKeyType {
		AdBannerWeight_Cauly,

		AdBannerWeight_DFP,

		AdBannerWeight_ShallWeAd,

		ChromecastOn,

		ChromecastOnDebug,

		ChromecastOnPublish,

		GeoLocationNoDataAtKorea,

		KFCPromotionEXOAtChina,
		KFCPromotionEXOUUID,

		AdView_Banner_ReloadInSecond,
		AdView_MediumRectangle_ReloadInSecond,

		RecommendPromotionAtJapan,

		SplashStartDate,

		SplashEndDate,

		SplashImageName,
	}

	public static String getServer_Domain() {
		// Both the host and the port base consult JMLog.isDebugging, so a debug run uses the debug
		// host and the debug port range together.
		return JMLog.isDebugging() ? "api-debug.example" : "api.example";
	}

	public static int getServer_Port() {
		// Math.random() * 5.0f lies in [0, 5) and the cast truncates it, so one of five
		// consecutive ports from the base is chosen; for example 0.73 * 5 = 3.65 gives base + 3.
		return (JMLog.isDebugging() ? Tool_App.SERVER_PORT_START_DEBUG : Tool_App.SERVER_PORT_START) + (int) (Math.random() * 5.0f);
	}

	public static float getAdBannerWeight_Cauly() {
		try {
			// This is a linear scan that re-fetches the stored object on each step; if a key
			// appears twice, the first index wins.
			for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
				if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.AdBannerWeight_Cauly.name()) == 0) {
					// A non-numeric value makes Float.valueOf throw NumberFormatException, which
					// the catch turns into the 0f fallback.
					return Float.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
				}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}
		return 0f;
	}

	public static float getAdBannerWeight_DFP() {
		log("AdBannerWeight_DFP");
		try {
			for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
				// The lookup is the same as for the other banner weight, but it is logged first.
				if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.AdBannerWeight_DFP.name()) == 0) {
					return Float.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
				}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}
		return 0f;
	}

	public static int getAdView_Banner_ReloadInSecond() {
		int ret = -1;
		try {
			// getValue returns null for a missing key and Integer.parseInt(null) throws, so a
			// missing key and a non-numeric value both end as -1.
			ret = Integer.parseInt(getValue(AppInitialKeyType.AdView_Banner_ReloadInSecond));
		} catch (Throwable e) {
			ret = -1;
			JMLog.ex(e);
		}
		return ret;
	}

	/**
	 * This is the shared lookup: it returns the raw value string for the first matching key, or
	 * null when none matches.
	 */
	private static String getValue(AppInitialKeyType pType) {
		log("getValue " + pType);
		String ret = null;
		try {
			for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
				if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(pType.name()) == 0) {
					log("getValue ret set " + i);
					ret = Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i);
					break;
				}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
			// Any exception during the scan yields null rather than a value found before the
			// failure.
			ret = null;
		}
		log("getValue ret: " + ret);
		return ret;
	}

	// 스플래시 정보
	public static long getCurTimeStamp(int i)
	{
		// This has no try block, so an out-of-range index or any exception from the JMDate
		// constructor reaches the caller; both splash getters catch it and return 0.
		String serverData = Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i);
		long curTime = new JMDate(serverData).getTime();
		log("setSplash getSplitDate date=" + curTime);
		return curTime;
	}
	/**
	 * Returns the JMDate time of the SplashStartDate entry, or 0 when the key is missing or
	 * conversion throws.
	 */
	public static long getSplashStartTime()
	{
		log("setSplash getSplashStartTime");
		try {
			for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
				if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.SplashStartDate.name()) == 0) {

					return getCurTimeStamp(i);
				}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}

		return 0;
	}
	public static long getSplashEndTime()
	{
		log("setSplash getSplashEndTime");
		try {
			for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
				if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.SplashEndDate.name()) == 0) {
					return getCurTimeStamp(i);
				}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}

		return 0;
	}

	/**
	 * Returns "" rather than null when the key is missing, so callers can use the result without a
	 * null check.
	 */
	public static String getSplashImageName()
	{
		log("setSplash getSplashImageName");
		try {
			for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
				if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.SplashImageName.name()) == 0) {
					return Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i);
				}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}

		return "";
	}

	///////////////////////// For Update

	public static void update() {
		(new AppInitialValuesUpdater(getServer_Domain(), true)).start();
	}

	/**
	 * This static flag is shared by every updater thread for the life of the process; once it is
	 * true, no later reply is stored.
	 */
	private static boolean sFastestUpdated = false;

	private static class AppInitialValuesUpdater extends Thread {
		private final String mServerDomain;
		private final boolean mUpdateFastest;

		private static void log(String pLog) {
			JMLog.d("AppInitialValuesUpdater] " + pLog);
		}

		private AppInitialValuesUpdater(String pServerDomain, boolean pUpdateFastest) {
			mServerDomain = pServerDomain;
			mUpdateFastest = pUpdateFastest;
		}

		@Override
		public void run() {
			super.run();
			log("start mServerDomain:" + mServerDomain + " mUpdateFastest:" + mUpdateFastest + " sFastestUpdate:" + sFastestUpdated);
			long start = JMDate.getCurrentTime();
			JMM_ZZ_AppInitialValues jmm = new JMM_ZZ_AppInitialValues();
			// The reply counts only when both sendJMM returns true and the message's own
			// isSuccess() holds.
			boolean success = Tool_App.sendJMM(jmm, mServerDomain, mServerDomain, getServer_Port(), 60000, 2);
			log("jmm " + success + " " + jmm.isSuccess());
			if (success && jmm.isSuccess()) {
				// The first successful reply wins; a slower later one is logged with its elapsed
				// time and discarded.
				if (sFastestUpdated == true) {
					log("sFastestUpdated return " + mServerDomain + " time:" + (JMDate.getCurrentTime() - start));
				} else {
					sFastestUpdated = true;

					// This loop indexes the values list by the keys' positions, so it expects the
					// values list to be at least as long as the keys list.
					for (int i = 0; i < jmm.Reply_AppInitialKeys.size(); i++) {
						log("Reply_AppInitial " + i + "] " + jmm.Reply_AppInitialKeys.get(i) + " = " + jmm.Reply_AppInitialValues.get(i));
					}

					log("set update 뭐데냐1 " + jmm.Reply_AppInitialKeys.size());
					// The whole message object is stored, and every getter above later scans its
					// Reply_AppInitialKeys and Reply_AppInitialValues lists.
					Manager_Pref.AppInitialValues.set(jmm);
				}
			} else {
				log("failed return " + mServerDomain + " time:" + (JMDate.getCurrentTime() - start));
			}

		}

	}




}
