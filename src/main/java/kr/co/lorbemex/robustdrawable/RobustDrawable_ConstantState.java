package kr.co.lorbemex.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * What a RobustDrawable shows: the image's source (one subclass per kind, named by its global
 * key) and the settings of the drawable (placeholder, scale type, options, target size).
 * <p>
 * Loading: unless isLoadable() says the cached result may be used as it is, the original is
 * brought into the file cache first (download_To_CacheFile_Original: each kind decides there
 * whether its cached copy is still good). Then the result file is used while it is not older
 * than the original; otherwise the original is decoded for the target size, the options are
 * applied and, when there are options (and the load runs off the UI thread), the result is
 * written to the file cache.
 */
public abstract class RobustDrawable_ConstantState extends Drawable.ConstantState {

	private int						mDefaultBitmapResource	= 0;
	private ImageView.ScaleType		mScaleType				= ImageView.ScaleType.CENTER_CROP;
	private ArrayList<RDOption>		mOptions				= new ArrayList<RDOption>();
	private int						mDstWidth				= 0;
	private int						mDstHeight				= 0;

	protected void log(String pLog) {
		JMLog.d(getClass().getSimpleName() + "] " + pLog);
	}

	/**
	 * Names the image; null when there is nothing to load (the placeholder stays).
	 */
	protected abstract String getGlobalKey();

	/**
	 * A copy of the same source; subclasses copy the settings with setConstantState(this).
	 */
	public abstract RobustDrawable_ConstantState cloneConstantState();

	/**
	 * Brings the original into getCacheFile_Original(), unless the cached copy is still good.
	 */
	protected abstract void download_To_CacheFile_Original() throws Throwable;

	/**
	 * Copies the drawable's settings of pSrc.
	 */
	public void setConstantState(RobustDrawable_ConstantState pSrc) {
		mDefaultBitmapResource = pSrc.mDefaultBitmapResource;
		mScaleType = pSrc.mScaleType;
		mOptions = new ArrayList<RDOption>(pSrc.mOptions);
		mDstWidth = pSrc.mDstWidth;
		mDstHeight = pSrc.mDstHeight;
	}

	//========================================================================
	// Settings
	//========================================================================
	void setDefaultBitmapResource(int pResID) {
		mDefaultBitmapResource = pResID;
	}

	int getDefaultBitmapResource() {
		return mDefaultBitmapResource;
	}

	void setScaleType(ImageView.ScaleType pScaleType) {
		mScaleType = pScaleType;
	}

	ImageView.ScaleType getScaleType() {
		return mScaleType;
	}

	void addOption(RDOption pOption) {
		mOptions.add(pOption);
	}

	boolean hasOptions() {
		return !mOptions.isEmpty();
	}

	void setDstSize(int pWidth, int pHeight) {
		mDstWidth = pWidth;
		mDstHeight = pHeight;
	}

	/**
	 * The size the image is shown at (0 until the drawable has bounds).
	 */
	public int getDstWidth() {
		return mDstWidth;
	}

	public int getDstHeight() {
		return mDstHeight;
	}

	/**
	 * -1 each: the drawable takes the size of its view.
	 */
	protected int[] getIntrinsicSize() {
		return new int[] { -1, -1 };
	}

	//========================================================================
	// File cache
	//========================================================================
	/**
	 * The file of pKey in the file cache (named by the key's MD5, so any key makes a file name).
	 */
	protected File getFile_Cache(String pKey) {
		try {
			byte[] lDigest = MessageDigest.getInstance("MD5").digest(pKey.getBytes(StandardCharsets.UTF_8));
			return new File(RobustDrawable.getCacheDir(), String.format("%032x", new BigInteger(1, lDigest)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public File getCacheFile_Original() {
		return getFile_Cache(getGlobalKey());
	}

	public File getCacheFile_Result() {
		return getFile_Cache(toString());
	}

	/**
	 * Whether loading may run on the UI thread (nothing to fetch or decode at length).
	 */
	public boolean isExecutableInMainThread() {
		return false;
	}

	/**
	 * Whether the cached result may be used as it is, without the download step.
	 */
	public boolean isLoadable() {
		return false;
	}

	//========================================================================
	// Loading
	//========================================================================
	/**
	 * The largest power of two that keeps a pWidth x pHeight image at least the target size.
	 */
	protected int getSampleSize(int pWidth, int pHeight) {
		int ret = 1;
		if (mDstWidth > 0 && mDstHeight > 0) {
			while (pWidth / (ret * 2) >= mDstWidth && pHeight / (ret * 2) >= mDstHeight)
				ret *= 2;
		}
		return ret;
	}

	/**
	 * The original decoded for the target size; null when it can't be decoded.
	 */
	protected Bitmap decode_Original() throws IOException {
		File lFile = getCacheFile_Original();
		BitmapFactory.Options lOptions = new BitmapFactory.Options();
		lOptions.inJustDecodeBounds = true;
		decodeFile(lFile, lOptions);
		lOptions.inJustDecodeBounds = false;
		lOptions.inSampleSize = getSampleSize(lOptions.outWidth, lOptions.outHeight);
		return decodeFile(lFile, lOptions);
	}

	/**
	 * Null when pFile is missing or not an image.
	 */
	protected static Bitmap decodeFile(File pFile, BitmapFactory.Options pOptions) throws IOException {
		if (!pFile.exists())
			return null;
		InputStream lIn = new BufferedInputStream(new FileInputStream(pFile));
		try {
			return BitmapFactory.decodeStream(lIn, null, pOptions);
		} finally {
			lIn.close();
		}
	}

	/**
	 * Loads the image as described in the class comment; null when there is none (the error goes
	 * to the exception listener). One load of a key runs at a time, since loads share its files.
	 */
	Bitmap loadBitmap() {
		String lKey = getGlobalKey();
		if (lKey == null)
			return null;
		try {
			synchronized (("RobustDrawable:" + lKey).intern()) {
				if (!isLoadable())
					download_To_CacheFile_Original();

				// Only what took options is worth a result file; quick loads make none.
				File lResult = hasOptions() && !isExecutableInMainThread() ? getCacheFile_Result() : null;
				if (lResult != null && lResult.exists() && lResult.lastModified() >= getCacheFile_Original().lastModified()) {
					Bitmap ret = decodeFile(lResult, null);
					if (ret != null)
						return ret;
				}

				Bitmap ret = decode_Original();
				if (ret == null)
					return null;
				for (RDOption lOption : mOptions)
					ret = lOption.apply(ret);
				if (lResult != null) {
					FileOutputStream lOut = new FileOutputStream(lResult);
					try {
						ret.compress(Bitmap.CompressFormat.PNG, 100, lOut);
					} finally {
						lOut.close();
					}
					RobustDrawable.onFileCacheWritten();
				}
				return ret;
			}
		} catch (Throwable e) {
			RobustDrawable.ex(e, toString());
			return null;
		}
	}

	//========================================================================
	// Drawable.ConstantState
	//========================================================================
	@Override
	public Drawable newDrawable() {
		return new RobustDrawable(cloneConstantState()) {
		};
	}

	@Override
	public int getChangingConfigurations() {
		return 0;
	}

	/**
	 * The key of the result: the image, the target size and the options.
	 */
	@Override
	public String toString() {
		return getGlobalKey() + "_" + mDstWidth + "x" + mDstHeight + (mOptions.isEmpty() ? "" : "_" + mOptions);
	}
}
