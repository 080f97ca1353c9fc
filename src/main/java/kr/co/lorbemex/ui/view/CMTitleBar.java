/*
 * Builds a white title bar on a ScalableLayout whose children are placed in a 1242 by 160
 * coordinate space. It holds one black, fake-bold text view covering the full area, plus an
 * optional 2-unit divider along the bottom edge. The nested enum pairs each constant with an
 * IMLViewStyle whose style method leaves the view unchanged.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ssomai.android.scalablelayout.ScalableLayout;

import kr.co.lorbemex.lib.structure.Clrs;

public class CMTitleBar extends ScalableLayout {
    // Veriables
    private String mTitle;
    private TextView lTV_Join;

    public CMTitleBar(Context pContext, String pTitle) {
        // Defaults to drawing the bottom divider.
        this(pContext, pTitle, true);
    }

    public CMTitleBar(Context pContext, String pTitle, boolean pNeedDiv) {
        super(pContext, 1242, 160);
        mTitle = pTitle;
        // View init
        this.setBackgroundColor(0xffffffff);

        // 텍스트 뷰 셋팅(TexView)
        lTV_Join=this.addNewTextView(mTitle, 66, 0, 0, 1242, 160);
        // OR-ing keeps the view's existing paint flags and adds fake bold on top of them.
        lTV_Join.setPaintFlags(lTV_Join.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Join.setTextColor(0xff000000);
        if(pNeedDiv) {
            View div = new View(pContext);
            div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
            // A y of 158 plus a height of 2 ends exactly at the 160-unit bottom edge.
            this.addView(div, 0, 158, 1242, 2);
        }



    }

    /**
     * Changes only the displayed text; mTitle keeps the value given to the constructor.
     */
    public void setText(String pTitle){
        lTV_Join.setText(pTitle);
    }

    public enum CMTitleBar_Type {
        Default(new IMLViewStyle<CMTitleBar>() {
            @Override
            public void style(CMTitleBar pView) {
                // None
            }
        }),
        App_Main_Theme(new IMLViewStyle<CMTitleBar>() {
            @Override
            public void style(CMTitleBar pView) {
            }
        }),
        App_Main_Theme_Option(new IMLViewStyle<CMTitleBar>() {
            @Override
            public void style(CMTitleBar pView) {
            }
        });

        private CMTitleBar_Type(IMLViewStyle<CMTitleBar> pStyle) {
            mStyle = pStyle;
        }

        private IMLViewStyle<CMTitleBar> mStyle;
    }
}
