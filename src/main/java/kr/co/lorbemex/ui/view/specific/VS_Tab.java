/*
 * Draws a row of equal-width tab buttons, each with centered text, a selection bar along its
 * bottom and an optional divider at its right edge, plus optional gray lines at the top and bottom
 * of the row. The constructor splits the scale width, less the margin, evenly among the titles. A
 * click goes from TabButton.onClick to onItemClicked, which marks one button selected, raises it
 * above the others and then calls the overridable onSelected hook. The bars and text colors are
 * state lists keyed on the selected and pressed states, so selection alone switches their look;
 * merge re-lays the buttons so that a run of them shares one slot.
 */
package kr.co.lorbemex.ui.view.specific;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.ssomai.android.scalablelayout.ScalableLayout;

import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.robustdrawable.RD_Resource;

public class VS_Tab extends ScalableLayout
{
	static void log(String pLog) { JMLog.e("VS_Tab] " + pLog); }

	
	private TabButton[] mCV_Buttons;
	
	/**
	 * One tab cell, sized in its own scale units; it reports its clicks to the enclosing VS_Tab.
	 */
	public class TabButton extends ScalableLayout implements View.OnClickListener
	{
		private TextView mTV_Text = null;
		
		private ImageView mIV_Bar_Horizental = null;
		private ImageView mIV_Bar_Vertical = null;
		
		
		public TabButton(Context pContext, String pText, float pTab_Width, float pTab_height)
		{
			super(pContext, pTab_Width, pTab_height);
			
			this.setOnClickListener(this);
			
			// Background
			this.setBackgroundColor(Color.TRANSPARENT);
			
			
			
			// Text
			this.mTV_Text = this.addNewTextView(pText, (pTab_height * 0.30f), 0f, 0f, pTab_Width, pTab_height);
			this.mTV_Text.setGravity(Gravity.CENTER);
			
			
			// Bar
			this.mIV_Bar_Horizental = this.addNewImageView((Drawable)null, (pTab_Width - 320f) / 2f, pTab_height - 14f, 320f, 14f);
			this.mIV_Bar_Vertical = this.addNewImageView((Drawable)null, (pTab_Width - 2f), (pTab_height - 88f) / 2f, 2f, 88f);
			this.mIV_Bar_Vertical.setVisibility(GONE);
		}
		
		public TextView getTextView() 
		{
			return mTV_Text;
		}
		
		public void setTabHorizentalBarIcon(Drawable pDrawable)
		{
			this.mIV_Bar_Horizental.setImageDrawable(pDrawable);
		}
		
		public void setTabVerticalBarIcon(Drawable pDrawable)
		{
			this.mIV_Bar_Vertical.setImageDrawable(pDrawable);
		}		
		
		@Override  
		public void setScaleSize(float pTab_width, float pTab_height)
		{
			// Only the text view is stretched to the new size; the bars keep the positions worked
			// out in the constructor.
			super.setScaleSize(pTab_width, pTab_height);
			this.moveChildView(mTV_Text, 0f, 0f, pTab_width, pTab_height);
		}
		
		
		
		@Override
		public void onClick(View v) 
		{
			// The listener is the button itself, so v is matched by identity to find its index; a
			// view not in the array does nothing.
			for(int i = 0; i < VS_Tab.this.mCV_Buttons.length; i++)
			{
				if(v == VS_Tab.this.mCV_Buttons[i])
				{
					VS_Tab.this.onItemClicked(i);
					break;
				}
			}
		}

		public void setText(String pText) {
				this.mTV_Text.setText(pText);
		}
	}
	
	// 머지할 경우 머지되는 위치
	private int mMergeStart = 0;
	private int mMergeCount = 0;
	
	// 마진너비
	private float mMargin_Width;
	
	private View mTopLine;
	private View mBottomLine;

	public VS_Tab(Context pContext, String[] title, float pScale_Width, float pScale_Height, float pMargin_Width)
	{
		super(pContext, pScale_Width, pScale_Height);
		
		
		this.mMargin_Width = pMargin_Width;
		int size = title.length;
		
		// Example: scale width 1080, margin 40 and 4 titles give tab_width 260, so button i sits
		// at x = i * 260 + 20.
		float tab_width = (this.getScaleWidth() - pMargin_Width) / size;
		float tab_height = this.getScaleHeight();
		this.mCV_Buttons = new TabButton[size];
		
		// Adding in reverse order puts button 0 last in the child order.
		for(int i = size - 1; i >= 0; i--)
		{
			log("1 " + i + " tab_width:" + tab_width);
			this.mCV_Buttons[i] = new TabButton(pContext, title[i], tab_width, tab_height);
			this.addView(this.mCV_Buttons[i], (i * tab_width) + pMargin_Width / 2f, 0f, tab_width, tab_height);
		}
		
		this.mTopLine = new View(pContext);
		this.mTopLine.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		this.addView(mTopLine, 0f, 0f, pScale_Width, 2f);
		this.mTopLine.setVisibility(GONE);
		
		this.mBottomLine = new View(pContext);
		this.mBottomLine.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		this.addView(mBottomLine, 0f, pScale_Height - 2f, pScale_Width, 2f);
		this.mBottomLine.setVisibility(GONE);
	}
	
