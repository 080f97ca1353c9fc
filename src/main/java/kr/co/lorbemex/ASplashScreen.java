/*
 * Shows a splash image, reads any push or deep-link data from the launching intent, and then
 * routes to the main or intro screen. onCreate compares the current time with a configured event
 * window. Before the window it downloads the event image into the cache but shows the default
 * image. During the window it shows the event image. After the window it deletes the cached copy.
 * onCreate also resets device preferences, starts the Igaw SDKs and starts GCM registration when
 * Play Services is available. onResume schedules init() one second later on the shared handler.
 * init() checks the saved user with the server and opens AMain, or falls back to startNextScreen;
 * both read the push fields that getPushData set during onCreate.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.igaworks.IgawCommon;
import com.igaworks.liveops.IgawLiveOps;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.io.JMFileStream;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everyshot.server.message.JMM_User_Get;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.TimeZone;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.gcm.RegistrationIntentService;
import kr.co.lorbemex.lib.AppInitalValues;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.GCMSNPush;
import kr.co.lorbemex.recorder.Util;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.util.Cache;
import kr.co.lorbemex.util.SimpleLog;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ASplashScreen extends BaseActivity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Shared by onResume and onDestroy, which both remove the pending runnable, so at most one
	 * init() is queued and none runs after destruction.
	 */
	Handler handler = new Handler();
	private AQuery mAquery;
	private ImageView mIV_Splash;
	
	/**
	 * Stays empty when no event splash is configured; onCreate tests its length before using the
	 * event window.
	 */
	private String mSplashName = "";
	private static final String SPLASH_EXT = ".png";
	private static final String SPLASH_FOLDER = "android/splash/";
	
	
	/**
	 * mPush and mIsPush are filled once by getPushData in onCreate and read later by init() and
	 * startNextScreen() to forward the payload to AMain.
	 */
	private Intent mPushIntent;
	private GCMSNPush mPush;
	private boolean mIsPush = false;	
	
	static void log(String pLog){
		JMLog.e("ASplashScreen] "+pLog );
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log("onCreate CONSTANTS.mISAppRunning="+CONSTANTS.mISAppRunning);
		// init() sets this flag to true, so a splash launched while the app is already running
		// finishes at once.
		if(CONSTANTS.mISAppRunning) {
			finish();
		}
		
		CONSTANTS.mIsPushFeedScreen = false;
		
		setContentView(R.layout.a_splash);
		mAquery = new AQuery(this);
		mIV_Splash = (ImageView) findViewById(R.id.iv_splash);
		
		long eventStartT = AppInitalValues.getSplashStartTime();
		long eventEndT = AppInitalValues.getSplashEndTime();
		mSplashName = AppInitalValues.getSplashImageName();
		
		log("Get Splash data eventStartT="+eventStartT+" eventEndT="+eventEndT);
		log("Get Splash data mSplashName="+mSplashName);
		// A zero start or end time or an empty image name means no event is configured, and the
		// default image is shown.
		if(eventStartT != 0 && eventEndT != 0 && mSplashName.length() != 0){
			
			long curT = new JMDate(JMDate.getCurrentTime()).getTime();
			log("Get Splash cur date l_Date="+curT);
			
			// Before the window the image is fetched early so it is cached when the window opens.
			// The screen still shows the default image; callbeforeback stores the file. Example:
			// start=1000, end=2000, now=500 takes this branch.
			if(curT < eventStartT){
				String splashUrl = getSplashUrl();
				if(Tool_App.isNetworkAvailable() && !Cache.checkCache(splashUrl)) {
					log("Get Splash pre download=");
					File file = Cache.getTempFile();
					mAquery.download(splashUrl, file, this, "callbeforeback");
				}
				else {
					log("Get Splash pre is exist");
					setDefaultSplash();
				}
			} else if(eventStartT <= curT && curT <= eventEndT){
				log("setPlash");
				setSplash();
			} else if(eventEndT < curT){
				String splashUrl = getSplashUrl();
				if(!splashUrl.isEmpty() && Cache.checkCache(splashUrl)) {
					log("delete before Plash");
					Manager_File.delete(Cache.getFile(splashUrl));
				}
				setDefaultSplash();
			} else {
				setDefaultSplash();
			}
			
		} else {
			log("setDefaultSplash 1");
			setDefaultSplash();
		}
        // Must run before the delayed init() fires, because init() and startNextScreen() read
        // mIsPush and mPush.
        getPushData();
        
        initPreperence();
		
     // IGAWorks setUserId 설정
    		long lUUID=  Manager_Login.getUserUUID();
    		String uuid="" +lUUID ;
    		log("IgawCommon setUserId uuid=" + uuid);
     		IgawCommon.startApplication(this);
          IgawCommon.setUserId(uuid);

          IgawLiveOps.initialize(this);
          IgawLiveOps.setNotificationIconStyle(
                  getApplicationContext(), 
                  "ic_notification", 
                  "", 
                  0);
 		
          
           // Passes the launch intent through the same deep-link handling used for later intents,
           // so a deep link that cold-starts the app is also handled.
           onNewIntent(getIntent());       
      
          if (checkPlayServices()) {
              log("checkPlayServices start service");
              Intent intent = new Intent(this, RegistrationIntentService.class);
              startService(intent);
          }
         
          AppInitalValues.update();
		
	}

	private void setDefaultSplash(){
		mIV_Splash.setImageDrawable(new RD_Resource(R.drawable.aa_splash));
	}

	/**
	 * Builds the CDN path "android/splash/<name>.png" and signs it; for name "event1" that is
	 * "android/splash/event1.png". If signing throws, it returns "" and has already switched the
	 * view to the default image.
	 */
	private String getSplashUrl(){
		String splashUrl = "";
		String splashName = SPLASH_FOLDER+mSplashName+SPLASH_EXT;
		try {
			splashUrl = Manager_CDN.createSignedURLForCloudFront(splashName);
		}
		catch (Exception e){
			log("setSplash createSignedURLForCloudFront err="+e.getMessage());
			setDefaultSplash();
		}
		return splashUrl;
	}
	
    /**
     * An empty URL means signing failed. A cached file is decoded and shown directly. Otherwise
     * the file is downloaded to a temp file, and callback() caches it and calls this method again,
     * which then takes the cached branch. Without a network the default image is shown.
     */
    private void setSplash(){
    	String splashUrl = getSplashUrl();
    	if(splashUrl.isEmpty()){
    		log("setSplash isEmpty=");
    		setDefaultSplash();
    	}
    	else {
	    	log("setSplash splashUrl="+splashUrl+" is Exist in Cache?="+Cache.checkCache(splashUrl));
	    	if(Cache.checkCache(splashUrl)){
	    		String imgFile = Cache.getFile(splashUrl).getAbsolutePath();
	    		log("setSplash exist?="+(new File(imgFile).exists())+" imgFile="+imgFile);
		        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile);
		        mIV_Splash.setImageBitmap(myBitmap);
	    	} else {
		    	log("setSplash download file=");
		    	if(Tool_App.isNetworkAvailable()){
			    	File file = Cache.getTempFile();
		    		mAquery.download(splashUrl, file, this, "callback");
		    	} else {
		    		setDefaultSplash();
		    	}
	    	}
    	}
    }
    
    /**
     * AQuery calls this by its method name. A null file means the download failed, and the image
     * view keeps whatever it showed before.
     */
    public void callback(String url, File file, AjaxStatus status) {
    	if(file != null){
	    	Cache.saveCache(file, url);
	    	setSplash();
    	}
    }
    /**
     * Pre-download callback: the file is cached for the coming event window, but the default image
     * stays because the window has not started yet.
     */
    public void callbeforeback(String url, File file, AjaxStatus status) {
    	if(file != null){
	    	Cache.saveCache(file, url);
	    	setDefaultSplash();
    	}
    }
    
	private void getPushData() {
        mPushIntent = getIntent();
        log("getintent mPushIntent=" + mPushIntent);
        log("getintent mPushIntent=" + mPushIntent.getExtras());
        // The payload arrives as a serialized GCMSNPush under "GCMSNPUSH"; init() and
        // startNextScreen() put it back under the same key for AMain.
        mPush = (GCMSNPush) mPushIntent.getSerializableExtra("GCMSNPUSH");
        if (mPush != null) {
        	mIsPush = true;
        	log("serial test  mPush muuid="+mPush.mUUID);
        	log("serial test  mPush type="+mPush.mPageType);
		}
	}

	// ==============================================================
	// Init.
	// ==============================================================
	private void initPreperence() {

        // Any saved tab index other than 0 or 1 is reset to 1, so later screens only ever read one
        // of those two values.
        if (Manager_Pref.CZ_Main_Tab_Index.get() != 0 && Manager_Pref.CZ_Main_Tab_Index.get() != 1) {
            Manager_Pref.CZ_Main_Tab_Index.set(1);
        }

		// On each launch the current volume is recorded as the default and both volume-change
		// flags are cleared.
		Manager_Pref.CZ_Device_Default_Vol.set(Tool_App.getDeviceVolume());
		Manager_Pref.CZ_Device_Vol_Changed.set(false);
		Manager_Pref.CZ_Is_Music_Vol_On.set(false);

        //기기 사이즈 정보 주입
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Screen size in pixels is saved to preferences so other code can read it without a
        // window.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Manager_Pref.CZZ_Device_WIDTH.set(displaymetrics.widthPixels);
        Manager_Pref.CZZ_Device_HEIGHT.set(displaymetrics.heightPixels);
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);

	    log("onNewIntent");
	    
	    log ("onNewIntent 1" );
	    // Only the extra "com.igaworks.liveops.deepLink" acts, and only when its JSON PageType is
	    // "Main". It then posts a Push event with tab index 1, brings AMain to front and finishes.
	    // Other PageType values are ignored, and bad JSON is only logged.
	    if (intent.getExtras() != null)
	    {
	    	log ("onNewIntent 2" );
	    	log ("intent.getExtras() != null" );
	    	Bundle lBundle = intent.getExtras();
	    	if (lBundle != null)
	        {
	            for (String iKey : lBundle.keySet()) {
	                String lValue =lBundle.get(iKey).toString();
	                log("IGAPush onMessage iKey=" + iKey + " : "+lValue);
	                if(iKey.equals("com.igaworks.liveops.deepLink")) {
	                	log ("lKey.equals com.igaworks.liveops.deepLink") ;
	                	try {
							JSONObject json = new JSONObject(lValue);
							String desti = json.getString("PageType");
							if(desti.compareTo("Main") == 0)
							{
								log ("Main") ;
								Intent intentMain = new Intent(ASplashScreen.this, AMain.class);
								intentMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						    	Events.Push e = new Events.Push ();
					    		e.setParam("PUSH_TAB_INDEX", 1);
					    		EventBus.getDefault().post(e);
						    	ASplashScreen.this.startActivity(intentMain);
								finish();
							}
						} catch (JSONException e) {
							JMLog.ex(e);
						}
	                }
	                
	                
	            }

	        }
	    }
	}

	// ==============================================================
	// Overriding
	// ==============================================================
	@Override
	protected void onDestroy() {
		log("onDestroy");
		// Drops a queued init() so routing does not start after the activity is destroyed.
		handler.removeCallbacks(runnable);	
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		log("onResume");
		super.onResume();
		
        IgawCommon.startSession(this);
        IgawLiveOps.resume(this);
		
		// Remove-then-post keeps one pending init(), 1000 ms after the latest resume. Example:
		// resume at 0 s, pause, resume at 0.5 s, and init() runs at 1.5 s.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, 1000);
	}

	@Override
	protected void onPause() {
		log("onPause");
		super.onPause();
		IgawCommon.endSession();
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			init();
		}
	};

	private void init() {
		log("init");
		
		log("init Manager_Login.isExistUserData()="+Manager_Login.isExistUserData());
		log("ASplashScreen init Manager_Login.isExistUserData()="+Manager_Login.isExistUserData());		
		// Set before routing, so any splash created after this point finishes immediately in
		// onCreate.
		CONSTANTS.mISAppRunning = true;
		if (Manager_Login.isExistUserData()) {
			JMFileStream fs = new JMFileStream(Manager_Login.getFile_UserData());
			try {
				Manager_Login.sUserData.read(fs);
				// A UUID of 0 or less is treated as no valid saved user: the file is cleared and
				// startNextScreen() decides the route.
				if (Manager_Login.sUserData.mUser.mUserUUID > 0) {
					fs.close();					
					if (Tool_App.isNetworkAvailable()) {
                        JMM_User_Get jmm = new JMM_User_Get();
                        // The raw offset in milliseconds divided by 3,600,000 gives whole hours:
                        // UTC+9 gives 32,400,000 / 3,600,000 = 9. A +5:30 zone truncates to 5.
                        jmm.Call_TimeZone = (int)(TimeZone.getDefault().getRawOffset() / 3600000);
                        jmm.Call_UserUUID = Manager_Login.getUserUUID();
                        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Get>() {
                            @Override
                            public void onResult(JMM_User_Get jmm) {
                                if (jmm.isSuccess()) {
                                    log("mDateTime_LastPasswordChanged: " + jmm.Reply_User.mDateTime_LastPasswordChanged.getTime() + ">" + Manager_Login.sUserData.mUser.mDateTime_LastPasswordChanged.getTime());
                                    // The user is logged out when the server status is not Joined
                                    // or when the server's password-change time is later than the
                                    // saved one, meaning the password changed elsewhere.
                                    if (jmm.Reply_User.mUserStatusType != E_UserStatusType.O1_Joined || jmm.Reply_User.mDateTime_LastPasswordChanged.getTime() > Manager_Login.sUserData.mUser.mDateTime_LastPasswordChanged.getTime()) {
                                        log("logoutcase");
                                        Manager_Login.logout();
                                        startNextScreen();
                                    } else {
                                        Manager_Login.setUser(jmm.Reply_User, true);
                                        log("login case");
                                        Intent intent = new Intent(ASplashScreen.this, AMain.class);
                                        if (mIsPush){
                                            intent.putExtra("GCMSNPUSH", mPush);
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // A failed server reply is shown as a network error and the
                                    // app closes without routing.
                                    Tool_App.toast(LSAT.Error.NetworkIsNotAvailable.get());
                                    ASplashScreen.this.finish();
                                }
                            }
                        }).start();
					} else {
						Tool_App.toast(LSAT.Error.NetworkIsNotAvailable.get());
						finish();
					}
				} else {
					fs.close();
					Manager_Login.clearUserFile();
					startNextScreen();
				}
			} catch (Throwable e) {
				JMLog.ex(e);
				fs.close();
				Manager_Login.clearUserFile();
				startNextScreen();
			}
		}
		else {
			startNextScreen();
		}
	}

	/**
	 * With a push payload it goes to AMain and forwards the payload; otherwise it goes to AIntro.
	 * Either way the splash finishes.
	 */
	private void startNextScreen() {
		Intent intent = null;
		if(mIsPush) {
			intent = new Intent(ASplashScreen.this, AMain.class);
			intent.putExtra("GCMSNPUSH", mPush);
		}
		else {
			intent = new Intent(ASplashScreen.this, AIntro.class);
		}
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		log("dev01 onBackPressed") ;
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStop() {
		log("dev01 onStop") ;
		try {
			// The recorder's temp folder is removed every time this screen stops; a failure is
			// only printed.
			FileUtils.deleteDirectory(Util.getTempFolderPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A failed Google API connection still opens AMain, through loginFail().
		loginFail();
		SimpleLog.showD("onConnectionFailed");
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		SimpleLog.showD("onConnected");
	}

	@Override
	public void onConnectionSuspended(int cause) {
		SimpleLog.showD("onConnectionSuspended");
	}

	private void loginFail(){
		Intent intent = new Intent(this, AMain.class);
		startActivity(intent);
		finish();
	}
	/**
	 * Request code for the Play Services error dialog; onActivityResult only defers to super, so
	 * the result is not acted on.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Check the device to make sure it has the Google Play Services APK.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                log("Err!! This device is not supported.");
            }
            return false;
        }
        return true;
    }

}
