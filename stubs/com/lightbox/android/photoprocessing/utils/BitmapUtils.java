// Stand-in (stubs/) for the lightbox photoprocessing library (the project's copy): decodes a photo sampled down to about a given size.
package com.lightbox.android.photoprocessing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kr.co.lorbemex.ResourceManager;

public class BitmapUtils {
	/** The photo decoded with the largest power-of-two sample size that keeps it at least pReqWidth x pReqHeight; null if it can't be decoded. */
	public static Bitmap getSampledBitmap(String pPath, int pReqWidth, int pReqHeight) {
		BitmapFactory.Options lOptions = new BitmapFactory.Options();
		lOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pPath, lOptions);
		int lSample = 1;
		while (lOptions.outWidth / (lSample * 2) >= pReqWidth && lOptions.outHeight / (lSample * 2) >= pReqHeight) {
			lSample *= 2;
		}
		lOptions.inJustDecodeBounds = false;
		lOptions.inSampleSize = lSample;
		return BitmapFactory.decodeFile(pPath, lOptions);
	}

	/**
	 * For a photo picked from the gallery: as above, and with pSetRecordingSize the photo's size as
	 * it will be posted (after its EXIF rotation) becomes the ResourceManager's recording size, which
	 * the upload tasks send; a camera photo gets that size from the camera preview instead.
	 */
	public static Bitmap getSampledBitmap(String pPath, int pReqWidth, int pReqHeight, boolean pSetRecordingSize, ResourceManager pResManager) {
		Bitmap lBitmap = getSampledBitmap(pPath, pReqWidth, pReqHeight);
		if (lBitmap != null && pSetRecordingSize && pResManager != null) {
			boolean lTurned = MediaUtils.getExifOrientation(pPath) % 180 != 0;
			pResManager.setRecordingWidth(lTurned ? lBitmap.getHeight() : lBitmap.getWidth());
			pResManager.setRecordingHeigth(lTurned ? lBitmap.getWidth() : lBitmap.getHeight());
		}
		return lBitmap;
	}
}
