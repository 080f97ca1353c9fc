/*
 * Holds process-wide app state in a single lazily created ResourceManager and adds a few helpers
 * around it. Screens read and write its public fields directly: recording paths and size, session
 * auth, fragment references, feed and user lists, and selection and tab state. getInstance builds
 * the object on the first call and sets up the shared image loader once. The Google+ friend lookup
 * runs connect, then AsyncGetGoogleFriend, then a result callback that fills friendIds and fires
 * clickListener. UpdateSNSState sends the account link through AQuery, which calls back into
 * onResult.
 */
package kr.co.lorbemex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.SNUserFollow;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.SettingInfo;
import kr.co.lorbemex.json.Feed;
import kr.co.lorbemex.json.Music;
import kr.co.lorbemex.json.Notice;
import kr.co.lorbemex.json.ParameterBuilder;
import kr.co.lorbemex.json.User;
import kr.co.lorbemex.lib.structure.MychannelItem;

public class ResourceManager
{
	/**
	 * Adds a fixed class tag and always logs at error level through JMLog.e, whatever the
	 * message's weight.
	 */
	static void log(String pLog)
	{
		JMLog.e("ResourceManager] " + pLog);
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	// 비디오 전체 녹화시간 변수
	private long 			mRecordTime 	= 0;
	/**
	 * Stores the total recorded video length as given, with no unit conversion, and logs each
	 * change.
	 */
	public void setTotalRecordTime(long pTime)
	{
		log("dev00001x setTotalRecordTime pTime=" + pTime);
		mRecordTime = pTime;
	}
	public long getTotalRecordTime()
	{
		return mRecordTime;
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	// Audio AR 설정 변수
	private String			mARPath			= null;
	public void setAudioARPath(String pPath)
	{
		mARPath = pPath;
	}
	public String getAudioARPath()
	{
		return mARPath;
	}
	
	/**
	 * Public and also wrapped by setUploadVideoPath and getUploadVideoPath, so callers may use
	 * either route to the same value.
	 */
	public String			upload 			= null;
	public void setUploadVideoPath(String pPath)
	{
		upload = pPath;
	}
	public String getUploadVideoPath()
	{
		return upload;
	}
	
	private String			mOrigVideoPath	= null;
	public void setOriginalVideoPath(String pPath)
	{
		mOrigVideoPath = pPath;
	}
	public String getOrigVideoPath()
	{
		return mOrigVideoPath;
	}
	
	private String			mVoiceVideoPath = null;
	public void setVoiceVideoPath(String pPath)
	{
		mVoiceVideoPath = pPath;
	}
	public String getVoiceVideoPath()
	{
		return mVoiceVideoPath;
	}
	
	private String			mMusicVideoPath = null;
	public void setMusicVideoPath(String pPath)
	{
		mMusicVideoPath = pPath;
	}
	public String getMusicVideoPath()
	{
		return mMusicVideoPath;
	}

	public boolean			mIsMixingUpload	= false;
	
//////////////////////////
	private String			mMusicFirstPath	= null;
	public void setMusicFirstPath(String pPath)
	{
		mMusicFirstPath = pPath;
	}
	public String getMusicFirstPath()
	{
		return mMusicFirstPath;
	}
	
	/**
	 * Plain public flag with no accessor; whoever sets it must also reset it, because nothing in
	 * this class does.
	 */
	public boolean			mIsPrePareComplete = false;
	
	public File		 music 			= null;
	public String 	 thumb 			= null;
	public int offset			= 0;
	public boolean	 mIsUploaded	= false;
	
	/**
	 * Width and height start at -1, which means no recording size has been set yet; readers should
	 * check for it before using them as dimensions.
	 */
	private int			mHeight		= -1;
	private int			mWidth		= -1;
	
	public String	auth            = null;
	public String	uuid         	= null;
	
	/**
	 * Filled by the Google+ lookup as ids joined by "|"; left as "" when no connected people are
	 * found.
	 */
	public  String				friendIds = "";
	
	public Feed sharedFeed = null;
	
	public static Typeface Font0;
	public static Typeface Font1;
	
	public View.OnClickListener clickListener;
	
	  
	public FMainFeed f_MainFeed;
	public FMy f_My;
	public FMainFeed_Comment mFMainFeed_Comment;
	public FMainFeed_Comment_MyChannel mFMainFeed_Comment_MyChannel; // 마이채널 찡
	public FMainFeed_Comment_MyChannel_Group mFMainFeed_Comment_MyChannel_Group; // 마이채널 그찡
	public FMainFeed_Like   mFMainFeed_Like;
	public FMainFeed_Like_MyChannel   mFMainFeed_Like_MyChannel; // 마이채널 찡별
	public FMainFeed_Like_MyChannel_Group   mFMainFeed_Like_MyChannel_Group; // 마이채널 그찡별
	public FLoginFindPassword		f_Findpassword;
	
	public FLoginSignupSub		f_SignupSub;
	public FLoginSignup		 	f_Signup;
	
	public FModify 				f_Modify; 
	public FSetting 			f_Setting;
	
	public FMyChannel f_MyChannel;
	public FMyChannel_Group f_MyChannel_Group;
	public FMyVideo		 	f_MyVideo;
	public FMyVideoSub		f_MyVideoSub; 
	public FCustomerCenter	 	f_CustomerCenter;
	public FFAQ				 	f_FAQ;
	public FClause			   f_Clause;
	
	
	public FHome			f_Home;
	public FLoginLogin			f_Login;
	
	public FTutorial			f_Tutorial;
	public FUploadProgress		f_UploadProgress;
	
	/**
	 * Static, so the signed-in user outlives any one instance; isGuest treats null here as not
	 * signed in.
	 */
	public static User myData = null;
	
	public int                		likeSelectedPost;
	public JMVector<SNUserPostingComment>		mCommentList;
	public JMVector<SNUserPostingComment>		mCommentList_MyChannel;
	
	public User        		followSelected;
	public JMVector<SNUserFollow>               mFollowList;
	public JMVector<SNUserFollow>               mFollowList_MyChannel;
	
	public User       		profileSelected;
	
	public ArrayList<Feed> 	profileList 	= new ArrayList<Feed>();
	public ArrayList<User>  followers 		= new ArrayList<User>();
	public ArrayList<User>  followering 	= new ArrayList<User>();
	public ArrayList<User> 	friendListItem 		= new ArrayList<User>();
	public ArrayList<User> 	friendSNSListItem 	= new ArrayList<User>();
	public ArrayList<User> 	likeListItem 		= new ArrayList<User>();
	public ArrayList<Notice> notiItems   		= new ArrayList<Notice>();
	public ArrayList<MychannelItem> 	MyChannelVideoListItem 	= new ArrayList<MychannelItem>();
	
	public ArrayList<ArrayList<Music>> pickASongItem = new ArrayList<ArrayList<Music>>();
	public Music selectedMusic  = null;
	public Music firstMusic	  = null;
	public ArrayList<Music> searchSongItem = new ArrayList<Music>();
	
	public JMVector<SNUserRecorded> mRecorded     = new JMVector<SNUserRecorded> (SNUserRecorded.class);
	
	public boolean needReload 		= false;
	public boolean needPulltoRefresh= false;
	public boolean needMyChannelReload = false; // 마이채널 찡
	public JMVector<SNUserPosting>  mMainFeedList          = new JMVector<SNUserPosting>(SNUserPosting.class);
	public JMVector<SNUserPosting>  mMyChGroupList        = new JMVector<SNUserPosting>(SNUserPosting.class); // 마이채널 그찡
	public JMVector<SNUserPosting>  mMyChannelFeedList        = new JMVector<SNUserPosting>(SNUserPosting.class); // 마이채널 찡
	public JMVector<SNUserPosting>  mMyNewList        = new JMVector<SNUserPosting>(SNUserPosting.class); // 마이채널
	public JMVector<SNUserPosting>  mMyLikeList        = new JMVector<SNUserPosting>(SNUserPosting.class); // 마이채널
	
	public JMVector<JMVector<SNUserPosting>>	mTotalPosting;
	public JMVector<String>	    mTestVector;
	
	public Stack 		mTabIdx		    = new Stack();
	/**
	 * Starts at 1, the home tab index.
	 */
	public int			mCurIdx			= 1;	// 홈에서 시작하는 index
	
	public int                		mCurIdx_MyChannel = 0; // 마이채널
	public boolean				mIsGroupCall = false; // 그찡, 찡 설정을 위한 변수

	public JMVector<PagerAdapter> 		verticalAdapters;
	
	/**
	 * The only instance, created by getInstance; the Context it holds comes from the first call.
	 */
	static ResourceManager Instance;
	Context 	context;
	public	SettingInfo 	info;
	
	/**
	 * Shared display options: a transparent placeholder while loading, disk caching only (no
	 * memory cache), decoded as full ARGB_8888 bitmaps.
	 */
	public static DisplayImageOptions	imgoptions = new DisplayImageOptions.Builder()
															.showImageOnLoading(android.R.color.transparent)
															.cacheInMemory(false)
															.cacheOnDisc(true)
															.bitmapConfig(android.graphics.Bitmap.Config.ARGB_8888)
															.build();
	
	
	public Bitmap[] mBitmaps = new Bitmap[9];
	
	/**
	 * Contexts passed after the first call are ignored, because init runs only when Instance is
	 * still null.
	 */
	public static ResourceManager getInstance(Context pContext)	{
		
		if( Instance == null )
		{
			Instance = new ResourceManager();
			Instance.init(pContext);	
		}
		
		return Instance;
	}
	/**
	 * Uses the application context for the cache directory and loader config, so the loader does
	 * not hold on to an Activity. The disk cache is capped at 50 MB (50 * 1024 * 1024 bytes) and
	 * 100 files. ImageLoader.init is reached only through the first getInstance call.
	 */
	private void init(Context pContext)	{
		
		context = pContext;
		info = SettingInfo.getInstance(pContext);
		
		File cacheDir = StorageUtils.getCacheDirectory(pContext.getApplicationContext());
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(pContext.getApplicationContext())
				.denyCacheImageMultipleSizesInMemory()
				.discCache(new UnlimitedDiscCache(cacheDir))
				.discCacheSize(50 * 1024 * 1024)
				.discCacheFileCount(100)
  				.build();
		
		ImageLoader.getInstance().init(config);
	}

	
	/**
	 * Guest status depends only on whether the static myData is null; auth and uuid are not
	 * checked.
	 */
	public static boolean isGuest()
	{
		boolean isGuest = true;
		if(myData != null)
		{
			isGuest = false;
		}
		return isGuest;
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK is required to start an Activity from a non-Activity context, such as
	 * the application context.
	 */
	public static void launchSignin(Context _context) {
		Intent intent = new Intent(_context, ALogin.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		_context.startActivity(intent);
	}
	
	/**
	 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp, read in the device's default time zone, into a
	 * localized "time ago" string. If parsing fails, the Korean fallback text set here is
	 * returned.
	 */
	public static String getTimeText(String src, Resources resources)	{
		
		String txt = "알 수 없음";
		long d = 0;
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		
		try{
			
			Date date = format.parse(src);
			d = date.getTime();
			long now = System.currentTimeMillis();
			
			// A timestamp in the future gives a negative difference, which falls into the first
			// branch and reads as just now.
			long dMin = ((now-d)/1000)/60;
			long dSec = ((now-d)/1000);
			long dHour;
			long dMonth;
			long dYear;
			long dDay;
			
			
			int val;
			
			if(dSec < 5){
				txt = resources.getString(R.string.justnow);
				
			}else if(dSec < 60){
				
				txt = String.format(resources.getString(R.string.secondsago), dSec);
				
			}else if(dSec < 120){
				
				txt = resources.getString(R.string.aminuteago);
				
			}else if(dMin < 60){
				
				txt = String.format(resources.getString(R.string.minutesago), dMin);
				
			}else if(dMin < 120){
				
				txt = resources.getString(R.string.anhourago);
			
			}else if(dMin < 60*24){
				
				// Example: 190 minutes ago gives dHour = 190 / 60 = 3, so the text is "3 hours
				// ago".
				dHour = dMin / 60;
				val = (int)Math.floor(dHour);
				txt = String.format(resources.getString(R.string.hoursago), val);
				
			}else if(dMin < 60*24*2){
				
				txt = resources.getString(R.string.yesterday);
				
			}else if(dMin < 60*24*7){
				
				dDay =  dMin / (60*24);
				val = (int)Math.floor(dDay);
				txt = String.format(resources.getString(R.string.daysago), val);
				
			}else if(dMin < 60*24*7*2){
				
				txt = resources.getString(R.string.lastweek);
				
			}else if(dMin < 60*24*31){
				
				// This branch counts weeks even though the variable is named dDay. Example: 20
				// days is 28800 minutes, which is at least 20160 and below 44640, so 28800 / 10080
				// = 2 weeks.
				dDay =  dMin / (60*24*7);
				val = (int)Math.floor(dDay);
				txt = String.format(resources.getString(R.string.weeksago), val);
				
			}else if(dMin < 60*24*61){
				
				txt = resources.getString(R.string.lastmonth);
				
			}else if(dMin < (float)60*24*(365.25)){
				
				dMonth =  dMin / (60*24*30);
				val = (int)Math.floor(dMonth);
				txt =String.format(resources.getString(R.string.monthsago), val);
			
			}else if(dMin < 60*24*731){
				
				txt = resources.getString(R.string.lastyear);
				
			}else{
				
				// Years are counted in 365-day units, even though the branch above used 365.25
				// days.
				dYear =  dMin / (60*24*365);
				val = (int)Math.floor(dYear);
				txt =String.format(resources.getString(R.string.yearsago), val);
				
			}
			
			
		}catch(ParseException ex)
		{ 
			ex.printStackTrace();
 		}
		
		return txt;
		
	}
	public void setRecordingHeigth(int pHeight)
	{
		mHeight = pHeight;
	}
	public int getRecordingHeigth()
	{
		return mHeight;
	}
	public void setRecordingWidth(int pWidth)
	{
		mWidth = pWidth;
	}
	public int getRecordingWidth()
	{
		return mWidth;
	}
	
	
	
	
	/**
	 * Formats epoch milliseconds as "yyyy.MM.dd HH:mm:ss" in the device's default time zone.
	 */
	public static String getTimeText(long src)	{
		String txt = "";
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy.MM.dd HH:mm:ss", Locale.US);

		txt = format.format(src);
		txt = format.format(src);

		return txt;
	}
	/**
	 * Clears the stored Twitter state without touching the WebView databases.
	 */
	public void removeTwitt(Context pContext) 
	{
		removeTwitt(pContext, false);
	}

	/**
	 * Resets the saved "TKey" and "TSec" to empty strings and "TState" to false. Only when
	 * pChangeAcount is true are the two named WebView database files also deleted.
	 */
	public void removeTwitt(Context pContext, boolean pChangeAcount) 
	{
		info.set("TKey", "");
		info.set("TSec", "");
		info.set("TState", false);

		if(pChangeAcount)
		{
			pContext.deleteDatabase("webview.db");
			pContext.deleteDatabase("webviewCache.db");
		}
	}

	/**
	 * Shared by removeGoogle and friendG; their callbacks read this field when they run, not when
	 * the client was built.
	 */
	GoogleApiClient mGoogleApiClient;
	/**
	 * Sign-out only finishes after a successful connect: the default account is cleared, the
	 * client is disconnected and dropped, and "GState" is set to false. A failed or suspended
	 * connection leaves "GState" unchanged.
	 */
	public void removeGoogle(Activity pActicity) 
	{
		mGoogleApiClient = new GoogleApiClient.Builder(pActicity, new GoogleApiClient.ConnectionCallbacks() 
		{
			@Override
			public void onConnectionSuspended(int cause) 
			{
			}

			@Override
			public void onConnected(Bundle connectionHint) 
			{
				Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
				mGoogleApiClient.disconnect();
				mGoogleApiClient = null;
				info.set("GState", false);
			}
		}, new GoogleApiClient.OnConnectionFailedListener() 
		{
			@Override
			public void onConnectionFailed(ConnectionResult result) 
			{
			}
		}).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();
		
		mGoogleApiClient.connect();
	}
	
	public PersonBuffer buffer;
	/**
	 * The lookup starts only from onConnected; if the connection fails, friendIds and
	 * clickListener are left untouched.
	 */
	public void friendG(Activity pActicity) 
	{
		mGoogleApiClient = new GoogleApiClient.Builder(pActicity, new GoogleApiClient.ConnectionCallbacks() 
		{
			@Override
			public void onConnectionSuspended(int cause) 
			{
			}

			@Override
			public void onConnected(Bundle connectionHint) 
			{
				new AsyncGetGoogleFriend().execute();
			}
		}, new GoogleApiClient.OnConnectionFailedListener() 
		{
			@Override
			public void onConnectionFailed(ConnectionResult result) 
			{
			}
		}).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();
		
		mGoogleApiClient.connect();
	}
	
	/**
	 * doInBackground returns as soon as the callback is registered, so onPostExecute runs without
	 * waiting for the people list; completion is signalled only through updateSNSfriend.
	 */
	class AsyncGetGoogleFriend extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params) {
			// The client is kept in a local variable so the callback disconnects the same client
			// it loaded from, even if the field has been replaced by then.
			final GoogleApiClient client = mGoogleApiClient;
			PendingResult<People.LoadPeopleResult> peopleResult = Plus.PeopleApi.loadConnected(client);
			peopleResult.setResultCallback(new ResultCallback<People.LoadPeopleResult>() 
			{
				@Override
				public void onResult(People.LoadPeopleResult result) 
				{
					// The buffer stays in the public field after the callback. Example: people
					// with ids a, b and c give friendIds "a|b|c"; the first id is written without
					// a leading separator.
					buffer = result.getPersonBuffer();
					if(buffer.getCount() > 0)
					{
						friendIds = "" + buffer.get(0).getId();
						for (int i = 1; i < buffer.getCount(); i++) 
						{
							friendIds += "|" + buffer.get(i).getId();
						}
					}
					else
					{
						friendIds = "";
					}
					updateSNSfriend();
					client.disconnect();
					// The field is cleared only if it still points to this client, so a newer
					// client started in the meantime is kept.
					if(mGoogleApiClient == client)
					{
						mGoogleApiClient = null;
					}
				}
			});
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}
	/**
	 * clickListener is called with a null View, so any listener set here must not use its
	 * argument.
	 */
	private void updateSNSfriend()
	{
		if(clickListener != null)
		{
			clickListener.onClick(null);
		}
	}
	
	/**
	 * Uses the current auth, so it must be set first. pState 0 picks the Facebook endpoint, 1
	 * picks Google+ and 2 picks Twitter; any other value leaves url null.
	 */
	public void UpdateSNSState(int pState, String pName, String pId)
	{

		Map<String, Object> params = ParameterBuilder.UpdateAccount(auth, pName, pId);
		String url = null;
		switch (pState) {
		case 0:
			url = CONSTANTS.API.UpdateFacebookAccount;
			break;
		case 1:
			url = CONSTANTS.API.UpdateGoogleplusAccount;
			break;
		case 2:
			url = CONSTANTS.API.UpdateTwitterAccount;
			break;
		}
		AQuery aq = new AQuery(context);
		// AQuery finds the callback by name on this object, so renaming onResult or changing its
		// (String, String, AjaxStatus) signature stops the response from being delivered.
		aq.ajax(url, params, String.class, this, "onResult");
	}
	
	/**
	 * Receives the account update response and currently ignores both the body and the status.
	 */
	public void onResult(String url, String result, AjaxStatus status)
	{
	}

}
