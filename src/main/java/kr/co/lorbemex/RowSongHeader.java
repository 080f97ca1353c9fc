/*
 * A song-list header row that shows a title and an expand checkbox, and for position 0 also shows
 * up to three song cells from group 0 of the manager's song list, or a "no songs" message when
 * that group is empty. The constructor inflates the layout and binds views, so setData must come
 * after it and may be called again to rebind. A thumbnail click posts MoveToRecord, a play button
 * click posts PlayMusic or StopMusic depending on the item's isChecked flag, and a checkbox click
 * posts FPickASongRCheckChanged with the new checked state. For any other position the content
 * areas are hidden and the checkbox is disabled.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;

public class RowSongHeader extends RelativeLayout
{
	/**
	 * Because inflate is given this as root, it attaches the layout here and returns this view, so
	 * lookups through v search this row.
	 */
	View v;
	TextView mTV_Header;
	RelativeLayout mRL_Everysing_items_Area;
	RelativeLayout mRL_No_SongList_Area;
	TextView mTV_NoSongList;
	OneBlock[] items;
	View lineV;
	int position = 0;
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	
	// //////////////////////////////////////////////////////////////////////////
	
	static void log(String pLog)
	{
		JMLog.e("RowSongHeader] " + pLog);
	}
	
	
	// //////////////////////////////////////////////////////////////////////////
	
	CheckBox checkBox;
	

	public RowSongHeader(Context pContext)
	{
		super(pContext);
		mManager = ResourceManager.getInstance(pContext);
		// The array is sized before init because init loops over items.length to bind one cell per
		// slot.
		this.items = new OneBlock[3];
		init();
	}
	
	private void init()
	{
		this.v = RowSongHeader.this.inflate(getContext(), R.layout.row_song_header, this);
		mTV_Header = (TextView) this.v.findViewById(R.id.RowSong_Header_Txt);
		mRL_Everysing_items_Area = (RelativeLayout) this.v.findViewById(R.id.everysing_default_content);
		mRL_No_SongList_Area = (RelativeLayout) this.v.findViewById(R.id.no_song_list_area);
		mTV_NoSongList = (TextView) this.v.findViewById(R.id.no_song_list);
		mTV_NoSongList.setText(LSAT.Record.NoSongList.get());
		
		checkBox = (CheckBox)this.v.findViewById(R.id.RowSong_Ex);
		checkBox.setEnabled(false);
		checkBox.setFocusable(false);
		
		lineV = this.v.findViewById(R.id.line0);
		
		for(int i=0;i<items.length;i++) 
		{
			items[i] = new OneBlock();
			// Cell views are found by the names Songalbumrow_item0 to Songalbumrow_item2, so the
			// layout must define one id per array slot.
			items[i].v = this.v.findViewById(getResources().getIdentifier("Songalbumrow_item" + i, "id", getContext().getPackageName()));
			items[i].ivThumb = (ImageView) items[i].v.findViewById(R.id.Songalbumcell_iv_thumb);
			items[i].tvTitle = (TextView)items[i].v.findViewById(R.id.Songalbumcell_tx_title);
			items[i].tvSinger = (TextView)items[i].v.findViewById(R.id.Songalbumcell_tx_singer);
			items[i].btPlay = (CheckBox)items[i].v.findViewById(R.id.Songalbumcell_bt_play);
			items[i].btPlay.setChecked(false);
		}
	}
	
	public void setData(int position, boolean isEx)
	{
		this.position = position;
		// At position 0 the title is "everysing Music" only when the country check passes and the
		// music-video preference is off; otherwise every position shows "Original Music".
		if(Tool_App.isEverySingSuportCountry() && !Manager_Pref.C2_IS_MusicVideo_Mode.get())
		{
			mTV_Header.setText((position == 0) ? "everysing Music" : "Original Music");
		}
		else
		{
			mTV_Header.setText("Original Music");
		}
		
		checkBox.setChecked(isEx);
		log("dbg1234x RowSongHeader position="+position+" isEx="+isEx);
		
		// Only position 0 gets song content and a working checkbox.
		if(position==0) 
		{
			// When isEx is true, the cells, the empty message and the divider line are all hidden,
			// leaving just the title and checkbox.
			if(isEx) 
			{
				mRL_Everysing_items_Area.setVisibility(View.GONE);
				mRL_No_SongList_Area.setVisibility(View.GONE);
				lineV.setVisibility(View.GONE);
			} 
			else 
			{
				lineV.setVisibility(View.VISIBLE);
				// The list at index 0 of pickASongItem decides between the cell area and the empty
				// message.
				if(mManager.pickASongItem.get(0).size() > 0)
				{
					mRL_Everysing_items_Area.setVisibility(View.VISIBLE);
					mRL_No_SongList_Area.setVisibility(View.GONE);
					for(int i=0;i<items.length;i++) 
					{
						// Slots past the list size are hidden. For example, with two songs cells 0
						// and 1 are filled and cell 2 is GONE, and with five songs only the first
						// three are shown.
						if(i<mManager.pickASongItem.get(0).size())
						{
							items[i].v.setVisibility(View.VISIBLE);
							imageLoader.displayImage(mManager.pickASongItem.get(0).get(i).album_cover_url, items[i].ivThumb, ResourceManager.imgoptions);
							items[i].tvTitle.setText(mManager.pickASongItem.get(0).get(i).title);
							items[i].tvSinger.setText(mManager.pickASongItem.get(0).get(i).artist_name);
							// The group and child indices are stored as view tags, and the
							// listeners read them back from the clicked view. The group tag here
							// is always 0.
							items[i].btPlay.setTag(R.string.pickasong_tag0, 0);
							items[i].btPlay.setTag(R.string.pickasong_tag1, i);
							items[i].btPlay.setChecked(mManager.pickASongItem.get(0).get(i).isChecked);
							
							items[i].ivThumb.setTag(R.string.pickasong_tag0, 0);
							items[i].ivThumb.setTag(R.string.pickasong_tag1, i);
							items[i].ivThumb.setOnClickListener(new OnClickListener() 
							{
								@Override
								public void onClick(View v) 
								{
									int gPosition = (Integer) v.getTag(R.string.pickasong_tag0);
									int cPosition = (Integer) v.getTag(R.string.pickasong_tag1);
									
									Events.MoveToRecord e = new Events.MoveToRecord();
									e.setParam("gidx", gPosition);
									e.setParam("cidx", cPosition);
									EventBus.getDefault().post(e);
								}
							});
							items[i].btPlay.setOnClickListener(new OnClickListener() 
							{
								@Override
								public void onClick(View v) 
								{
									int gPosition = (Integer) v.getTag(R.string.pickasong_tag0);
									int cPosition = (Integer) v.getTag(R.string.pickasong_tag1);
									log("dbg1234x play btn clicked gPosition="+gPosition);
									log("dbg1234x play btn clicked cPosition="+cPosition);
									
									// A checked item is cleared and stopped. The play branch posts
									// PlayMusic without setting isChecked here.
									if(mManager.pickASongItem.get(gPosition).get(cPosition).isChecked) 
									{
										//재생중이면 멈춤.
										mManager.pickASongItem.get(gPosition).get(cPosition).isChecked = false;
										Events.StopMusic e = new Events.StopMusic();
										EventBus.getDefault().post(e);
									} 
									else 
									{
										//재생한다.
										Events.PlayMusic e = new Events.PlayMusic();
										e.setParam("gidx", gPosition);
										e.setParam("cidx", cPosition);
										EventBus.getDefault().post(e);
									}
								}
							});
						}
						else
						{
							items[i].v.setVisibility(View.GONE);
						}
					}
				}
				else
				{
					mRL_No_SongList_Area.setVisibility(View.VISIBLE);
					mRL_Everysing_items_Area.setVisibility(View.GONE);
				}
			}
			// init disabled the checkbox, so it is enabled again on each position-0 bind.
			checkBox.setEnabled(true);
			checkBox.setClickable(true);
			checkBox.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// A CheckBox toggles before its click listener runs, so isChecked already
					// holds the new state that the event carries.
					log("dbg1234x RowSongHeader checkBox isChecked="+checkBox.isChecked());
					Events.FPickASongRCheckChanged e = new Events.FPickASongRCheckChanged();
					e.setParam("FPickASONG_EXPAND", checkBox.isChecked());
					EventBus.getDefault().post(e);
				}
			});

		} 
		else 
		{
			// The listener is removed and the box disabled because an earlier position-0 bind on
			// the same instance may have attached one.
			checkBox.setOnClickListener(null);
			checkBox.setEnabled(false);
			lineV.setVisibility(View.GONE);
			mRL_Everysing_items_Area.setVisibility(View.GONE);
			mRL_No_SongList_Area.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Holds the views of one song cell bound in init.
	 */
	class OneBlock 
	{
		public View v;
		public ImageView ivThumb;
		public TextView tvTitle;
		public TextView tvSinger;
		public CheckBox btPlay;
		public View lineV;
	}
	
	/**
	 * Set in the constructor before init; setData reads pickASongItem from it.
	 */
	ResourceManager mManager;
}
