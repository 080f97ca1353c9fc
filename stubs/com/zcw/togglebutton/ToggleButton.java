// Stand-in (stubs/) for zcweng's ToggleButton library: a small on/off switch drawn with plain shapes; a tap flips it.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A tap flips the state and calls OnToggleChanged.onToggle; setting the state from code does not.
 * setClickable(false) stops the user toggling it.
 */
public class ToggleButton extends View {
	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private static final int ON_COLOR = Color.rgb(0x4e, 0xbb, 0x7f);
	private static final int OFF_COLOR = Color.rgb(0xe0, 0xe0, 0xe0);
	private static final int BORDER_COLOR = Color.rgb(0x9e, 0x9e, 0x9e);
	private static final int SPOT_COLOR = Color.WHITE;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();
	private boolean mToggleOn;
	private OnToggleChanged mListener;

	public ToggleButton(Context pContext) {
		this(pContext, null);
	}

	public ToggleButton(Context pContext, AttributeSet pAttrs) {
		this(pContext, pAttrs, 0);
	}

	public ToggleButton(Context pContext, AttributeSet pAttrs, int pDefStyleAttr) {
		super(pContext, pAttrs, pDefStyleAttr);
		setClickable(true);
	}

	public void setOnToggleChanged(OnToggleChanged pListener) {
		mListener = pListener;
	}

	public boolean isToggleOn() {
		return mToggleOn;
	}

	public void setToggleOn() {
		setToggleOn(true);
	}

	/** pAnimate is accepted; the switch is redrawn in its new state at once. */
	public void setToggleOn(boolean pAnimate) {
		setState(true);
	}

	public void setToggleOff() {
		setState(false);
	}

	private void setState(boolean pOn) {
		mToggleOn = pOn;
		invalidate();
	}

	/** A tap (View only clicks while clickable) flips the state and tells the listener. */
	@Override
	public boolean performClick() {
		setState(!mToggleOn);
		if (mListener != null) {
			mListener.onToggle(mToggleOn);
		}
		super.performClick();
		return true;
	}

	@Override
	protected void onMeasure(int pWidthSpec, int pHeightSpec) {
		float lDensity = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (50 * lDensity), pWidthSpec), resolveSize((int) (30 * lDensity), pHeightSpec));
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		float lW = getWidth(), lH = getHeight();
		float lBorder = Math.max(1, lH / 15);
		float lRadius = lH / 2;
		mRect.set(0, 0, lW, lH);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mToggleOn ? ON_COLOR : BORDER_COLOR);
		pCanvas.drawRoundRect(mRect, lRadius, lRadius, mPaint);
		if (!mToggleOn) {
			mRect.inset(lBorder, lBorder);
			mPaint.setColor(OFF_COLOR);
			pCanvas.drawRoundRect(mRect, lRadius - lBorder, lRadius - lBorder, mPaint);
		}
		float lSpotRadius = lRadius - lBorder;
		mPaint.setColor(SPOT_COLOR);
		pCanvas.drawCircle(mToggleOn ? lW - lRadius : lRadius, lRadius, lSpotRadius, mPaint);
	}
}
