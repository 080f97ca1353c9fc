package com.cyrelix.lib.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;

import java.util.concurrent.Callable;

/**
 * The Android side of the library, all static: the application and its context, the UI thread,
 * toasts, the device's network and display, and state drawables built in code. The app's own
 * tool class extends it to reach these by its own name.
 */
public class JMProject_AndroidApp
{
	private static IJMProject_AndroidApp	sApplication	= null;
	private static Handler					sHandler		= null;

	/**
	 * Called once by the application. Only the application and the log settings are kept: the app
	 * picks its message server itself, and the message codec needs no list of classes, so the
	 * project's server names, port range, message classes and last flag are not used here.
	 */
	public static void init(final IJMProject_AndroidApp pApplication, String pServer_Domain, String pServer_IP, int pServer_PortStart, int pServer_PortRange, Class<?>[] pJMMs, String pLogTag, boolean pIsDebug, boolean pIsServer)
	{
		JMLog.init(pLogTag, pIsDebug, null);
		sApplication = pApplication;
		JMProject.setLanguageSource(new Callable<JMLanguage>()
		{
			@Override
			public JMLanguage call()
			{
				return pApplication.getLanguage();
			}
		});
	}

	public static boolean isInitialized()
	{
		return sApplication != null;
	}

	public static IJMProject_AndroidApp getApplication()
	{
		return sApplication;
	}

	public static Context getContext()
	{
		return sApplication.getAppContext();
	}

	/**
	 * A handler of the UI thread.
	 */
	public static Handler getHandler()
	{
		if (sHandler == null)
			sHandler = new Handler(Looper.getMainLooper());
		return sHandler;
	}

	//========================================================================
	// UI thread
	//========================================================================
	public static void post(Runnable pRunnable)
	{
		getHandler().post(pRunnable);
	}

	public static void postDelayed(Runnable pRunnable, long pDelayMillis)
	{
		getHandler().postDelayed(pRunnable, pDelayMillis);
	}

	public static void postCancel(Runnable pRunnable)
	{
		getHandler().removeCallbacks(pRunnable);
	}

	public static void toast(String pMessage)
	{
		toast(pMessage, Toast.LENGTH_SHORT);
	}

	public static void toastL(String pMessage)
	{
		toast(pMessage, Toast.LENGTH_LONG);
	}

	/**
	 * From any thread: a toast is shown on the UI thread.
	 */
	private static void toast(final String pMessage, final int pDuration)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			Toast.makeText(getContext(), pMessage, pDuration).show();
		}
		else
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(getContext(), pMessage, pDuration).show();
				}
			});
		}
	}

	//========================================================================
	// Device
	//========================================================================
	public static boolean isNetworkAvailable()
	{
		NetworkInfo lInfo = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return lInfo != null && lInfo.isConnected();
	}

	public static boolean isWifiAvailable()
	{
		NetworkInfo lInfo = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return lInfo != null && lInfo.isConnected() && lInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static DisplayMetrics getDisplayMetrics()
	{
		return getContext().getResources().getDisplayMetrics();
	}

	public static int getDisplayWidth()
	{
		return getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeight()
	{
		return getDisplayMetrics().heightPixels;
	}

	public static int getPixelFromDP(float pDP)
	{
		return Math.round(pDP * getDisplayMetrics().density);
	}

	public static int getDPFromPixel(float pPixel)
	{
		return Math.round(pPixel / getDisplayMetrics().density);
	}

	/**
	 * -1 (code) or "" (name) when the package can't be read.
	 */
	public static int getAppVersionCode()
	{
		PackageInfo lInfo = getPackageInfo();
		return lInfo == null ? -1 : lInfo.versionCode;
	}

	public static String getAppVersionName()
	{
		PackageInfo lInfo = getPackageInfo();
		return lInfo == null || lInfo.versionName == null ? "" : lInfo.versionName;
	}

	private static PackageInfo getPackageInfo()
	{
		try
		{
			return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			return null;
		}
	}

	//========================================================================
	// State drawables
	//========================================================================
	private static Drawable getDrawable(int pResID)
	{
		return getContext().getResources().getDrawable(pResID);
	}

	/**
	 * pPressed while pressed, pNormal otherwise.
	 */
	public static Drawable createButtonDrawable(int pNormal, int pPressed)
	{
		return createButtonDrawable(getDrawable(pNormal), getDrawable(pPressed));
	}

	public static Drawable createButtonDrawable(Drawable pNormal, Drawable pPressed)
	{
		StateListDrawable ret = new StateListDrawable();
		ret.addState(new int[] { android.R.attr.state_pressed }, pPressed);
		ret.addState(new int[] {}, pNormal);
		return ret;
	}

	/**
	 * As the two-state one, and pDisabled while the view is disabled (e.g. the dot of the current
	 * page).
	 */
	public static Drawable createButtonDrawable(int pNormal, int pPressed, int pDisabled)
	{
		StateListDrawable ret = new StateListDrawable();
		ret.addState(new int[] { -android.R.attr.state_enabled }, getDrawable(pDisabled));
		ret.addState(new int[] { android.R.attr.state_pressed }, getDrawable(pPressed));
		ret.addState(new int[] {}, getDrawable(pNormal));
		return ret;
	}

	/**
	 * pChecked while checked or selected, pNormal otherwise.
	 */
	public static Drawable createCheckButtonDrawable(int pNormal, int pChecked)
	{
		return createCheckButtonDrawable(getDrawable(pNormal), getDrawable(pChecked));
	}

	public static Drawable createCheckButtonDrawable(Drawable pNormal, Drawable pChecked)
	{
		StateListDrawable ret = new StateListDrawable();
		ret.addState(new int[] { android.R.attr.state_checked }, pChecked);
		ret.addState(new int[] { android.R.attr.state_selected }, pChecked);
		ret.addState(new int[] {}, pNormal);
		return ret;
	}

	/**
	 * Text colours: pPressed while pressed, pNormal otherwise.
	 */
	public static ColorStateList createColorDrawable(int pNormal, int pPressed)
	{
		return new ColorStateList(new int[][] { { android.R.attr.state_pressed }, {} }, new int[] { pPressed, pNormal });
	}
}
