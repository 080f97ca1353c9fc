/*
 * Turns an app resource id into a RobustDrawable state that needs no download and decodes on the
 * main thread; its cache key is built from the id alone, and bitmap decoding falls back to drawing
 * the Drawable when BitmapFactory cannot read the resource.
 */
package kr.co.lorbemex.robustdrawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.android.JMProject_AndroidApp;

/**
 * An app resource: decoded on the UI thread (nothing to fetch). A resource that is not a bitmap
 * (a shape or colour) is drawn into one of the target size.
 */
public class RD_Resource extends RobustDrawable {

	public RD_Resource(int pResID) {
		super(new RDCS_Resource(pResID));
	}

	public static class RDCS_Resource extends RobustDrawable_ConstantState {
		private final int mResID;
		/**
		 * Filled on the first getIntrinsicSize call and reused after that, so the bounds decode
		 * runs once per state.
		 */
		private int[] mSize = null;

		public RDCS_Resource(int pResID) {
			mResID = pResID;
		}

		@Override
		protected String getGlobalKey() {
			// Two states built from the same id get the same key, so they share one cached result.
			return "RES:" + mResID;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			RDCS_Resource ret = new RDCS_Resource(mResID);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		protected void download_To_CacheFile_Original() throws Throwable {
		}

		@Override
		public boolean isExecutableInMainThread() {
			return true;
		}

		/**
		 * The resource's own size (a bitmap's or a drawable's), so views that wrap their content
		 * get it.
		 */
		@Override
		protected int[] getIntrinsicSize() {
			if (mSize == null) {
				Resources lRes = JMProject_AndroidApp.getContext().getResources();
				BitmapFactory.Options lOptions = new BitmapFactory.Options();
				lOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(lRes, mResID, lOptions);
				// A bounds-only decode of a non-bitmap resource leaves outWidth at -1, which sends
				// shapes and colours to the Drawable branch.
				if (lOptions.outWidth > 0) {
					mSize = new int[] { lOptions.outWidth, lOptions.outHeight };
				} else {
					Drawable lDrawable = lRes.getDrawable(mResID);
					mSize = new int[] { lDrawable.getIntrinsicWidth(), lDrawable.getIntrinsicHeight() };
				}
			}
			return mSize;
		}

		@Override
		protected Bitmap decode_Original() {
			Resources lRes = JMProject_AndroidApp.getContext().getResources();
			BitmapFactory.Options lOptions = new BitmapFactory.Options();
			lOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(lRes, mResID, lOptions);
			lOptions.inJustDecodeBounds = false;
			// The sample size is chosen from the full resource size, which the bounds pass above
			// provides.
			lOptions.inSampleSize = getSampleSize(lOptions.outWidth, lOptions.outHeight);
			Bitmap ret = BitmapFactory.decodeResource(lRes, mResID, lOptions);
			if (ret == null) {
				Drawable lDrawable = lRes.getDrawable(mResID);
				// Shape and colour drawables can report -1 as their size, so with no target size a
				// colour comes out as a 1×1 bitmap.
				int w = getDstWidth() > 0 ? getDstWidth() : Math.max(1, lDrawable.getIntrinsicWidth());
				int h = getDstHeight() > 0 ? getDstHeight() : Math.max(1, lDrawable.getIntrinsicHeight());
				ret = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				lDrawable.setBounds(0, 0, w, h);
				lDrawable.draw(new Canvas(ret));
			}
			return ret;
		}
	}
}
