// Stand-in (stubs/) for the lightbox photoprocessing library: a photo's EXIF rotation and a picked image's file path.
package com.lightbox.android.photoprocessing.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class MediaUtils {
	/** The clockwise rotation (0, 90, 180 or 270 degrees) the photo's EXIF orientation asks for. */
	public static int getExifOrientation(String pPath) {
		try {
			switch (new ExifInterface(pPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/** The file path of a file: Uri, or of a content: Uri from its media store "_data" column; null if it has none. */
	public static String getPath(Context pContext, Uri pUri) {
		if (pUri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(pUri.getScheme())) {
			return pUri.getPath();
		}
		Cursor lCursor = pContext.getContentResolver().query(pUri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
		if (lCursor == null) {
			return null;
		}
		try {
			return lCursor.moveToFirst() ? lCursor.getString(lCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
		} finally {
			lCursor.close();
		}
	}
}
