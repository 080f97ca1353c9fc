/*
 * Builds the "see more" row of a likes list. setData fills the label and icon and makes the label
 * post an Events.FMainLikeMoreUpdate on the default EventBus when tapped, for its subscribers to
 * handle.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.robustdrawable.RD_Resource;

public class RowLike_More extends RelativeLayout {

	ResourceManager manager;
	private View mView;
	private TextView mTV_More;
	private ImageView mIV_More;
	
	int cPosition=0;
	
	static void log(String pLog) {
		JMLog.e("RowLike_More] "+pLog);
	}; 
	
	
	public RowLike_More(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		mView = inflate(getContext(), R.layout.row_like_more, this);
		mTV_More = (TextView) mView.findViewById(R.id.tv_positng_more);
		mIV_More = (ImageView) mView.findViewById(R.id.iv_more);
	}
	
	/**
	 * cPosition is only stored and logged. The click listener is set again on each call, replacing
	 * the previous one, and only the label reacts to taps, not the icon or the rest of the row.
	 */
	public void setData(int cPosition) {
		
		this.cPosition = cPosition;
		log("devB RowComment_More stData cPosition="+cPosition);

		mTV_More.setText(LSAT.Basic.SeeMore.get());
		mIV_More.setImageDrawable(new RD_Resource(R.drawable.c1_comment_icon_more));
		
		mTV_More.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new Events.FMainLikeMoreUpdate());
			}
		});

	}

}
