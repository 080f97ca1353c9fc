/*
 * A two-slot grid row that shows postings from the mMyChGroupList of the shared ResourceManager
 * instance, in the same way as the channel row but over the group list. init inflates the same row
 * layout and caches each slot's views in a OneBlock. setData fills the slots for a 1-based row
 * number by mapping slot i to entry (position-1)*2+i, and hides any slot beyond the list. A tap on
 * a finished posting posts a GNB-hide event only when CONSTANTS.mIsPushFeedScreen is false. It
 * then posts MoveToMyChannelFeed with a Bundle holding the index and the list type chosen by the
 * construction flag.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;

public class RowMyChannel_Video_Group extends LinearLayout{
	View v;
	/**
	 * Two slots; the layout needs ids row_mychannel_video_item0 and row_mychannel_video_item1,
	 * since every child lookup goes through them.
	 */
	OneBlock[] items = new OneBlock[2];
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Row number from the last setData call, starting at 1.
	 */
	int cPosition = 0;
	/**
	 * Selects mGroupListType or mListType for the tap Bundle, along with the isGroupType flag.
	 */
	private boolean mIsGroup = false;
	private Context mContext;
	private E_UserPosting_List_Type mListType;
	private E_StarPosting_Group_List_Type mGroupListType;
	ResourceManager manager;
	
	static void log(String pLog){
		JMLog.e("RowMyChannel_Video_Group] " + pLog);
	}
	
	public RowMyChannel_Video_Group(Context context){
		super(context);
		manager = ResourceManager.getInstance(context);
		mContext = context;
		init();
	}
	/**
	 * Passing true makes taps report group mode with mGroupListType.
	 */
	public RowMyChannel_Video_Group(Context context, boolean pIsGroup){
		super(context);
		mIsGroup = pIsGroup;
		manager = ResourceManager.getInstance(context);
		mContext = context;
		init();
	}
	private void init(){
		log("devA RowMyChannel_Video init");
		// Because this view is the root, inflate attaches the layout here and returns this same
		// row as v.
		v = inflate(getContext(), R.layout.row_mychannel_video, this);
		v.findViewById(R.id.main_area).setClickable(true);
		for (int i = 0; i < items.length; i++) {
			items[i] = new OneBlock();
			// Each slot container is found by its indexed resource name, and the lookups below
			// dereference it without a check.
			items[i].v = v.findViewById(getResources().getIdentifier("row_mychannel_video_item"+i, "id", getContext().getPackageName()));			
			items[i].lIV_Thumb = (ImageView) items[i].v.findViewById(R.id.Mychannel_iv_thumb);
			items[i].lIV_TypeIcon = (ImageView) items[i].v.findViewById(R.id.Mychannel_typeIcon);
			items[i].lTV_PlayCnt = (TextView)items[i].v.findViewById(R.id.Mychannel_play_count);
			items[i].lTV_LikeCnt  = (TextView)items[i].v.findViewById(R.id.Mychannel_tv_likecnt);
			items[i].lTV_CommentCnt  = (TextView)items[i].v.findViewById(R.id.Mychannel_tv_commentcnt);
			items[i].lRL_PlayArea = (RelativeLayout) items[i].v.findViewById(R.id.Mychannel_play_Area);
			items[i].lRL_NomalArea = (RelativeLayout)items[i].v.findViewById(R.id.MyChannel_Nomal_Area);
			items[i].lRL_Encodeing = (RelativeLayout)items[i].v.findViewById(R.id.encoding_area);			
		}
	}
	
	public void setListType(E_UserPosting_List_Type pListType){
		mListType = pListType;
	}
	
	/**
	 * Stored separately from mListType; the tap handler reads only the one that matches mIsGroup.
	 */
	public void setListType(E_StarPosting_Group_List_Type pListType){
		mGroupListType = pListType;
	}
	
	/**
	 * Position must be at least 1. Example: position 2 with a group list of 3 maps slot 0 to index
	 * 2, which is shown, and slot 1 to index 3, which is hidden.
	 */
	public void setData(int position){
		cPosition = position;
		log("devA setData=" + (cPosition - 1));
		
		log("devA setData items.length: " + items.length);
		log("devA setData manager.mMyChGroupList.size(): " + manager.mMyChGroupList.size());
		for (int i = 0; i < items.length; i++) {
			if ((cPosition-1)*2 + i < manager.mMyChGroupList.size()){				
				
				// Both branches set all areas, so a slot that switches between encoding and ready
				// on a later call shows no leftover views.
				if (manager.mMyChGroupList.get((cPosition-1)*2 + i).mIsEncoding){// 인코딩 중인 경우 썸낼 영역과 플레이 카운트 영역 감춤
					items[i].v.setVisibility(View.VISIBLE);
					items[i].lRL_PlayArea.setVisibility(View.GONE);
					items[i].lRL_NomalArea.setVisibility(View.GONE);
					items[i].lIV_Thumb.setVisibility(View.GONE);				
					items[i].lRL_Encodeing.setVisibility(View.VISIBLE);
					// Overwrites any earlier open-feed listener on this thumbnail with the
					// encoding toast.
					items[i].lIV_Thumb.setOnClickListener(new View.OnClickListener() {					
						@Override
						public void onClick(View v) {
							Tool_App.toast(LSAT.My.EncodingMoment.get());
						}
					});
					
				}
				else{
					items[i].v.setVisibility(View.VISIBLE);
					items[i].lRL_Encodeing.setVisibility(View.GONE);
					items[i].lRL_PlayArea.setVisibility(View.VISIBLE);
					items[i].lRL_NomalArea.setVisibility(View.VISIBLE);
					items[i].lIV_Thumb.setVisibility(View.VISIBLE);
					// Index kept as a view tag, so the one listener class can tell which posting
					// was tapped.
					items[i].lIV_Thumb.setTag(R.string.mychannel_tag0, Integer.valueOf((cPosition-1)*2 + i));
					items[i].lTV_LikeCnt.setTag(R.string.mychannel_tag1, Integer.valueOf((cPosition-1)*2 + i));
					items[i].lTV_PlayCnt.setText(""+Tool_App.toNumFormat(manager.mMyChGroupList.get((cPosition-1)*2+i).mCount_View));
					
					// Image content uses mS3Key_Image; any other type falls back to the video
					// thumbnail key.
					if(manager.mMyChGroupList.get((cPosition-1)*2+i).mUserPosting_ContentType == E_UserPosting_ContentType.Image){
						items[i].lIV_TypeIcon.setBackgroundResource(R.drawable.c3my_mychannel_icon_camera);
						items[i].lIV_Thumb.setImageDrawable(new RD_S3_CloudFront(manager.mMyChGroupList.get((cPosition-1)*2+i).mS3Key_Image.mS3Key));// 나의 채널&그룹 直캠 이미지 썸네일
					}
					else{
						items[i].lIV_TypeIcon.setBackgroundResource(R.drawable.c3my_mychannel_icon_video);
						items[i].lIV_Thumb.setImageDrawable(new RD_S3_CloudFront(manager.mMyChGroupList.get((cPosition-1)*2+i).mS3Key_VideoThumbnail.mS3Key));// 나의 채널&그룹 直캠 영상 썸네일
					}		
					
					items[i].lTV_LikeCnt.setText(Tool_App.countConvertToString(manager.mMyChGroupList.get((cPosition-1)*2+i).mCount_Like));
					items[i].lTV_CommentCnt.setText(Tool_App.countConvertToString(manager.mMyChGroupList.get((cPosition-1)*2+i).mCount_Comment));
		
					items[i].lIV_Thumb.setOnClickListener(new View.OnClickListener() {					
						@Override
						public void onClick(View v) {
							// Local that shadows the row field; it is the absolute index into the
							// group list.
							int cPosition = (int) v.getTag(R.string.mychannel_tag0);// 현재 게시글 인덱스 구함
							
							log("devA lIV_Thumb clicked position="+cPosition);

							// When mIsPushFeedScreen is set, no GNB-hide event is posted and only
							// the navigation event goes out.
							if(!CONSTANTS.mIsPushFeedScreen){// push로 들어온 feed인 경우 GNB는 필요없음
								Events.ShowGMB showgnb = new Events.ShowGMB();
								showgnb.setParam("ShowGNB", false);
								EventBus.getDefault().post(showgnb);
							}
							
							Events.MoveToMyChannelFeed movetomychannel = new Events.MoveToMyChannelFeed();
							Bundle bundle = new Bundle();
							bundle.putInt("myChaSelectIdx", cPosition);
							// The list type field may be null if the matching setListType overload
							// was never called.
							if(mIsGroup){
								bundle.putBoolean("isGroupType", true);
								bundle.putSerializable("myChaTabIdx", mGroupListType);
							}
							else{
								bundle.putBoolean("isGroupType", false);
								bundle.putSerializable("myChaTabIdx", mListType);
							}
							movetomychannel.setParam("myChaTabIdxInfo", bundle);
							EventBus.getDefault().post(movetomychannel);				
						}
					});
				}
				
			}else{
				log("devA setVisibility invisible...cPosition="+(cPosition-1)+ " i="+i);
				// Only slot 1 can be hidden this way inside a partly filled last row.
				items[i].v.setVisibility(View.GONE);// 없을 경우 보여지지 않게끔
			}
		}
	}
	
	class OneBlock{
		public View v;
		public ImageView lIV_Thumb;
		public ImageView lIV_TypeIcon;
		public TextView lTV_PlayCnt;
		public TextView lTV_LikeCnt;
		public TextView lTV_CommentCnt;
		public RelativeLayout lRL_PlayArea;
		public RelativeLayout lRL_NomalArea;
		public RelativeLayout lRL_Encodeing;
	}
}
