/*
 * Shows the "more replies" row at the end of a comment list. init inflates row_comment_more and
 * caches its label and icon; setData then fills both and sets the label's click handler.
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

public class RowComment_More extends RelativeLayout {

	static void log(String pLog) {
		JMLog.e("RowComment_More] " + pLog);
	}

	private View mView;

	private TextView mTV_More;
	private ImageView mIV_More;

	int cPosition = 0;
	ResourceManager manager;

	public RowComment_More(Context context) {
		super(context);
		init();
	}

	private void init() {
		mView = inflate(getContext(), R.layout.row_comment_more, this);

		mTV_More = (TextView) mView.findViewById(R.id.tv_positng_more);
		mIV_More = (ImageView) mView.findViewById(R.id.iv_more);
	}

	/**
	 * The position is only stored and logged. The click posts FMainCommentMoreUpdate with no
	 * parameters, so the subscriber decides what to load.
	 */
	public void setData(int cPosition) {
		this.cPosition = cPosition;
		log("dev02 RowComment_More setData cPosition=" + cPosition);
		mTV_More.setText(LSAT.Posting.MoreReply.get());
		mIV_More.setImageDrawable(new RD_Resource(R.drawable.c1_comment_icon_more));

		// Only the label responds to taps; the icon has no listener.
		mTV_More.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new Events.FMainCommentMoreUpdate());
			}
		});
	}
}
