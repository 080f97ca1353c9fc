/*
 * Declares the app's persisted settings as public static fields, each a typed wrapper over one
 * SharedPreferences file named "Pref" opened in private mode. A wrapper holds no key of its own.
 * On every get or set it calls getPrefName, which scans this class's static fields by reflection
 * and uses the name of the field holding that wrapper as the key. Setters commit synchronously,
 * and when a read throws, getters delete the stored entry and fall back to the wrapper's default.
 * Preference_JMStructure differs by storing a JSON string and caching the decoded object in
 * memory.
 */
package kr.co.lorbemex.lib.manager;

import android.app.Activity;
import android.content.SharedPreferences.Editor;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everyshot.server.message.JMM_ZZ_AppInitialValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Manager_Pref {

	private static void log(String pLog) {
		JMLog.e("Manager_Pref] " + pLog);
	}

	/**
	 * Maps a wrapper to the name of the static field that holds it; that name is the key the value
	 * is stored under.
	 */
	private static String getPrefName(Object pPref) {
		// Each get and set repeats this scan. The wrappers here don't override equals, so the
		// match is by identity and only the field holding this very object matches. A static field
		// whose value is null throws on equals, and it is logged and skipped.
		for (Field fd : Manager_Pref.class.getDeclaredFields()) {
			if (Modifier.isStatic(fd.getModifiers())) {
				try {
					if (fd.get(null).equals(pPref)) {
						return fd.getName();
					}
				} catch (Exception e) {
					JMLog.ex(e);
				}
			}
		}
		// Reached when no static field of Manager_Pref holds the object, for example a wrapper
		// built elsewhere; the null name is then passed on as the key.
		return null;
	}
	
	/** SharedPreferences의 Key 값을 나타냅니다. */
	private static final String SharedPrefrences_Key = "Pref";

	public static class Preference_String {
		private String mDefaultValue;
		public Preference_String(String pDefaultValue) {
			mDefaultValue = pDefaultValue;
		}
		public void set(String pValue) {
			Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
			editor.putString(getPrefName(this), pValue);
			// commit() writes to storage synchronously before returning, so every set blocks the
			// calling thread.
			editor.commit();
		}
		public String get() {
			try {
				return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).getString(getPrefName(this), mDefaultValue);
			} catch (Exception e) {
				// A read that throws is treated as a corrupt entry, for example the
				// ClassCastException Android raises when the key holds a value of another type.
				// The entry is removed and the default returned, so the next read finds no key and
				// uses the default directly.
				JMLog.ex(e);
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.remove(getPrefName(this));
				editor.commit();
				return mDefaultValue;
			}
		}
	}

	public static class Preference_float {
		private float mDefaultValue;
		public Preference_float(float pDefaultValue) {
			mDefaultValue = pDefaultValue;
		}
		public void set(float pValue) {
			Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
			editor.putFloat(getPrefName(this), pValue);
			editor.commit();
		}
		public float get() {
			try {
				// Same recovery as above: if this key was once written with putInt, getFloat
				// throws ClassCastException, the key is removed and mDefaultValue comes back.
				return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).getFloat(getPrefName(this), mDefaultValue);
			} catch (Exception e) {
				JMLog.ex(e);
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.remove(getPrefName(this));
				editor.commit();
				return mDefaultValue;
			}
		}
	}

	public static class Preference_int {
		private int mDefaultValue;
		public Preference_int(int pDefaultValue) {
			mDefaultValue = pDefaultValue;
		}
		public void set(int pValue) {
			Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
			editor.putInt(getPrefName(this), pValue);
			editor.commit();
		}
		public int get() {
			try {
				return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).getInt(getPrefName(this), mDefaultValue);
			} catch (Exception e) {
				JMLog.ex(e);
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.remove(getPrefName(this));
				editor.commit();
				return mDefaultValue;
			}
		}
	}

	public static class Preference_long {
		private long mDefaultValue;
		public Preference_long(long pDefaultValue) {
			mDefaultValue = pDefaultValue;
		}
		public void set(long pValue) {
			Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
			editor.putLong(getPrefName(this), pValue);
			editor.commit();
		}
		public long get() {
			try {
				// getLong does not widen a stored int, so a key that held an int throws here and
				// is reset to the default.
				return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).getLong(getPrefName(this), mDefaultValue);
			} catch (Exception e) {
				JMLog.ex(e);
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.remove(getPrefName(this));
				editor.commit();
				return mDefaultValue;
			}
		}
	}

	public static class Preference_boolean {
		private boolean mDefaultValue;
		public Preference_boolean(boolean pDefaultValue) {
			mDefaultValue = pDefaultValue;
		}
		public void set(boolean pValue) {
			Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
			editor.putBoolean(getPrefName(this), pValue);
			editor.commit();
		}
		public boolean get() {
			try {
				return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).getBoolean(getPrefName(this), mDefaultValue);
			} catch (Exception e) {
				JMLog.ex(e);
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.remove(getPrefName(this));
				editor.commit();
				return mDefaultValue;
			}
		}
	}

	public static class Preference_enum<T extends Enum<T>> {
		private Class<T> mEnumClass;
		private T mDefaultValue;
		public Preference_enum(Class<T> pEnumClass, T pDefaultValue) {
			mEnumClass = pEnumClass;
			mDefaultValue = pDefaultValue;
		}
		public void set(T pValue) {
			Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
			// Stores the constant's name(), so pValue must be non-null; renaming a constant leaves
			// a stored name that get() cannot resolve.
			editor.putString(getPrefName(this), pValue.name());
			editor.commit();
		}
		public T get() {
			try {
				// The default is passed as its name and converted back. A stored name with no
				// matching constant makes Enum.valueOf throw IllegalArgumentException, which drops
				// the entry and returns mDefaultValue.
				return Enum.valueOf(mEnumClass, JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).getString(getPrefName(this), mDefaultValue.name()));
			} catch (Exception e) {
				JMLog.ex(e);
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.remove(getPrefName(this));
				editor.commit();
				return mDefaultValue;
			}
		}
	}

	/**
	 * Persists a JMStructure as its toJSON() string and keeps the decoded object in mLastValue, so
	 * get() hands back the same instance until set replaces it. Callers may change that instance
	 * and save it with update().
	 */
	public static class Preference_JMStructure<T extends JMStructure> {
		private Class<T> mClass;
		private T mLastValue = null;
		/**
		 * pDefaultValue is not kept; every default comes from mClass.newInstance(), so T needs an
		 * accessible no-argument constructor.
		 */
		public Preference_JMStructure(Class<T> pClass, T pDefaultValue) {
			mClass = pClass;
		}
		public void set(T pValue) {
			try {
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.putString(getPrefName(this), pValue.toJSON());
				editor.commit();
				// The cache is updated only after a successful commit. When toJSON or the write
				// throws, the key is removed but mLastValue keeps its previous value.
				mLastValue = pValue;
			} catch (Throwable e) {
				JMLog.ex(e);
				Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
				editor.remove(getPrefName(this));
				editor.commit();
			}
		}
		public T get() {
			// Once a value is cached, later reads skip SharedPreferences entirely.
			if (mLastValue != null) {
				return mLastValue;
			} else {
				try {
					String lJSON = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).getString(getPrefName(this), "");
					// "" is the getString default, so an absent key and a stored empty string both
					// give a fresh instance.
					if (lJSON == null || lJSON.length() <= 0) {
						// DefaultValue
						T lData = mClass.newInstance();
						mLastValue = lData;
						return mLastValue;
					} else {
						T lData = mClass.newInstance();
						lData.fromJSON(lJSON);
						mLastValue = lData;
						return mLastValue;
					}
				} catch (Exception e) {
					JMLog.ex(e);
					Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Activity.MODE_PRIVATE).edit();
					editor.remove(getPrefName(this));
					editor.commit();
					try {
						T lData = mClass.newInstance();
						mLastValue = lData;
						return mLastValue;
					} catch (Throwable e2) {
						// Returns null only when mClass cannot be instantiated, even after the
						// stored key has been cleared.
						return null;
					}
				}
			}
		}
		/**
		 * Writes the cached object back, so call get() or set() first. With mLastValue still null,
		 * set() throws inside its try, and the catch removes the stored key.
		 */
		public void update() {
			set(mLastValue);
		}
	}

	/**
	 * The field name itself is the SharedPreferences key, here "CZZ_Debugging". Renaming any field
	 * below makes its old value unreachable, and get() then returns the default.
	 */
	public static Preference_boolean CZZ_Debugging = new Preference_boolean(false);

	/**
	 * The default is the ISO code of JMLanguage.ZZ, evaluated once when the class loads.
	 */
	public static Preference_String CZZ_LanguageISO = new Preference_String(JMLanguage.ZZ.getISOCode());

	public static Preference_String CUser_LastLoginMethod = new Preference_String("");

	public static Preference_String CZZZ_CountryISO__LastCheck = new Preference_String("");

	public static Preference_String CZZZ_RememberUserEmail = new Preference_String("");

	public static Preference_long CZZZ_CountryISO_LastCheckDateTime = new Preference_long(0);

	public static Preference_long CZZZ_Cache_LastCheckDateTime = new Preference_long(0);

	public static Preference_long CZZZ_Cache_LastCheckDateTime_Japan = new Preference_long(0);

	/** 로그인 후 피드 페이지를 바로 보여줄 것인가? */
	public static Preference_boolean CZZ_GoFeedAfterLogin = new Preference_boolean(false);

	/** 중국에 대해서 CDN을 사용할 것인가? */
	public static Preference_boolean CZZ_UseChinaCDNAtChina = new Preference_boolean(true);

	/** 대한민국에 대해서 위치정보는 없는 것으로 친다. */
	public static Preference_boolean CZZ_GeoLocationNoDataAtKorea = new Preference_boolean(true);

	/** 업로드시 사용되는 기기의 가로 크기 */
	public static Preference_int CZZ_Device_WIDTH = new Preference_int(480);

	/** 업로드시 사용되는 기기의 세로 크기 */
	public static Preference_int CZZ_Device_HEIGHT = new Preference_int(640);

	/** 동영상 업로드 진행상황 */
	public static Preference_int C2Upload_Video_Progress = new Preference_int(0);

	/** 내 채널 탭 위치 */
	public static Preference_int C1_MyChannel_TabIdx = new Preference_int(0);

	/** 내 채널 녹화 모드 전환시 토스트 카운트 */
	public static Preference_int C1_MyChannel_Toast0_Count_Recording = new Preference_int(0);

	/** 내 채널 BGM 선택 녹화시 토스트 카운트 */
	public static Preference_int C1_MyChannel_Toast1_Count_SelectBGM = new Preference_int(0);

	/** 내 채널 배경음 믹싱시 토스트 카운트 */
	public static Preference_int C1_MyChannel_Toast2_Count_MixBGM = new Preference_int(0);

	/** 홈 탭 유무 */
	public static Preference_boolean C0_Is_Home_Tab = new Preference_boolean(false);
	
	/** ADD Off 기능 Flag */
	public static Preference_boolean CZZ_AddOff = new Preference_boolean(false);
	
	/** IGA WORK 가 활성화되어 있는지 */
	public static Preference_boolean CZZ_IGAWork_Enable = new Preference_boolean(true);
	
	/** 알림 설정 */
	public static Preference_boolean CZZ_Setting_ReceiveNotifications = new Preference_boolean(true);
	
	/** 앱 종료 유무 */
	public static Preference_boolean CZZ_App_Destroy = new Preference_boolean(false);
	
	/** 피드 글쓰기 탭 Idx (0 : normal, 1: hashTag) */
	public static Preference_int C1_FMainFeed_Write_Tab_Idx = new Preference_int(1);
	
	/** 피드 글보기 탭 Idx (0 : Comment, 1: Translate) */
	public static Preference_int C1_FMainFeed_Comment_Tab_Idx = new Preference_int(0);
	
	/** 피드 글보기 번역 샹태 */
	public static Preference_boolean C1_FMainFeed_Comment_Translate = new Preference_boolean(true);
	
	/** 촬영 버튼 레코딩 모드 */
	public static Preference_boolean C2_Recorder_RecMode = new Preference_boolean(true);
	
	/** 내 소식 LastCheckDateTime */
	public static Preference_long C3_My_News_LastCheckDateTime = new Preference_long(0);
	
	/** 내 이벤트 LastCheckDateTime */
	public static Preference_long C3_My_Event_LastCheckDateTime = new Preference_long(0);
	
	/** 이에 라이브 플래그 */
	public static Preference_boolean CZZ_Uplaod_EditorsPick = new Preference_boolean(true);
	
	/** 이에 라이브 플래그 토스트 */
	public static Preference_int CZZ_Uplaod_Toast_Count_AgreeToEditorsPick = new Preference_int(0);
	
	/** 탭 위치 */
	public static Preference_int CZ_Main_Tab_Index = new Preference_int(1);

	/** 기기 기본 볼륨 */
	public static Preference_int CZ_Device_Default_Vol = new Preference_int(0);
	
	/** 피드 들어가기 직전 음량 */
	public static Preference_int CZ_Feed_Device_Default_Vol = new Preference_int(3);
	
	/** 피드 음량 변경 */
	public static Preference_int CZ_Feed_Device_Chnaged_Vol = new Preference_int(0);
	
	/** 볼륨 변경 됬는지 여부 */
	public static Preference_boolean CZ_Device_Vol_Changed = new Preference_boolean(false);
	
	/** 미디어 볼륨 키 컨트롤 활성화 */
	public static Preference_boolean CZ_Is_Music_Vol_On = new Preference_boolean(true);
	
	/** GCM Key */
	public static Preference_String GCM_REG_ID = new Preference_String("");
	
	/** 서버로 GCM 키를 저장 했는지 여부 */
	public static Preference_boolean CZZ_SENT_TOKEN_TO_SERVER = new Preference_boolean(false);
	
	/** GCM 키 COMPLETE Flag */
	public static Preference_boolean CZZ_REGISTRATION_COMPLETE = new Preference_boolean(false);
	
	/**
	 * Defaults to -1 where the other long settings default to 0, so get() yields -1 until a value
	 * has been stored.
	 */
	public static Preference_long CZZ_DeviceRegstrationIDForPush_LastCommitted = new Preference_long(-1);

	/** 뮤비모드 구분 값 */
	public static Preference_boolean C2_IS_MusicVideo_Mode = new Preference_boolean(false);
	
	/** 이스터 에그 - 언어 강제 세팅 */
	public static Preference_String CZZ_EasterEgg_Setting_LanguageISO = new Preference_String(JMLanguage.ZZ.getISOCode());
	
	/** 이스터 에그 - 국가 강제 세팅 */
	public static Preference_String CZZ_EasterEgg_Setting_CountryISO = new Preference_String(JMCountry.ZZ.getISOCode());

	/** 이스터 에그 - ADD OFF TEST 모드 */
	public static Preference_boolean CZZ_EasterEgg_AddOffMode = new Preference_boolean(false);
	
	/** App 초기값*/
	public static Preference_JMStructure<JMM_ZZ_AppInitialValues> AppInitialValues = new Preference_JMStructure<JMM_ZZ_AppInitialValues>(JMM_ZZ_AppInitialValues.class, new JMM_ZZ_AppInitialValues());
}
