/*
 * Builds the looping animation once, in the constructor, and ties it to the dialog's lifecycle.
 * onStart runs it and onStop halts it, so the frames only advance while the dialog is shown, and a
 * dialog shown again starts them afresh.
 */
package kr.co.lorbemex.ui.dialog.specific;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.cyrerio.everyshot.androidapp.R;

/**
 * The app's loading dialog: the everyshot_progress layout on a clear window, its root view
 * showing the loading frames (loading_1..43) as an animation while the dialog is up.
 */
public class EveryShotProgress extends Dialog {
	/**
	 * Array order is playback order. The length of one loop is the frame count times
	 * FrameDuration: 43 × 30 ms = 1290 ms.
	 */
	private static final int[] Frames = {
			R.drawable.loading_1, R.drawable.loading_2, R.drawable.loading_3, R.drawable.loading_4, R.drawable.loading_5, R.drawable.loading_6,
			R.drawable.loading_7, R.drawable.loading_8, R.drawable.loading_9, R.drawable.loading_10, R.drawable.loading_11, R.drawable.loading_12,
			R.drawable.loading_13, R.drawable.loading_14, R.drawable.loading_15, R.drawable.loading_16, R.drawable.loading_17, R.drawable.loading_18,
			R.drawable.loading_19, R.drawable.loading_20, R.drawable.loading_21, R.drawable.loading_22, R.drawable.loading_23, R.drawable.loading_24,
			R.drawable.loading_25, R.drawable.loading_26, R.drawable.loading_27, R.drawable.loading_28, R.drawable.loading_29, R.drawable.loading_30,
			R.drawable.loading_31, R.drawable.loading_32, R.drawable.loading_33, R.drawable.loading_34, R.drawable.loading_35, R.drawable.loading_36,
			R.drawable.loading_37, R.drawable.loading_38, R.drawable.loading_39, R.drawable.loading_40, R.drawable.loading_41, R.drawable.loading_42,
			R.drawable.loading_43
	};
	/**
	 * Milliseconds each frame stays on screen, passed to addFrame for every frame.
	 */
	private static final int FrameDuration = 30;

	private final AnimationDrawable mAnimation = new AnimationDrawable();

	public EveryShotProgress(Context pContext) {
		super(pContext);
		// Has to come before setContentView, because a window feature can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		View lRoot = View.inflate(pContext, R.layout.everyshot_progress, null);
		// All 43 drawables are loaded up front and stay held by mAnimation for the dialog's life.
		for (int lFrame : Frames)
			mAnimation.addFrame(pContext.getResources().getDrawable(lFrame), FrameDuration);
		// With false, the animation goes back to loading_1 after loading_43 rather than stopping
		// on the last frame.
		mAnimation.setOneShot(false);
		lRoot.setBackground(mAnimation);
		setContentView(lRoot);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Started on each onStart, so every show of the same dialog begins the loop again.
		mAnimation.start();
	}

	@Override
	public void onStop() {
		// Pairs with the start in onStart, so repeated show and dismiss never leaves the animation
		// running while hidden.
		mAnimation.stop();
		super.onStop();
	}
}
