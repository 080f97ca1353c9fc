/*
 * Draws a horizontal slider from stacked image pieces: a left cap, an empty middle track and a
 * right cap, with a filled bar and a round knob that follow the progress value. A touch anywhere
 * on the view becomes a progress value through setProgress. setProgress clamps the value, moves
 * the fill and knob, and reports the change to the subclass through onSeekBarChanged. The OffAdd
 * style adds a second "off" set of the same pieces, which is shown instead of the normal set
 * whenever progress is zero.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrerio.everyshot.androidapp.R;

abstract public class MLSeekBar extends MLScalableLayout
{
	// ----------------------------- variables -----------------------------//
	   
    private ImageView     mIV_Left_Off;
    private ImageView     mIV_Middle_Off;
    private ImageView     mIV_Right_Off;
    private ImageView     mIV_Filled_Off;
    private ImageView     mIV_Circle_Off;

	private ImageView     mIV_Left;
	private ImageView     mIV_Middle;
	private ImageView     mIV_Right;
	private ImageView     mIV_Filled;
	private ImageView     mIV_Circle;
	
	/**
	 * Upper bound for progress, used by setProgress to clamp and to scale every position; changing
	 * it neither re-clamps nor moves anything until the next setProgress call.
	 */
	private int           mMaxProgress = 100;
	private int           mProgress;
    /**
     * Size the view was built with; every piece position is computed from these numbers, not from
     * the measured size on screen.
     */
    private float         mInitWidth;
    private float         mInitHeight; 

    //-----------------------------initialize-----------------------------//
	public static enum MLSeekBar_Style implements IMLViewStyle< MLSeekBar >
	{	
		
		/**
		 * Both styles have empty style bodies; OffAdd takes effect only through the constructor
		 * and setProgress comparing mStyle against it.
		 */
		Default
		{
			@Override
			public void style( MLSeekBar pView ) {}
		} ,
		
		OffAdd
		{
			@Override
			public void style( MLSeekBar pView ) {}
		}
		
	}

	MLSeekBar_Style mStyle;
	
	public MLSeekBar( Context pContext )
	{
		this( pContext , MLSeekBar_Style.Default , 375 , 56 );
	}
	
	public MLSeekBar( Context pContext , MLSeekBar_Style pStyle )
	{
		this( pContext , pStyle , 375 , 56 );
	}
	
	public MLSeekBar( Context pContext , MLSeekBar_Style pStyle , float pInitWidth , float pInitHeight )
	{
		super( pContext , pInitWidth , pInitHeight );
        mInitWidth = pInitWidth;
        mInitHeight = pInitHeight;
		mStyle = pStyle;
		// The off pieces are created only for OffAdd, so they stay null for Default and
		// offProgress must not run for that style.
		if( pStyle == MLSeekBar_Style.OffAdd )
		{
        	mIV_Left_Off  = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_filled_left_off  , 20 , 17 , 17 , 22 );
        	// With the default width of 375, the middle track starts at 37 and is 2+(375-74)=303
        	// long, so it runs two units past the right cap's start at 338 and leaves no gap
        	// between them.
        	mIV_Middle_Off = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_filled_middle_off, 37 , 17       , 2+(mInitWidth-20-17-37) , 22 );
        	mIV_Right_Off = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_empty_right_off, mInitWidth-20-17 , 17 , 17 , 22 );
        	// The filled bars start with zero length; setProgress gives them their size.
        	mIV_Filled_Off = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_filled_middle_off, 37 , 17       , 0 , 22 );
        	mIV_Circle_Off = addNewImageView_Old( R.drawable.player_btn_volume_music_circle_white_n_off, 0 , 0 , 56 , 56 );
		}

		mIV_Left  = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_filled_left  , 20 , 17 , 17 , 22 );
		mIV_Middle = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_empty_middle, 37 , 17       , 2+(mInitWidth-20-17-37) , 22 );
		mIV_Right = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_empty_right, mInitWidth-20-17 , 17 , 17 , 22 );
		mIV_Filled = addNewImageView_Old( R.drawable.dialog_save_player_icon_volume_filled_middle, 37 , 17       , 0 , 22 );
		mIV_Circle = addNewImageView_Old( R.drawable.player_btn_volume_music_circle_white_n, 0 , 0 , 56 , 56 );
		
		getView().setOnTouchListener
		(
			new View.OnTouchListener()
			{
				@Override
				public boolean onTouch( View pView , MotionEvent event )
				{
					boolean lResult = false;
					switch( event.getAction() )
					{
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_MOVE:
							// Maps the touch x across the view width onto 0..max; for example,
							// x=375 on a 750-pixel view with max 100 gives 50. Touches outside the
							// view give values below 0 or above max, which setProgress clamps.
							// ACTION_UP is handled too, so the final finger position is applied
							// and reported.
							MLSeekBar.this.setProgress( (int)( (event.getX() * mMaxProgress) / getView().getWidth() ) );
							lResult = true;
						break;
					}
					
					return lResult;
				}
			}
		);

		// Runs after all pieces and the touch listener exist, so a style can act on them.
		pStyle.style( this );
	}
	
	public void   setMaxProgress( int pMaxProgress ) { mMaxProgress = pMaxProgress; }
	
	/**
	 * Shows exactly one of the two piece sets: true shows the off set and hides the normal one,
	 * false does the reverse.
	 */
	private void offProgress( boolean enable )
	{
	    if ( enable )
	    {
            mIV_Left_Off.setVisibility( View.VISIBLE );
            mIV_Middle_Off.setVisibility( View.VISIBLE );
            mIV_Right_Off.setVisibility( View.VISIBLE );
            mIV_Filled_Off.setVisibility( View.VISIBLE );
            mIV_Circle_Off.setVisibility( View.VISIBLE );
            mIV_Left.setVisibility( View.INVISIBLE );
            mIV_Middle.setVisibility( View.INVISIBLE );
            mIV_Right.setVisibility( View.INVISIBLE );
            mIV_Filled.setVisibility( View.INVISIBLE );
            mIV_Circle.setVisibility( View.INVISIBLE );
	    }
	    else
	    {
            mIV_Left_Off.setVisibility( View.INVISIBLE );
            mIV_Middle_Off.setVisibility( View.INVISIBLE );
            mIV_Right_Off.setVisibility( View.INVISIBLE );
            mIV_Filled_Off.setVisibility( View.INVISIBLE );
            mIV_Circle_Off.setVisibility( View.INVISIBLE );
            mIV_Left.setVisibility( View.VISIBLE );
            mIV_Middle.setVisibility( View.VISIBLE );
            mIV_Right.setVisibility( View.VISIBLE );
            mIV_Filled.setVisibility( View.VISIBLE );
            mIV_Circle.setVisibility( View.VISIBLE );
	    }
	}
	
	public void setProgress( int pProgress , boolean pFromUser )
	{
	    log( "dev00000x MLSeekbar pProgress="+pProgress );
		if( pProgress <= 0 )
		{
			pProgress = 0;
		}
		else if( pProgress > mMaxProgress )
		{
			pProgress = mMaxProgress;
		}
		
		mProgress = pProgress;
		// At zero progress the off set is shown, and at any positive value the normal set; both
		// sets are moved so that either one matches the current value.
		if( mStyle == MLSeekBar_Style.OffAdd )
		{
		    if ( mProgress > 0 )
		    {
		        offProgress( false );
		    }
		    else
		    {
                offProgress( true );
		    }
		    // The fill length scales the track span of width-74; with width 375, progress 50 of
		    // 100 gives 301*50/100 = 150.5. The knob's left edge moves across width-56, so the
		    // same case puts it at 159.5.
		    getView().moveChildView( mIV_Filled_Off, 37, 17, (mInitWidth-20-17-37)*mProgress/mMaxProgress, 22 );
		    getView().moveChildView( mIV_Circle_Off, (mInitWidth-56)*mProgress/mMaxProgress, 0, 56, 56 );
		}
		
		getView().moveChildView( mIV_Filled, 37, 17, (mInitWidth-20-17-37)*mProgress/mMaxProgress, 22 );
		getView().moveChildView( mIV_Circle, (mInitWidth-56)*mProgress/mMaxProgress, 0, 56, 56 );
		getView().requestLayout();
		// Only changes marked as from the user reach onSeekBarChanged; pass false to set the value
		// without notification.
		if( pFromUser == true )
		{
			onSeekBarChanged( mProgress );
		}
	}
	/**
	 * This overload counts as a user change, so programmatic calls through it also trigger
	 * onSeekBarChanged.
	 */
	public void setProgress( int pProgress ) { setProgress( pProgress , true ); }
	
	abstract public void onSeekBarChanged( int pProgress );
	public float getInitWidth() { return mInitWidth; }
	public float getInitHeight() { return mInitHeight; }
	public int getProgress() { return(mProgress); }
}
