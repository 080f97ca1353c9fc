/*
 * Base for drawables whose image is named by an S3 key. The constant state can resolve that key
 * from three sources in a fixed order: a JMStructure data object, then an RDGetS3KeyFromData
 * helper, then a plain key string. The resolved key also serves as the global key. Subclasses
 * decide the cache file names and how the original gets fetched.
 */
package kr.co.lorbemex.ui.drawable.robustdrawable;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everyshot.server.structure.SNUser;

import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

abstract class RD_S3 extends RobustDrawable
{
	protected RD_S3(RobustDrawable_ConstantState pKey)
	{
		super(pKey);
	}

	abstract static class RDCS_S3 extends RobustDrawable_ConstantState
	{
		protected JMStructure			mData			= null;
		protected String				mS3Key			= null;
		protected RDGetS3KeyFromData<?>	mRDGet			= null;

		protected RDCS_S3(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet)
		{
			this.mData = pData;
			this.mS3Key = pS3Key;
			this.mRDGet = pRDGet;

			// The helper receives this state through setRobustDrawable, but only when a helper was
			// passed.
			if (mRDGet != null)
				mRDGet.setRobustDrawable(this);
		}

		/**
		 * For SNUser data, the sized key requests the larger destination side, so a 200x120 target
		 * asks for 200. The unsized key passes -1. Any other JMStructure type yields null.
		 */
		private String getS3Key_FromData(boolean pWithSize)
		{
			if (mData == null)
			{
				throw new NullPointerException("getS3Key IsNull Data: " + mData + ", WithSize: " + pWithSize);
			}
			String ret = null;
			if (mData instanceof SNUser)
			{
				if (pWithSize)
					ret = ((SNUser) mData).getS3Key_User_Image(Math.max(getDstWidth(), getDstHeight()));
				else
					ret = ((SNUser) mData).getS3Key_User_Image(-1);
			}
			return ret;
		}

		protected String getS3Key()
		{
			// Data takes priority over the helper, and the helper over the stored key. A state
			// built with data therefore ignores the other two sources.
			return mData != null ? getS3Key_FromData(true) : mRDGet != null ? mRDGet.getS3KeyFromData(true) : mS3Key;
		}

		// 사이즈를 붙이지 않은 S3 키
		protected String getS3KeyWithoutSize()
		{
			return mData != null ? getS3Key_FromData(false) : mRDGet != null ? mRDGet.getS3KeyFromData(false) : mS3Key;
		}

		@Override
		protected String getGlobalKey()
		{
			// The global key uses the sized form, so it depends on getDstWidth and getDstHeight
			// when the key comes from data.
			return getS3Key();
		}
	}
}
