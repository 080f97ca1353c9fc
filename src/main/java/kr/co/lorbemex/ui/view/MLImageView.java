/*
 * Wraps an ImageView whose attach and detach overrides only call super. The scale type is set to
 * CENTER_CROP before the style runs, so a style can override it. The drawable and click helpers
 * forward to the wrapped view.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class MLImageView extends MLCommonView<ImageView> {
    public MLImageView(Context pContext) {
        this(pContext, MLImageView_Style.Default);
    }

    public MLImageView(Context pContext, MLImageView_Style pStyle) {
        super(pContext);

        setView(new ImageView(getContext()) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
            }

            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
            }
        });

        // Set before the style, so a scale type chosen by the style wins.
        getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        pStyle.style(this);
    }

    public void setImageDrawable(Drawable pDrawable) {
        getView().setImageDrawable(pDrawable);
    }

    /**
     * The listener is attached to the wrapped ImageView, not to this wrapper.
     */
    public void setOnClickListener(View.OnClickListener pOnClickListener) {
        getView().setOnClickListener(pOnClickListener);
    }


    public enum MLImageView_Style implements IMLViewStyle<MLImageView> {
        Default {
            @Override
            public void style(MLImageView pView) {
                // None
            }
        };
    }
}
