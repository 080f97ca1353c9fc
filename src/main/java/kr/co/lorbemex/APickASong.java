/*
 * Song picker that lists songs in an expandable list with two views, album (state 0) and list
 * (state 1), both backed by the resource manager's pickASongItem. On start it requests the song
 * list from the PickASong API through aQuery; the callback onLikeResult fills pickASongItem with
 * two groups and refreshes whichever adapter is showing. Preview playback is driven by EventBus
 * events on the main thread. PlayMusic resets and prepares a single MediaPlayer for the chosen
 * group and child, StopMusic stops it, and MoveToRecord stores the chosen song as selectedMusic
 * and opens Recorder. The static gPosition marks the group being previewed, with -1 meaning
 * nothing is playing.
 */
package kr.co.lorbemex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Map;

import kr.co.lorbemex.adapter.SongAlbumEXAdapter;
import kr.co.lorbemex.adapter.SongListEXAdapter;
import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.json.ParameterBuilder;
import kr.co.lorbemex.json.PickASongResult;
import kr.co.lorbemex.recorder.Recorder;

public class APickASong extends BaseActivity{

	/**
	 * 0 while albumAdapter is shown, 1 for listAdapter; every refresh picks its adapter by this
	 * value.
	 */
	int state = 0;

	SongListEXAdapter listAdapter;
	SongAlbumEXAdapter albumAdapter;
	/**
	 * Static, so it is shared across instances and reset to -1 in init. onPrepared checks it, so a
	 * preparation that finishes after a stop or error does not start playback.
	 */
	public static int gPosition = -1;
	/**
	 * Child index paired with gPosition; it is not cleared when playback stops.
	 */
	public static int cPosition = -1;

	MediaPlayer mediaPlayer;


	ExpandableListView lvList;

	Button btBack;
	Button btFilter;
	Button btList;
	Button btAlbum;

