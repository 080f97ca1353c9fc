/*
 * Presents an image file already on local storage as a RobustDrawable. The file serves directly as
 * the original-image cache, so the download step does nothing. The String constructor wraps its
 * path in a File before building the same constant state as the File constructor.
 */
package kr.co.lorbemex.ui.drawable.robustdrawable;

import java.io.File;

import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

public class RD_LocalImage extends RobustDrawable
{
	public RD_LocalImage(File pFile_LocalImage)
	{
		super(new RDCS_LocalImage(pFile_LocalImage));
	}

	public RD_LocalImage(String pPath_LocalImage)
	{
		super(new RDCS_LocalImage(new File(pPath_LocalImage)));
	}

	public static class RDCS_LocalImage extends RobustDrawable_ConstantState
	{
		private File mFile_LocalImage;

		public RDCS_LocalImage(File pFile_LocalImage)
		{
			mFile_LocalImage = pFile_LocalImage;
		}

		@Override
		protected String getGlobalKey()
		{
			// Backslashes become underscores to form the key, e.g. "img\a.png" gives "img_a.png";
			// forward slashes and all other characters are kept.
			return mFile_LocalImage.getPath().replace('\\', '_');
		}

		@Override
		public File getCacheFile_Original()
		{
			// Returning the source file means there is no separate cached copy to create or
			// expire.
			return mFile_LocalImage;
		}

		@Override
		protected void download_To_CacheFile_Original() throws Throwable
		{
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			// The copy is built from the same file, then receives this state through
			// setConstantState.
			RDCS_LocalImage ret = new RDCS_LocalImage(mFile_LocalImage);
			ret.setConstantState(this);
			return ret;
		}
	}
}
