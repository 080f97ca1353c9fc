/*
 * A list row for one song, addressed by a group index and a child index into the manager's
 * pickASongItem. setData binds the album image, title and artist, then attaches click handlers. A
 * click on the whole row posts MoveToRecord, and the play button posts StopMusic or PlayMusic
 * depending on whether this row matches the static gPosition and cPosition held by APickASong.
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

public class RowSongList extends RelativeLayout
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
		JMLog.e("RowSongList] " + pLog);
	}
	
	
	// //////////////////////////////////////////////////////////////////////////
	
	public RowSongList(Context pContext)
	{
		super(pContext);
		log("dbg1234x RowSongList");
		mManager = ResourceManager.getInstance(pContext);
		init();
	}
	
	private void init()
	{
		log("dbg1234x init");
		v = RowSongList.this.inflate(getContext(), R.layout.row_song_list, this);
		ivThumb = (ImageView) v.findViewById(R.id.Songrow_iv_thumb);
		tvTitle = (TextView) v.findViewById(R.id.Songrow_tv_Big);
		tvSinger = (TextView) v.findViewById(R.id.Songrow_tv_small);
		btPlay = (Button) v.findViewById(R.id.Songrow_bt_play);
	}
	
	/**
	 * The listeners read these fields when clicked, so they report the indices from the most
	 * recent setData.
	 */
	int gPosition = 0;
	int cPosition = 0;
	public void setData(int gPosition, int cPosition)
	{
		this.gPosition = gPosition;
		this.cPosition = cPosition;
		// The indices must be valid for pickASongItem, or this get fails before any view is bound.
		Music music = mManager.pickASongItem.get(gPosition).get(cPosition);
		log("dbg1234x RowSongList url=" + music.album_cover_url);
		imageLoader.displayImage(music.album_cover_url, ivThumb, ResourceManager.imgoptions);
		// Every call replaces the row and button listeners, so a recycled row never keeps handlers
		// from an earlier bind.
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Events.MoveToRecord e = new Events.MoveToRecord();
				e.setParam("gidx", RowSongList.this.gPosition);
				e.setParam("cidx", RowSongList.this.cPosition);
				EventBus.getDefault().post(e);
			}
		});
		// The playing state comes from APickASong's static indices, not from the item's isChecked
		// flag. For example, if APickASong holds (1, 2), only the row bound with gPosition 1 and
		// cPosition 2 shows the pause drawable with a stop action.
		if(gPosition == APickASong.gPosition && cPosition == APickASong.cPosition)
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
					e.setParam("gidx", RowSongList.this.gPosition);
					e.setParam("cidx", RowSongList.this.cPosition);
					EventBus.getDefault().post(e);
				}
			});
		}

		log("dbg1234x tvTitle gPosition="+gPosition+" cPosition="+cPosition);
		log("dbg1234x tvTitle music.title="+ music.title);
		log("dbg1234x tvTitle music.title="+ music.artist_name);
		log("dbg1234x tvTitle music.title="+ tvTitle.getTextColors());
		log("dbg1234x tvTitle music.title="+ tvSinger.getTextColors());
		
		// The text is set after the logging, so those log lines show the incoming data and the
		// text colours before this bind.
		tvTitle.setText(music.title);
		tvSinger.setText(music.artist_name);
	}
	
	ResourceManager mManager;
}
