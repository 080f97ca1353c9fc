/*
 * Wraps a ScalableLayout, where children are placed in fixed scale units stretched to the real
 * size, behind the MLCommonView holder so screens can add children with one call. The constructor
 * builds an anonymous subclass of the layout that forwards measure, draw, detach and size-change
 * callbacks to the empty onML* hooks, so subclasses of this wrapper can react without subclassing
 * the layout. That inner layout also tracks a selected flag and adds the selected state to its
 * drawable state, letting children added with duplicate parent state switch images or colors with
 * it. The addNew* helpers create a child, place it in the given scale box, set a scaled text size
 * where there is text and return it.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.ssomai.android.scalablelayout.ScalableLayout;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.robustdrawable.RD_Resource;

public class MLScalableLayout extends MLCommonView<ScalableLayout>
	{
	//=============================================================================================
		/**
		 * Log
		 * @param pLog Log Text
		 */
		static void log(String pLog)
			{
			// Prefixes each message with the class tag.
			JMLog.e("MLScalableLayout] " + pLog);
			}
	//=============================================================================================

	//=============================================================================================
	// Constructor
	//=============================================================================================

		public MLScalableLayout(Context context, float pInitialWidth, float pInitialHeight)
			{
			// Without a style the Default constant is used, which changes nothing.
			this(context, MLAbsolView_Style.Default, pInitialWidth, pInitialHeight);
			}

		public MLScalableLayout(Context context, MLAbsolView_Style pStyle, float pInitialWidth, float pInitialHeight)
			{
			super(context);
			// The initial width and height set the scale units: a layout made with 1242 by 300
			// takes every child box given later in those units.
			setView(new ScalableLayout(Tool_App.getContext(), pInitialWidth, pInitialHeight)
				{
				// Kept apart from the View's own selected flag so the drawable state is rebuilt
				// only when this value actually changes.
				private boolean mIsSelected = false;
				
				@Override
				protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec)
					{
					super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
					// Runs after the layout has measured itself, so an override of onMLMeasure()
					// can read the measured size.
					MLScalableLayout.this.onMLMeasure();
					}

				@Override
				protected void onDraw(Canvas pCanvas)
					{
					super.onDraw(pCanvas);
					// The hook draws after the layout's own content but before its children, which
					// View draws after onDraw.
					MLScalableLayout.this.onMLDraw(pCanvas);
					}

				@Override
				protected void onDetachedFromWindow()
					{
					super.onDetachedFromWindow();
					// Called after the layout's own detach work, giving subclasses a place to
					// release anything tied to the window.
					MLScalableLayout.this.onMLDetachedFromWindow();
					}

				@Override
				protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh)
					{
					super.onSizeChanged(pW, pH, pOldw, pOldh);
					// Receives the new and old pixel sizes after the layout's own handling.
					MLScalableLayout.this.onMLSizeChanged(pW, pH, pOldw, pOldh);
					}

				@Override
				public void setSelected(boolean pIsSelected)
					{
					super.setSelected(pIsSelected);
					
					// Only a real change calls refreshDrawableState(), which rebuilds the state
					// through onCreateDrawableState() below and updates the background and any
					// child that duplicates the parent state.
					if(mIsSelected != pIsSelected)
						{
						mIsSelected = pIsSelected;
						refreshDrawableState();
						}
					}
				
				@Override
				public int[] onCreateDrawableState(int extraSpace)
					{
					// One extra slot is requested so mergeDrawableStates() has room to append
					// state_selected; with extraSpace 0 the array has space for exactly that
					// state.
					int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
					if(mIsSelected)	{ mergeDrawableStates(drawableState, new int[]{android.R.attr.state_selected}); }
					return drawableState;
					}
				});
			
			pStyle.style(this);
			}

	//=============================================================================================

	//=============================================================================================
	// Methods
	//=============================================================================================

		//#########################################################################################
		protected void onMLMeasure()
			{
			}
		//#########################################################################################
		
		//#########################################################################################
		protected void onMLDraw(Canvas canvas)
			{
			}
		//#########################################################################################
		
		//#########################################################################################
		protected void onMLDetachedFromWindow()
			{
			}
		//#########################################################################################
		
		//#########################################################################################
		protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh)
			{
			}
		//#########################################################################################
		
		//#########################################################################################
		public MLEditText addNewEditText(float pFontSize, float pLeft, float pTop, float pWidth, float pHeight)
			{
			MLEditText ret = new MLEditText(Tool_App.getContext());
			// The child is placed at the given left, top, width and height in this layout's scale
			// units.
			getView().addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
			// Font size is in the same scale units, so the text grows and shrinks with the layout.
			getView().setScale_TextSize(ret.getView(), pFontSize);
			return ret;
			}
		//#########################################################################################

		//#########################################################################################
		public MLTextView addNewTextView(String pText, float pFontSize, float pLeft, float pTop, float pWidth, float pHeight)
			{
			// Default keeps the text from copying this layout's state.
			return addNewTextView(pText, pFontSize, pLeft, pTop, pWidth, pHeight, false);
			}
		public MLTextView addNewTextView(String pText, float pFontSize, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState)
			{
			MLTextView ret = new MLTextView(Tool_App.getContext());
			// With pDuplicateState true the text takes this layout's selected state, which the
			// inner layout's selected handling above exposes to color state lists.
			ret.getView().setDuplicateParentStateEnabled(pDuplicateState);
			getView().addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
			getView().setScale_TextSize(ret.getView(), pFontSize);
			ret.setText(pText);
			return ret;
			}
		//#########################################################################################
		
		//#########################################################################################
		public void addView(View pView, float pLeft, float pTop, float pWidth, float pHeight)
			{
			getView().addView(pView, pLeft, pTop, pWidth, pHeight);
			}
		//#########################################################################################
		
		//#########################################################################################
		/**
		 * Add ImageView
		 * @param pLeft IV Left
		 * @param pTop IV Top
		 * @param pWidth IV Width
		 * @param pHeight IV Height
		 * @return ImageView
		 */
		public MLImageView addNewImageView(float pLeft, float pTop, float pWidth, float pHeight)
			{
			// Adds an image view with no drawable, for callers that set the image later.
			return addNewImageView((Drawable)null, pLeft, pTop, pWidth, pHeight);
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * Add ImageView
		 * @param pResID Drawable Image Resource ID
		 * @param pLeft IV Left
		 * @param pTop IV Top
		 * @param pWidth IV Width
		 * @param pHeight IV Height
		 * @return ImageView
		 */
		public MLImageView addNewImageView(int pResID, float pLeft, float pTop, float pWidth, float pHeight)
			{
			return addNewImageView(pResID, pLeft, pTop, pWidth, pHeight, false);
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * Add ImageView
		 * @param pResID Drawable Image Resource ID
		 * @param pLeft IV Left
		 * @param pTop IV Top
		 * @param pWidth IV Width
		 * @param pHeight IV Height
		 * @param pDuplicateState set DuplicateParentState
		 * @return ImageView
		 */
		public MLImageView addNewImageView(int pResID, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState)
			{
			// The resource drawable gets the same FIT_XY scale type that the view itself is given
			// below.
			return addNewImageView(new RD_Resource(pResID).setScaleType(ImageView.ScaleType.FIT_XY), pLeft, pTop, pWidth, pHeight, pDuplicateState);
			}
		//#########################################################################################

		//#########################################################################################
		/**
		 * Add ImageView
		 * @param pDrawable Drawable Image Resource
		 * @param pLeft IV Left
		 * @param pTop IV Top
		 * @param pWidth IV Width
		 * @param pHeight IV Height
		 * @return ImageView
		 */
		public MLImageView addNewImageView(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight)
			{
			return addNewImageView(pDrawable, pLeft, pTop, pWidth, pHeight, false);
			}
		//#########################################################################################
		
		//#########################################################################################
		/**
		 * Add ImageView
		 * @param pDrawable Drawable Image Resource
		 * @param pLeft IV Left
		 * @param pTop IV Top
		 * @param pWidth IV Width
		 * @param pHeight IV Height
		 * @param pDuplicateState set DuplicateParentState
		 * @return ImageView
		 */
		public MLImageView addNewImageView(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState)
			{
			MLImageView ret = new MLImageView(Tool_App.getContext());
			ret.setImageDrawable(pDrawable);
			ret.getView().setDuplicateParentStateEnabled(pDuplicateState);
			// FIT_XY stretches the image to the exact scale box, so the width and height passed in
			// decide its shape.
			ret.getView().setScaleType(ImageView.ScaleType.FIT_XY);
			addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
			return ret;
			}
		//#########################################################################################
		
		//#########################################################################################
		@Deprecated
		public ImageView addNewImageView_Old(float pLeft, float pTop, float pWidth, float pHeight)
			{
			// The older helpers return a plain ImageView instead of an MLImageView; this one lets
			// the inner layout create the view and then stretches it with FIT_XY.
			ImageView ret = getView().addNewImageView(pLeft, pTop, pWidth, pHeight);
			ret.setScaleType(ImageView.ScaleType.FIT_XY);
			return ret;
			}
		//#########################################################################################

		//#########################################################################################
		@Deprecated
		public ImageView addNewImageView_Old(int pResID, float pLeft, float pTop, float pWidth, float pHeight)
			{
			return addNewImageView_Old(pResID, pLeft, pTop, pWidth, pHeight, false);
			}
		@Deprecated
		public ImageView addNewImageView_Old(int pResID, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState)
			{
			// Builds the ImageView itself from the resource so duplicate parent state is set
			// before the view is added.
			ImageView ret = new ImageView(Tool_App.getContext());
			ret.setImageDrawable(new RD_Resource(pResID).setScaleType(ImageView.ScaleType.FIT_XY));
			ret.setDuplicateParentStateEnabled(pDuplicateState);
			ret.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(ret, pLeft, pTop, pWidth, pHeight);
			return ret;
			}
		//#########################################################################################

		//#########################################################################################
		@Deprecated
		public ImageView addNewImageView_Old(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight)
			{
			// Lets the inner layout build the view with the drawable, then forces FIT_XY so the
			// image fills the box.
			ImageView ret = getView().addNewImageView(pDrawable, pLeft, pTop, pWidth, pHeight);
			ret.setScaleType(ImageView.ScaleType.FIT_XY);
			return ret;
			}
		//#########################################################################################
		
		//#########################################################################################
		@Deprecated
		public ImageView addNewImageView_Old(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState)
			{
			ImageView ret = getView().addNewImageView(pDrawable, pLeft, pTop, pWidth, pHeight, pDuplicateState);
			ret.setScaleType(ImageView.ScaleType.FIT_XY);
			return ret;
			}
		//#########################################################################################
		
		//#########################################################################################
		public void moveChildView(View pChildView, float pScale_Left, float pScale_Top)
			{
			// Moves a child already added to this layout to a new position in scale units.
			getView().moveChildView(pChildView, pScale_Left, pScale_Top);
			}
		//#########################################################################################

		//#########################################################################################
		public void moveChildView(View pChildView, float pScale_Left, float pScale_Top, float pScale_Width, float pScale_Height)
			{
			// Also sets the child's scale width and height, the way a bar's fill can be widened in
			// place.
			getView().moveChildView(pChildView, pScale_Left, pScale_Top, pScale_Width, pScale_Height);
			}
		//#########################################################################################
		
		//#########################################################################################
		public void setScaleWidth(float pScale_Width)
			{
			// Changes the unit width that all child boxes refer to.
			getView().setScaleWidth(pScale_Width);
			}
		//#########################################################################################
		
		//#########################################################################################
		public void setScaleHeight(float pScale_Height)
			{
			getView().setScaleHeight(pScale_Height);
			}
		//#########################################################################################
		
		//#########################################################################################
		public void setScale_TextSize(TextView pTextView, float pScale_TextSize)
			{
			getView().setScale_TextSize(pTextView, pScale_TextSize);
			}
		//#########################################################################################
		
		//#########################################################################################
		public float getScaleWidth()
			{
			// Returns the unit width that child boxes are measured against.
			return getView().getScaleWidth();
			}
		//#########################################################################################
		
		//#########################################################################################
		public float getScaleHeight()
			{
			return getView().getScaleHeight();
			}
		//#########################################################################################

		//#########################################################################################
		public MLScalableLayout addNewScalableLayout(float pLeft, float pTop, float pWidth, float pHeight)
			{
			// The child's own scale size equals the box it fills, so one unit inside it matches
			// one unit of this layout: a 200 by 100 box gives the child coordinates from 0 to 200
			// and 0 to 100.
			MLScalableLayout ret = new MLScalableLayout(Tool_App.getContext(), pWidth, pHeight);
			addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
			return ret;
			}
		//#########################################################################################
		
	//=============================================================================================

	//=============================================================================================
	// Style
	//=============================================================================================

		public enum MLAbsolView_Style implements IMLViewStyle<MLScalableLayout>
			{
	//=============================================================================================

			Default
					{
					// Leaves the layout as built, with no background or children added.
					@Override
					public void style(MLScalableLayout pView)
						{

						}
					};

			//****************************************************************************************
			}
	//=============================================================================================
	}
