/*
 * Shows a song picker as an expandable list and plays a looping preview of whichever song is
 * tapped. init wires the views and builds both adapters with the same resource manager, whose
 * pickASongItem list of song groups every request callback fills. getMusicList either fetches the
 * EverySing songs as group 0 and then chains the 18-second request that adds the next group, or
 * fetches only the 18-second songs; pulling up from the bottom appends the next page to the last
 * group. EventBus events (PlayMusic, StopMusic, MoveToRecord, FPickASongRCheckChanged) drive
 * playback, check marks and selection, with the static gPosition/cPosition recording what is
 * playing. The state field picks which adapter is on screen and gets notified, and the lifecycle
 * hooks stop the preview, end sessions and clear the shared list.
 */
package kr.co.lorbemex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.message.JMM_Everysing_UserPosting_Uploaded_List;
import com.cyrerio.everyshot.server.message.JMM_Song_18Sec_Get_List2;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNSong;
import com.cyrerio.everyshot.server.structure.SNSong18Sec;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

import kr.co.lorbemex.adapter.SongAlbumEXAdapter;
import kr.co.lorbemex.adapter.SongListEXAdapter;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.json.Music;
import kr.co.lorbemex.json.PickASongResult;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_Pref;

import org.jets3t.service.CloudFrontServiceException;

public class FPickASongR extends BaseFrag {
	/**
	 * albumAdapter is the one on screen while state is 0 and listAdapter while state is 1; both
	 * are built with mode argument 1 and the same resource manager.
	 */
	SongAlbumEXAdapter albumAdapter;
	SongListEXAdapter listAdapter;

	/**
	 * Host callback set through setListener; it receives null for the back button, the search view
	 * for search, and btBack after a song is chosen, which lets the host tell the three cases
	 * apart.
	 */
	View.OnClickListener clickListener;
	Button btBack;
	Button btFilter;

	ExpandableListView lvList;

	View vSearch;

	/**
	 * Created in init, reset whenever the preview stops, and released in onDestroy; callers
	 * null-check it only in some places, so init must have run before any play event.
	 */
	MediaPlayer mediaPlayer;
	
	/**
	 * Every log line is prefixed with the class name so this fragment's messages can be filtered.
	 */
	static void log(String pLog) {
		JMLog.e("FPickASongR] " + pLog);
	}
	
