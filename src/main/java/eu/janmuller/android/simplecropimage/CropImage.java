/*
 * onCreate reads the extras, load decodes and uprights the picture, and CropImageView shows it and
 * supplies the frame in bitmap pixels. save cuts that rectangle from the same decoded bitmap,
 * optionally scales it, and writes it back to the source path, so the result is at the decoded
 * size, not the file's original size.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at extra IMAGE_PATH: the user moves and sizes a frame (ASPECT_X : ASPECT_Y
 * when both are given) and Save writes the framed part as JPEG over IMAGE_PATH and returns
 * RESULT_OK with IMAGE_PATH; Discard (or a picture that can't be read) returns RESULT_CANCELED.
 * With SCALE the result is scaled down to at most MAX_OUTPUT pixels a side.
 */
public class CropImage extends Activity {

	static void log(String pLog) {
		JMLog.e("CropImage] " + pLog);
	}

	public static final String IMAGE_PATH = "image-path";
	public static final String SCALE = "scale";
	public static final String ASPECT_X = "aspectX";
	public static final String ASPECT_Y = "aspectY";

	/**
	 * MAX_DECODE bounds the loaded bitmap's longer side; MAX_OUTPUT bounds the saved one when
	 * SCALE is set.
	 */
	private static final int MAX_DECODE = 2048, MAX_OUTPUT = 1024;

	private String mPath;
	private boolean mScale;
	private Bitmap mBitmap;
	private CropImageView mImageView;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.cropimage);
		Bundle lExtras = getIntent().getExtras();
		// No extras means a null path, which skips loading and cancels below.
		mPath = lExtras != null ? lExtras.getString(IMAGE_PATH) : null;
		mScale = lExtras != null && lExtras.getBoolean(SCALE, false);
		mBitmap = mPath != null ? load(mPath) : null;
		if (mBitmap == null) {
			log("can't read " + mPath);
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		mImageView = (CropImageView) findViewById(R.id.image);
		// lExtras is non-null here, because a loaded bitmap implies a path, which implies extras.
		mImageView.setImage(mBitmap, lExtras.getInt(ASPECT_X, 0), lExtras.getInt(ASPECT_Y, 0));
		findViewById(R.id.discard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/** Decodes at most MAX_DECODE pixels a side, turned upright by its EXIF orientation. */
	private static Bitmap load(String pPath) {
		BitmapFactory.Options lOptions = new BitmapFactory.Options();
		// A bounds-only pass reads the size without allocating pixels.
		lOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pPath, lOptions);
		lOptions.inSampleSize = 1;
		while (Math.max(lOptions.outWidth, lOptions.outHeight) / lOptions.inSampleSize > MAX_DECODE) lOptions.inSampleSize *= 2;
		lOptions.inJustDecodeBounds = false;
		Bitmap lBitmap = BitmapFactory.decodeFile(pPath, lOptions);
		if (lBitmap == null) return null;
		int lDegrees = 0;
		try {
			int lOrientation = new ExifInterface(pPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the three rotations count; flipped or unknown orientations leave the picture as
			// decoded.
			lDegrees = lOrientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : lOrientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : lOrientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		} catch (IOException e) {
			log("no EXIF: " + e);
		}
		if (lDegrees == 0) return lBitmap;
		Matrix lMatrix = new Matrix();
		lMatrix.postRotate(lDegrees);
		return Bitmap.createBitmap(lBitmap, 0, 0, lBitmap.getWidth(), lBitmap.getHeight(), lMatrix, true);
	}

	private void save() {
		Rect lRect = mImageView.getCropRect();
		// An empty frame returns without finishing, so the screen stays open.
		if (lRect.isEmpty()) return;
		// getCropRect already clipped the rectangle to the bitmap, so these bounds are valid for
		// createBitmap.
		Bitmap lCropped = Bitmap.createBitmap(mBitmap, lRect.left, lRect.top, lRect.width(), lRect.height());
		int lLonger = Math.max(lCropped.getWidth(), lCropped.getHeight());
		if (mScale && lLonger > MAX_OUTPUT) {
			// A 1600x900 crop gives s = 0.64 and a 1024x576 result.
			float s = (float) MAX_OUTPUT / lLonger;
			lCropped = Bitmap.createScaledBitmap(lCropped, Math.round(lCropped.getWidth() * s), Math.round(lCropped.getHeight() * s), true);
		}
		try {
			// Writing to mPath replaces the source file.
			OutputStream lOut = new FileOutputStream(mPath);
			try {
				lCropped.compress(Bitmap.CompressFormat.JPEG, 90, lOut);
			} finally {
				// Closed in finally so the file is released even if compress throws.
				lOut.close();
			}
			// RESULT_OK is set only after the stream closed without error.
			setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, mPath));
		} catch (IOException e) {
			log("save failed: " + e);
			setResult(RESULT_CANCELED);
		}
		// Both branches end the screen; the result set above decides what the caller sees.
		finish();
	}
}
