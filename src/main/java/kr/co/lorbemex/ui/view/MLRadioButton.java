/*
 * Builds a radio-style choice as a horizontal LinearLayout holding a left icon and a text label,
 * both copying the layout's state so a style's state lists switch with it. A click flips the flag
 * through setSelected(), which pushes it to the layout, tells the optional listener and, when a
 * group was set with setRadioGroup(), updates the other members. Inside the group the chosen
 * button's layout is disabled and the others are enabled and quietly unselected, without their
 * listeners being called. The style constant runs last in the constructor and supplies the icon
 * and text colors through getLeftIcon() and getTextView().
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.robustdrawable.RD_Resource;

public class MLRadioButton extends MLCommonView<LinearLayout>
	{
	//=============================================================================================
	// Constructor
	//=============================================================================================

		public MLRadioButton(Context pContext, MLRadioButton_Style pStyle, String pText)
			{
			super(pContext);
			setView(new LinearLayout(pContext));
			getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			getView().setFocusable(true);
			// Each click inverts the current flag; in a group the selected button's layout is
			// disabled, and Android does not deliver touch clicks to a disabled view, so a chosen
			// button cannot be cleared by tapping it again.
			getView().setOnClickListener(new View.OnClickListener()
				{
				@Override
				public void onClick(View v)
					{
					setSelected(!mIsSelected);
					}
				});

			mIV_LeftIcon = new ImageView(pContext);
			// Copying the parent's state lets a style's StateListDrawable show its selected image
			// whenever the layout is selected.
			mIV_LeftIcon.setDuplicateParentStateEnabled(true);
			getView().addView(mIV_LeftIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			mTV_Text = new TextView(pContext);
			// Same reason for the label: a ColorStateList set by a style follows the layout's
			// selected state.
			mTV_Text.setDuplicateParentStateEnabled(true);
			mTV_Text.setTextColor(Clrs.Text_Black.getARGB());
			mTV_Text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			mTV_Text.setText(pText);
			// 13.5 dip is the base size; Pink_Large and Purple raise it to 15.
			mTV_Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
			mTV_Text.setPadding(Tool_App.dp(10), Tool_App.dp(1), Tool_App.dp(5), Tool_App.dp(3));
			getView().addView(mTV_Text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			// Styles reach into the icon and text views, so this must run after both are created
			// and added.
			pStyle.style(this);
			}

	//=============================================================================================

	//=============================================================================================
	// Variables
	//=============================================================================================

		private boolean				mIsSelected				= false;
		/**
		 * Buttons that share one choice, set by setRadioGroup(); the array may hold this button
		 * itself, which the loop in setSelected() tells apart with equals().
		 */
		private MLRadioButton[] 	mRadioGroup				= null;
	
		private TextView	 		mTV_Text				= null;
		private ImageView	 		mIV_LeftIcon			= null;
		
		private OnMLCheckedChangeListener mListener;

	//=============================================================================================

	//=============================================================================================
	// Methods
	//=============================================================================================
		
		//#########################################################################################
		public void clearAndRequestFocus()
			{
			getView().clearFocus();
			getView().requestFocus();
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * set Selected Status
		 */
		public void setSelected(boolean pIsSelected)
			{
			// Public calls always notify the listener and update the group.
			setSelected(pIsSelected, true);
			}
		//#########################################################################################
		
		//#########################################################################################
		/**
		 * set Selected Status
		 */
		private void setSelected(boolean pIsSelected, boolean pListener)
			{
			// The flag is stored before the listener runs, so a listener calling isSelected()
			// already sees the new value.
			mIsSelected = pIsSelected;
			getView().setSelected(mIsSelected);
			
			if(pListener)
				{
				if(mListener != null)
					{
					mListener.onCheckedChanged(this, mIsSelected);
					}
				
				// This runs both on select and on clear. This button's view ends disabled when selected,
				// and every other member is re-enabled and unselected.
				if(mRadioGroup != null)
					{
					for(MLRadioButton btn : mRadioGroup)
						{
						// Null entries in the group array are skipped.
						if(btn != null)
							{
							if(btn.equals(this))
								{
								btn.getView().setEnabled(!mIsSelected);
								}
							else
								{
								btn.getView().setEnabled(true);
								// Passing false stops the recursion: the other member only updates
								// its own flag and view, without calling its listener or walking
								// the group again.
								btn.setSelected(false, false);
								}
							}
						}
					}
				}
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * get Selected Status
		 * @return True:Selected , False:isn't Selected
		 */
		public boolean isSelected()
			{
			return mIsSelected;
			}
		//#########################################################################################

		public void setRadioGroup(MLRadioButton... btns)
			{
			// Each member walks only its own array, so a member that was never given the group
			// does not clear the others when it is chosen.
			mRadioGroup = btns;
			}
		
		//#########################################################################################
		/**
		 * Set Text
		 */
		public void setText(String pText)
			{
			// Setting text also shows the label in case it had been hidden.
			mTV_Text.setVisibility(View.VISIBLE);
			mTV_Text.setText(pText);
			}
		//#########################################################################################
		
		//#########################################################################################
		/**
		 * Set TextSize
		 * @param pTextSize TextSize
		 */
		public void setTextSize(float pTextSize)
			{
			mTV_Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pTextSize);
			}
		//#########################################################################################
		
		//#########################################################################################
		/**
		 * Set Text Color
		 * @param pColor Color ARGB Value
		 */
		public void setTextColor(int pColor)
			{
			mTV_Text.setTextColor(pColor);
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * get TextView
		 * @return TextView
		 */
		public TextView getTextView()
			{
			return mTV_Text;
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * Set LeftIcon
		 * @param pDrawable Left Icon Drawable
		 */
		public void setLeftIcon(Drawable pDrawable)
			{
			// Showing the icon here means a style only needs to pass its drawable.
			mIV_LeftIcon.setVisibility(View.VISIBLE);
			mIV_LeftIcon.setImageDrawable(pDrawable);
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * get LeftIcon
		 * @return ImageView
		 */
		public ImageView getLeftIcon()
			{
			// Asking for the icon also makes it visible, so callers that size it through this
			// getter show it too.
			mIV_LeftIcon.setVisibility(View.VISIBLE);
			return mIV_LeftIcon;
			}
		//#########################################################################################

		//#########################################################################################
		public void setOnCheckedListener(OnMLCheckedChangeListener pListener)
			{
			mListener = pListener;
			}
		//#########################################################################################
	//=============================================================================================

	//=============================================================================================
	// Listener
	//=============================================================================================

		public interface OnMLCheckedChangeListener
			{
			/**
			 * Called with the new flag after every public setSelected(), including clicks and
			 * calls that leave the flag unchanged.
			 */
			void onCheckedChanged(MLRadioButton pView, boolean pIsChecked);
			}
	
	//=============================================================================================


	//=============================================================================================
	// Style
	//=============================================================================================

		public enum MLRadioButton_Style implements IMLViewStyle<MLRadioButton>
			{
	//=============================================================================================

			Pink
					{
					@Override
					public void style(MLRadioButton pView)
						{
						try
							{
							StateListDrawable lSLD = new StateListDrawable();
							// State sets are checked in order and the empty set matches any state,
							// so the selected image has to be added first or it would never show.
							lSLD.addState(new int[]{android.R.attr.state_selected}, new RD_Resource(R.drawable.zz_signup_btn_gender_p));
							lSLD.addState(new int[]{}, new RD_Resource(R.drawable.zz_signup_btn_gender_n));
							pView.setLeftIcon(lSLD);
							// The icon is fixed to 15 by 15 dp instead of wrapping its image size.
							pView.getLeftIcon().setLayoutParams(new LinearLayout.LayoutParams(Tool_App.dp(15f), Tool_App.dp(15f)));
							// Black text when selected and light gray otherwise, in the same
							// first-match order as the drawable.
							pView.getTextView().setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.BLACK, Clrs.Text_Login_GrayLight.getARGB()}));
							}
						catch(Throwable e)
							{
							// A failure while styling is only logged; the button stays usable with
							// whatever was applied before the failure.
							JMLog.ex(e);
							}
						}
					},
					
			Pink_Large
					{
					@Override
					public void style(MLRadioButton pView)
						{
						try
							{
							StateListDrawable lSLD = new StateListDrawable();
							lSLD.addState(new int[]{android.R.attr.state_selected}, new RD_Resource(R.drawable.zz_signup_btn_gender_p));
							lSLD.addState(new int[]{}, new RD_Resource(R.drawable.zz_signup_btn_gender_n));
							pView.setLeftIcon(lSLD);
							pView.getLeftIcon().setLayoutParams(new LinearLayout.LayoutParams(Tool_App.dp(15f), Tool_App.dp(15f)));
							pView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
							// Both colors are black, so in this style the label does not change
							// with selection; only the icon does.
							pView.getTextView().setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.BLACK, Color.BLACK}));
							}
						catch(Throwable e)
							{
							JMLog.ex(e);
							}
						}
					},
					
			Purple
					{
					@Override
					public void style(MLRadioButton pView)
						{
						try
							{
							StateListDrawable lSLD = new StateListDrawable();
							lSLD.addState(new int[]{android.R.attr.state_selected}, new RD_Resource(R.drawable.zz_common_radiobtn_check_purple_s));
							lSLD.addState(new int[]{}, new RD_Resource(R.drawable.zz_common_radiobtn_check_purple_n));
							pView.setLeftIcon(lSLD);
							pView.getLeftIcon()
									.setLayoutParams(new LinearLayout.LayoutParams(Tool_App.dp(28.67f), Tool_App.dp(28.67f)));
							pView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
							// White in both states, so here too only the icon marks the selection.
							pView.getTextView().setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE,
									Color.WHITE}));
							}
						catch(Throwable e)
							{
							JMLog.ex(e);
							}
						}
					};

			//****************************************************************************************
			}
	//=============================================================================================
	}
