/*
 * Works out the scale factors from the current bounds on every draw, so the shape follows any size
 * the drawable is given, and nothing is cached between draws.
 */
package kr.co.lorbemex.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle given in a design space of pBaseWidth x pBaseHeight (as a ScalableLayout
 * is): the insets (left, top, right, bottom), the radii and the 1-unit stroke are scaled to the
 * drawable's bounds.
 */
public class RoundRectDrawable extends Drawable {
	private final float mBaseWidth;
	private final float mBaseHeight;
	private final RectF mInsets;
	private final float mRadiusX;
	private final float mRadiusY;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundRectDrawable(float pBaseWidth, float pBaseHeight, RectF pInsets, int pColor, float pRadiusX, float pRadiusY, Paint.Style pStyle) {
		mBaseWidth = pBaseWidth;
		mBaseHeight = pBaseHeight;
		// Kept by reference: later changes to the caller's RectF show up on the next draw.
		mInsets = pInsets;
		mRadiusX = pRadiusX;
		mRadiusY = pRadiusY;
		mPaint.setColor(pColor);
		mPaint.setStyle(pStyle);
	}

	@Override
	public void draw(Canvas pCanvas) {
		Rect lBounds = getBounds();
		// For example, a base of 100×50 drawn into 300×100 bounds gives sx 3 and sy 2.
		float sx = lBounds.width() / mBaseWidth, sy = lBounds.height() / mBaseHeight;
		// FILL draws no stroke. Other styles use the smaller scale, but at least 1 px: with sx 3
		// and sy 2 the stroke is 2.
		float lStroke = mPaint.getStyle() == Paint.Style.FILL ? 0 : Math.max(1f, Math.min(sx, sy));
		mPaint.setStrokeWidth(lStroke);
		// Each side is pulled in by half the stroke, because a stroke is centred on its path;
		// without this the outer half would fall outside the inset edge.
		RectF lRect = new RectF(lBounds.left + mInsets.left * sx + lStroke / 2, lBounds.top + mInsets.top * sy + lStroke / 2,
				lBounds.right - mInsets.right * sx - lStroke / 2, lBounds.bottom - mInsets.bottom * sy - lStroke / 2);
		// Radii scale per axis, so unequal sx and sy turn round corners into elliptical ones.
		pCanvas.drawRoundRect(lRect, mRadiusX * sx, mRadiusY * sy, mPaint);
	}

	@Override
	public void setAlpha(int pAlpha) {
		mPaint.setAlpha(pAlpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter pColorFilter) {
		mPaint.setColorFilter(pColorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
