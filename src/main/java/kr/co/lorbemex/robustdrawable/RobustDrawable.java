package kr.co.lorbemex.robustdrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A drawable that loads its image by itself. Once it has bounds (the target size), it loads
 * through its constant state (see RobustDrawable_ConstantState): on the UI thread when the state
 * allows it, otherwise on a worker thread, keeping loaded bitmaps in a memory cache and originals
 * and results in a file cache of limited size. Until the image is there (or when there is none)
 * it shows the placeholder: its default bitmap resource, else the one the Initializer's
 * placeholder getter picks. The bitmap is drawn in the bounds by the scale type.
 */
public abstract class RobustDrawable extends Drawable {

	public interface OnRobustDrawableExceptionListener {
		void onException(Throwable pE, String pMessage);
	}

	public interface IRobustDrawableGetDefaultBitmapKey {
		RobustDrawable_ConstantState getDefaultBitmapKey(RobustDrawable_ConstantState pBitmapKey);
	}

	private static Context								sContext				= null;
	private static File									sCacheDir				= null;
	private static long									sFileCache_MaxSize		= 30L * 1024 * 1024;
	private static long									sLastTrimTime			= -1;
	private static OnRobustDrawableExceptionListener	sExceptionListener		= null;
	private static IRobustDrawableGetDefaultBitmapKey	sDefaultPlaceHolder		= null;
	private static final ExecutorService				sExecutor				= Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable pRunnable) {
			Thread ret = new Thread(pRunnable, "RobustDrawable");
			ret.setDaemon(true);
			return ret;
		}
	});
	private static final LruCache<String, Bitmap>		sMemoryCache			= new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String pKey, Bitmap pBitmap) {
			return pBitmap.getByteCount();
		}
	};

	//========================================================================
	// Setup
	//========================================================================
	/**
	 * Settings of all RobustDrawables, given once by the application.
	 */
	public static class Initializer {
		public Initializer setOnRobustDrawableExceptionListener(OnRobustDrawableExceptionListener pListener) {
			sExceptionListener = pListener;
			return this;
		}

		public Initializer setRobustDrawableGetDefaultPlaceHolder(IRobustDrawableGetDefaultBitmapKey pGetter) {
			sDefaultPlaceHolder = pGetter;
			return this;
		}

		public Initializer setFileCache_MaxSize(long pBytes) {
			sFileCache_MaxSize = pBytes;
			return this;
		}
	}

	public static Initializer Initializer(Context pContext) {
		sContext = pContext.getApplicationContext();
		return new Initializer();
	}

	static File getCacheDir() {
		if (sCacheDir == null) {
			sCacheDir = new File((sContext != null ? sContext : JMProject_AndroidApp.getContext()).getCacheDir(), "RobustDrawable");
			sCacheDir.mkdirs();
		}
		return sCacheDir;
	}

	public static void ex(Throwable pE) {
		ex(pE, null);
	}

	static void ex(Throwable pE, String pMessage) {
		if (sExceptionListener != null)
			sExceptionListener.onException(pE, pMessage);
		else
			JMLog.ex(pE, pMessage == null ? "" : pMessage);
	}

	/**
	 * Keeps the file cache under its maximum size (checked at most once a minute): the files used
	 * longest ago go first.
	 */
	static synchronized void onFileCacheWritten() {
		if (!JMDate.isNotInInterval(sLastTrimTime, 60000L))
			return;
		sLastTrimTime = JMDate.getCurrentTime();
		File[] lFiles = getCacheDir().listFiles();
		if (lFiles == null)
			return;
		long lTotal = 0;
		final HashMap<File, Long> lTimes = new HashMap<File, Long>();
		for (File lFile : lFiles) {
			lTotal += lFile.length();
			lTimes.put(lFile, lFile.lastModified());
		}
		Arrays.sort(lFiles, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(lTimes.get(a), lTimes.get(b));
			}
		});
		for (int i = 0; i < lFiles.length && lTotal > sFileCache_MaxSize; i++) {
			lTotal -= lFiles[i].length();
			lFiles[i].delete();
		}
	}

	/**
	 * Drops the loaded bitmaps kept in memory (pMemory) and the files of the file cache (pFiles).
	 * Drawables on screen keep what they show.
	 */
	public static void recycleAll(boolean pMemory, boolean pFiles) {
		if (pMemory)
			sMemoryCache.evictAll();
		if (pFiles) {
			File[] lFiles = getCacheDir().listFiles();
			if (lFiles != null) {
				for (File lFile : lFiles)
					lFile.delete();
			}
		}
	}

	//========================================================================
	// Drawable
	//========================================================================
	private final RobustDrawable_ConstantState	mRDCS;
	private final Paint							mPaint			= new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private Bitmap								mBitmap			= null;
	private String								mRequestedKey	= null;
	private RobustDrawable_ConstantState		mPlaceHolder	= null;
	private Bitmap								mPlaceHolderBitmap	= null;

	protected RobustDrawable(RobustDrawable_ConstantState pRDCS) {
		mRDCS = pRDCS;
	}

	protected void log(String pLog) {
		JMLog.d(getClass().getSimpleName() + "] " + pLog);
	}

	public RobustDrawable_ConstantState getRDCS() {
		return mRDCS;
	}

	@Override
	public ConstantState getConstantState() {
		return mRDCS;
	}

	/**
	 * Shown (with this drawable's scale type and options) until the image is loaded.
	 */
	public RobustDrawable setDefaultBitmapResource(int pResID) {
		mRDCS.setDefaultBitmapResource(pResID);
		reset();
		return this;
	}

	public RobustDrawable addOption(RDOption pOption) {
		mRDCS.addOption(pOption);
		reset();
		return this;
	}

	public RobustDrawable setScaleType(ImageView.ScaleType pScaleType) {
		mRDCS.setScaleType(pScaleType);
		invalidateSelf();
		return this;
	}

	private void reset() {
		mBitmap = null;
		mRequestedKey = null;
		mPlaceHolder = null;
		mPlaceHolderBitmap = null;
		invalidateSelf();
	}

	@Override
	protected void onBoundsChange(Rect pBounds) {
		super.onBoundsChange(pBounds);
		if (pBounds.width() != mRDCS.getDstWidth() || pBounds.height() != mRDCS.getDstHeight()) {
			mRDCS.setDstSize(pBounds.width(), pBounds.height());
			mPlaceHolder = null;
			mPlaceHolderBitmap = null;
			load();
		}
	}

	/**
	 * Starts loading for the current target size, unless that is already done or under way.
	 */
	private void load() {
		if (mRDCS.getDstWidth() <= 0 || mRDCS.getDstHeight() <= 0)
			return;
		final String lKey = mRDCS.toString();
		if (lKey.equals(mRequestedKey))
			return;
		mRequestedKey = lKey;

		Bitmap lCached = sMemoryCache.get(lKey);
		if (lCached != null) {
			mBitmap = lCached;
			invalidateSelf();
			return;
		}
		final RobustDrawable_ConstantState lState = mRDCS.cloneConstantState();
		if (lState.isExecutableInMainThread()) {
			onLoaded(lKey, lState.loadBitmap());
			return;
		}
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap lBitmap = lState.loadBitmap();
				JMProject_AndroidApp.post(new Runnable() {
					@Override
					public void run() {
						onLoaded(lKey, lBitmap);
					}
				});
			}
		});
	}

	private void onLoaded(String pKey, Bitmap pBitmap) {
		if (pBitmap != null)
			sMemoryCache.put(pKey, pBitmap);
		// A result for an older size or setting is kept in memory only.
		if (pKey.equals(mRequestedKey)) {
			mBitmap = pBitmap;
			invalidateSelf();
		}
	}

	/**
	 * The placeholder's bitmap: the default bitmap resource with this drawable's settings, else
	 * the application's default; loaded on the UI thread.
	 */
	private Bitmap getPlaceHolderBitmap() {
		if (mPlaceHolder == null) {
			if (mRDCS.getDefaultBitmapResource() != 0) {
				mPlaceHolder = new RD_Resource.RDCS_Resource(mRDCS.getDefaultBitmapResource());
				mPlaceHolder.setConstantState(mRDCS);
			} else if (sDefaultPlaceHolder != null) {
				mPlaceHolder = sDefaultPlaceHolder.getDefaultBitmapKey(mRDCS).cloneConstantState();
				mPlaceHolder.setDstSize(mRDCS.getDstWidth(), mRDCS.getDstHeight());
			} else {
				return null;
			}
			String lKey = mPlaceHolder.toString();
			mPlaceHolderBitmap = sMemoryCache.get(lKey);
			if (mPlaceHolderBitmap == null) {
				mPlaceHolderBitmap = mPlaceHolder.loadBitmap();
				if (mPlaceHolderBitmap != null)
					sMemoryCache.put(lKey, mPlaceHolderBitmap);
			}
		}
		return mPlaceHolderBitmap;
	}

	@Override
	public void draw(Canvas pCanvas) {
		Rect lBounds = getBounds();
		if (lBounds.isEmpty())
			return;
		load();
		if (mBitmap != null)
			drawBitmap(pCanvas, mBitmap, mRDCS.getScaleType(), lBounds);
		else if (getPlaceHolderBitmap() != null)
			drawBitmap(pCanvas, mPlaceHolderBitmap, mPlaceHolder.getScaleType(), lBounds);
	}

	/**
	 * Draws pBitmap into pBounds the way an ImageView of that scale type would.
	 */
	private void drawBitmap(Canvas pCanvas, Bitmap pBitmap, ImageView.ScaleType pScaleType, Rect pBounds) {
		float bw = pBounds.width(), bh = pBounds.height();
		float w = pBitmap.getWidth(), h = pBitmap.getHeight();
		float lScale;
		switch (pScaleType) {
			case FIT_XY:
				pCanvas.drawBitmap(pBitmap, null, pBounds, mPaint);
				return;
			case CENTER_CROP:
				lScale = Math.max(bw / w, bh / h);
				break;
			case CENTER_INSIDE:
				lScale = Math.min(1f, Math.min(bw / w, bh / h));
				break;
			case CENTER:
			case MATRIX:
				lScale = 1f;
				break;
			default:
				lScale = Math.min(bw / w, bh / h);
				break;
		}
		float dw = w * lScale, dh = h * lScale;
		float lLeft = pBounds.left + (bw - dw) / 2, lTop = pBounds.top + (bh - dh) / 2;
		if (pScaleType == ImageView.ScaleType.FIT_START || pScaleType == ImageView.ScaleType.MATRIX) {
			lLeft = pBounds.left;
			lTop = pBounds.top;
		} else if (pScaleType == ImageView.ScaleType.FIT_END) {
			lLeft = pBounds.right - dw;
			lTop = pBounds.bottom - dh;
		}
		pCanvas.save();
		pCanvas.clipRect(pBounds);
		pCanvas.drawBitmap(pBitmap, null, new RectF(lLeft, lTop, lLeft + dw, lTop + dh), mPaint);
		pCanvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return mRDCS.getIntrinsicSize()[0];
	}

	@Override
	public int getIntrinsicHeight() {
		return mRDCS.getIntrinsicSize()[1];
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

	@Override
	public String toString() {
		return getClass().getSimpleName() + ":" + mRDCS;
	}
}
