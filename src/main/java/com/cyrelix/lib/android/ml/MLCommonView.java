/*
 * Wraps a root Android view together with the MLContent that owns it. setView stores the view and
 * tags it with this wrapper, so getContainer can later recover the wrapper from the bare view.
 * setView must run before any setter that uses getView.
 */
package com.cyrelix.lib.android.ml;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.cyrelix.lib.android.R;

public abstract class MLCommonView<T extends View> {
	
	private T mRoot;
	private MLContent mMLContent;
	
	public MLContent getMLContent() {
		return this.mMLContent;
	}
	
	public MLActivity getMLActivity() {
		return this.mMLContent.getMLActivity();
	}
	
	public MLCommonView(MLContent pMLContent) {
		this.mMLContent = pMLContent;
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends MLCommonView<?>> T getContainer(final View v) {
		// Returns null for a view that never went through setView; the cast is unchecked, so a
		// wrong target type fails where the caller uses the result.
		return (T) v.getTag(R.id.JMCommonView_TagKey);
	}
	
	protected void setView(T pRoot) {
		this.mRoot = pRoot;
		this.mRoot.setTag(R.id.JMCommonView_TagKey, this);
	}
	
	public T getView() {
		return this.mRoot;
	}
	
	@SuppressWarnings("deprecation")
	public void setBackgroundDrawable(Drawable pDrawable) {
		// setBackground exists only from API 16 (JELLY_BEAN), so older devices take the deprecated
		// call.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)	this.getView().setBackgroundDrawable(pDrawable);
		else																												this.getView().setBackground(pDrawable);
	}
	
	/**
	 * @param pIsEnabled 변경할 값 입니다.
	 */
	public void setEnabled(boolean pIsEnabled) {
		if(this.getView().isEnabled() != pIsEnabled) this.getView().setEnabled(pIsEnabled);
	}
	
	public void setVisibility(int pVisibility) {
		if(this.getView().getVisibility() != pVisibility) this.getView().setVisibility(pVisibility);
	}
	
}
