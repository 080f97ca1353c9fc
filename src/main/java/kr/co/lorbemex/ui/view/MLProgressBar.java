/*
 * Draws a horizontal bar by filling a scalable layout, 1242 units wide, with one gray ImageView
 * whose width follows progress against a maximum. Each constructor stores a style constant and
 * calls its style(), which sets the scale size, adds the fill view and sets the default maximum of
 * 18000. The public setters go through bound(), which points the constant's weak mBound at this
 * bar and then hands the call to that constant. Because an enum constant is one shared object,
 * mBound is shared by every bar of the same style and is overwritten on each call.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import com.cyrelix.lib.core.JMLog;
import com.ssomai.android.scalablelayout.ScalableLayout;

public class MLProgressBar extends ScalableLayout
{
	//=============================================================================================
		/**
		 * Log
		 * @param pLog Log Text
		 */
		static void log(String pLog)
			{
			// Prefixes every message with the class tag so this view's lines can be picked out of
			// the log.
			JMLog.e("MLProgressBar] " + pLog);
			}
	//=============================================================================================

	//=============================================================================================
	// Constructor
	//=============================================================================================

		private MLProgressBar_Style mStyle;

		public MLProgressBar(Context pContext)
			{
			// Without a style the bar takes the thin RecViewProgress look.
			this(pContext, MLProgressBar_Style.RecViewProgress);
			}

		public MLProgressBar(Context pContext, MLProgressBar_Style pStyle)
			{
			// The 100 by 100 given here is replaced at once by the scale width and height that
			// style() sets.
			super(pContext, 100, 100);
			mStyle = pStyle;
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
			bound().setProgress(pProgress);
			}
		//#########################################################################################
		public void setProgressDrawable(int pColor)
			{
			bound().setProgressDrawable(pColor);
			}
		//#########################################################################################
		
		//#########################################################################################
		public void setMax(int pMax)
			{
			bound().setMax(pMax);
			}
		//#########################################################################################
		private MLProgressBar_Style bound()
			{
			// Re-pointing mBound before each call is what makes the shared enum constant act on
			// this bar; a style method called without bound() acts on whichever bar last went
			// through bound().
			mStyle.mBound = new WeakReference<>(this);
			return mStyle;
			}
		//#########################################################################################
	//=============================================================================================

	//=============================================================================================
	// Variables
	//=============================================================================================

		private float mWidthPixels;
		private float mHeigthPixels;

		private ImageView mOn;
		/**
		 * Progress value that makes the fill full width; style() sets it to 18000 and setMax()
		 * changes it.
		 */
		private int mMax;

	//=============================================================================================

	//=============================================================================================
	// Style
	//=============================================================================================

		public enum MLProgressBar_Style implements IMLViewStyle<MLProgressBar>
			{
	//=============================================================================================

			RecViewProgress
					{
					@Override
					public void style(MLProgressBar pView)
						{
						// Default maximum; with it a progress of 9000 fills half the bar.
						pView.mMax = 18000;
						log("devuser1 pView.getWidth: " + pView.getWidth());
						log("devuser1 pView.getHeight: " + pView.getHeight());

						// The layout maps a 1242 by 30 unit box onto its real size, so the child
						// boxes below are given in these units.
						pView.setScaleWidth(1242f);
						pView.setScaleHeight(30f);
						pView.setBackgroundColor(0x00000000);

						ImageView mOn = new ImageView(pView.getContext());
						mOn.setBackgroundColor(Color.rgb(199, 198, 199));
						mOn.setScaleType(ImageView.ScaleType.FIT_XY);
						// The fill starts at the left edge with zero width and the full 30-unit
						// height, so the bar is empty until setProgress() runs.
						pView.addView(mOn, 0, 0, 0, 30f);
						pView.mOn = mOn;
						}

					@Override
					public void setProgress(int pProgress)
						{
                        log("devuser1 pProgress: " + pProgress);
						MLProgressBar mView = mBound.get();
						// Width in scale units is pProgress * 1242 / mMax in integer math: with
						// mMax 18000, progress 9000 gives 621 (half the bar), while progress 1
						// gives 0 because 1242 / 18000 truncates.
						mView.moveChildView(mView.mOn, 0, 0, (pProgress * 1242) / mView.mMax, 30f);
						mView.requestLayout();
						}

					@Override
					public void setProgressDrawable(int pColor)
						{
						mBound.get().mOn.setBackgroundColor(pColor);
						}

					@Override
					public void setMax(int pMax)
						{
						// Only the stored maximum changes; the fill keeps its width until the next
						// setProgress().
						mBound.get().mMax = pMax;
						}
					},

			/**
			 * Same bar as RecViewProgress but 225 units tall, so the fill is a thick block.
			 */
			PreviewProgress
					{
					@Override
					public void style(MLProgressBar pView)
						{
						pView.mMax = 18000;
						log("devuser1 pView.getWidth: " + pView.getWidth());
						log("devuser1 pView.getHeight: " + pView.getHeight());

						pView.setScaleWidth(1242f);
						pView.setScaleHeight(225f);
						pView.setBackgroundColor(0x00000000);

						ImageView mOn = new ImageView(pView.getContext());
						mOn.setBackgroundColor(Color.rgb(199, 198, 199));
						mOn.setScaleType(ImageView.ScaleType.FIT_XY);
						pView.addView(mOn, 0, 0, 0, 225f);
						pView.mOn = mOn;
						}

					@Override
					public void setProgress(int pProgress)
						{
                        log("devuser1 pProgress: " + pProgress);
						MLProgressBar mView = mBound.get();
						// Same width formula as RecViewProgress, with the fill kept at the full
						// 225-unit height.
						mView.moveChildView(mView.mOn, 0, 0, (pProgress * 1242) / mView.mMax, 225f);
						mView.requestLayout();
						}

					@Override
					public void setProgressDrawable(int pColor)
						{
						mBound.get().mOn.setBackgroundColor(pColor);
						}

					@Override
					public void setMax(int pMax)
						{
						mBound.get().mMax = pMax;
						}
					}
	//=============================================================================================

			;

		// Bar whose call is being handled; held weakly so a closed screen's bar can be freed.
		WeakReference<MLProgressBar> mBound = new WeakReference<>(null);

		//****************************************************************************************
		public abstract void setProgress(int pProgress);
		public abstract void setProgressDrawable(int pColor);
		
		
		public abstract void setMax(int pMax);

		//****************************************************************************************
		}
	//=============================================================================================
	}
