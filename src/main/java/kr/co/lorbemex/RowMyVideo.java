/*
 * A three-slot grid row of locally recorded postings from the manager's mRecorded list. init
 * caches each slot view and its type icon. setData maps a 0-based row number to entries
 * position*3+i and loads each thumbnail from a local file. A tap posts DestoryMainFeedTexture and
 * then starts AMyVideo with the tapped index.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_LocalImage;

public class RowMyVideo extends RelativeLayout{
	View v;
	/**
	 * Three slots; the layout needs row_myvideo_item0..2 and row_myvideo_typeIcon0..2.
	 */
	OneBlock[] items = new OneBlock[3];
	ImageLoader imageLoader = ImageLoader.getInstance();
	int cPosition = 0;
	private Context mContext;
	ResourceManager manager;
	
	static void log(String pLog){
		JMLog.e("RowMyVideo] " + pLog);
	}
	
	public RowMyVideo(Context context){
		super(context);
		
		mContext = context;
		manager = ResourceManager.getInstance(context);
		init();
	}
	private void init(){
		log("devB init");
		
		v = inflate(getContext(), R.layout.row_myvideo, this);
		
		for (int i = 0; i < items.length; i++) {
			items[i] = new OneBlock();
			items[i].v = v.findViewById(getResources().getIdentifier("row_myvideo_item"+i, "id", getContext().getPackageName()));
			// Type icons are looked up from the row root, not inside the slot view.
			items[i].lIV_TypeIcon = v.findViewById(getResources().getIdentifier("row_myvideo_typeIcon"+i, "id", getContext().getPackageName()));			
		}
	}
	
	/**
	 * Unlike the channel rows, position is counted from 0. Example: position 2 with 7 recordings
	 * gives indices 6, 7 and 8; only slot 0 is shown.
	 */
	public void setData(int position){
		cPosition = position;
		log("setData cPosition="+cPosition);
		for (int i = 0; i < items.length; i++) {
			if (cPosition*3 + i < manager.mRecorded.size()){
				items[i].v.setVisibility(View.VISIBLE);				
				items[i].lIV_TypeIcon.setVisibility(View.VISIBLE);
				// The slot container itself is cast to ImageView, so each item id must name an
				// ImageView.
				setThumnail((ImageView) items[i].v, Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(manager.mRecorded.get(cPosition*3 + i).mRecordFileName).getPath()); 
				items[i].v.setTag(R.string.myvideo_tag0, Integer.valueOf(cPosition*3+i));
				items[i].v.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						// The texture event is posted before the activity is started.
						EventBus.getDefault().post(new Events.DestoryMainFeedTexture());
						int position = (int) v.getTag(R.string.myvideo_tag0);
						Intent intent = new Intent(mContext, AMyVideo.class);
						// The activity receives the absolute mRecorded index under the key
						// position.
						intent.putExtra("position", position);
						mContext.startActivity(intent);
					}
				});
				if (manager.mRecorded.get(cPosition*3 + i).mUserPosting_ContentType == E_UserPosting_ContentType.Image){// 저장된 직캠 타입이 이미지인 경우
					items[i].lIV_TypeIcon.setBackgroundResource(R.drawable.c3my_mychannel_icon_camera);
				}
				else{
					items[i].lIV_TypeIcon.setBackgroundResource(R.drawable.c3my_mychannel_icon_video);
					
				}
			}else{
				// The icon is hidden separately because it is not a child of the slot view.
				items[i].v.setVisibility(View.GONE);
				items[i].lIV_TypeIcon.setVisibility(View.GONE);
			}
		}
	}
	
	protected void setThumnail(ImageView pImageView, String pPath){
		log("devA pPath="+pPath);
		pImageView.setImageDrawable(new RD_LocalImage(pPath));
	}
	
	class OneBlock{
		public View v;
		public View lIV_TypeIcon;
	}
}
