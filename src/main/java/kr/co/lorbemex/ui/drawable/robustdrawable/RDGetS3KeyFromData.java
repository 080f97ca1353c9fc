package kr.co.lorbemex.ui.drawable.robustdrawable;

import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

/**
 * Makes the S3 key of an image from a piece of data, for the RD_S3* drawables that are given one
 * instead of a key; the drawable binds itself so the key can follow its target size.
 */
public abstract class RDGetS3KeyFromData<T> {
	protected final T mData;
	protected RobustDrawable_ConstantState mRDCS = null;

	public RDGetS3KeyFromData(T pData) {
		mData = pData;
	}

	/**
	 * @param pWithSize whether the key names the size-specific image (mRDCS's target size)
	 */
	public abstract String getS3KeyFromData(boolean pWithSize);

	public void setRobustDrawable(RobustDrawable_ConstantState pRDCS) {
		mRDCS = pRDCS;
	}
}
