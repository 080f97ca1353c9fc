/*
 * Wraps a FrameLayout and forwards size changes, with old and new dimensions, to onMLSizeChanged.
 * The addView overloads fill in defaults and chain down to the full form. A gravity of -1 keeps
 * the default gravity, the index defaults to the current child count so views are appended, and
 * margins default to zero. Sizes, margins and padding are given in dp and converted to pixels with
 * Tool_App.dp.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import kr.co.lorbemex.lib.Tool_App;

public class MLFrameLayout extends MLCommonView<FrameLayout> {
    public MLFrameLayout(Context pContext) {
        this(pContext, MLFrameLayout_Style.Default);
    }

    public MLFrameLayout(Context pContext, MLFrameLayout_Style pStyle) {
        super(pContext);

        setView(new FrameLayout(getContext()) {
            @Override
            protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh) {
                super.onSizeChanged(pW, pH, pOldw, pOldh);

                MLFrameLayout.this.onMLSizeChanged(pW, pH, pOldw, pOldh);
            }
        });

        // Applied after setView so the style can reach getView().
        pStyle.style(this);
    }

    /**
     * No-op hook; override it to react to resizing, with sizes in pixels.
     */
    protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {
        // None
    }

    public void addView(View pView) {
        getView().addView(pView);
    }

    public void addView(View pView, float pWidth_DP, float pHeight_DP, int pGravity) {
        LayoutParams llp = new LayoutParams(Tool_App.dp(pWidth_DP), Tool_App.dp(pHeight_DP));
        // Any negative value, such as the -1 passed by the shorter overloads, leaves the default
        // gravity.
        if (pGravity >= 0) {
            llp.gravity = pGravity;
        }

        addView(pView, llp);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType) {
        addView(pView, pType, -1);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity) {
        addView(pView, pType, pGravity, 0, 0, 0, 0);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        addView(pView, pType, -1, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        // Using the child count as the index puts the view after all existing children.
        addView(pView, pType, pGravity, getView().getChildCount(), pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity, int pIndex, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        LayoutParams llp = null;
        // pType must be non-null, since switching on a null enum throws NullPointerException.
        // FrameLayout has no weights, so each Expand type yields the same params as its plain
        // form; HorMatchExpand, like HorMatch, gives MATCH_PARENT by WRAP_CONTENT.
        switch (pType) {
        case AllMatch:
            llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            break;
        case HorMatch:
            llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            break;
        case HorMatchExpand:
            llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            break;
        case VerMatch:
            llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            break;
        case VerMatchExpand:
            llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            break;
        case WrapContent:
            llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            break;
        case WrapContentExpand:
            llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            break;
        }

        // Each margin is converted from dp separately.
        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));

        if (pGravity >= 0) {
            llp.gravity = pGravity;
        }

        // ViewGroup also treats an index of -1 as appending at the end.
        getView().addView(pView, pIndex, llp);
    }

    /**
     * The params are used as given, with no dp conversion.
     */
    public void addView(View pView, LayoutParams pLayoutParams) {
        getView().addView(pView, pLayoutParams);
    }

    public void removeAllViews() {
        getView().removeAllViews();
    }

    public void setPadding(float pLeft_DP, float pTop_DP, float pRight_DP, float pBottom_DP) {
        getView().setPadding(Tool_App.dp(pLeft_DP), Tool_App.dp(pTop_DP), Tool_App.dp(pRight_DP), Tool_App.dp(pBottom_DP));
    }

    public enum MLFrameLayout_Style implements IMLViewStyle<MLFrameLayout> {
        Default {
            @Override
            public void style(MLFrameLayout pView) {
                // None
            }
        };
    }

    /**
     * Same constants as MLLinearLayout_LayoutType; in a FrameLayout the Expand variants change
     * nothing.
     */
    public enum MLFrameLayout_LayoutType {
        AllMatch, HorMatch, HorMatchExpand, VerMatch, VerMatchExpand, WrapContent, WrapContentExpand;
    }
}
