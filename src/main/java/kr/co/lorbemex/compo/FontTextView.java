/*
 * The constructor reads the font attribute, recycling the TypedArray before setting the typeface,
 * and falls back to CONSTANTS.FONT_0 when it is absent. getFont keeps the two known assets in
 * ResourceManager's static fields. Every view after the first reuses them instead of loading the
 * asset again.
 */
package kr.co.lorbemex.compo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.ResourceManager;

/**
 * A TextView in the app's font: the asset named by its `font` attribute, the regular one by
 * default. The typefaces are loaded once (ResourceManager.Font0 / Font1).
 */
public class FontTextView extends TextView {

	public FontTextView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		TypedArray lArray = pContext.obtainStyledAttributes(pAttrs, R.styleable.FontTextView);
		String lFont = lArray.getString(R.styleable.FontTextView_font);
		lArray.recycle();
		setTypeface(getFont(pContext, lFont == null ? CONSTANTS.FONT_0 : lFont));
	}

	private static Typeface getFont(Context pContext, String pAsset) {
		if (CONSTANTS.FONT_1.equals(pAsset)) {
			if (ResourceManager.Font1 == null)
				ResourceManager.Font1 = Typeface.createFromAsset(pContext.getAssets(), pAsset);
			return ResourceManager.Font1;
		}
		if (CONSTANTS.FONT_0.equals(pAsset)) {
			if (ResourceManager.Font0 == null)
				ResourceManager.Font0 = Typeface.createFromAsset(pContext.getAssets(), pAsset);
			return ResourceManager.Font0;
		}
		// Names other than the two constants are not cached, so each view with such a font creates
		// its own Typeface.
		return Typeface.createFromAsset(pContext.getAssets(), pAsset);
	}
}
