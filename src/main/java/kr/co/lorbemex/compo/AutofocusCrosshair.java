package kr.co.lorbemex.compo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyrerio.everyshot.androidapp.R;

/**
 * The focus mark of the recorder's preview. The screen places it at the touch, calls showStart()
 * and plays R.anim.camera_focus_bounce on it; clear() hides it when that animation ends.
 */
public class AutofocusCrosshair extends View {

	public AutofocusCrosshair(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void showStart() {
		setBackgroundResource(R.drawable.img_making_focus);
		setVisibility(View.VISIBLE);
	}

	public void clear() {
		setBackgroundResource(0);
	}
}
