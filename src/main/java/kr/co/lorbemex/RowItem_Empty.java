/*
 * Builds an empty-state list row with an icon and a message, inflated once in the constructor and
 * filled by setData according to the RowItem_EmptyType given at construction.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import kr.co.lorbemex.lib.structure.RowItem_EmptyType;

public class RowItem_Empty extends LinearLayout {
	
	private View mView;
	private RowItem_EmptyType mType;

	private ImageView mIV_Empty;
	private TextView mTV_Msg; 
	
	int cPosition=0;
	
	static void log(String pLog) {
		JMLog.e("RowLike_More] "+pLog);
	}; 	
	
	public RowItem_Empty(Context context, RowItem_EmptyType pType) {
		super(context);
		mType = pType;
		init();
	}
	
	private void init() {
		mView = inflate(getContext(), R.layout.row_item_empty, this);
		mIV_Empty = (ImageView) mView.findViewById(R.id.iv_empth);
		mTV_Msg = (TextView) mView.findViewById(R.id.tv_message);
	}
	

	
	/**
	 * cPosition is only stored and logged, and the content depends only on mType. The Like type
	 * gets the heart-off icon with the FirstCommentIfYouLikeThisPost text; every other type gets
	 * the comment icon with the PressLikeIfLoveThisPost text.
	 */
	public void setData(int cPosition) {
		
		this.cPosition = cPosition;
		log("devB RowComment_More stData cPosition="+cPosition);

		if(RowItem_EmptyType.Like==mType) {
			mIV_Empty.setImageDrawable(getResources().getDrawable(R.drawable.c1_comment_icon_heart_off_n));
			mTV_Msg.setText(LSAT.Posting.FirstCommentIfYouLikeThisPost.get());
		}else {
			mIV_Empty.setImageDrawable(getResources().getDrawable(R.drawable.c1_icon_comment_p));
			mTV_Msg.setText(LSAT.Posting.PressLikeIfLoveThisPost.get());
		}		
	}

}
