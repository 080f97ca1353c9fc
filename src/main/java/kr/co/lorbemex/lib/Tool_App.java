/*
 * Collects static helpers for an Android client: building and sending server messages, HTTP calls
 * to storage endpoints, working out the user's country and language, input filters and validation,
 * animations, view and bitmap utilities, and text formatting. Outgoing messages pass through
 * initJMM, which stamps device, locale and user fields before either a JMMSender is configured or
 * the application's sendJMM is called. Country and language are worked out on each call from
 * stored preferences, telephony data, locale and location. Other helpers (storage domain choice,
 * date format, board language) branch on that result. The network operator, device ID, shutter
 * SoundPool and view ID counter are held in static fields for the process lifetime.
 */
package kr.co.lorbemex.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.messanger.JMMSender;
import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM____Common;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kr.co.lorbemex.lib.manager.Manager_GeoLocation;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.SNGeoLocation;
import kr.co.lorbemex.ui.dialog.DialogProgressInterface;

/**
 * Extends JMProject_AndroidApp, whose inherited static helpers (getContext, getApplication,
 * getAppVersionCode, getPixelFromDP, getDisplayWidth/Height) are called here without
 * qualification.
 */
public class Tool_App extends JMProject_AndroidApp {
	
	/** RefreshContents_MoveTab */
	public static final int RefreshContents_MoveTab = 2000;
	
	/** DefaultSenderTimeOut */
	final public static int DefaultTimeOut = 60000;
	
	/** DefaultRetryCount */
	final public static int DefaultRetryCount = 2;
	
	/** Password Filter Format */
	final public static String FILTERFORMAT_Password = "^[a-zA-Z][a-zA-Z0-9]*$";
	
	/** ID Filter Format */
	final public static String FILTERFORMAT_ID = "^[a-z][a-z0-9]*$";

	/** Number Filter Format */
	final public static String FILTERFORMAT_Number = "^[/0-9-]*$";
	
	/** Nickname Filter Format */
	final public static String FILTERFORMAT_Nickname = "^[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$";
	
	/** Input length limits */
	final public static int STANDARD_EMAIL_LENGTH_MAX = 320;
	final public static int STANDARD_INQUIRY_LENGTH_MAX = 500;
	final public static int STANDARD_NICKNAME_LENGTH_MAX = 20;
	final public static int STANDARD_PASSWORD_LENGTH_MAX = 13;
	final public static int STANDARD_PHONENUMBER_LENGTH_MAX = 20;
	final public static int STANDARD_POSTINGTEXT_LENGTH_MAX = 45;
	final public static int STANDARD_TEXT_LENGTH_MAX = 80;
	final public static int STANDARD_USERNAME_LENGTH_MAX = 100;
	
	/** createSender */
	public static <T extends JMM____Common> JMMSender<T> createSender(Class<T> pJMMClass) {
		// The message is created reflectively, so pJMMClass needs an accessible no-argument
		// constructor; both reflection failures are rethrown as the unchecked
		// IllegalArgumentException naming the class.
		try {
			return createSender(pJMMClass.newInstance());
        } catch (InstantiationException e) {
            throw new IllegalArgumentException("Invalid JMM " + pJMMClass.getName());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Invalid JMM " + pJMMClass.getName());
        }
	}
	
	/** createSender */
	public static <T extends JMM____Common> JMMSender<T> createSender(T jmm) {
		return createSender(jmm, true);
	}
	
	
	/** createSender */
	public static <T extends JMM____Common> JMMSender<T> createSender(T jmm, boolean pReportException) {
		return createSender_Final(jmm , pReportException);
	}
	
	/** createSender_Final */
	private static <T extends JMM____Common> JMMSender<T> createSender_Final(T  jmm, boolean pReportException) {
		// initJMM stamps the header fields before the message is handed to the sender.
		initJMM(jmm);
		// The sender gets the shared 60,000 ms timeout and 2 retries, and the configured domain is
		// passed for both the domain and the IP argument of setServer.
		return new JMMSender<T>(jmm, pReportException).setTimeOut(Tool_App.DefaultTimeOut).setRetryCount(Tool_App.DefaultRetryCount).setServer(AppInitalValues.getServer_Domain(), AppInitalValues.getServer_Domain(), AppInitalValues.getServer_Port());
	}
	
	/** sendJMM */
	public static boolean sendJMM(JMM____Common jmm) { return sendJMM(jmm, DefaultTimeOut); }
	
	/** sendJMM */
	public static boolean sendJMM(JMM____Common jmm, int pTimeOut) { return sendJMM(jmm, pTimeOut, DefaultRetryCount); }
	
	/** sendJMM */
	public static boolean sendJMM(JMM____Common jmm, int pTimeOut, int pRetryCount) { 
		// As in createSender_Final, the configured domain fills both the domain and the IP
		// parameters.
		return sendJMM(jmm, AppInitalValues.getServer_Domain(), AppInitalValues.getServer_Domain(), AppInitalValues.getServer_Port(), pTimeOut, pRetryCount);
	}
	
	/** sendJMM */
	public static boolean sendJMM(JMM____Common jmm, String pServer_Domain, String pServer_IP, int pServer_Port, int pTimeOut, int pRetryCount) {
		initJMM(jmm);
		
		log("sendJMM " + pServer_Port);
		// On failure the reply fields are overwritten with code -1 and the generic unknown-failure
		// message, so callers reading Reply_ZZ_ResultCode see a failure even when no reply
		// arrived; on success true is returned without looking at the reply code.
		if(false == getApplication().sendJMM(jmm, pServer_Domain, pServer_IP, pServer_Port, pTimeOut, pRetryCount) ) {
			log("sendJMM fail");
			jmm.Reply_ZZ_ResultCode = -1;
			jmm.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
			return false;
		}
		
		return true;
	}

	/**
	 * Called by both send paths, so callers need not call it themselves; country and language are
	 * re-evaluated on each call, and the platform field is fixed at 0.
	 */
	public static void initJMM(JMM____Common jmm) {
		jmm.Call_ZZ_AppVersion = getAppVersionCode();
		jmm.Call_ZZ_CountryISO = getCountryISO();
		jmm.Call_ZZ_LanguageISO = getLanguageISO();
		jmm.Call_ZZ_Platform = 0;
		jmm.Call_ZZ_UserUUID = Manager_Login.getUserUUID();
		jmm.Call_ZZ_NetworkOperator = getNetworkOperator();
		jmm.Call_ZZ_DeviceID = getDeviceID();
	}
	
	private static boolean sIsJMM = false;

