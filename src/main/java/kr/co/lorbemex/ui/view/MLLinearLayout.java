/*
 * Wraps a LinearLayout through the inner CustomLinearLayout, which routes both size changes and
 * drawing back to the wrapper. Subclasses override onMLSizeChanged to react to resizing, and
 * draw(CustomLinearLayout, Canvas) to paint around or instead of the normal drawing that superdraw
 * performs. The addView overloads take either a fixed dp size or a layout type, weight and dp
 * margins; the typed forms build their LinearLayout.LayoutParams in createLLP. A style must always
 * be given, and setStyle can apply further styles later.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.Clrs;

public class MLLinearLayout extends MLCommonView<LinearLayout> {
    /**
     * No-op hook that receives the new and old sizes in pixels.
     */
    protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {
        // None
    }

    /**
     * The style is applied after setView so it can reach getView().
     */
    public MLLinearLayout(Context pContext, MLLinearLayout_Style pStyle) {
        super(pContext);

        setView(new CustomLinearLayout(pContext));

        pStyle.style(this);
    }

    /**
     * Inner rather than static, so its overrides can call the enclosing wrapper.
     */
    public class CustomLinearLayout extends LinearLayout {
        public CustomLinearLayout(Context pContext) {
            super(pContext);
        }

        @Override
        protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh) {
            super.onSizeChanged(pW, pH, pOldw, pOldh);

            MLLinearLayout.this.onMLSizeChanged(pW, pH, pOldw, pOldh);
        }

        /**
         * Reaches LinearLayout's own draw; calling draw here would loop back through the wrapper.
         */
        public void superdraw(Canvas pCanvas) {
            super.draw(pCanvas);
        }

        @Override
        public void draw(Canvas pCanvas) {
            // Every draw pass goes through the wrapper's draw method.
            MLLinearLayout.this.draw(this, pCanvas);
        }
    }

    /**
     * The default keeps normal drawing; an override that never calls superdraw leaves the
     * background and children unpainted.
     */
    protected void draw(CustomLinearLayout pView, Canvas pCanvas) {
        pView.superdraw(pCanvas);
    }

    /**
     * Styles add to the current state rather than resetting it: SubTitle followed by Vertical
     * keeps the background and padding but switches to vertical.
     */
    public void setStyle(MLLinearLayout_Style pStyle){
        pStyle.style(this);
    }

    public void addView(View pView, float pWidth_DP, float pHeight_DP) {
        addView(pView, pWidth_DP, pHeight_DP, 0, 0, 0, 0);
    }

    public void addView(View pView, float pWidth_DP, float pHeight_DP, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        // Both sizes go through Tool_App.dp, so this form takes only fixed dp sizes, with no
        // weight.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(pWidth_DP), Tool_App.dp(pHeight_DP));

        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));

        getView().addView(pView, llp);
    }

    public void addView(View pView) {
        getView().addView(pView);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType) {
        // The -1 widens to float and selects the weight overload. createLLP ignores weights of
        // zero or less, so the type's own weight stays.
        addView(pView, pType, -1);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pWeight) {
        // Margins default to zero.
        addView(pView, pType, pWeight, 0, 0, 0, 0);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        // A weight of -1 again means no explicit weight.
        addView(pView, pType, -1, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public enum MLLinearLayout_Style implements IMLViewStyle<MLLinearLayout> {
        Horizontal {
            @Override
            public void style(MLLinearLayout pView) {
                pView.getView().setOrientation(LinearLayout.HORIZONTAL);
            }
        },
        Vertical {
            @Override
            public void style(MLLinearLayout pView) {
                pView.getView().setOrientation(LinearLayout.VERTICAL);
            }
        },
        SubTitle {
            @Override
            public void style(MLLinearLayout pView) {
                pView.getView().setOrientation(LinearLayout.HORIZONTAL);
                pView.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
                // Goes through the wrapper's setPadding, so this is 5 dp on each side.
                pView.setPadding(5, 5, 5, 5);
                pView.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        };

    }

    public void addView(View pView, LinearLayout.LayoutParams pLayoutParams) {
        getView().addView(pView, pLayoutParams);
    }

    public void addView(View pView, int pIndex, MLLinearLayout_LayoutType pType) {
        addView(pView, pIndex, pType, 0, 0, 0, 0);
    }

    public void addView(View pView, int pIndex, MLLinearLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        // A weight of 0 is passed, so the Expand types keep their built-in weight of 1.
        addView(pView, pIndex, createLLP(pType, 0, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP));
    }

    public void addView(View pView, int pIndex, LinearLayout.LayoutParams pLayoutParams) {
        getView().addView(pView, pIndex, pLayoutParams);
    }

    /**
     * Funnels the typed overloads into createLLP and appends the view at the end.
     */
    public void addView(View pView, MLLinearLayout_LayoutType pType, float pWeight, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        addView(pView, createLLP(pType, pWeight, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP));
    }

    /**
     * Maps the type to width and height, adds weight 1 for the Expand types and sets dp margins.
     * It then overrides the weight only when pWeight is positive. For example, HorMatch with
     * weight 2 gives MATCH_PARENT by WRAP_CONTENT at weight 2, and HorMatchExpand with weight -1
     * keeps weight 1. pType must be non-null, since switching on a null enum throws
     * NullPointerException.
     */
    private LinearLayout.LayoutParams createLLP(MLLinearLayout_LayoutType pType, float pWeight, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP){
        LinearLayout.LayoutParams llp = null;
        switch (pType) {
            case AllMatch:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                break;
            case HorMatch:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                break;
            case HorMatchExpand:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                break;
            case VerMatch:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                break;
            case VerMatchExpand:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                break;
            case WrapContent:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                break;
            case WrapContentExpand:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                break;
        }

        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));

        if (pWeight > 0) {
            llp.weight = pWeight;
        }

        return llp;
    }

    public void removeAllViews() {
        getView().removeAllViews();
    }

    /**
     * Padding values are in dp and converted with Tool_App.dp.
     */
    public void setPadding(float pLeft_DP, float pTop_DP, float pRight_DP, float pBottom_DP) {
        getView().setPadding(Tool_App.dp(pLeft_DP), Tool_App.dp(pTop_DP), Tool_App.dp(pRight_DP), Tool_App.dp(pBottom_DP));
    }

    /**
     * The Expand variants differ from their plain forms only by the weight of 1 added in
     * createLLP.
     */
    public enum MLLinearLayout_LayoutType {
        AllMatch, HorMatch, HorMatchExpand, VerMatch, VerMatchExpand, WrapContent, WrapContentExpand;
    }

}
