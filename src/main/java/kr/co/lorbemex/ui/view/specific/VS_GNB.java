/*
 * Bottom tab bar of five image buttons laid out on a ScalableLayout with a 1242 by 186 design
 * grid. Each TabButton maps a click to its index in mTabButtons and calls onItemClicked. That
 * method marks the button selected, lifts it above the others, then calls onSelected, an empty
 * hook meant to be overridden. VS_GNB_Style swaps all five drawables between a default set and an
 * opacity100 set, and getCurPosition reads back the selected index.
 */
package kr.co.lorbemex.ui.view.specific;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.ssomai.android.scalablelayout.ScalableLayout;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.ui.view.IMLViewStyle;

public class VS_GNB extends ScalableLayout {
	/**
	 * Five fixed slots filled in the constructor; the styles, selection and click lookup all index
	 * into it directly.
	 */
	private TabButton[] mTabButtons = new TabButton[5];
    static void log(String pLog){
        JMLog.e("VS_GNB] " + pLog);
    }
    public class TabButton extends ImageView implements View.OnClickListener{
    	public TabButton(Context pContext, int pResID_N, int pResID_P) {
    		super(pContext);
    		setImageDrawable(Tool_App.createCheckButtonDrawable(pResID_N, pResID_P));
    		setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			// Finds the clicked button's index by reference comparison; since v is this button,
			// the loop matches the slot that holds it and stops there.
			for (int i = 0; i < mTabButtons.length; i ++) {
				if (v == mTabButtons[i]) {
                    log("dev01 mTabButtons onClick 1");
                    VS_GNB.this.onItemClicked(i);
					break ;
				}
			}
		}
    }
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
	///                                        VS_GNB_Style                                   ///
	/////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
    public static enum VS_GNB_Style implements IMLViewStyle<VS_GNB> {
    	Default {
    		@Override
    		public void style(VS_GNB pView) {
    			pView.mTabButtons[0].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_0home_n, R.drawable.zg_gnb_tabbtn_0home_p));
				pView.mTabButtons[1].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_1artisttown_n, R.drawable.zg_gnb_tabbtn_1artisttown_p));
				pView.mTabButtons[2].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_2recording_n, R.drawable.zg_gnb_tabbtn_2recording_p));
				pView.mTabButtons[3].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_3my_n, R.drawable.zg_gnb_tabbtn_3my_p));
				pView.mTabButtons[4].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_4setting_n, R.drawable.zg_gnb_tabbtn_4setting_p));
    		}
    	},
    	Opacity100 {
			@Override
			public void style(VS_GNB pView) {
    			pView.mTabButtons[0].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_opacity100_0home_n, R.drawable.zg_gnb_tabbtn_opacity100_0home_p));
    			pView.mTabButtons[1].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_opacity100_1artisttown_n, R.drawable.zg_gnb_tabbtn_opacity100_1artisttown_p));
    			pView.mTabButtons[2].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_opacity100_2recording_n, R.drawable.zg_gnb_tabbtn_opacity100_2recording_p));
    			pView.mTabButtons[3].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_opacity100_3my_n, R.drawable.zg_gnb_tabbtn_opacity100_3my_p));
    			pView.mTabButtons[4].setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_opacity100_4setting_n, R.drawable.zg_gnb_tabbtn_opacity100_4setting_p));
			}
    	}
    	;
    }
	
	public VS_GNB(Context pContext) {
		// The children added below are positioned in these 1242 x 186 design units.
		super(pContext, 1242, 186);
		mTabButtons[0] = new TabButton(pContext, R.drawable.zg_gnb_tabbtn_0home_n, R.drawable.zg_gnb_tabbtn_0home_p);
		mTabButtons[1] = new TabButton(pContext, R.drawable.zg_gnb_tabbtn_1artisttown_n, R.drawable.zg_gnb_tabbtn_1artisttown_p);
		mTabButtons[2] = new TabButton(pContext, R.drawable.zg_gnb_tabbtn_2recording_n, R.drawable.zg_gnb_tabbtn_2recording_p);
		mTabButtons[3] = new TabButton(pContext, R.drawable.zg_gnb_tabbtn_3my_n, R.drawable.zg_gnb_tabbtn_3my_p);
		mTabButtons[4] = new TabButton(pContext, R.drawable.zg_gnb_tabbtn_4setting_n, R.drawable.zg_gnb_tabbtn_4setting_p);

		// Four tabs are 134 x 110 at y 38, while the middle one is 200 x 130 at y 28. Their
		// centres fall at 152, 370, 621, 872 and 1090, so the middle tab is centred on 621, half
		// of 1242, with gaps of 251 and then 218 mirrored on each side.
		addView(mTabButtons[0], 85, 38, 134, 110);
		addView(mTabButtons[1], 303, 38, 134, 110);
		addView(mTabButtons[2], 521, 28, 200, 130);
		addView(mTabButtons[3], 805, 38, 134, 110);
		addView(mTabButtons[4], 1023, 38, 134, 110);
		
	}
	/**
	 * Returns the internal array itself, not a copy.
	 */
	public TabButton[] getButtons() {
		return mTabButtons;
	}
	public void setStyle(VS_GNB_Style pStyle) {
		// Only the drawables change; the selected state of each button is left as it was.
		pStyle.style(this);
	}
	public void onItemClicked(int pPosition) {
		// Selection is applied before onSelected, so an override already sees the new index
		// through getCurPosition.
		setSelected(pPosition);
		onSelected(pPosition);
	}
	public int getCurPosition() {
		// Returns the first selected index, or 0 when none is selected, which cannot be told apart
		// from tab 0 being selected.
		for(int i=0; i<mTabButtons.length; i++){
			if(mTabButtons[i].isSelected()==true)
				return i;
		}
		return 0;
	}
	public void setSelected(int pPosition) {
        log("setSelected: " + pPosition);
        // A position outside 0..4 deselects every tab.
        for (int i = 0; i < mTabButtons.length; i ++) {
			if (i == pPosition) {
				mTabButtons[i].setSelected(true);
				// Re-add the selected button so it is drawn above the others
				removeView(mTabButtons[i]);
				// Re-adding with its own layout params keeps the button at its design position
				// while moving it to the end of the child order.
				addView(mTabButtons[i], mTabButtons[i].getLayoutParams());
				mTabButtons[i].bringToFront();
			} else {
				mTabButtons[i].setSelected(false);
			}
		}
	}
	/**
	 * Empty hook called by onItemClicked after each selection; override it to react to a tab
	 * change.
	 */
	public void onSelected(int pPosition) {
	}
}
