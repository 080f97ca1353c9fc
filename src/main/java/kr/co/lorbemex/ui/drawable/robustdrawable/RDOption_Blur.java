package kr.co.lorbemex.ui.drawable.robustdrawable;

import android.graphics.Bitmap;

import kr.co.lorbemex.robustdrawable.RDOption;

/**
 * A strongly blurred copy, as for a header background: the image is shrunk (longer side at most
 * 160 px; the drawable scales it back up) and box-blurred three times, close to a Gaussian blur.
 */
public class RDOption_Blur extends RDOption {
	private static final int MaxSide = 160;
	private static final int Radius = 6;

	@Override
	protected Bitmap apply(Bitmap pSrc) {
		float lScale = Math.min(1f, (float) MaxSide / Math.max(pSrc.getWidth(), pSrc.getHeight()));
		int w = Math.max(1, Math.round(pSrc.getWidth() * lScale));
		int h = Math.max(1, Math.round(pSrc.getHeight() * lScale));
		Bitmap ret = Bitmap.createScaledBitmap(pSrc, w, h, true).copy(Bitmap.Config.ARGB_8888, true);

		int[] lPixels = new int[w * h];
		int[] lTemp = new int[w * h];
		ret.getPixels(lPixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < 3; i++) {
			blur(lPixels, lTemp, w, h, 1, w);
			blur(lTemp, lPixels, h, w, w, 1);
		}
		ret.setPixels(lPixels, 0, w, 0, 0, w, h);
		return ret;
	}

	/**
	 * One box-blur pass along lines of pLength pixels (pStep apart); pCount lines, pLineStep apart.
	 */
	private static void blur(int[] pIn, int[] pOut, int pLength, int pCount, int pStep, int pLineStep) {
		for (int lLine = 0; lLine < pCount; lLine++) {
			int lBase = lLine * pLineStep;
			for (int i = 0; i < pLength; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - Radius); k <= Math.min(pLength - 1, i + Radius); k++, n++) {
					int c = pIn[lBase + k * pStep];
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
				}
				pOut[lBase + i * pStep] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
