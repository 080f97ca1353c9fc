// Stand-in (stubs/) for the lightbox photoprocessing library (native photo filters): the same filters, as pure-Java colour matrices and tone curves.
package com.lightbox.android.photoprocessing;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;

import com.cyrerio.everyshot.androidapp.R;

public class PhotoProcessing {
	/** The filters' names (string ids); a filter's index here is the index filterPhoto takes. */
	public static final int[] FILTERS = {
			R.string.filter_original,
			R.string.filter_instafix,
			R.string.filter_testino,
			R.string.filter_xpro,
			R.string.filter_retro,
			R.string.filter_bw,
			R.string.filter_sepia,
			R.string.filter_georgia,
			R.string.filter_sahara,
	};

	/**
	 * Per filter, in FILTERS' order: saturation, red/green/blue scale, red/green/blue offset
	 * (0..255), then the tone curve's gamma and contrast. The original has none.
	 */
	private static final float[][] SETTINGS = {
			null,
			{1.2f, 1f, 1f, 1f, 0, 0, 0, 0.8f, 1.1f},          // instafix: lifted shadows, livelier colour
			{1.4f, 1.05f, 1f, 0.92f, 0, 0, 0, 1f, 1.35f},     // testino: strong contrast and colour, warm
			{1.2f, 1.08f, 1.05f, 0.8f, 0, 0, 28, 1f, 1.3f},   // xpro: cross-processed, blue blacks, yellow highlights
			{0.7f, 0.85f, 0.8f, 0.65f, 38, 30, 24, 1f, 0.9f}, // retro: faded, warm, flat
			{0f, 1f, 1f, 1f, 0, 0, 0, 1f, 1.15f},             // bw
			{0f, 1.07f, 0.95f, 0.74f, 0, 0, 0, 1f, 1f},       // sepia
			{1.1f, 1.1f, 1.04f, 0.9f, 12, 6, 0, 0.85f, 1f},   // georgia: warm and bright
			{0.6f, 1.04f, 1f, 0.86f, 22, 18, 8, 0.95f, 0.85f},// sahara: washed out, sandy
	};

	/** Filters the bitmap in place (a copy if it is immutable) and returns it; index 0 returns it as it is. */
	public static Bitmap filterPhoto(Bitmap pBitmap, int pFilterIndex) {
		float[] lS = SETTINGS[pFilterIndex];
		if (pBitmap == null || lS == null) {
			return pBitmap;
		}
		Bitmap lBitmap = pBitmap.isMutable() ? pBitmap : makeBitmapMutable(pBitmap);

		ColorMatrix lMatrix = new ColorMatrix();
		lMatrix.setSaturation(lS[0]);
		lMatrix.postConcat(new ColorMatrix(new float[] {
				lS[1], 0, 0, 0, lS[4],
				0, lS[2], 0, 0, lS[5],
				0, 0, lS[3], 0, lS[6],
				0, 0, 0, 1, 0}));
		float[] m = lMatrix.getArray();

		int[] lCurve = new int[256];
		for (int i = 0; i < 256; i++) {
			double v = (Math.pow(i / 255.0, lS[7]) - 0.5) * lS[8] + 0.5;
			lCurve[i] = clamp((float) (v * 255));
		}

		int lWidth = lBitmap.getWidth();
		int[] lRow = new int[lWidth];
		for (int y = 0; y < lBitmap.getHeight(); y++) {
			lBitmap.getPixels(lRow, 0, lWidth, 0, y, lWidth, 1);
			for (int x = 0; x < lWidth; x++) {
				int c = lRow[x];
				int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
				int r2 = lCurve[clamp(m[0] * r + m[1] * g + m[2] * b + m[4])];
				int g2 = lCurve[clamp(m[5] * r + m[6] * g + m[7] * b + m[9])];
				int b2 = lCurve[clamp(m[10] * r + m[11] * g + m[12] * b + m[14])];
				lRow[x] = (c & 0xff000000) | (r2 << 16) | (g2 << 8) | b2;
			}
			lBitmap.setPixels(lRow, 0, lWidth, 0, y, lWidth, 1);
		}
		return lBitmap;
	}

	private static int clamp(float pValue) {
		return pValue < 0 ? 0 : pValue > 255 ? 255 : (int) pValue;
	}

	/** A mutable ARGB_8888 copy; the given bitmap is recycled. */
	public static Bitmap makeBitmapMutable(Bitmap pBitmap) {
		Bitmap lCopy = pBitmap.copy(Bitmap.Config.ARGB_8888, true);
		pBitmap.recycle();
		return lCopy;
	}

	/** Turned clockwise by pDegrees; 0 (or no bitmap) returns it as it is, otherwise the given bitmap is recycled. */
	public static Bitmap rotate(Bitmap pBitmap, int pDegrees) {
		if (pBitmap == null || pDegrees % 360 == 0) {
			return pBitmap;
		}
		Matrix lMatrix = new Matrix();
		lMatrix.postRotate(pDegrees);
		Bitmap lRotated = Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap.getHeight(), lMatrix, true);
		if (lRotated != pBitmap) {
			pBitmap.recycle();
		}
		return lRotated;
	}
}
