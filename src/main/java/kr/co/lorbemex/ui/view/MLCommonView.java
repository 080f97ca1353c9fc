/*
 * Base for wrappers that own one Android view of type T. setView stores the root and tags it with
 * the wrapper under R.id.JMCommonView_TagKey, so getContainer can recover the wrapper from a bare
 * view. Subclasses must call setView before any helper here, because each helper reads getView().
 */
package kr.co.lorbemex.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.cyrerio.everyshot.androidapp.R;

public abstract class MLCommonView<T extends View> {
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public MLCommonView(Context pContext) {
        mContext = pContext;
    }

    /**
     * The cast is unchecked. A view never passed to setView has no such tag and yields null. A
     * wrapper of the wrong type fails with ClassCastException at the caller.
     */
    public static <T extends MLCommonView<?>> T getContainer(View pView) {
        return (T) pView.getTag(R.id.JMCommonView_TagKey);
    }

    private T mRoot;

    protected void setView(T pRoot) {
        mRoot = pRoot;
        mRoot.setTag(R.id.JMCommonView_TagKey, this);
    }

    public T getView() {
        return mRoot;
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public void setBackgroundDrawable(Drawable pDrawable) {
        // setBackground exists only from API 16, so older devices use the deprecated call.
        if(Build.VERSION.SDK_INT < 16) {
            getView().setBackgroundDrawable(pDrawable);
        }
        else {
            getView().setBackground(pDrawable);
        }
    }

    public void setEnabled(boolean pIsEnabled) {
        // The setter is called only when the state actually changes.
        if (getView().isEnabled() != pIsEnabled) {
            getView().setEnabled(pIsEnabled);
        }
    }

    public void setVisibility(int pVisibility) {
        if (getView().getVisibility() != pVisibility) {
            getView().setVisibility(pVisibility);
        }
    }
}
