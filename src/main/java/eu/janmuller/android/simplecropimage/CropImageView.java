/*
 * Keeps two rectangles in view coordinates: mImage, where the bitmap is drawn after fitting, and
 * mCrop, the frame. layoutImage recomputes both on setImage and on every size change, which
 * re-centers the frame; touches change only mCrop. getCropRect maps mCrop back to bitmap pixels
 * through the fit scale. A drag is set up in ACTION_DOWN, which picks the mode and for a resize
 * the fixed corner, applied on each ACTION_MOVE and ended by any other action.
 */
package eu.janmuller.android.simplecropimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyrerio.everyshot.androidapp.R;

/**
 * Shows CropImage's picture fitted to the view with a crop frame over it. Dragging inside the
 * frame moves it, dragging near a corner resizes it (keeping the aspect ratio when one is set);
 * the frame stays on the picture. Attributes (CropImageView styleable): highlightColor of the
 * frame, showThirds (rule-of-thirds lines), showCircle (round guide), showHandles (corner dots).
 */
public class CropImageView extends View {

	private static final int NONE = 0, MOVE = 1, RESIZE = 2;

	private Bitmap mBitmap;
	private final RectF mImage = new RectF(), mCrop = new RectF();
	/** Width / height of the frame; 0 when free. */
	private float mAspect;
	private int mMode = NONE;
	/**
	 * mLastX and mLastY hold the previous touch point; mAnchorX and mAnchorY the corner that stays
	 * fixed during a resize.
	 */
	private float mLastX, mLastY, mAnchorX, mAnchorY;
	private final float mHandleRadius;
	private final boolean mShowThirds, mShowCircle, mShowHandles;
	private final Paint mDimPaint = new Paint(), mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG), mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CropImageView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		TypedArray lAttrs = pContext.obtainStyledAttributes(pAttrs, R.styleable.CropImageView);
		int lColor = lAttrs.getColor(R.styleable.CropImageView_highlightColor, 0xFFFFFFFF);
		mShowThirds = lAttrs.getBoolean(R.styleable.CropImageView_showThirds, false);
		mShowCircle = lAttrs.getBoolean(R.styleable.CropImageView_showCircle, false);
		mShowHandles = lAttrs.getBoolean(R.styleable.CropImageView_showHandles, true);
		lAttrs.recycle();
		float lDensity = getResources().getDisplayMetrics().density;
		// The 24dp radius is the touch reach of a corner; the minimum frame side is twice it, and
		// corner dots are drawn at a third of it.
		mHandleRadius = 24 * lDensity;
		mDimPaint.setColor(0x99000000);
		mFramePaint.setColor(lColor);
		mFramePaint.setStyle(Paint.Style.STROKE);
		mFramePaint.setStrokeWidth(2 * lDensity);
		mHandlePaint.setColor(lColor);
	}

	public void setImage(Bitmap pBitmap, int pAspectX, int pAspectY) {
		mBitmap = pBitmap;
		// Aspect 4 and 3 give 1.333; a zero or negative side leaves the frame free.
		mAspect = pAspectX > 0 && pAspectY > 0 ? (float) pAspectX / pAspectY : 0;
		layoutImage();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int pWidth, int pHeight, int pOldWidth, int pOldHeight) {
		super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
		layoutImage();
	}

	/** Fits the picture in the view and puts the largest frame of 80% of it in the middle. */
	private void layoutImage() {
		// Before layout the view is 0 wide; onSizeChanged calls this again once it has a size.
		if (mBitmap == null || getWidth() == 0 || getHeight() == 0) return;
		// A 2000x1000 bitmap in a 1000x1000 view gets scale 0.5, drawn 1000x500 at (0, 250, 1000,
		// 750).
		float lScale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
		float w = mBitmap.getWidth() * lScale, h = mBitmap.getHeight() * lScale;
		mImage.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
		float lCropW = w * 0.8f, lCropH = h * 0.8f;
		if (mAspect > 0) {
			// That 1000x500 picture gives an 800x400 frame; with aspect 1, 2 > 1 so the width
			// drops to 400 for a 400x400 frame.
			if (lCropW / lCropH > mAspect) lCropW = lCropH * mAspect;
			else lCropH = lCropW / mAspect;
		}
		mCrop.set(mImage.centerX() - lCropW / 2, mImage.centerY() - lCropH / 2, mImage.centerX() + lCropW / 2, mImage.centerY() + lCropH / 2);
	}

	/** The frame in the picture's pixels. */
	public Rect getCropRect() {
		Rect lRect = new Rect();
		if (mBitmap == null || mImage.width() <= 0) return lRect;
		// One scale serves both axes because fitting kept the bitmap's proportions.
		float lScale = mBitmap.getWidth() / mImage.width();
		lRect.set(Math.round((mCrop.left - mImage.left) * lScale), Math.round((mCrop.top - mImage.top) * lScale),
				Math.round((mCrop.right - mImage.left) * lScale), Math.round((mCrop.bottom - mImage.top) * lScale));
		// Clipping absorbs rounding past the edges; a frame with no overlap becomes empty, which
		// save treats as nothing to do.
		if (!lRect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) lRect.setEmpty();
		return lRect;
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		super.onDraw(pCanvas);
		if (mBitmap == null) return;
		pCanvas.drawBitmap(mBitmap, null, mImage, null);
		// Four bands dim everything outside the frame, letterbox areas included.
		pCanvas.drawRect(0, 0, getWidth(), mCrop.top, mDimPaint);
		pCanvas.drawRect(0, mCrop.bottom, getWidth(), getHeight(), mDimPaint);
		pCanvas.drawRect(0, mCrop.top, mCrop.left, mCrop.bottom, mDimPaint);
		pCanvas.drawRect(mCrop.right, mCrop.top, getWidth(), mCrop.bottom, mDimPaint);
		pCanvas.drawRect(mCrop, mFramePaint);
		if (mShowThirds) {
			for (int i = 1; i < 3; i++) {
				float x = mCrop.left + mCrop.width() * i / 3, y = mCrop.top + mCrop.height() * i / 3;
				pCanvas.drawLine(x, mCrop.top, x, mCrop.bottom, mFramePaint);
				pCanvas.drawLine(mCrop.left, y, mCrop.right, y, mFramePaint);
			}
		}
		if (mShowCircle) pCanvas.drawOval(mCrop, mFramePaint);
		if (mShowHandles) {
			float r = mHandleRadius / 3;
			pCanvas.drawCircle(mCrop.left, mCrop.top, r, mHandlePaint);
			pCanvas.drawCircle(mCrop.right, mCrop.top, r, mHandlePaint);
			pCanvas.drawCircle(mCrop.left, mCrop.bottom, r, mHandlePaint);
			pCanvas.drawCircle(mCrop.right, mCrop.bottom, r, mHandlePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mBitmap == null) return false;
		float x = pEvent.getX(), y = pEvent.getY();
		switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A corner counts when the touch is within the handle radius of that corner's edge
				// on both axes.
				boolean lNearLeft = Math.abs(x - mCrop.left) < mHandleRadius, lNearRight = Math.abs(x - mCrop.right) < mHandleRadius;
				boolean lNearTop = Math.abs(y - mCrop.top) < mHandleRadius, lNearBottom = Math.abs(y - mCrop.bottom) < mHandleRadius;
				if ((lNearLeft || lNearRight) && (lNearTop || lNearBottom)) {
					// the corner opposite the touched one stays put
					mMode = RESIZE;
					mAnchorX = lNearLeft ? mCrop.right : mCrop.left;
					mAnchorY = lNearTop ? mCrop.bottom : mCrop.top;
				} else {
					// Outside the frame the mode is NONE, so later moves change nothing.
					mMode = mCrop.contains(x, y) ? MOVE : NONE;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mMode == MOVE) {
					// The shift is clamped so the frame stops at the picture's edges: the lower
					// bound is 0 or less, the upper 0 or more.
					float dx = Math.max(mImage.left - mCrop.left, Math.min(mImage.right - mCrop.right, x - mLastX));
					float dy = Math.max(mImage.top - mCrop.top, Math.min(mImage.bottom - mCrop.bottom, y - mLastY));
					mCrop.offset(dx, dy);
				} else if (mMode == RESIZE) {
					resize(x, y);
				}
				invalidate();
				break;
			default:
				mMode = NONE;
				break;
		}
		// Updated on every event, DOWN included, so the first move measures from the touch-down
		// point.
		mLastX = x;
		mLastY = y;
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	/** Spans the frame from the anchor to (x, y), within the picture and at least a handle wide. */
	private void resize(float x, float y) {
		// The signs tell which side of the anchor the finger is on, so dragging past the anchor
		// flips the frame.
		float lSignX = x >= mAnchorX ? 1 : -1, lSignY = y >= mAnchorY ? 1 : -1;
		float lMaxW = lSignX > 0 ? mImage.right - mAnchorX : mAnchorX - mImage.left;
		float lMaxH = lSignY > 0 ? mImage.bottom - mAnchorY : mAnchorY - mImage.top;
		float lMin = 2 * mHandleRadius;
		// Anchor (100, 100), picture right 900 and bottom 700, radius 24, touch (500, 400), aspect
		// 1: w = 400 and h = 300, then w / h > 1 sets w = 300, giving (100, 100, 400, 400).
		float w = Math.min(lMaxW, Math.max(lMin, Math.abs(x - mAnchorX))), h = Math.min(lMaxH, Math.max(lMin, Math.abs(y - mAnchorY)));
		if (mAspect > 0) {
			if (w / h > mAspect) w = h * mAspect;
			else h = w / mAspect;
		}
		// Min and max order the corners so the rectangle is never inverted, whichever side the
		// frame grows toward.
		mCrop.set(Math.min(mAnchorX, mAnchorX + lSignX * w), Math.min(mAnchorY, mAnchorY + lSignY * h),
				Math.max(mAnchorX, mAnchorX + lSignX * w), Math.max(mAnchorY, mAnchorY + lSignY * h));
	}
}
