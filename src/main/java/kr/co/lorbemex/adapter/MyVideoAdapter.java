/*
 * Shows recorded videos three to a row: getCount divides the size of the ResourceManager's
 * mRecorded list by three and rounds up, and each row is a RowMyVideo given its row position.
 */
package kr.co.lorbemex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowMyVideo;

public class MyVideoAdapter extends BaseAdapter {
	
	static void log(String pLog) {
		JMLog.e("MyVideoAdapter] " + pLog);
	}
	
	Context mContext;
	ResourceManager mManager;
	
	public MyVideoAdapter(Context pContext, ResourceManager pResourceManager) {
		mContext = pContext;
		mManager = pResourceManager;
	}
	
	@Override
	public int getCount() {
		// 7 recordings give 7/3 = 2 full rows plus 1 for the remainder, so 3 rows; an empty list
		// gives 0.
		int c = mManager.mRecorded.size() / 3;
		if(mManager.mRecorded.size() % 3 != 0) { 
			c += 1;
		}
		return c;
	}

	@Override
	public SNUserRecorded getItem(int position) {
		return mManager.mRecorded.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when present, since every row is the same RowMyVideo type.
		if(convertView == null) {
			convertView = new RowMyVideo(mContext);
		}
		((RowMyVideo) convertView).setData(position);
		return convertView;
	}

}