	public TabButton[] getButtons() 
	{
		return this.mCV_Buttons;
	}
	
	
	public void merge(int pStart, int pCount)
	{		
		
		// A merged run counts as one slot: 5 buttons with pStart 1 and pCount 3 give size 3, so
		// button 0 takes slot 0, buttons 1 to 3 share slot 1, and button 4 takes slot 4 - 3 + 1 =
		// 2.
		int size = this.mCV_Buttons.length - (pCount - 1);
		
		float tab_width = (this.getScaleWidth() - this.mMargin_Width) / size;
		// Buttons lose 68 units of height and are placed at y 34, which leaves 34 units free above
		// and below.
		float tab_height = this.getScaleHeight() - 68f;

		this.mMergeStart = pStart;
		this.mMergeCount = pCount;
		
		for(int i = 0; i < this.mCV_Buttons.length; i++)
		{
			log("2 " + i + " tab_width:" + tab_width);
			this.mCV_Buttons[i].setScaleSize(tab_width, tab_height);
			if(i < pStart)
			{
				this.moveChildView(mCV_Buttons[i], (i * tab_width) + this.mMargin_Width / 2f, 34f, tab_width, tab_height);
			} else if(i >= pStart && i < (pStart + pCount))
			{
				this.moveChildView(mCV_Buttons[i], (pStart * tab_width) + this.mMargin_Width / 2f, 34f, tab_width, tab_height);
			} else {
				this.moveChildView(mCV_Buttons[i], ((i - pCount + 1) * tab_width) + this.mMargin_Width / 2f, 34f, tab_width, tab_height);
			}
			this.mCV_Buttons[i].requestLayout();
			this.mCV_Buttons[i].forceLayout();
			this.mCV_Buttons[i].postInvalidate();
		}
	}
	
	public void onItemClicked(int pPosition)
	{
		this.setSelected(pPosition);
		this.onSelected(pPosition);
	}
	
	
	public int getCurPosition()
	{
		for(int i = 0; i < this.mCV_Buttons.length; i++)
		{
			// Returns the first selected index, or 0 when none is selected, so that case reads the
			// same as tab 0 being selected.
			if(mCV_Buttons[i].isSelected()) return i;
		}
		
		return 0;
	}
	
	public void setSelected(int pPosition)
	{
		for(int i = 0; i < this.mCV_Buttons.length; i++)
		{
			if(i == pPosition)
			{
				this.mCV_Buttons[i].setSelected(true);
				// Removing the selected button and adding it back with its own layout params moves
				// it to the end of the child list, so it draws above buttons that share its slot
				// after merge.
				this.removeView(mCV_Buttons[i]);
				this.addView(mCV_Buttons[i], mCV_Buttons[i].getLayoutParams());
				mCV_Buttons[i].bringToFront();
			} else
			{
				// A position outside the array leaves every button unselected.
				this.mCV_Buttons[i].setSelected(false);
			}
		}
	}
	
	public void onSelected(int pPosition) { }
	
	
	public void setTextSize(float pSize)
	{
		for (int i = 0; i < this.mCV_Buttons.length; i++) 
		{
			this.mCV_Buttons[i].setScale_TextSize(this.mCV_Buttons[i].mTV_Text, pSize);
		}
	}
	
	public void setTextColor(int pColor_Normal, int pColor_Selected, int pColor_Pressed) 
	{
		for (int i = 0; i < this.mCV_Buttons.length; i++) 
		{
			// ColorStateList uses the first state set that matches, so pressed wins over selected,
			// and the empty set is the fallback for normal.
			this.mCV_Buttons[i].mTV_Text.setTextColor(
				new ColorStateList(
					new int[][] 
					{
						new int[] {android.R.attr.state_pressed},
						new int[] {android.R.attr.state_selected},
						new int[] { }
					}, new int[] 
					{
						pColor_Pressed,
						pColor_Selected,
						pColor_Normal
					}
				)
			);
		}
	}
	
	public enum Tab_Type 
	{
		Center, Left, Right;
	}
	
	public enum Tab_Color
	{
		VIOLET, WHITE;
	}
	
	public void setTabHorizentalBarDrawable(Tab_Color pColor)
	{	
		if(pColor == Tab_Color.VIOLET)
		{
			for (int i = 0; i < this.mCV_Buttons.length; i++) 
			{
				// Each button gets its own StateListDrawable: the bar image shows only while the
				// button is selected, and otherwise a transparent ColorDrawable(0) is drawn.
				StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[]{android.R.attr.state_selected}, new RD_Resource(R.drawable.zz_tap_bar_horizental));
				lSLD.addState(new int[0], new ColorDrawable(0));
				
				this.mCV_Buttons[i].setTabHorizentalBarIcon(lSLD);
			}
		} else
		{
			for (int i = 0; i < this.mCV_Buttons.length; i++) 
			{
				StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[]{android.R.attr.state_selected}, new RD_Resource(R.drawable.zz_tap_bar_horizental_white));
				lSLD.addState(new int[0], new ColorDrawable(0));
				
				this.mCV_Buttons[i].setTabHorizentalBarIcon(lSLD);
			}
		}
	}
	
	public void setTabVerticalBarDrawable()
	{	
		// The last button is skipped, so a divider appears only between tabs; both states use the
		// same image, so the divider does not change with selection.
		for (int i = 0; i < this.mCV_Buttons.length - 1; i++) 
		{
			StateListDrawable lSLD = new StateListDrawable();
			lSLD.addState(new int[]{android.R.attr.state_selected}, new RD_Resource(R.drawable.zz_tap_bar_vertical));
			lSLD.addState(new int[0], new RD_Resource(R.drawable.zz_tap_bar_vertical));
			
			this.mCV_Buttons[i].setTabVerticalBarIcon(lSLD);
			this.mCV_Buttons[i].mIV_Bar_Vertical.setVisibility(VISIBLE);
		}
	}
	
	public void setTabBottomLine()
	{
		this.mBottomLine.setVisibility(VISIBLE);
	}
	
	
	public void setTabTopLine()
	{
		this.mTopLine.setVisibility(VISIBLE);
	}
}
