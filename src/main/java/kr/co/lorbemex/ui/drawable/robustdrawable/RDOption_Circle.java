/*
 * Cuts the largest centred square out of the source and paints it through a shader inside a
 * circle, returning a new square bitmap. The source bitmap is only read.
 */
package kr.co.lorbemex.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import kr.co.lorbemex.robustdrawable.RDOption;

/**
 * The centre square of the image cut to a circle (outside it transparent), as for profile images.
 */
public class RDOption_Circle extends RDOption {

	@Override
	protected Bitmap apply(Bitmap pSrc) {
		int lSize = Math.min(pSrc.getWidth(), pSrc.getHeight());
		Bitmap ret = Bitmap.createBitmap(lSize, lSize, Bitmap.Config.ARGB_8888);
		BitmapShader lShader = new BitmapShader(pSrc, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Matrix lMatrix = new Matrix();
		// Moves the source so its centre square starts at the origin. A 300×200 source gives lSize
		// 200 and a shift of −50 in x and 0 in y.
		lMatrix.setTranslate(-(pSrc.getWidth() - lSize) / 2f, -(pSrc.getHeight() - lSize) / 2f);
		lShader.setLocalMatrix(lMatrix);
		Paint lPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		lPaint.setShader(lShader);
		// The circle fills the whole square, so the output's corners stay transparent.
		new Canvas(ret).drawCircle(lSize / 2f, lSize / 2f, lSize / 2f, lPaint);
		return ret;
	}
}
