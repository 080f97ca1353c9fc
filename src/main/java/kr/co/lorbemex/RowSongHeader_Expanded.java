/*
 * A simpler header row with its own layout that holds only a title and a checkbox. setData picks
 * the title from the position alone ("everysing Music" for 0, otherwise "Original Music"),
 * skipping the country and preference check that RowSongHeader uses. It also mirrors isEx on the
 * checkbox.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

public class RowSongHeader_Expanded extends RelativeLayout
{
	View v;
	TextView mTV_Header;
	int position = 0;
	
	// //////////////////////////////////////////////////////////////////////////
	
	static void log(String pLog)
	{
		JMLog.e("RowSongHeader] " + pLog);
	}
	
	
	// //////////////////////////////////////////////////////////////////////////
	
	CheckBox checkBox;
	
	public RowSongHeader_Expanded(Context pContext)
	{
		super(pContext);
		mManager = ResourceManager.getInstance(pContext);
		init();
	}

	private void init()
	{
		this.v = RowSongHeader_Expanded.this.inflate(getContext(), R.layout.row_song_header_expanded, this);
		mTV_Header = (TextView) this.v.findViewById(R.id.RowSong_Header_Txt);
		
		checkBox = (CheckBox)this.v.findViewById(R.id.RowSong_Ex);
		// The checkbox is disabled, cannot take focus and has no listener, so it only displays
		// isEx.
		checkBox.setEnabled(false);
		checkBox.setFocusable(false);
	}
	
	public void setData(int position, boolean isEx)
	{
		this.position = position;
		mTV_Header.setText((position == 0) ? "everysing Music" : "Original Music");
		checkBox.setChecked(isEx);
	}
	
	ResourceManager mManager;
}
