/*
 * A song row that matches RowSongList in layout and binding. The difference is that it decides the
 * play or pause state by comparing its group and child indices with FPickASongR's static gPosition
 * and cPosition. A click on the row posts MoveToRecord, and the button posts StopMusic for the
 * matching row or PlayMusic with both indices for any other row.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.json.Music;

public class RowSongListR extends RelativeLayout
{
	View v;
	ImageView ivThumb;
	TextView tvTitle;
	TextView tvSinger;
	Button btPlay;
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	// //////////////////////////////////////////////////////////////////////////
	
	static void log(String pLog)
	{
		JMLog.e("RowSongListR] " + pLog);
	}
	
	
	// //////////////////////////////////////////////////////////////////////////
	
	public RowSongListR(Context pContext)
	{
		super(pContext);
		log("dbg1234x RowSongListR");
		mManager = ResourceManager.getInstance(pContext);
		init();
	}
	
	private void init()
	{
		
		// It inflates the same row_song_list layout as RowSongList, so both classes depend on the
		// same view ids.
		v = RowSongListR.this.inflate(getContext(), R.layout.row_song_list, this);
		ivThumb = (ImageView) v.findViewById(R.id.Songrow_iv_thumb);
		tvTitle = (TextView) v.findViewById(R.id.Songrow_tv_Big);
		tvSinger = (TextView) v.findViewById(R.id.Songrow_tv_small);
		btPlay = (Button) v.findViewById(R.id.Songrow_bt_play);
	}
	
	/**
	 * These indices are read at click time by the listeners set in setData.
	 */
	int gPosition = 0;
	int cPosition = 0;
	public void setData(int gPosition, int cPosition)
	{
		this.gPosition = gPosition;
		this.cPosition = cPosition;
		// Invalid indices make this lookup fail before any view is updated.
		Music music = mManager.pickASongItem.get(gPosition).get(cPosition);
		imageLoader.displayImage(music.album_cover_url, ivThumb, ResourceManager.imgoptions);
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Events.MoveToRecord e = new Events.MoveToRecord();
				e.setParam("gidx", RowSongListR.this.gPosition);
				e.setParam("cidx", RowSongListR.this.cPosition);
				EventBus.getDefault().post(e);
			}
		});
		// Only the row whose indices equal FPickASongR's current pair gets the pause drawable and
		// a stop action. All other rows get play.
		if(gPosition == FPickASongR.gPosition && cPosition == FPickASongR.cPosition)
		{
			btPlay.setBackgroundResource(R.drawable.songrow_pause_btn);
			btPlay.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Events.StopMusic e = new Events.StopMusic();
					EventBus.getDefault().post(e);
				}
			});
		}
		else
		{
			btPlay.setBackgroundResource(R.drawable.songrow_play_btn);
			btPlay.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Events.PlayMusic e = new Events.PlayMusic();
					e.setParam("gidx", RowSongListR.this.gPosition);
					e.setParam("cidx", RowSongListR.this.cPosition);
					EventBus.getDefault().post(e);
				}
			});
		}

		log("dbg1234x tvTitle music.title="+ music.title);
		log("dbg1234x tvTitle music.title="+ music.artist_name);
		log("dbg1234x tvTitle music.title="+ tvTitle.getTextColors());
		log("dbg1234x tvTitle music.title="+ tvSinger.getTextColors());
		// The title and artist are set last, after the log lines above report the data and the
		// current text colours.
		tvTitle.setText(music.title);
		tvSinger.setText(music.artist_name);
	}
	
	ResourceManager mManager;
}
