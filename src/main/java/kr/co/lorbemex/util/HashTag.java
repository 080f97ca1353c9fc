/*
 * Reads the colour once, at construction. On a tap, the span finds its own start and end in the
 * view's text to recover the tag it covers.
 */
package kr.co.lorbemex.util;

import android.content.Context;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

/**
 * A #tag in a text: drawn in the app's main colour without underline; a tap on it is logged.
 */
public class HashTag extends ClickableSpan {
	static void log(String pLog) {
		JMLog.e("HashTag] " + pLog);
	}

	private final int mColor;

	public HashTag(Context pContext) {
		mColor = pContext.getResources().getColor(R.color.app_theme_main_color);
	}

	@Override
	public void updateDrawState(TextPaint pPaint) {
		pPaint.setColor(mColor);
		// Replaces the default link styling, so the tag shows in mColor with no underline.
		pPaint.setUnderlineText(false);
	}

	@Override
	public void onClick(View pView) {
		// onClick can receive any view. When the view is not a TextView, or its text isn't
		// Spanned, nothing is logged.
		if (pView instanceof TextView && ((TextView) pView).getText() instanceof Spanned) {
			Spanned lText = (Spanned) ((TextView) pView).getText();
			log("onClick " + lText.subSequence(lText.getSpanStart(this), lText.getSpanEnd(this)));
		}
	}
}
