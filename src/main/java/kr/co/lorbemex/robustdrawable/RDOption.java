package kr.co.lorbemex.robustdrawable;

import android.graphics.Bitmap;

/**
 * A transform applied to a loaded bitmap before it is shown and cached (circle, corners, blur).
 * Its name is part of the cache key of the result.
 */
public abstract class RDOption {

	/**
	 * @return the transformed bitmap (a new one, or pSrc itself when nothing changes)
	 */
	protected abstract Bitmap apply(Bitmap pSrc);

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
