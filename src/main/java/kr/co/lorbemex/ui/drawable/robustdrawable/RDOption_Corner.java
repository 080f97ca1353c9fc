package kr.co.lorbemex.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import kr.co.lorbemex.robustdrawable.RDOption;

/**
 * The image with rounded corners (radius a tenth of its shorter side; the corners transparent),
 * as for thumbnails.
 */
public class RDOption_Corner extends RDOption {

	@Override
	protected Bitmap apply(Bitmap pSrc) {
		int w = pSrc.getWidth(), h = pSrc.getHeight();
		float lRadius = Math.min(w, h) / 10f;
		Bitmap ret = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Paint lPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		lPaint.setShader(new BitmapShader(pSrc, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(ret).drawRoundRect(new RectF(0, 0, w, h), lRadius, lRadius, lPaint);
		return ret;
	}
}
