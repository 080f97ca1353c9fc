package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;
import com.ssomai.android.scalablelayout.ScalableLayout;

/**
 * Thin progress bar whose look and filling are delegated to the chosen MLProgressBar_Style; the
 * style builds the fill child and then handles setProgress, setMax and colour changes.
 */
public class MLProgressBar extends ScalableLayout
{
	//=============================================================================================
		/**
		 * Log
		 * @param pLog Log Text
		 */
		static void log(String pLog)
			{
			JMLog.e("MLProgressBar] " + pLog);
			}
	//=============================================================================================

	//=============================================================================================
	// Constructor
	//=============================================================================================

		private MLProgressBar_Style mStyle;

		public MLProgressBar(Context pContext)
			{
			// RecViewProgress is the default style when none is given.
			this(pContext, MLProgressBar_Style.RecViewProgress);
			}

		public MLProgressBar(Context pContext, MLProgressBar_Style pStyle)
			{
			// The 100 x 100 scale size is only a starting value; style() then sets the real scale
			// size (1242 wide).
			super(pContext, 100, 100);
			mStyle = pStyle;
			// Must run last, after mStyle is assigned, because it creates the fill view that
			// setProgress later moves.
			mStyle.style(this);
			}

		public MLProgressBar(Context pContext, MLProgressBar_Style pStyle, float pWidthPixels)
			{
			super(pContext, 0, 0);
			mStyle = pStyle;
			mWidthPixels = pWidthPixels;
			mStyle.style(this);
			}

	//=============================================================================================

	//=============================================================================================
	// Methods
	//=============================================================================================

		//#########################################################################################
		public void setProgress(int pProgress)
			{
			mStyle.setProgress(pProgress);
			}
		//#########################################################################################
		public void setProgressDrawable(int pColor)
			{
			mStyle.setProgressDrawable(pColor);
			}
		//#########################################################################################
		
		//#########################################################################################
		public void setMax(int pMax)
			{
			mStyle.setMax(pMax);
			}
		//#########################################################################################
	//=============================================================================================

	//=============================================================================================
	// Variables
	//=============================================================================================

		private float mWidthPixels;
		private float mHeigthPixels;

	//=============================================================================================

	//=============================================================================================
	// Style
	//=============================================================================================

		public enum MLProgressBar_Style implements IMLViewStyle<MLProgressBar>
			{
	//=============================================================================================

			RecViewProgress
					{
					private MLProgressBar	mView = null;
					// Progress values are read in the same units as this maximum, so 18000 counts
					// as a full bar until setMax changes it.
					private int 			mMax = 18000;

					@Override
					public void style(MLProgressBar pView)
						{
						mView = pView;
						log("devuser1 pView.getWidth: " + pView.getWidth());
						log("devuser1 pView.getHeight: " + pView.getHeight());

						// Child positions and sizes are given in these scale units, so the full
						// bar width is 1242 whatever the real pixel width.
						pView.setScaleWidth(1242f);
						pView.setScaleHeight(30f);
						pView.setBackgroundColor(0x00000000);

						mOn = new ImageView(pView.getContext());
						mOn.setBackgroundColor(Color.rgb(199, 198, 199));
						mOn.setScaleType(ImageView.ScaleType.FIT_XY);
						// The fill starts with zero width (an empty bar) and takes the full scale
						// height.
						pView.addView(mOn, 0, 0, 0, 30f);
						}

					private ImageView mOn;

					@Override
					public void setProgress(int pProgress)
						{
                        log("devuser1 pProgress: " + pProgress);
						// Fill width = pProgress * 1242 / mMax in int arithmetic, truncated.
						// Example: 9000 of 18000 gives 621, half the bar. mMax must not be 0, and
						// pProgress must stay below about 1,729,000 so the product fits in an int.
						mView.moveChildView(mOn, 0, 0, (pProgress * 1242) / mMax, 30f);
						// Ask for a new layout pass so the moved child is drawn at its new width.
						mView.requestLayout();
						}

					@Override
					public void setProgressDrawable(int pColor)
						{
						// Replaces the fill's background with a plain colour.
						mOn.setBackgroundColor(pColor);
						}

					@Override
					public void setMax(int pMax)
						{
						mMax = pMax;
						}
					},

			PreviewProgress
					{
					private MLProgressBar	mView = null;
					private int				mMax = 18000;

					@Override
					public void style(MLProgressBar pView)
						{
						mView = pView;
						log("devuser1 pView.getWidth: " + pView.getWidth());
						log("devuser1 pView.getHeight: " + pView.getHeight());

						pView.setScaleWidth(1242f);
						// Same as RecViewProgress except the bar is 225 scale units tall.
						pView.setScaleHeight(225f);
						pView.setBackgroundColor(0x00000000);

						mOn = new ImageView(pView.getContext());
						mOn.setBackgroundColor(Color.rgb(199, 198, 199));
						mOn.setScaleType(ImageView.ScaleType.FIT_XY);
						pView.addView(mOn, 0, 0, 0, 225f);
						}

					private ImageView mOn;

					@Override
					public void setProgress(int pProgress)
						{
                        log("devuser1 pProgress: " + pProgress);
						// Same formula as RecViewProgress: pProgress * 1242 / mMax, truncated,
						// with the same int limits.
						mView.moveChildView(mOn, 0, 0, (pProgress * 1242) / mMax, 225f);
						mView.requestLayout();
						}

					@Override
					public void setProgressDrawable(int pColor)
						{
						mOn.setBackgroundColor(pColor);
						}

					@Override
					public void setMax(int pMax)
						{
						mMax = pMax;
						}
					}
	//=============================================================================================

			;

		//****************************************************************************************
		public abstract void setProgress(int pProgress);
		public abstract void setProgressDrawable(int pColor);
		
		
		public abstract void setMax(int pMax);

		//****************************************************************************************
		}
	//=============================================================================================
	}