	/**
	 * -1 means no preview is playing. PlayMusic sets it; init, StopMusic, MoveToRecord, hiding and
	 * pausing reset it. Because it is static, the value outlives any single fragment instance.
	 */
	public static int gPosition = -1;	// 리스트 중 재생되고 있는 그룹 포지션
	/**
	 * Never reset to -1, so it only means something while gPosition is not -1.
	 */
	public static int cPosition = -1;	// 리스트 중 재생되고 있는 차일드 포지션
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout id must be assigned before the base onCreateView runs; the view returned is
		// the base class's contentView rather than one inflated here.
		layout = R.layout.f_pickasong;
		super.onCreateView(inflater, container, savedInstanceState);
		return contentView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		log("dbg77x onActivityCreated");
		// init runs here rather than in onCreateView because it looks up every view with
		// findViewById on the already created content view.
		init();
	}

	@Override
	public void updateData(Bundle args) {}
	/**
	 * Needs to be set before the user taps back, search or a song; while it is null those taps
	 * only do the local work (stopping playback, storing the selection).
	 */
	public void setListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	private void init() {
		// The registration is paired with unregister in onDestroy; the onEventMainThread overloads
		// below are the subscriber methods and run on the main thread.
		EventBus.getDefault().register(this);
		mTV_Title = (TextView)findViewById(R.id.music_select_title);
		mTV_Title.setText(LSAT.Record.PickASong.get());
		
		// 아래 뷰로 터치가 전달되지 않도록 모두 소비
		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The root listener only sees touches that no child view took, so returning true
				// stops them from reaching whatever is stacked under this fragment.
				return true;
			}
		});

		// gPosition is static, so a stale value from an earlier instance is cleared before
		// anything here reads it.
		gPosition = -1;
		btBack = (Button) findViewById(R.id.Pickasong_bt_Back);
		btBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					// Null is the signal the host receives for a plain back press, as opposed to
					// btBack after a selection.
					clickListener.onClick(null);
				}
			}
		});

		btFilter = (Button) findViewById(R.id.Pickasong_bt_Sort);
		btFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				log("dbg77x btFilter  Clicked");
				final CharSequence[] PhoneModels = { "All Songs", "SM Artists Songs" };
				AlertDialog.Builder alt_bld = new AlertDialog.Builder(getActivity());
				alt_bld.setTitle("everyshot");
				// -1 preselects no item in the single-choice list.
				alt_bld.setSingleChoiceItems(PhoneModels, -1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						showLoading("음악 로딩 중...");
						dialog.dismiss();
					}
				}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog alert = alt_bld.create();
				alert.show();

			}
		});

		vSearch = findViewById(R.id.pickasong_ll_search);
		vSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					// The search view itself is passed on so the host can tell a search tap from
					// back (null) and selection (btBack).
					clickListener.onClick(v);
				}
			}
		});

		lvList = (ExpandableListView) findViewById(R.id.pickasong_lv_list);

		// The refresh layout must be wired before loading starts, because getMore18SecMusicList
		// calls setRefreshing on it.
		initSwifeRefreshLayout();
		
		// Both adapters must exist before setAlbum attaches albumAdapter and before getMusicList,
		// whose asynchronous callbacks notify them.
		listAdapter = new SongListEXAdapter(contentView.getContext(), getResManager() , 1);
		albumAdapter = new SongAlbumEXAdapter(contentView.getContext(), getResManager() , 1);
		
		setAlbum();
		getMusicList();
		
		// The player is only needed once a PlayMusic event arrives, which comes after the list is
		// shown. It is therefore created after the requests are sent.
		mediaPlayer = new MediaPlayer();
		// 재생이 끝나면 처음부터 반복 재생
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Seeking to 0 and starting again makes the preview loop until it is reset; a
				// player already reset elsewhere throws IllegalStateException, which is only
				// logged.
				try {
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		});
		
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				try {
					// Playback begins here, not in the PlayMusic handler, because that handler
					// uses prepareAsync and the source is ready only when this fires.
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void initSwifeRefreshLayout() {
		mSwipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);

		mSwipyRefreshLayout.setColorSchemeResources(R.color.app_theme_main_color,
				android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_blue_bright);
		
		mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				// Only a pull from the bottom edge triggers loading more; that request's callback
				// turns the spinner off again.
				if( direction == SwipyRefreshLayoutDirection.BOTTOM ){
					getMore18SecMusicList();
				}
				
			}
		});
		
	}
	
	/**
	 * Besides choosing the adapter, state decides which adapter the callbacks and event handlers
	 * notify, and which groups they expand.
	 */
	int state = 0; // 0 : 앨범 기준 1 : 전체리스트
	/**
	 * 앨범기준 리스트 표시
	 */
	private void setAlbum()
	{
		state = 0;
		// Swapping the adapter is what switches the display mode; the listeners below only log.
		lvList.setAdapter(albumAdapter);
		lvList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view, int i,
			                            long l) {
				log("dbg77x setOnGroupClickListener i=" + i + " l=" + l);
				// Returning false leaves expanding and collapsing to the list's default handling.
				return false;
			}
		});
		lvList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int i) {
				log("dbg77x setOnGroupCollapseListener i=" + i );
			}
		});
		lvList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int i) {
				log("dbg77x setOnGroupExpandListener i=" + i);
			}
		});
	}
	/**
	 * 리스트 기준표시
	 */
	private void setList()
	{
		state = 1;
		// After the adapter is swapped every group is expanded, so the whole song set shows at
		// once in list mode.
		lvList.setAdapter(listAdapter);
		for (int i = 0; i < listAdapter.getGroupCount(); i++) {

			lvList.expandGroup(i);

		}
	}
	
	private void getMusicList()
	{
		// The loading view shown here is removed in get18SecMusicList's callback, which both
		// branches eventually reach.
		showLoading("음악 로딩 중...");
		// EverySing songs are fetched only when the country check passes and the music-video
		// preference is off; otherwise only the 18-second catalogue is loaded.
		if(Tool_App.isEverySingSuportCountry() && !Manager_Pref.C2_IS_MusicVideo_Mode.get())
		{
			getEverySingMusicList(); // 에브리싱 음악 리스트 가져오기
		}else
		{
			get18SecMusicList();// 18초 음악 리스트 ( 기타 음악 ) 가져오기
		}
	}

	/**
	 * Everysing 음악 리스트
	 */
	private void getEverySingMusicList()
	{
       // 전송 
    	JMM_Everysing_UserPosting_Uploaded_List jmm = new JMM_Everysing_UserPosting_Uploaded_List();

        // 전송자 <-> 전송할 모듈 연결 및 이벤트 리스너 켜
        Tool_App.createSender(jmm)
        
	        // 리스너 작동 : 서버에서 응답이 와서, 모듈에 결과값이 반영되면 작동된다
	        .setResultListener(new OnJMMResultListener<JMM_Everysing_UserPosting_Uploaded_List>() {

				@Override
				public void onResult(JMM_Everysing_UserPosting_Uploaded_List jmm) {
						// On failure only the 18-second list is requested, and its handler removes
						// the loading view.
						if (jmm.isSuccess()) {
							// Each reply song is copied into a Music object whose URLs are signed
							// CloudFront links built from its S3 keys.
							JMVector<SNSong> song = jmm.Reply_List_Songs;
							log("================dbg77x getEverySingMusicList========================");
							log("dbg77x getEverySingMusicList size=" + song.size());
							ArrayList<Music> everySingMusic = new ArrayList<Music>();
							if (song.size() > 0) 
							{
								for (int i = 0; i < song.size(); i++) {
									Music pickASong = new Music();
									pickASong.title = song.get(i).mSongName;
									pickASong.artist_name = song.get(i).mArtistName;
									pickASong.album_name = song.get(i).mCollectionName;
									pickASong.mSongUUID = song.get(i).mSongUUID;
									pickASong.mS3Key_SongImage = song.get(i).mS3Key_SongImage;
									pickASong.mS3Key_Song = song.get(i).mS3Key_Song;
									// The image is signed first, so an exception there leaves both
									// paths at their initial values. An exception on the song path
									// keeps the signed image. Either way the song is still added.
									String songImagePath = "";
									String songPath = "";
									try {
										// EverySing keys are signed against the explicit EverySing
										// bucket, whereas the 18-second handlers use the
										// single-argument overload.
										songImagePath = Manager_CDN.createSignedURLForCloudFront(E_S3Bucket.EverySing, song.get(i).mS3Key_SongImage.mS3Key);
										
										songPath = Manager_CDN.createSignedURLForCloudFront(E_S3Bucket.EverySing, song.get(i).mS3Key_Song.mS3Key);
										log("dbg77x getEverySingMusicList songImagePath=" + songImagePath);
										log("dbg77x getEverySingMusicList songPath=" + songPath);
									} catch (CloudFrontServiceException e) {
										log("dbg77x getEverySingMusicList CloudFrontServiceException e=" + e.getMessage());
										e.printStackTrace();
									} catch (IOException e) {
										log("dbg77x getEverySingMusicList IOException e=" + e.getMessage());
										e.printStackTrace();
									} catch (ParseException e) {
										log("dbg77x getEverySingMusicList ParseException e=" + e.getMessage());
										e.printStackTrace();
									}
									
									pickASong.album_cover_url = songImagePath;
									pickASong.music_url = songPath;
									everySingMusic.add(pickASong);
								}// end for

								// These first-item logs run only inside the size check, so an
								// empty reply never reaches get(0).
								log("dbg77x mArtistName=" + song.get(0).mArtistName);
								log("dbg77x mCollectionName= " + song.get(0).mCollectionName);
								log("dbg77x mSongName=" + song.get(0).mSongName);
								log("dbg77x mS3Key_SongImage mS3Key=" + song.get(0).mS3Key_SongImage.mS3Key);
								log("dbg77x mS3Key_SongImage---------- mS3Key_SongImage mS3Bucket=" + song.get(0).mS3Key_SongImage.mS3Bucket);
								log("dbg77x mS3Key_SongImage---------- mS3Key_Song18Sec mS3Bucket=" + song.get(0).mS3Key_Song.mS3Bucket);
								log("dbg77x mS3Key_SongImage---------- mS3Key_SongImage=" + song.get(0).mS3Key_SongImage);
								log("dbg77x mS3Key_SongImage---------- mS3Key_Song=" + song.get(0).mS3Key_Song);
								
							} // end if (song.size)
							
							log("dbg77x get18SecMusicList size=" + getResManager().pickASongItem.size());
							log("================dbg77x getEverySingMusicList End========================");
							// Clearing and then adding makes the EverySing songs group 0; the
							// 18-second callback appends its songs after them as group 1.
							getResManager().pickASongItem.clear();
							getResManager().pickASongItem.add(everySingMusic);
							// The 18-second request is sent only after this reply is handled, so
							// the group order stays fixed even though both requests are
							// asynchronous.
							get18SecMusicList();
							log("dbg77x get18SecMusicList size=" + getResManager().pickASongItem.size());
						} else {
							Tool_App.toast("Error getEverySingMusicList List");
							// An empty EverySing group keeps the 18-second songs at group 1.
							getResManager().pickASongItem.clear();
							getResManager().pickASongItem.add(new ArrayList<Music>());
							get18SecMusicList();
						}
			        }
	        	
	        }).start();
	}
	/**
	 * 기타음악 리스트
	 */
	private void get18SecMusicList()
	{
       // 전송 
    	JMM_Song_18Sec_Get_List2 jmm = new JMM_Song_18Sec_Get_List2();

        // 전송자 <-> 전송할 모듈 연결 및 이벤트 리스너 켜
        Tool_App.createSender(jmm)
        
	        // 리스너 작동 : 서버에서 응답이 와서, 모듈에 결과값이 반영되면 작동된다
	        .setResultListener(new OnJMMResultListener<JMM_Song_18Sec_Get_List2>() {
				
				@Override
				public void onResult(JMM_Song_18Sec_Get_List2 jmm) {
			        	/**
			        	 * 에브리싱과 기타음악 데이터를 합친다.
			        	 */

			        	removeLoading();
						// Because removeLoading runs before the success check, the loading view
						// disappears on failure too.
						if (jmm.isSuccess()) {
							JMVector<SNSong18Sec> song = jmm.Reply_List_Songs_18Sec;
							ArrayList<Music> otherMusic = new ArrayList<Music>();
							log("================dbg77x get18SecMusicList========================");
							log("dbg77x size=" + song.size());
							if (song.size() > 0) 
							{
								for (int i = 0; i < song.size(); i++) {
									Music picAsong = new Music();
									picAsong.title = song.get(i).mSongName;
									picAsong.artist_name = song.get(i).mArtistName;
									picAsong.album_name = song.get(i).mCollectionName;
									picAsong.mSongUUID = song.get(i).mSongUUID;
									picAsong.mS3Key_SongImage = song.get(i).mS3Key_SongImage;
									picAsong.mS3Key_Song = song.get(i).mS3Key_Song18Sec;
									String songImagePath = "";
									String songPath = "";
									try {
										// No bucket is passed here, so Manager_CDN's default is
										// used for the 18-second keys.
										songImagePath = Manager_CDN.createSignedURLForCloudFront(song.get(i).mS3Key_SongImage.mS3Key);
										
										songPath = Manager_CDN.createSignedURLForCloudFront(song.get(i).mS3Key_Song18Sec.mS3Key);
										log("dbg77x get18SecMusicList songImagePath=" + songImagePath);
										log("dbg77x get18SecMusicList songPath=" + songPath);
									} catch (CloudFrontServiceException e) {
										log("dbg77x get18SecMusicList CloudFrontServiceException e=" + e.getMessage());
										e.printStackTrace();
									} catch (IOException e) {
										log("dbg77x get18SecMusicList IOException e=" + e.getMessage());
										e.printStackTrace();
									} catch (ParseException e) {
										log("dbg77x get18SecMusicList ParseException e=" + e.getMessage());
										e.printStackTrace();
									}
									
									picAsong.album_cover_url = songImagePath;
									picAsong.music_url = songPath;
									otherMusic.add(picAsong);
								}// end for

								log("dbg77x mArtistName=" + song.get(0).mArtistName);
								log("dbg77x mCollectionName= " + song.get(0).mCollectionName);
								log("dbg77x mSongName=" + song.get(0).mSongName);
								log("dbg77x mS3Key_SongImage mS3Key=" + song.get(0).mS3Key_SongImage.mS3Key);
								log("dbg77x mS3Key_SongImage---------- mS3Key_SongImage mS3Bucket=" + song.get(0).mS3Key_SongImage.mS3Bucket);
								log("dbg77x mS3Key_SongImage---------- mS3Key_Song18Sec mS3Bucket=" + song.get(0).mS3Key_Song18Sec.mS3Bucket);
								log("dbg77x mS3Key_SongImage---------- mS3Key_SongImage=" + song.get(0).mS3Key_SongImage);
								log("dbg77x mS3Key_SongImage---------- mS3Key_Song18Sec=" + song.get(0).mS3Key_Song18Sec);
							
								
							} // end if (song.size)
							
							// Added as a new last group: index 1 after the EverySing path, index 0
							// when only this list was requested into an empty list.
							getResManager().pickASongItem.add(otherMusic);
							log("dbg77x get18SecMusicList state=" + state);
							log("dbg77x get18SecMusicList albumAdapter.getGroupCount()=" + albumAdapter.getGroupCount());
							log("================dbg77x get18SecMusicList End========================");
							// In album mode with more than one group, group 0 (the EverySing
							// group) stays collapsed and the rest expand; with two groups only
							// group 1 opens, while a single group is always expanded. Group 0 is
							// then opened or closed by FPickASongRCheckChanged.
							if (state == 0) {
								
								albumAdapter.notifyDataSetChanged();
								
								if (albumAdapter.getGroupCount() > 1) {
									for (int i = 0; i < albumAdapter.getGroupCount(); i++) {
										if (i != 0)
											lvList.expandGroup(i);
									}
								}else
								{
									for (int i = 0; i < albumAdapter.getGroupCount(); i++) {
										lvList.expandGroup(i);
									}
								}
								
							} else {
								// In list mode every group is expanded.
								listAdapter.notifyDataSetChanged();
								for (int i = 0; i < listAdapter.getGroupCount(); i++) {
									lvList.expandGroup(i);
								}
							}
							
						} else {
							// On failure no group is added, so a later bottom pull pages whatever
							// group is last.
							Tool_App.toast("Error get18SecMusicList List");
						}
			        }
	        	
	        }).start();
	}
	
	/**
	 * More[Music 더 부르는거...]
	 * 차일드 리스트를 하나의 그룹으로... 
	 */
	private void getMore18SecMusicList()
	{
		// The group count comes from the album adapter whatever the current state is. With no
		// group loaded yet nothing is requested, because index groupCnt - 1 is read.
		int groupCnt = albumAdapter.getGroupCount();
		if (groupCnt == 0) {
			mSwipyRefreshLayout.setRefreshing(false);
			return;
		}
		// The offset for the next page is the current size of the last group. For example, 30
		// songs loaded means List_Call_LimitFrom is 30, and the reply is inserted at index 30 of
		// that group.
		int curSize = getResManager().pickASongItem.get(groupCnt -1).size();
		log("getMore18SecMusicList groupCnt=" + groupCnt + " curSize=" + curSize);

      // 전송 
   	JMM_Song_18Sec_Get_List2 jmm = new JMM_Song_18Sec_Get_List2();
	
   	 jmm.List_Call_LimitFrom = curSize;
       // 전송자 <-> 전송할 모듈 연결 및 이벤트 리스너 켜
       Tool_App.createSender(jmm)
       
	        // 리스너 작동 : 서버에서 응답이 와서, 모듈에 결과값이 반영되면 작동된다
	        .setResultListener(new OnJMMResultListener<JMM_Song_18Sec_Get_List2>() {

				@Override
				public void onResult(JMM_Song_18Sec_Get_List2 jmm) {
			        	if (jmm.isSuccess()) {
							
							// The reply is converted exactly as in get18SecMusicList, but the
							// songs are merged into the existing last group instead of becoming a
							// new group.
							JMVector<SNSong18Sec> song = jmm.Reply_List_Songs_18Sec;
							ArrayList<Music> otherMusic = new ArrayList<Music>();
							
							log("================dbg77x get18SecMusicList========================");
							log("dbg77x size=" + song.size());

							if (song.size() > 0) 
							{
								for (int i = 0; i < song.size(); i++) {
									Music picAsong = new Music();
									picAsong.title = song.get(i).mSongName;
									picAsong.artist_name = song.get(i).mArtistName;
									picAsong.album_name = song.get(i).mCollectionName;
									picAsong.mSongUUID = song.get(i).mSongUUID;
									picAsong.mS3Key_SongImage = song.get(i).mS3Key_SongImage;
									picAsong.mS3Key_Song = song.get(i).mS3Key_Song18Sec;
									String songImagePath = "";
									String songPath = "";
									try {
										songImagePath = Manager_CDN.createSignedURLForCloudFront(song.get(i).mS3Key_SongImage.mS3Key);
										
										songPath = Manager_CDN.createSignedURLForCloudFront(song.get(i).mS3Key_Song18Sec.mS3Key);
										log("dbg77x get18SecMusicList songImagePath=" + songImagePath);
										log("dbg77x get18SecMusicList songPath=" + songPath);
									} catch (CloudFrontServiceException e) {
										log("dbg77x get18SecMusicList CloudFrontServiceException e=" + e.getMessage());
										e.printStackTrace();
									} catch (IOException e) {
										log("dbg77x get18SecMusicList IOException e=" + e.getMessage());
										e.printStackTrace();
									} catch (ParseException e) {
										log("dbg77x get18SecMusicList ParseException e=" + e.getMessage());
										e.printStackTrace();
									}
									
									picAsong.album_cover_url = songImagePath;
									picAsong.music_url = songPath;
									otherMusic.add(picAsong);
								}// end for

								log("dbg77x mArtistName=" + song.get(0).mArtistName);
								log("dbg77x mCollectionName= " + song.get(0).mCollectionName);
								log("dbg77x mSongName=" + song.get(0).mSongName);
								log("dbg77x mS3Key_SongImage mS3Key=" + song.get(0).mS3Key_SongImage.mS3Key);
								log("dbg77x mS3Key_SongImage---------- mS3Key_SongImage mS3Bucket=" + song.get(0).mS3Key_SongImage.mS3Bucket);
								log("dbg77x mS3Key_SongImage---------- mS3Key_Song18Sec mS3Bucket=" + song.get(0).mS3Key_Song18Sec.mS3Bucket);
								log("dbg77x mS3Key_SongImage---------- mS3Key_SongImage=" + song.get(0).mS3Key_SongImage);
								log("dbg77x mS3Key_SongImage---------- mS3Key_Song18Sec=" + song.get(0).mS3Key_Song18Sec);
							
								
							} // end if (song.size)
							// 마지막 그룹 뒤에 이어 붙인다
							getResManager().pickASongItem.get(groupCnt -1).addAll(curSize, otherMusic);

							log("dbg77x get18SecMusicList state=" + state);
							log("dbg77x get18SecMusicList albumAdapter.getGroupCount()=" + albumAdapter.getGroupCount());
							log("================dbg77x get18SecMusicList End========================");
							
							// Same expansion rule as the first load: in album mode with more than
							// one group, group 0 stays as it is and the others are expanded.
							if (state == 0) {
								albumAdapter.notifyDataSetChanged();
								if (albumAdapter.getGroupCount() > 1) {
									for (int i = 0; i < albumAdapter.getGroupCount(); i++) {
										if (i != 0)
											lvList.expandGroup(i);
									}
								}else
								{
									for (int i = 0; i < albumAdapter.getGroupCount(); i++) {
										lvList.expandGroup(i);
									}
								}
							} else {
								listAdapter.notifyDataSetChanged();
								for (int i = 0; i < listAdapter.getGroupCount(); i++) {
									lvList.expandGroup(i);
								}
							}

						} else {
							Tool_App.toast("Error get18SecMusicList List");
						}
				// Stops the spinner after both success and failure.
				mSwipyRefreshLayout.setRefreshing(false);
			        }
	        	
	        }).start();
	}

	/**
	 * Handles an AjaxStatus JSON reply. Only on HTTP 200 does it replace all groups with two:
	 * everingsing as group 0 and featured as group 1. Any other code only removes the loading
	 * view. Unlike the 18-second handlers, it expands every group in both modes.
	 */
	public void onLikeResult(String url, String result, AjaxStatus status) {
		removeLoading();
		if(status.getCode() == 200)
		{
			Gson gson = new Gson();
			PickASongResult likeResult = gson.fromJson(result, PickASongResult.class);
			getResManager().pickASongItem.clear();
			getResManager().pickASongItem.add(likeResult.result.everingsing);
			getResManager().pickASongItem.add(likeResult.result.featured);
			log("================================= dbg77x onLikeResult ============================================================");
			if (!likeResult.result.featured.isEmpty()) {
				log("dbg77x onLikeResult likeResult music_seq=" + likeResult.result.featured.get(0).music_seq);
				log("dbg77x onLikeResult likeResult Album Url=" + likeResult.result.featured.get(0).album_cover_url);
				log("dbg77x onLikeResult likeResult Music Url=" + likeResult.result.featured.get(0).music_url);
				log("dbg77x onLikeResult likeResult album_name=" + likeResult.result.featured.get(0).album_name);
				log("dbg77x onLikeResult likeResult title=" + likeResult.result.featured.get(0).title);
				log("dbg77x onLikeResult likeResult artist_name=" + likeResult.result.featured.get(0).artist_name);
			}
			log("================================= dbg77x onLikeResult End============================================================");
			log("dbg77x onLikeResult state=" + state);
			if(state == 0)
			{
				albumAdapter.notifyDataSetChanged();
				for(int i = 0; i < albumAdapter.getGroupCount(); i ++)
				{
					lvList.expandGroup(i);
				}
			}else
			{
				listAdapter.notifyDataSetChanged();
				for(int i = 0; i < listAdapter.getGroupCount(); i ++)
				{
					lvList.expandGroup(i);
				}
			}
		}
	}
	
	/**
	 * 음악 재생 End Event
	 */
    public void onEventMainThread(Events.StopMusic e) {
    	// isShow defaults to 0 when absent, and only 0 is handled; any other value leaves playback
    	// untouched.
    	int idx = e.getParams().getInt("isShow", 0);
    	if (idx == 0) {
    		gPosition = -1;
    		// Reset returns the player to idle so a later PlayMusic can call setDataSource on it.
    		mediaPlayer.reset();
    		if(state == 0)
    			albumAdapter.notifyDataSetChanged();
    		else
    			listAdapter.notifyDataSetChanged();
    	}
	}
    /**
	 * 음악 재생 Event
	 */
    public void onEventMainThread(Events.PlayMusic e) {
    	int idx = e.getParams().getInt("isShow", 0);
    	if (idx == 0) {
    		// gidx and cidx index pickASongItem directly; Bundle.getInt yields 0 when a key is
    		// missing.
    		gPosition = e.getParams().getInt("gidx");
    		cPosition = e.getParams().getInt("cidx");

    		try {
    			// A reset is required before setDataSource because the player may still hold or be
    			// playing the previous song.
    			if(mediaPlayer != null) {mediaPlayer.reset();}

    			String url = getResManager().pickASongItem.get(gPosition).get(cPosition).music_url;
    			// Only the check marks of the played song's group are cleared, so a mark set
    			// earlier in another group remains.
    			for(int i = 0; i < getResManager().pickASongItem.get(gPosition).size(); i ++) //Clear checked mark
    			{
    				getResManager().pickASongItem.get(gPosition).get(i).isChecked = false;
    			}
    			getResManager().pickASongItem.get(gPosition).get(cPosition).isChecked = true; // checked mark on
    			
    			// If setDataSource or prepareAsync throws, the exception is only printed;
    			// gPosition and the check mark stay set and the adapter is still notified below.
    			mediaPlayer.setDataSource(url);
    			// prepareAsync returns at once; the prepared listener starts playback.
    			mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

    		if(state == 0)
    			albumAdapter.notifyDataSetChanged();
    		else
    			listAdapter.notifyDataSetChanged();
    	}
	}
    
    /**
	 * FPickASongR Check On/Off Event
	 */
	public void onEventMainThread(Events.FPickASongRCheckChanged e) {
		// Opens or closes only group 0, the one the album-mode expansion leaves alone.
		boolean expand = e.getParams().getBoolean("FPickASONG_EXPAND");
		if(expand)
			lvList.expandGroup(0);
		else
			lvList.collapseGroup(0);
	}

	/**
	 * Selected Music
	 */
	public void onEventMainThread(Events.MoveToRecord e) {
		int idx = e.getParams().getInt("isShow", 0);
		log("dbg77x onEventMainThread idx=" + idx);
		log("dbg77x onEventMainThread state=" + state);
		if (idx == 0) {
			// Choosing a song stops the preview and clears the playing position before the
			// selection is stored.
			if(mediaPlayer != null) {mediaPlayer.reset();}
			gPosition = -1;
    		if(state == 0)
    			albumAdapter.notifyDataSetChanged();
    		else
    			listAdapter.notifyDataSetChanged();
    		
			// These locals shadow the static fields, so the statics keep the -1 and the previous
			// child set above.
			int gPosition = e.getParams().getInt("gidx");
			int cPosition = e.getParams().getInt("cidx");
			log("dbg77x onEventMainThread gPosition=" + gPosition);
			log("dbg77x onEventMainThread cPosition=" + cPosition);
			
			// selectedMusic is overwritten on every selection, while firstMusic is set only when
			// it is still null.
			getResManager().selectedMusic = getResManager().pickASongItem.get(gPosition).get(cPosition);
			log("recordtest getResManager().firstMusic=" + getResManager().firstMusic);
			if(getResManager().firstMusic == null)
			{
				getResManager().firstMusic = getResManager().pickASongItem.get(gPosition).get(cPosition);
			}
			log("dbg77x onEventMainThread selectedMusic=" + getResManager().selectedMusic);
			log("dbg77x onEventMainThread album_cover_url=" + getResManager().selectedMusic.album_cover_url);
			log("dbg77x onEventMainThread mS3Key_SongImage=" + getResManager().selectedMusic.mS3Key_SongImage);
			
			if (clickListener != null) {
				// btBack is passed as the view so the host can tell a completed selection from a
				// plain back press (null).
				clickListener.onClick(btBack);
			}
		}
	}
    private TextView mTV_Title;
    private SwipyRefreshLayout mSwipyRefreshLayout;
    @Override
	public void onHiddenChanged(boolean hidden) {
		// When the fragment is hidden, a playing preview is stopped and the list redrawn; with
		// nothing playing (gPosition -1) nothing changes.
		if(hidden)
		{
		
			if(mediaPlayer != null)
			{
				if(gPosition != -1)
				{
					gPosition = -1;
					mediaPlayer.reset();
		    		if(state == 0)
		    			albumAdapter.notifyDataSetChanged();
		    		else
		    			listAdapter.notifyDataSetChanged();
				}
			}
		}
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The session starts only when the preference is on, matching the endSession call in
		// onPause, which checks the same preference.
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(getApplicationContext());
		}
		Manager_Analytics.sendView("/record/cam_pick_a_song");
		IgawAdbrix.retention("record_cam_pick_a_song");
	}

	@Override
	public void onPause() {
		log("dbg77x onPause gPosition=" + gPosition + " state=" + state);
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
		// Unlike hiding, pausing also clears the check marks of the playing group before resetting
		// the player.
		if (mediaPlayer != null && gPosition != -1) {
			//MusicCheckClear
			for(int i = 0; i < getResManager().pickASongItem.get(gPosition).size(); i ++) //Clear checked mark
			{
				getResManager().pickASongItem.get(gPosition).get(i).isChecked = false;
			}
			gPosition = -1;
			mediaPlayer.reset();
    		if(state == 0)
    			albumAdapter.notifyDataSetChanged();
    		else
    			listAdapter.notifyDataSetChanged();
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		log("dbg77x onPause");
		if (mediaPlayer != null) {
			// After release the player cannot be used again, which is why this is done only here,
			// as the fragment goes away.
			mediaPlayer.release();
		}
		EventBus.getDefault().unregister(this);
		// Clearing the shared list means the next instance begins empty; get18SecMusicList appends
		// rather than clears, so it relies on this when it is the only request.
		getResManager().pickASongItem.clear();
		super.onDestroy();
	}
}