	View vSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_pickasong);
		init();

	}

	private void init(){

		EventBus.getDefault().register(this);
		gPosition = -1;
		btBack = (Button) findViewById(R.id.Pickasong_bt_Back);
		btBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		btFilter = (Button)findViewById(R.id.Pickasong_bt_Sort);
		btFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final CharSequence[] PhoneModels = {LSAT.u("All Songs") , LSAT.u("SM Artists Songs") };
				AlertDialog.Builder alt_bld = new AlertDialog.Builder(APickASong.this);
		        alt_bld.setTitle(LSAT.u("everyshot"));
		        alt_bld.setSingleChoiceItems(PhoneModels, -1, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int item) {
			        	showLoading(LSAT.u("음악 로딩 중..."));
			        	// The chosen row index, 0 or 1, becomes the item parameter of the request;
			        	// the loading indicator is removed in onLikeResult.
			        	getMusicList(item);
			        	dialog.dismiss();// dismiss the alertbox after chose option
			        }
        	}).setNegativeButton(LSAT.Basic.Cancel.get(), new DialogInterface.OnClickListener() {
        	    @Override
        	    public void onClick(DialogInterface dialog, int which) {
        	        dialog.dismiss();
        	    }
        	});
		        
		        AlertDialog alert = alt_bld.create();
		        alert.show();
			}
		});

		btList = (Button)findViewById(R.id.pickasong_bt_list);
		btList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setList();
			}
		});

		btAlbum = (Button)findViewById(R.id.pickasong_bt_album);
		btAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAlbum();
			}
		});

		vSearch = findViewById(R.id.pickasong_ll_search);

		lvList = (ExpandableListView)findViewById(R.id.pickasong_lv_list);

		listAdapter = new SongListEXAdapter(this, getResManager());
		
		albumAdapter = new SongAlbumEXAdapter(this, getResManager());

		// The album view starts out showing. Its groups are expanded again in onLikeResult,
		// because pickASongItem may still be empty at this point.
		setAlbum();
		// The initial request uses item 1.
		getMusicList();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer arg0) {
				try{
					if(gPosition != -1)
						mediaPlayer.start();
				}catch(IllegalStateException e){
					e.printStackTrace();
				}
			}
		});
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				// On completion the preview loops by seeking to the start and playing again.
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Returning true marks the error as handled, so MediaPlayer does not go on to call
				// the completion listener, which would restart playback.
				gPosition = -1;
				if(state == 0 ){
					albumAdapter.notifyDataSetChanged();
				}else{
					listAdapter.notifyDataSetChanged();
				}
				return true;
			}
		});
	}

	private void setAlbum(){
		state = 0;
		btAlbum.setBackgroundResource(R.drawable.btn_song_view_album_active);
		btList.setBackgroundResource(R.drawable.pickasong_list_btn);

		lvList.setAdapter(albumAdapter);
	 	// An ExpandableListView shows groups collapsed after an adapter change, so each group is
	 	// expanded.
	 	for(int i = 0; i < albumAdapter.getGroupCount(); i++){
			lvList.expandGroup(i);
		}
	}

	private void setList(){
		state = 1;
		btAlbum.setBackgroundResource(R.drawable.pickasong_album_btn);
		btList.setBackgroundResource(R.drawable.btn_song_view_list_active);
			
		lvList.setAdapter(listAdapter);
		for(int i = 0; i < listAdapter.getGroupCount(); i++){
			lvList.expandGroup(i);
		}
	}



	private void getMusicList(){
		showLoading(LSAT.u("음악 로딩 중..."));
		getMusicList(1);
	}

	private void getMusicList(int item){
		Map<String, Object> param = ParameterBuilder.PickASong(getResManager().auth, item);
		// aQuery resolves "onLikeResult" by name on this object, so renaming that public method
		// breaks the callback.
		aQuery.ajax(CONSTANTS.API.PickASong, param, String.class, this, "onLikeResult");
	}

	public void onLikeResult(String url, String result, AjaxStatus status){
		removeLoading();
		// Any status other than 200 leaves the previous list in place and only removes the loading
		// indicator.
		if(status.getCode() == 200){
			Gson gson = new Gson();
			PickASongResult likeResult = gson.fromJson(result, PickASongResult.class);
			// Group order is fixed: index 0 holds everingsing and index 1 holds featured. The gidx
			// values in the events index into this order.
			getResManager().pickASongItem.clear();
			getResManager().pickASongItem.add(likeResult.result.everingsing);
			getResManager().pickASongItem.add(likeResult.result.featured);

			if(state == 0){
				albumAdapter.notifyDataSetChanged();
				for(int i = 0; i < albumAdapter.getGroupCount(); i++){
					lvList.expandGroup(i);
				}
			}else{
				listAdapter.notifyDataSetChanged();
				for(int i = 0; i < listAdapter.getGroupCount(); i++){
					lvList.expandGroup(i);
				}
			}
		}
	}

	public void onEventMainThread(Events.StopMusic e){
		// Only events whose "isShow" value is 0 (the default) are acted on.
		int idx = e.getParams().getInt("isShow" , 0);

		if(idx == 0){
			gPosition = -1;

			mediaPlayer.stop();
			if(state == 0 ){
				albumAdapter.notifyDataSetChanged();
			}else{
				listAdapter.notifyDataSetChanged();
			}
		}
	}

	public void onEventMainThread(Events.PlayMusic e){

		int idx = e.getParams().getInt("isShow" , 0);

		if(idx == 0){
			gPosition = e.getParams().getInt("gidx");
			cPosition = e.getParams().getInt("cidx");
			try {
				if(mediaPlayer != null){
					// reset returns the player to the idle state, so setDataSource can be called
					// even while an earlier preview is playing or preparing.
					mediaPlayer.reset();
				}
				// For example, gidx 1 and cidx 3 select the fourth song of the featured group.
				String url = getResManager().pickASongItem.get(gPosition).get(cPosition).music_url;
				mediaPlayer.setDataSource(url);
				// Returns at once; playback begins in onPrepared once the stream is ready.
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
				// Each failure clears gPosition, so the item is no longer marked as playing when
				// the adapter refreshes below.
				gPosition = -1;
			} catch (SecurityException e1) {
				e1.printStackTrace();
				gPosition = -1;
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
				gPosition = -1;
			} catch (IOException e1) {
				e1.printStackTrace();
				gPosition = -1;
			}


			if(state == 0 ){
				albumAdapter.notifyDataSetChanged();
			}else{
				listAdapter.notifyDataSetChanged();
			}
		}
	}

	public void onEventMainThread(Events.MoveToRecord e){

		int idx = e.getParams().getInt("isShow" , 0);

		if(idx == 0){
			// Resets only a player that is already playing. A preparing player is left alone, but
			// clearing gPosition stops onPrepared from starting it.
			if(mediaPlayer.isPlaying()){
				mediaPlayer.reset();
			}
			gPosition = -1;
			if(state == 0 ){
				albumAdapter.notifyDataSetChanged();
			}else{
				listAdapter.notifyDataSetChanged();
			}
			int gposition = e.getParams().getInt("gidx");
			int cposition = e.getParams().getInt("cidx");
			// The chosen song reaches Recorder through the shared resource manager, not through
			// the intent.
			getResManager().selectedMusic = getResManager().pickASongItem.get(gposition).get(cposition);


			Intent intent = new Intent(this, Recorder.class);
			startActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		try{
			// stop throws if the player was never prepared; catching it lets release and
			// unregister still run.
			mediaPlayer.stop();
		}catch(IllegalStateException e){
			e.printStackTrace();
		}
		mediaPlayer.release();
		EventBus.getDefault().unregister(this);
		// Emptied on exit so the next picker starts without stale groups.
		getResManager().pickASongItem.clear();
		super.onDestroy();
	}
}