	private static String sNetworkOperator = null;
	/**
	 * Worked out once per process: the first call stores a fixed marker when the SIM state is
	 * absent, otherwise the operator code from TelephonyManager; later calls return the stored
	 * value.
	 */
	private static String getNetworkOperator() {
        if( sNetworkOperator == null ) {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE); 
            if(tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            	sNetworkOperator = "NonUsim";
            }
            else {
            	sNetworkOperator = tm.getNetworkOperator();
            }
        }
        // Keeps the header field from being null; an empty string is then cached like any other
        // value.
        if( sNetworkOperator == null ) {
            sNetworkOperator = "";
        }
        return sNetworkOperator;
    }
	
	/** Url for User Posting */
	public static String getURL_UserPosting(String pUKey) {
		// Appends the posting path segment and pUKey to getDomain() without encoding pUKey.
		return (getDomain() + "/p/" + pUKey);
	}
	
	/** Domain for /p/ */
	public static String getDomain() {
		String ret = "http://www.app.example";
		
		return ret;
	}
	
	/** SERVER_PORT_START */
	final transient  public static int SERVER_PORT_START = 4005;

	/** SERVER_PORT_START_DEBUG */
	final transient public static int SERVER_PORT_START_DEBUG = 4010;
	
	/** SERVER_PORT_RANGE */
	final transient public static int SERVER_PORT_RANGE = 5;
	
	/** SERVER_Domain */
	final transient public static String SERVER_Domain = "appserver.app.example";

	final transient public static String SERVER_Domain_CN = "storage.app.example";
	
	/** SERVER_Domain_DEBUG */
	final transient public static String SERVER_Domain_DEBUG = "appserver-debug.app.example";
	
	/** SERVER_Domain_Storage */
	final transient public static String SERVER_Domain_Storage = "storage.app.example";
	
	/** SERVER_Domain_Storage_USerImage */
	final transient public static String SERVER_Domain_Storage_USerImage = "storage-user.app.example";
	
	/**
	 * Returns the user-image storage domain whatever getCountry() yields; getCountry() is still
	 * evaluated, so this call can trigger the daily country refresh in getCountryISO.
	 */
	final public static String getStorageProfileImageServerDomain() {
		switch(getCountry()) {
			case China:
			case ZZ:
		}
		
		return SERVER_Domain_Storage_USerImage;
	}
	
	/**
	 * China maps to SERVER_Domain_CN; every other country, including the unknown ZZ, uses
	 * SERVER_Domain_Storage.
	 */
	final public static String getStorageServerDomain() {
		String ret = SERVER_Domain_Storage;
		switch(getCountry()) {
			case China:
				ret = SERVER_Domain_CN;
				break;
		}
		
		return ret;
	}
	
	/** log */
	static void log(String pLog) {
		// Every message goes through JMLog.e with a class prefix, so it appears at error level.
		JMLog.e("Tool_App] " + pLog);
	}
	
	/** readAsset */
	public static CharSequence readAsset(String asset, Activity activity) {
		BufferedReader lBufferedReader = null;
		StringBuilder buffer = new StringBuilder();
		CharSequence lCharSequence = "";

		try {
			lBufferedReader = new BufferedReader(new InputStreamReader(activity.getAssets().open(asset)));
			String line = null;

			// Each line gets a trailing newline, the last one included, so the result always ends
			// in a newline when the asset has any lines.
			while ((line = lBufferedReader.readLine()) != null) {
				buffer.append(line).append('\n');
			}

			// The returned value is the StringBuilder itself, not a String copy; on IOException
			// anything already read is discarded and "" is returned.
			lCharSequence = buffer;
			log("devx readAsset ok buffer=" + buffer);
		}
		catch (IOException e) {
			log("devx readAsset 1 e=" + e.getMessage());
		}
		finally {
			// Closing in finally releases the asset stream on both paths; a close failure is only
			// logged.
			if(lBufferedReader != null) {
				try {
					lBufferedReader.close();
				} 
				catch (IOException e) {
					log("devx readAsset 2 e=" + e.getMessage());
				}
			}
		}
		
		return lCharSequence;
	}
	
	/** getDeviceVolume */
	public static int getDeviceVolume() {
		AudioManager am = ((AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE));
		// The level is in the device's own volume steps for STREAM_MUSIC, not a percentage.
		int curVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		log("devx initVolume after curVol=" + curVol);
		
		return curVol;
	}
	
	
	/** setDeviceVolume */
	public static void setDeviceVolume(int volume) {
		AudioManager am = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
	    // Flags 0 sets the level without showing the system volume UI; volume must use the same
	    // step range getDeviceVolume returns.
	    am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}
	
	/** setFilter */
	public static void setFilter(EditText pEditText, final String pFilterFormat, final InputFilter... pFilters) {
		// One extra slot, because the custom filter takes index 0 and pFilters are shifted to
		// indices 1 onward.
		final int length = pFilters.length + 1;
		
		InputFilter[] lFilters = new InputFilter[length];
		lFilters[0] = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Returning null accepts the edit unchanged; returning "" rejects the inserted
				// text.
				String ret = null;
				String new_text = new String();
				// Rebuilds the text as it would read after the edit: with dest "ab", typing "c" at
				// position 1 (dstart = dend = 1) gives "a" + "c" + "b" = "acb".
				new_text += dest.subSequence(0, dstart);
				new_text += source.subSequence(start, end);
				new_text += dest.subSequence(dend, dest.length());

				Pattern pattern = null;
				try {
					// These ranges are what the following code comment treats as Korean text; the
					// pattern is compiled again on every edit.
					pattern = Pattern.compile(".*[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3]+.*");
				} 
				catch (PatternSyntaxException e) {
					JMLog.ex(e);
					return ret;
				}
				Matcher matcher2 = pattern.matcher(new_text);
				// pFilterFormat is tested only when the edited text contains a character from
				// those ranges; text without them is accepted without checking the format.
				if (matcher2.find()) {
					// 한글이 포함되었다면
					Matcher matcher = null;
					try {
						matcher = Pattern.compile(pFilterFormat).matcher(new_text);
					} catch (PatternSyntaxException e) {
						JMLog.ex(e);
						return ret;
					}

					// find() is used, so the format's own ^ and $ anchors decide whether the full
					// text must match; all four FILTERFORMAT_ constants are anchored at both ends.
					if (!matcher.find()) {
						// 패턴 일치하지 않음
						ret = "";
					}
				}

				return ret;
			}
		};
		for(int i = 0 ; i < pFilters.length ; ++i) {
			lFilters[i + 1] = pFilters[i];
		}
		// setFilters replaces any filters already on the EditText, including a maxLength set in
		// XML.
		pEditText.setFilters(lFilters);
	}
	
	/** getPixelFromDP */
	public static int dp(float dp) {
		// Shorthand for the inherited getPixelFromDP.
		return getPixelFromDP(dp);
	}
	
	/** getFormattedDateTime */
	public static String getFormattedDateTime(JMDate pDateTime, boolean pTimeAlso) {
		String ret = null;

		// getLanguage() is called again in each condition, and each call reads the language
		// preference.
		if (getLanguage() == JMLanguage.Korean) {
			if (!pTimeAlso) {
				ret = pDateTime.format("yyyy.MM.dd");
			} 
			else {
				ret = pDateTime.format("yyyy.MM.dd  ");
				// The Korean form adds a Korean morning or afternoon word chosen by getHour() <
				// 12, then 12-hour h:mm; hour 13, minute 5 gives the date, the afternoon word and
				// "1:05".
				if (pDateTime.getHour() < 12) {
					ret += "오전 ";
				} 
				else {
					ret += "오후 ";
				}
				ret += pDateTime.format("h:mm");
			}
		} 
		else if((getLanguage() == JMLanguage.Chinese) || (getLanguage() == JMLanguage.Chinese_Simplified) || (getLanguage() == JMLanguage.Chinese_Taiwan)) {
			if (!pTimeAlso) {
				ret = pDateTime.format("yyyy.MM.dd");
			} 
			else {
				ret = pDateTime.format("yyyy.MM.dd  a hh:mm");
			}
		} 
		else {
			if (getLanguage() == JMLanguage.Thai) {
				if (!pTimeAlso) {
					ret = pDateTime.format("dd/MM/yyyy");
				} 
				else {
					ret = pDateTime.format("dd/MM/yyyy  hh:mm");
				}
			}
			else {
				if (!pTimeAlso) {
					ret = pDateTime.format("MMM/dd/yyyy");
				} 
				else {
					// Other languages put the MMM month first and the a marker in parentheses
					// after the time.
					ret = pDateTime.format("MMM/dd/yyyy  hh:mm (a)");
				}
			}
		}
		
		

		return ret;
	}
	
	//========================================================================================
	// EN_KOR_NUM Filter
	public static InputFilter lFilterForEnKorNum = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String ret = null;

			// Rejects the whole inserted slice if any character in source[start, end) fails
			// Character.isLetterOrDigit, so pasting "ab c" inserts nothing; a deletion has an
			// empty slice and always passes.
			for (int k = start; k < end; k++) {
				if ( ! Character.isLetterOrDigit(source.charAt(k))) {
					ret = "";
					break;
				}
			}
			return ret;
		}
	};
	
	// EN_KOR_NUM Filter
	public static InputFilter lFilterForEnKorNum_NicknameCheck = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String ret = null;

			for (int k = start; k < end; k++) {
				// A character that is not a letter or digit does not reject by itself: the entire
				// source must then match FILTERFORMAT_Nickname through matches(), or the slice is
				// rejected. The pattern is compiled each time such a character is seen.
				if ( ! Character.isLetterOrDigit(source.charAt(k))) {
					Pattern ps = Pattern.compile(FILTERFORMAT_Nickname);
					if (!ps.matcher(source).matches()) {
						ret = ""; break;
					}
				}
			}
			return ret;
		}
	};
	
	/** isEmailValid */
	public static boolean isEmailValid(String email) {
		String lRegExpn = "^([\\.0-9a-zA-Z_-]+)@([0-9a-zA-Z_-]+)(\\.[0-9a-zA-Z_-]+){1,2}$";

		CharSequence inputStr = email;

		Pattern lPattern = Pattern.compile(lRegExpn, Pattern.CASE_INSENSITIVE);
		Matcher lMatcher = lPattern.matcher(inputStr);

		return lMatcher.matches();
	}
	
	//========================================================================================
	// DeviceID
	private static String sDeviceID = null;
	/** getDeviceID */
	public static String getDeviceID() {
	    // Computed once. The ro.serialno system property is read by reflection on
	    // android.os.SystemProperties, hashed with SHA-256 and Base64-encoded. Any failure stores
	    // a fixed fallback string, which is cached as well.
	    if( sDeviceID == null ) {
	        try {
	            Class<?> c = Class.forName("android.os.SystemProperties");
	            Method get = c.getMethod("get", String.class);
	            MessageDigest md = MessageDigest.getInstance("SHA-256");
	            // The receiver c passed to invoke is ignored because get is static; getBytes()
	            // uses the platform default charset.
	            md.update(((String) get.invoke(c, "ro.serialno")).getBytes());
	            sDeviceID = Base64.encodeToString(md.digest(), Base64.DEFAULT);
	        }
	        catch(Exception e) {
	        	JMLog.ex(e);
	        	sDeviceID = "UnknownDeviceID";
	        }
	    }
	    // Base64.DEFAULT ends the output with a line break, which trim() strips on every return.
	    return sDeviceID.trim();
	}
	
	//========================================================================================
	/** getNewUUID */
	public static long getNewUUID() throws IOException {
		log("getNewUUID start");
		
		// Posts to the fixed SERVER_Domain, not the country-dependent storage domain.
		HttpRequest request = HttpRequest.post("http://" + Tool_App.SERVER_Domain + "/newuuid.sm");
		if(!request.ok()) {
			throw new IOException("전송 실패");
		}

		// An OK body that is not a decimal long after trimming throws NumberFormatException rather
		// than IOException.
		long ret = Long.parseLong(request.body().trim());
		log("getNewUUID Status was updated ret:" + ret);

		return ret;
	}
	
	/** getMD5FromS3 */
	public static String getMD5FromS3(String pS3Key) throws IOException {
		log("getMD5FromS3 pS3Key:" + pS3Key);
		// The host follows getStorageServerDomain, so devices placed in China query
		// SERVER_Domain_CN; the trimmed body is returned as is.
		HttpRequest request = HttpRequest.post("http://" + getStorageServerDomain() + "/s3_md5.sm");
		request.part("s3key", pS3Key);
		if(!request.ok()) {
			throw new IOException("전송 실패");
		}

		String ret = request.body().trim();
		log("getMD5FromS3 Status was updated ret:" + ret);

		return ret;
	}
	
	/** getSpans */
	public static ArrayList<int[]> getSpans(String body, char prefix) {
		// prefix takes no part; the result equals getSpans(body).
		return getSpans(body);
	}
	
	/** getSpans */
	public static ArrayList<int[]> getSpans(String body) {
	    ArrayList<int[]> spans = new ArrayList<int[]>();
	    
	    // Matches '#' followed by one or more of '&', '-', '_' or any Unicode letter, so a digit
	    // ends a match. Each span is [start, end) in body: "go #a_b c" yields {3, 7}.
	    Pattern pattern = Pattern.compile("#(&|-|_|\\p{L}){1,}");
	    Matcher matcher = pattern.matcher(  body );
	    
	    // Check all occurrences
	    while (matcher.find()) {
	        int[] currentSpan = new int[2];
	        currentSpan[0] = matcher.start();
	        currentSpan[1] = matcher.end();
	        spans.add(currentSpan);
	    }

	    return spans;
	}
	
	/** downloadFileFromS3 */
	public static void downloadFileFromS3(String pS3Key, File pTargetFile, DialogProgressInterface pDP, final int pProgress_Start, final int pProgress_End ) throws Throwable {
		log("downloadFileFromS3 pS3Key:" + pS3Key + " pTargetFile:" + pTargetFile.getPath());

		log("pS3Key: " + pS3Key);
		log("getStorageServerDomain: " + getStorageServerDomain());

		HttpRequest request = HttpRequest.post("http://" + getStorageServerDomain() + "/download_s3.sm");
		request.part("s3key", pS3Key);
		// The status is checked first, so a failed request throws before this method writes
		// anything to pTargetFile.
		if(!request.ok()) {
			throw new IOException("전송 실패");
		}

		// Streams the response body into pTargetFile.
		request.receive(pTargetFile);
	}


	public static void downloadFileFromS3(String pS3Key, File pTargetFile, DialogProgressInterface pDP ) throws Throwable {
		log("downloadFileFromS3 pS3Key:" + pS3Key + " pTargetFile:" + pTargetFile.getPath());

		log("pS3Key: " + pS3Key);
		log("getStorageServerDomain: " + getStorageServerDomain());

		// Sends the same request as the five-argument overload.
		HttpRequest request = HttpRequest.post("http://" + getStorageServerDomain() + "/download_s3.sm");
		request.part("s3key", pS3Key);
		if(!request.ok()) {
			throw new IOException("전송 실패");
		}

		request.receive(pTargetFile);
	}
	
	/** downloadProFileImageFromS3 */
	public static void downloadProFileImageFromS3(String pS3Key, File pTargetFile, DialogProgressInterface pDP, final int pProgress_Start, final int pProgress_End ) throws Throwable {
		log("downloadProFileImageFromS3 pS3Key:" + pS3Key + " pTargetFile:" + pTargetFile.getPath());

		log("pS3Key: " + pS3Key);
		log("getStorageServerDomain: " + getStorageProfileImageServerDomain());

		// Uses getStorageProfileImageServerDomain, so profile images come from the user-image
		// storage domain for every country.
		HttpRequest request = HttpRequest.post("http://" + getStorageProfileImageServerDomain() + "/download_s3.sm");
		request.part("s3key", pS3Key);
		if(!request.ok()) {
			throw new IOException("전송 실패");
		}

		request.receive(pTargetFile);
	}
	
	/** uploadFileToS3 */
	public static void uploadFileToS3(String pTargetS3Key, File pFile, final RoundCornerProgressBar pDP ) throws Throwable {
		log("uploadFileToS3 pFile:" + pFile.getPath() + " S3Key:" + pTargetS3Key);

		HttpRequest request = HttpRequest.post("http://" + getStorageServerDomain() + "/upload_s3.sm" );
		request.progress(new HttpRequest.UploadProgress() {
			int mTmpPercent = 0;
			public void onUpload(long pUploaded, long pTotal) {
				if(pDP != null) {
					log("devx uploadFileToS3 pUploaded=" + pUploaded + " pTotal=" + pTotal);

					// Scaled to 0–97 rather than 0–100: 50 of 100 bytes gives 97 * 50 / 100 = 48
					// after long division. The value goes to the C2Upload_Video_Progress
					// preference, and pDP only switches reporting on or off by being non-null.
					int percent = (int) (97 * pUploaded / pTotal);
					// Writes only when the percentage changes, plus on every callback while it is
					// still 0.
					if (mTmpPercent == 0 || mTmpPercent != percent) {
						mTmpPercent = percent;
						Manager_Pref.C2Upload_Video_Progress.set(mTmpPercent);
					}
				}
			}
		});
		// The file goes as multipart part upFile under its own name, followed by the s3key field.
		request.part("upFile", pFile.getName(), pFile);
		request.part("s3key", pTargetS3Key);

		if(!request.ok()) {
			throw new IOException("전송 실패");
		}
	}
	
	/** uploadFileToS3 */
	public static void uploadFileToS3(String pTargetS3Key, File pFile, final DialogProgressInterface pDP, final int pProgress_Start, final int pProgress_End ) throws Throwable {
		log("uploadFileToS3 pFile:" + pFile.getPath() + " S3Key:" + pTargetS3Key);

		HttpRequest request = HttpRequest.post("http://" + getStorageServerDomain() + "/upload_s3.sm" );
		request.progress(new HttpRequest.UploadProgress() {
			public void onUpload(long pUploaded, long pTotal) {
				if(pDP != null) {
					// Maps bytes into the caller's progress window: with start 10 and end 90, 25
					// of 100 bytes gives 80 * 25 / 100 + 10 = 30.
					pDP.setProgress((int)(((pProgress_End - pProgress_Start) * pUploaded / pTotal) + pProgress_Start));
				}
			}
		});
		request.part("upFile", pFile.getName(), pFile);
		request.part("s3key", pTargetS3Key);

		if(!request.ok()) {
			throw new IOException("전송 실패");
		}
	}
	
	/** uploadFileToS3Temp */
	public static String uploadFileToS3Temp(File pFile, final DialogProgressInterface pDP, final int pProgress_Start, final int pProgress_End ) throws Throwable {
		log("uploadFileToS3Temp pFile:" + pFile.getPath());

		HttpRequest request = HttpRequest.post("http://" + getStorageServerDomain() + "/upload_s3_temp.sm" );
		// chunk() is given 800 * 1024 = 819,200 bytes.
		request.chunk(800 * 1024);
		request.progress(new HttpRequest.UploadProgress() {
			public void onUpload(long pUploaded, long pTotal) {
				if(pDP != null) {
					pDP.setProgress((int)(((pProgress_End - pProgress_Start) * pUploaded / pTotal) + pProgress_Start));
				}
			}
		});
		request.part("upFile", pFile.getName(), pFile);

		if(!request.ok()) {
			throw new IOException("전송 실패");
		}

		// The trimmed response body goes back to the caller unchanged; its content is set by the
		// server.
		String ret = request.body().trim();
		log("uploadFileToS3Temp Status was updated ret:" + ret);

		return ret;
	}

	public static String uploadProFileImageToS3Temp(File pFile, final DialogProgressInterface pDP, final int pProgress_Start, final int pProgress_End ) throws Throwable {
		log("uploadProFileImageToS3Temp pFile:" + pFile.getPath() + " domain=" + getStorageProfileImageServerDomain());

		// Same request as uploadFileToS3Temp, except the host comes from
		// getStorageProfileImageServerDomain.
		HttpRequest request = HttpRequest.post("http://" + getStorageProfileImageServerDomain() + "/upload_s3_temp.sm" );
		request.chunk(800 * 1024);
		request.progress(new HttpRequest.UploadProgress() {
			public void onUpload(long pUploaded, long pTotal) {
				if(pDP != null) {
					pDP.setProgress((int)(((pProgress_End - pProgress_Start) * pUploaded / pTotal) + pProgress_Start));
				}
			}
		});
		request.part("upFile", pFile.getName(), pFile);

		if(!request.ok()) {
			throw new IOException("전송 실패");
		}

		String ret = request.body().trim();
		log("uploadFileToS3Temp Status was updated ret:" + ret);

		return ret;
	}
	
	/** getMimeType */
	public static String getMimeType(File pFile) {
		String lName = pFile.getName();
		// The extension is the text after the last dot. A name with no dot gives lastIndexOf -1,
		// so the whole name is looked up: "README" is tried as an extension. Unknown extensions
		// fall back to application/octet-stream.
		String lExt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lName.substring(lName.lastIndexOf('.') + 1));
		if (lExt == null) {
			lExt = "application/octet-stream";
		}
		return lExt;
	}
	
	//=================================================================
	// 애니메이션 관련
	public static Animation animationFadeIn(int mSpeed) {
		return animationFadeIn(mSpeed, 0);
	}

	public static Animation animationFadeIn(int mSpeed, long pStartOffset) {
		AlphaAnimation ret = new AlphaAnimation( 0, 1 );
		ret.setDuration( mSpeed );
		// Fill-after keeps the view fully opaque once the animation ends instead of snapping back.
		ret.setFillAfter(true);
		ret.setStartOffset(pStartOffset);
		return ret;
	}

	public static Animation animationFadeOut(int mSpeed) {
		return animationFadeOut(mSpeed, 0);
	}

	public static Animation animationFadeOut(int mSpeed, long pStartOffset) {
		AlphaAnimation ret = new AlphaAnimation( 1, 0 );
		ret.setDuration( mSpeed );
		// The view stays transparent after the fade, but its visibility is unchanged, so it still
		// takes part in layout.
		ret.setFillAfter(true);
		ret.setStartOffset(pStartOffset);
		return ret;
	}
	
	public static ScaleAnimation animationScale(long pDuration, float pFrom, float pTo) {
		return animationScale(pDuration, pFrom, pTo, 0);
	}

	public static ScaleAnimation animationScale(long pDuration, float pFrom, float pTo, long pStartOffset) {
		// Scales both axes from pFrom to pTo around the view's own centre (0.5, 0.5 relative to
		// self).
		ScaleAnimation ret = new ScaleAnimation(pFrom, pTo, pFrom, pTo, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ret.setStartOffset(pStartOffset);
		ret.setDuration(pDuration);
		ret.setFillAfter(true);
		return ret;
	}

	public static TranslateAnimation animationTranslate(long pDuration, int pStartX, int pDeltaX, int pStartY, int pDeltaY, long pStartOffset) {
		// TranslateAnimation takes fromX, toX, fromY, toY, so pDeltaX and pDeltaY are end offsets
		// and are not added to the start: (0, 100, 0, 0) moves 100 pixels, (50, 100, 0, 0) only
		// 50.
		TranslateAnimation ret = new TranslateAnimation (pStartX, pDeltaX, pStartY, pDeltaY);
		ret.setStartOffset(pStartOffset);
		ret.setDuration(pDuration);
		ret.setFillAfter(true);
		return ret;
	}
	
	public static TranslateAnimation animationRepeatTranslate(long pDuration, int pStartX, int pDeltaX, int pStartY, int pDeltaY, long pStartOffset) {
		TranslateAnimation ret = new TranslateAnimation (pStartX, pDeltaX, pStartY, pDeltaY);
		ret.setStartOffset(pStartOffset);
		ret.setDuration(pDuration);
		// Repeats forever and reverses each cycle, so the view moves back and forth; without
		// fill-after, cancelling returns it to its laid-out position.
		ret.setRepeatCount(Animation.INFINITE);
		ret.setRepeatMode(TranslateAnimation.REVERSE);
		return ret;
	}

	/** setImageViewAlpha */
	public static void setImageViewAlpha(ImageView pView, float pAlpha) {
		// Below API 16 the whole view's float alpha (0..1) is set; from 16 only the image alpha,
		// as an int 0..255: 0.5 truncates to 127, and 1.0 maps straight to 255.
		if(Build.VERSION.SDK_INT < 16) {
			pView.setAlpha(pAlpha);
		}
		else {
			pView.setImageAlpha((int) (pAlpha == (float) 1.0 ? 255 : pAlpha * 255));
		}
	}
	
	/** setBackgroundDrawable */
	@SuppressLint("NewApi")
	public static void setBackgroundDrawable(View pView, Drawable pDrawable) {
		// setBackground exists only from API 16, so older devices use the older setter.
		if(Build.VERSION.SDK_INT < 16) {
			pView.setBackgroundDrawable(pDrawable);
		}
		else {
			pView.setBackground(pDrawable);
		}
	}
	
	public static String second2Time(int mDurationInSec) {
		// Minutes are not capped at 60: 125 gives "2:05" and 3725 gives "62:05".
		int min  = (int)(mDurationInSec/60);
		int sec  = mDurationInSec%60;

		return String.format("%d:%02d", min, sec);
	}
	
	/**
	 * SD카드 유무 확인
	 * Manifest에 WRITE_EXTERNAL_STORAGE 퍼미션 필요함
	 * @return
	 */
	public static boolean checkExistSDCard() {
		// Only MEDIA_MOUNTED counts; a read-only mount returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * SD카드 사용 가능 용량(MB) 확인
	 * Manifest에 WRITE_EXTERNAL_STORAGE 퍼미션 필요함
	 * @return
	 */
	@SuppressLint("NewApi")
	public static long getAvailableStorageOnSDCardInMB() {
		long lAvailableSize = 0L;

		// Below API 18 the int getters are used, from 18 the long ones. Bytes are divided by 1 MiB
		// with truncation: 262,144 free blocks of 4,096 bytes is 1,073,741,824 bytes, reported as
		// 1024.
		if (Build.VERSION.SDK_INT < 18) {
			StatFs lStat = new StatFs( Environment.getExternalStorageDirectory().getPath());
			long lBlockSize = lStat.getBlockSize();
			long lAvailableBlocks = lStat.getAvailableBlocks();		
			lAvailableSize = lAvailableBlocks * lBlockSize;
			log("getAvailableStorageOnSDCardInMB : " + (lAvailableSize/(1024L*1024L)));
			return (lAvailableSize/(1024L*1024L));
		} 
		else {
			StatFs lStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			lAvailableSize = lStat.getAvailableBlocksLong() * lStat.getBlockSizeLong();
			log("getAvailableStorageOnSDCardInMB : " + (lAvailableSize/(1024L*1024L)));
			return (lAvailableSize/(1024L*1024L));
		}	
	}
	
	/** getCountry */
	public static JMCountry getCountry() {
		// Unrecognised codes fall back to JMCountry.ZZ.
		return JMCountry.getValue(getCountryISO(), JMCountry.ZZ);
	}
	
	private static String mCountryISO = "";
	/** getCountryISO */
	public static String getCountryISO() {
		// This local shadows the static field of the same name; the field is reached only as
		// Tool_App.mCountryISO, while the local just carries the value to the return.
		String mCountryISO = null;
		
		// A country stored in the easter-egg preference overrides every other source and skips
		// detection and the timestamp update.
		JMCountry lCountry = JMCountry.getValue(Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get(), JMCountry.ZZ);
		if (lCountry != JMCountry.ZZ) {
			Tool_App.mCountryISO = lCountry.getISOCode();
			log("getCountryISO EasterEgg mCountryISO: " + Tool_App.mCountryISO);
			return Tool_App.mCountryISO;
		}
		
		// Full detection runs when Tool_Common.isNotInInterval judges the stored check time
		// against a 24-hour window (1000 * 60 * 60 * 24 = 86,400,000 ms); otherwise the stored
		// result is returned.
		if(Tool_Common.isNotInInterval(Manager_Pref.CZZZ_CountryISO_LastCheckDateTime.get(), 1000 * 60 * 60 * 24)) {
			// The static field also acts as an in-process cache: if it already holds a code of two
			// or more characters, every lookup is skipped and that code is stored again with a new
			// timestamp.
			if(Tool_App.mCountryISO == null || Tool_App.mCountryISO.length() < 2) {
				try {
					// toUpperCase normalises the SIM country; any exception, including one from a
					// null result, resets the field to null so the next source is tried.
					Tool_App.mCountryISO = ((TelephonyManager) JMProject_AndroidApp.getApplication().getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
				} 
				catch (Throwable e) {
					Tool_App.mCountryISO = null;
				}
			} 

			if(Tool_App.mCountryISO == null || Tool_App.mCountryISO.length() < 2) {
				try {
					Tool_App.mCountryISO = ((TelephonyManager) JMProject_AndroidApp.getApplication().getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso().toUpperCase();
				} 
				catch (Throwable e) {
					Tool_App.mCountryISO = null;
				}
			}
			
			// Falls back on the UI language: the Chinese variants map to China, Korean, Japanese
			// and Thai to their countries, and everything else to ZZ.
			if(Tool_App.mCountryISO == null || Tool_App.mCountryISO.length() < 2) {
				switch(getLanguage()) {
					case Chinese:
					case Chinese_Simplified:
					case Chinese_Taiwan:
						Tool_App.mCountryISO = JMCountry.China.getISOCode();
						break;

					case Korean:
						Tool_App.mCountryISO = JMCountry.Korea.getISOCode();
						break;

					case Japanese:
						Tool_App.mCountryISO = JMCountry.Japan.getISOCode();
						break;

					case Thai:
						Tool_App.mCountryISO = JMCountry.Thailand.getISOCode();
						break;

					default:
						Tool_App.mCountryISO = JMCountry.ZZ.getISOCode();
				}
			}
			
			// Location is consulted only while the value is still null or shorter than two
			// characters; the China box is latitude 20–44, longitude 95–124.
			if(Tool_App.mCountryISO == null || Tool_App.mCountryISO.length() < 2) {
				SNGeoLocation loc = Manager_GeoLocation.getData();
				if(loc.mGeoLocation_Known == true && 20 <= loc.mGeoLocation_Latitude && loc.mGeoLocation_Latitude <= 44 && 95 <= loc.mGeoLocation_Longtitude && loc.mGeoLocation_Longtitude <= 124) {
					Tool_App.mCountryISO = JMCountry.China.getISOCode();
				}
			}
			
			if(Tool_App.mCountryISO == null || Tool_App.mCountryISO.length() < 2) {
				SNGeoLocation loc = Manager_GeoLocation.getData();
				// Japan needs latitude 23.7–45.77, longitude 124–153.59 and longitude minus
				// latitude of at least 94.57: latitude 35, longitude 139 gives 104 and qualifies;
				// latitude 40, longitude 125 gives 85 and does not.
				if(loc.mGeoLocation_Known == true && 23.7 <= loc.mGeoLocation_Latitude && loc.mGeoLocation_Latitude <= 45.77 && 124 <= loc.mGeoLocation_Longtitude && loc.mGeoLocation_Longtitude <= 153.59 && (loc.mGeoLocation_Longtitude - loc.mGeoLocation_Latitude) >= 94.57) {
					Tool_App.mCountryISO = JMCountry.Japan.getISOCode();
				}
			}
			
			if(Tool_App.mCountryISO == null || Tool_App.mCountryISO.length() < 2) {
				Tool_App.mCountryISO = JMCountry.ZZ.getISOCode();
			}
			
			// The result and the current time are stored, so calls within the window read
			// CZZZ_CountryISO__LastCheck instead of detecting again.
			Manager_Pref.CZZZ_CountryISO__LastCheck.set(Tool_App.mCountryISO);
			Manager_Pref.CZZZ_CountryISO_LastCheckDateTime.set(JMDate.getCurrentTime());
			mCountryISO = Tool_App.mCountryISO;
		}
		else {
			Tool_App.mCountryISO = Manager_Pref.CZZZ_CountryISO__LastCheck.get();
			mCountryISO = Tool_App.mCountryISO;
		}
		

		return mCountryISO;
	}
	
	/** getLanguage */
	public static JMLanguage getLanguage() {
		// Unrecognised codes fall back to English.
		return JMLanguage.getValue(getLanguageISO(), JMLanguage.English);
	}
	
	private static String mLanguageISO = "";
	/** getLanguageISO */
	public static String getLanguageISO() {
		String mLanguageISO = null;
		
		// Unlike getCountryISO there is no timer: each call reads the CZZ_LanguageISO preference,
		// and if that is unset or unknown it reads the configuration locale's language, falling
		// back to English's code when that is shorter than two characters.
		JMLanguage lLanguage = JMLanguage.getValue(Manager_Pref.CZZ_LanguageISO.get(), JMLanguage.ZZ);
		if(lLanguage != JMLanguage.ZZ) {
			Tool_App.mLanguageISO = lLanguage.getISOCode();
		}
		else {
			Tool_App.mLanguageISO = JMProject_AndroidApp.getApplication().getAppContext().getResources().getConfiguration().locale.getLanguage();
			
			if(Tool_App.mLanguageISO == null || Tool_App.mLanguageISO.length() < 2) {
				Tool_App.mLanguageISO = JMLanguage.English.getISOCode();
			}
		}
		
		mLanguageISO = Tool_App.mLanguageISO;
		return mLanguageISO;
	}
	

	//========================================================================================
	// Wide Display
	/** isWideDisplay */
	public static boolean isWideDisplay() {
		
		boolean lIsWideDisplay = false;

		log("ratio: " + getDisplayHeight() + "/" + getDisplayWidth());
		// This log line divides ints, so it shows a truncated quotient; the test below divides
		// floats.
		log("ratio: " + (getDisplayHeight() / getDisplayWidth()) + " <= " +((float)4/3));
		// Height over width of at most 4/3 counts as wide: 768 / 1024 = 0.75 passes, 1920 / 1080 ≈
		// 1.78 does not.
		if((((float)getDisplayHeight() / (float)getDisplayWidth()) <= (((float)4/3)))) { lIsWideDisplay= true; log("ratio Wide");}
		
		return lIsWideDisplay;
	}
	
	/** sNextGeneratedId */
	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
	/** generateViewId */
	public static int generateViewId() {
	    // Compare-and-set loop: if another thread changes the counter between get and
	    // compareAndSet, the attempt is retried, so concurrent callers get distinct values until
	    // the counter wraps.
	    for (;;) {
	        final int result = sNextGeneratedId.get();
	        // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
	        int newValue = result + 1;
	        // After 0x00FFFFFF is handed out the counter goes back to 1, so 0 is never returned.
	        if (newValue > 0x00FFFFFF) {
	        	newValue = 1; // Roll over to 1, not 0.
	        }
	        if (sNextGeneratedId.compareAndSet(result, newValue)) {
	            return result;
	        }
	    }
	}
	
	/** getMakedId */
	public static int getMakedId(View pView) {
		// Devices below API 17 use the local counter, later ones the platform generator; the
		// view's existing ID is replaced in both cases.
		if(Build.VERSION.SDK_INT < 17) {
			pView.setId(generateViewId());
		}
		else {
			pView.setId(View.generateViewId());
		}
		return pView.getId();
	}
	
	public static void getImageWithCropFromGallery_Signup(Activity pActivity) {
		// Each entry point passes its own RequestCode_PickGallery_ value, so the Activity's
		// onActivityResult can tell which screen made the request.
		new ImageWithCropFromGallery(pActivity).start(RequestCode_PickGallery_Signup);
	}
	
	public static void getImageWithCropFromGallery_SignupSub(Activity pActivity) {
		new ImageWithCropFromGallery(pActivity).start(RequestCode_PickGallery_SignupSub);
	}
	
	public static void getImageWithCropFromGallery_Modify(Activity pActivity) {
		new ImageWithCropFromGallery(pActivity).start(RequestCode_PickGallery_Modify);
	}
	
	public static void getImageWithCropFromGallery_Modify_Channel(Activity pActivity) {
		new ImageWithCropFromGallery(pActivity).start(RequestCode_PickGallery_Modify_Channel);
	}
	
	/** RequestCode_PickGallery_Signup */
	final public static int RequestCode_PickGallery_Signup = 5001;

	/** RequestCode_PickGallery_SignupSub */
	final public static int RequestCode_PickGallery_SignupSub = 5002;

	/** RequestCode_PickGallery_Modify */
	final public static int RequestCode_PickGallery_Modify = 5003;

	/** RequestCode_PickGallery_Modify_Channel */
	final public static int RequestCode_PickGallery_Modify_Channel = 5004;

	/** RequestCode_Crop_Signup */
	final public static int RequestCode_Crop_Signup = 6001;

	/** RequestCode_Crop_SignupSub */
	final public static int RequestCode_Crop_SignupSub = 6002;

	/** RequestCode_Crop_Modify */
	final public static int RequestCode_Crop_Modify = 6003;

	/** RequestCode_Crop_Modify_Channel */
	final public static int RequestCode_Crop_Modify_Channel = 6004;

	/** ImageWithCropFromGallery */
	public static class ImageWithCropFromGallery {

		private Activity mActivity;

		/** log */
		private static void log(String pLog) {
			JMLog.e("ImageWithCropFromGallery] " + pLog);
		}

		/** ImageWithCropFromGallery */
		public ImageWithCropFromGallery(Activity pActivity) {
			mActivity = pActivity;
		}

		/** start PickGallery */
		public void start(int pRequestCodePick_Gallery) {
			log("Start PickGallery");

			// The picked image arrives in mActivity's onActivityResult under the given request
			// code; this class only launches the picker.
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			mActivity.startActivityForResult(intent, pRequestCodePick_Gallery);
		}

	}
	
	public static String getFileName(File pFile, boolean pDeleteExt) {
		String name = pFile.getName();
		if(pDeleteExt){
			name = deleteExt(name);
		}
		return name;
		
	}
	
	public static String deleteExt(String pName){
		// Only the text after the last dot is removed: "clip.tar.gz" becomes "clip.tar",
		// ".nomedia" becomes "", and a name without a dot comes back unchanged.
		int lastDot = pName.lastIndexOf(".");
		// No extension to remove
		if(lastDot < 0) {
			return pName;
		}
		return pName.substring(0, lastDot);
	}

	
	/**
	 * 10,000 이상의 수를 k 단위로, 1,000,000 이상의 수를 m 단위로 변환
	 * @param pCount
	 * @return
	 */
	public static String countConvertToString(long pCount) {

		log("<<<<<<<<<<  countConvertToString  >>>>>>>>>>>>>>>>");

		log("input: " + pCount);
		String lCount = "";
		// 10,000(만) 이하

		if(pCount <= 10000) {
			if(pCount == 10000) {
				lCount = (pCount / 1000) + "k";
			}
			else {
				lCount = pCount + "";
			}
		}
		
		// 10,000(만) 초과 100,000(10만) 이하
		else if(pCount <= 100000) {
			if(pCount == 100000) {
				lCount = (pCount / 1000) + "k";
			}
			else {
				// Reads digits from the float's string form: 12,345 gives "12.345", whose fourth
				// character "3" is not "0", so "12.3k"; 20,000 gives "20.0" and becomes "20k".
				float count = pCount / 1000f;
				String num = count + "";
				if(num.substring(3,4).compareTo("0") == 0) {
					lCount = num.substring(0, 2) + "k";
				}
				else {
					lCount = num.substring(0, 4) + "k";
				}
			}
		}
		
		// 100,000(10만) 초과 1(백)만 이하
		else if(pCount <= 1000000) {
			if(pCount == 1000000) {
				lCount = (pCount / 1000000) + "m";
			}
			else {
				// Truncates to whole thousands: 123,456 gives "123k" and 999,999 gives "999k".
				int count = (int) (pCount / 1000);
				lCount = count + "k";
			}
		}
		
		// 1(백)만 초과 10(백)만 이하
		else if(pCount <= 10000000) {
			if(pCount == 10000000) {
				lCount = (pCount / 1000000) + "m";
			}
			else {
				float count = pCount / 1000000f;
				// The third character is the first decimal digit: 2,500,000 gives "2.5", so
				// "2.5m"; 3,000,000 gives "3.0", so "3m".
				String num = count + "";
				String s1 = num.substring(2, 3);
				log("s1: " + s1);
				if(s1.compareTo("0") == 0) {
					lCount = num.substring(0, 1) + "m";
				}
				else {
					lCount = num.substring(0, 3) + "m";
				}
			}
		}
		
		// 10(백)만 초과 100(백)만 이하
		else if(pCount <= 100000000){
			if(pCount == 100000000) {
				lCount = (pCount / 1000000) + "m";
			}
			else {
				// Truncates to whole millions: 45,678,901 gives "45m".
				int count = (int) (pCount / 1000000);
				lCount = count + "m";
			}

		}

		// Counts above 100,000,000 match no branch, so "" is returned.
		log("output: " + lCount);

		return lCount;
	}
	
	public static String toNumFormat(long num) {
        // Groups thousands with the default locale's separator: 1234567 becomes "1,234,567" where
        // the separator is a comma.
        DecimalFormat df = new DecimalFormat("#,###");

        return df.format(num);
    }
	
	public static int getStatusBarHeight(Activity pActivity) {


		Rect rectgle= new Rect();
		Window window= pActivity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
		// The top of the window's visible display frame, read from the decor view, is taken as the
		// status bar height.
		int StatusBarHeight= rectgle.top;

		return StatusBarHeight;
	}
	
	public static boolean isEverySingSuportCountry() {
		// True for exactly five countries; getCountry() is evaluated again for each comparison.
		if(getCountry() == JMCountry.Korea
			|| getCountry() == JMCountry.Japan
			|| getCountry() == JMCountry.Thailand
			|| getCountry() == JMCountry.Philippines
			|| getCountry() == JMCountry.China
			) {
			return true;
		}

		return false;
	}
	
	
	public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
	    // Every descendant is enabled or disabled, along with its clickable and
	    // focusable-in-touch-mode flags, recursing into nested ViewGroups; the root's own flags
	    // stay as they were.
	    int childCount = viewGroup.getChildCount();
	    for (int i = 0; i < childCount; i++) {
	        View view = viewGroup.getChildAt(i);
	        view.setEnabled(enabled);
	        view.setClickable(enabled);
			view.setFocusableInTouchMode(enabled);
			if (view instanceof ViewGroup) {
	            enableDisableViewGroup((ViewGroup) view, enabled);
	        } else if (view instanceof ListView) {
	            view.setEnabled(enabled);
	            ListView listView = (ListView) view;
	            int listChildCount = listView.getChildCount();
	            for (int j = 0; j < listChildCount; j++) {
	                listView.getChildAt(j).setEnabled(enabled);
	            }
	        }
	    }
	}
	
	public static float getDensity() {
		DisplayMetrics d = getApplication().getAppContext().getResources().getDisplayMetrics();
		// For example 2.0 where 1 dp is 2 px.
		return d.density;
	}
	
	public static void setTicker(String text, Context contx, LinearLayout linear, TextView tv) {

		// Empty text leaves the layout untouched; otherwise linear is cleared and tv becomes its
		// only child.
		if(!"".equals(text)) {
			linear.removeAllViews();

			// measure(0, 0) measures with UNSPECIFIED specs, giving the text's natural size, which
			// is then fixed as tv's layout params with weight 1.
			tv.measure(0, 0);
			float width = tv.getMeasuredWidth();
			float height= tv.getMeasuredHeight();
			//필요하다면 화면의 크기를 구한다.
			float screenWidth = Tool_App.getDisplayWidth();

			tv.setLayoutParams(new LinearLayout.LayoutParams((int)width, (int)height, 1));
			log("width and screenwidth are" + width + "/" + screenWidth+"///" + tv.getMeasuredWidth() );
			//텍스트가 화면크기보다 크면 그만큼 더 이동한다.
			float toXDelta;
			// The scroll starts at screenWidth and ends fully past the left edge: 600 px text on a
			// 1080 px screen ends at -1080; 1500 px text (d = 420) ends at -(1080 + 420) = -1500.
			float d = width - (screenWidth - 0);
			if(d < 0){
				toXDelta = (0 - screenWidth);
			}else{
				toXDelta = (0 - screenWidth - d);
			}

			log("ticker test screenWidth=" + screenWidth + " toXDelta=" + toXDelta);

			Animation mAnimation = new TranslateAnimation(screenWidth,toXDelta,0,0);
			// Each pass takes 10,000 ms whatever the distance, so longer text moves faster; it
			// restarts from the right edge indefinitely.
			mAnimation.setDuration((long) (10000));
			//처음부터 다시 반복한다.
			mAnimation.setRepeatMode(Animation.RESTART);
			//무한 반복                
			mAnimation.setRepeatCount(Animation.INFINITE);
			tv.setAnimation(mAnimation);
			//TextView를 linear에 붙인다.
			linear.addView(tv); 
		}
		// linear는 TextView의 부모 LineaLayout이다.
	}
	
	/**
	 * 라운드 처리된 이미지 반환
	 * @param bitmap		원본
	 * @param pixels	곡률 (값이 클수록 모서리가 더 둥글어짐)
	 * @return
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
		// The result is a new ARGB_8888 bitmap of the same size; the source bitmap is only read.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		// The mask is inset 5 px on every side, so a 100x100 source yields a rounded 90x90 image
		// area inside a transparent 5 px border.
		final Rect rect = new Rect(5, 5 , bitmap.getWidth()-5, bitmap.getHeight()-5);
		final RectF rectF = new RectF(rect);
		final float roundPx = pixels;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps source pixels only where the rounded rectangle was painted, so the
		// rectangle's colour never shows in the result.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}
	
	public static int getMainColor() {
		return getContext().getResources().getColor(R.color.app_theme_main_color);
	}

	private static SoundPool sShutterSoundPool = null;
	private static volatile int sShutterSoundID = 0;
	private static volatile boolean sShutterSoundLoaded = false;

	/**
	 * synchronized so only one SoundPool is created. The first call only starts loading, and its
	 * sound plays in onLoadComplete once loading succeeds (status 0). Later calls play at once if
	 * loaded, and calls made while the first load is pending play nothing.
	 */
	public static synchronized void playShutterBGM(Context pContext) {
		if(sShutterSoundPool == null) {
			// Up to 5 simultaneous streams on STREAM_MUSIC; the pool stays in the static field for
			// the process lifetime.
			sShutterSoundPool = new SoundPool(5,AudioManager.STREAM_MUSIC , 0);
			sShutterSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					if(status == 0) {
						sShutterSoundLoaded = true;
						soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
					}
				}
			});
			sShutterSoundID = sShutterSoundPool.load(pContext, R.raw.sound_shutter, 1);
		}
		else if(sShutterSoundLoaded) {
			sShutterSoundPool.play(sShutterSoundID, 1f, 1f, 0, 0, 1f);
		}
	}

	public static String escapeHtml(CharSequence text) {
		StringBuilder out = new StringBuilder();
		// For example "a<b" becomes "a&lt;b"; characters outside printable ASCII become numeric
		// references, and runs of spaces keep their width.
		withinStyle(out, text, 0, text.length());
		return out.toString();
	}

	private static void withinStyle(StringBuilder out, CharSequence text, int start, int end) {
		for (int i = start; i < end; i++) {
			char c = text.charAt(i);

			if (c == '<') {
				out.append("&lt;");
			} 
			else if (c == '>') {
				out.append("&gt;");
			} 
			else if (c == '&') {
				out.append("&amp;");
			} 
			else if (c >= 0xD800 && c <= 0xDFFF) {
				// A high surrogate followed by a low one becomes a single reference to the
				// combined code point: U+1F600 gives "&#128512;". An unpaired surrogate produces
				// no output.
				if (c < 0xDC00 && i + 1 < end) {
					char d = text.charAt(i + 1);
					if (d >= 0xDC00 && d <= 0xDFFF) {
						i++;
						int codepoint = 0x010000 + (((int) c - 0xD800) << 10) + ((int) d - 0xDC00);
						out.append("&#").append(codepoint).append(";");
					}
				}
			} 
			else if (c > 0x7E || c < ' ') {
				out.append("&#").append((int) c).append(";");
			} 
			else if (c == ' ') {
				// Every space in a run except the last becomes &nbsp;: two spaces give "&nbsp; ",
				// three give "&nbsp;&nbsp; ".
				while (i + 1 < end && text.charAt(i + 1) == ' ') {
					out.append("&nbsp;");
					i++;
				}

				out.append(' ');
			} 
			else {
				out.append(c);
			}
		}
	}	
	
	public static String getEventURL_Mobile(long pBoardUUID) {
		// The long is turned into bytes by Tool_Common.longToByte and web-safe Base64-encoded; the
		// String overload appends its argument to the query without encoding.
		return getEventURL_Mobile(JMBase64.encodeWebSafe(Tool_Common.longToByte(pBoardUUID), false));
	}

	public static String getEventURL_Mobile(String pBoardUUID) {
		return "http://board.app.example/get_event.sm?uuid=" + pBoardUUID;
	}
	
	public static String getNoticeURL_Mobile(long pBoardUUID) {
		// Same encoding as getEventURL_Mobile(long), for the board endpoint.
		return getNoticeURL_Mobile(JMBase64.encodeWebSafe(Tool_Common.longToByte(pBoardUUID), false));
	}

	public static String getNoticeURL_Mobile(String pBoardUUID) {
		return "http://board.app.example/get_board.sm?uuid=" + pBoardUUID;
	}
	
	public static String getBoardLang() {
		String language;
		// Follows the detected country, not the UI language: Taiwan gets Chinese_Taiwan, and any
		// country not listed, ZZ included, gets English.
		switch(Tool_App.getCountry()) {
			case China:
				language = JMLanguage.Chinese_Simplified.getISOCode();
				break;
	
			case Korea:
				language = JMLanguage.Korean.getISOCode();
				break;
			
			case Japan:
				language = JMLanguage.Japanese.getISOCode();
				break;
	
			case Taiwan:
				language = JMLanguage.Chinese_Taiwan.getISOCode();
				break;
				
			case Thailand:
				language = JMLanguage.Thai.getISOCode();
				break;
				
			default:	
				language = JMLanguage.English.getISOCode();
				break;
		}
		
		return language;
	}
}
