package kr.co.lorbemex.compo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyrerio.everyshot.androidapp.R;

/**
 * Draws the frame gains of a CheapSoundFile as bars, scrolled left by an offset in pixels that
 * the listener keeps (setParameters). Offsets run from 0 to twice the view width, so after
 * initData(video, music) with music longer than the video those two widths span exactly the
 * possible section starts (music - video); the section chosen (video long, from the left edge)
 * is drawn in the app colour. Otherwise the whole sound fits the view. Touches reach the
 * listener only in edit mode.
 */
public class WaveformView extends View {

	public interface WaveformListener {
		void waveformTouchStart(float x);
		void waveformTouchMove(float x);
		void waveformTouchEnd();
		void waveformFling(float x);
		void waveformDraw();
	}

	private final Paint mSelectedPaint = new Paint(), mOtherPaint = new Paint();
	private final GestureDetector mFlingDetector;
	private WaveformListener mListener;
	private CheapSoundFile mSoundFile;
	/** Per frame, 0..1. */
	private float[] mHeights;
	private float mDensity = 1f;
	private int mOffset, mVideoMs, mMusicMs;
	private boolean mEditMode;

	public WaveformView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		mSelectedPaint.setColor(getResources().getColor(R.color.app_theme_main_color));
		mOtherPaint.setColor(0x80FFFFFF);
		mFlingDetector = new GestureDetector(pContext, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				mListener.waveformFling(vx);
				return true;
			}
		});
	}

	public void setListener(WaveformListener pListener) { mListener = pListener; }

	public void setSoundFile(CheapSoundFile pSoundFile) {
		mSoundFile = pSoundFile;
		mHeights = null;
	}

	public void setEditMode(boolean pEditMode) {
		mEditMode = pEditMode;
		invalidate();
	}

	/** Lengths (ms) of the video the music goes under and of the music. */
	public void initData(int pVideoMs, int pMusicMs) {
		mVideoMs = pVideoMs;
		mMusicMs = pMusicMs;
	}

	public void setParameters(int pOffset) { mOffset = pOffset; }

	public int getOffset() { return mOffset; }

	/** Scales the gains to 0..1 (3-frame average, quietest to loudest); bars are 1 dp wide. */
	public void recomputeHeights(float pDensity) {
		mDensity = pDensity;
		if (mSoundFile == null) return;
		int n = mSoundFile.getNumFrames();
		int[] lGains = mSoundFile.getFrameGains();
		float[] lHeights = new float[n];
		float lMin = Float.MAX_VALUE, lMax = 0;
		for (int i = 0; i < n; i++) {
			lHeights[i] = (lGains[Math.max(0, i - 1)] + lGains[i] + lGains[Math.min(n - 1, i + 1)]) / 3f;
			lMin = Math.min(lMin, lHeights[i]);
			lMax = Math.max(lMax, lHeights[i]);
		}
		for (int i = 0; i < n; i++) lHeights[i] = lMax > lMin ? (lHeights[i] - lMin) / (lMax - lMin) : 1f;
		mHeights = lHeights;
	}

	private double soundSeconds() {
		return mSoundFile == null ? 0 : (double) mSoundFile.getNumFrames() * mSoundFile.getSamplesPerFrame() / mSoundFile.getSampleRate();
	}

	private double pixelsPerSecond() {
		int lWidth = Math.max(1, getWidth() > 0 ? getWidth() : getMeasuredWidth());
		if (mVideoMs > 0 && mMusicMs > mVideoMs) return 2000.0 * lWidth / (mMusicMs - mVideoMs);
		double lSeconds = mMusicMs > 0 ? mMusicMs / 1000.0 : soundSeconds();
		return lSeconds > 0 ? lWidth / lSeconds : lWidth;
	}

	public double pixelsToSeconds(int pPixels) {
		return pPixels / pixelsPerSecond();
	}

	public int pixelsToMillisecs(int pPixels) {
		return (int) Math.round(pPixels * 1000 / pixelsPerSecond());
	}

	public int secondsToFrames(double pSeconds) {
		if (mSoundFile == null) return 0;
		return (int) Math.round(pSeconds * mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame());
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (!mEditMode || mListener == null) return super.onTouchEvent(pEvent);
		mFlingDetector.onTouchEvent(pEvent);
		switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mListener.waveformTouchStart(pEvent.getX());
				break;
			case MotionEvent.ACTION_MOVE:
				mListener.waveformTouchMove(pEvent.getX());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mListener.waveformTouchEnd();
				break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		super.onDraw(pCanvas);
		if (mHeights != null && mSoundFile != null) {
			float lMid = getHeight() / 2f, lBar = Math.max(1f, mDensity);
			double lFramesPerPixel = (double) mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame() / pixelsPerSecond();
			double lSectionEnd = mEditMode && mVideoMs > 0 ? mVideoMs / 1000.0 * pixelsPerSecond() : getWidth();
			for (float x = 0; x < getWidth(); x += 2 * lBar) {
				int lFrom = (int) ((x + mOffset) * lFramesPerPixel), lTo = (int) ((x + 2 * lBar + mOffset) * lFramesPerPixel);
				if (lFrom >= mHeights.length) break;
				float lHeight = 0;
				for (int f = lFrom; f <= Math.min(lTo, mHeights.length - 1); f++) lHeight = Math.max(lHeight, mHeights[f]);
				float lHalf = Math.max(lBar, lHeight * (lMid - 1));
				pCanvas.drawRect(x, lMid - lHalf, x + lBar, lMid + lHalf, x < lSectionEnd ? mSelectedPaint : mOtherPaint);
			}
		}
		if (mListener != null) mListener.waveformDraw();
	}
}
