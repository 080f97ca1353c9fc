/*
 * Draws a toggle switch: a pill-shaped track whose colour blends with a float progress from 0
 * (off) to 1 (on), and a button image that slides along it. Progress is set directly while
 * dragging and is animated toward 0 or 1 by MoveAnimation when the checked state changes. onTouch
 * tells a tap, which toggles, from a drag, which snaps to the nearer end. Both paths end in
 * setChecked, which stores the state, starts the animation and notifies the listener.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.ssomai.android.scalablelayout.ScalableLayout;

import kr.co.lorbemex.lib.Tool_App;

public class MLSwitch extends ScalableLayout implements View.OnTouchListener
{
	
	//-----------------------------static-----------------------------//
	static void log( String pLog ) { JMLog.e( "MLSwitch] " + pLog ); }
	
	
	//-----------------------------interfaces-----------------------------//
	public static interface OnCheckedChangeListener
	{
		public void onCheckedChanged( MLSwitch pSwitch );
	}
	
	//-----------------------------instances-----------------------------//
	private final CustomView            mIV_Paper;			
	private final ImageView          	mIV_Button;
	
	
	//-----------------------------variables-----------------------------//
	private boolean                     mIsChecked            = true;
	// 0에서 1까지 범위
	private float                       mProgress             = Float.MIN_VALUE;
	private OnCheckedChangeListener     mCheckedChangeListener;
	
	/**
	 * These flags stop an animation from restarting when one is already heading to the same end;
	 * starting toward the other end clears the opposite flag.
	 */
	private boolean 					mIsAnimating_To0      = false;
	private boolean 					mIsAnimating_To1      = false;
	
	/**
	 * Float.MIN_VALUE marks that no gesture is in progress; the first down or move event records
	 * the start point, and up or cancel resets it.
	 */
	private float         				mStartX               = Float.MIN_VALUE;
	private float         				mStartY               = Float.MIN_VALUE;
	private float       				mStartProgress;
	
	//-----------------------------initialize-----------------------------//
	public MLSwitch( Context pContext )
	{
		super( pContext , 170 , 104 );
		setOnTouchListener( this );
		
		mIV_Paper = new CustomView( getContext() );
		addView(  mIV_Paper , 0 , 0 , 170 , 104 );
		mIV_Button = addNewImageView( R.drawable.mlswitch_button , 0.5F , 0 , 104 , 104 );
		refresh( false );
	}
	
	public void setOnCheckedChangeListener( OnCheckedChangeListener pCheckedChangeListener )
	{
		mCheckedChangeListener = pCheckedChangeListener;
	}
	
	
	
	
	
	private void setProgress( float pProgress )
	{
		mProgress = pProgress;
		if( mProgress < 0 ) { mProgress = 0; }
		if( mProgress > 1 ) { mProgress = 1; }
		
		// Each channel blends linearly between the off colour (237,236,236) and the on colour
		// (189,103,255); at progress 0.5 red is 118+94 = 212.
		mIV_Paper.setColor( Color.rgb( (int)( 237 * ( 1 - mProgress ) ) + (int)( 189 * mProgress ) , (int)( 236 * ( 1 - mProgress ) ) + (int)( 103 * mProgress ) , (int)( 236 * ( 1 - mProgress ) ) + (int)( 255 * mProgress ) ) );
		log( "setProgress " + mProgress );
		// At progress 1 the 104-wide button sits at 66 and ends at 170, the layout's full width.
		moveChildView( mIV_Button , 0.5F + 65.5F * mProgress , 0 , 104 , 104 );
		requestLayout();
	}
	
	
	
	public void setChecked( boolean pIsChecked , boolean pWithAnimation )
	{
		mIsChecked = pIsChecked;
		refresh( pWithAnimation );
		
		// The listener fires on every call, even when the checked value did not change.
		if( mCheckedChangeListener != null )
		{
			mCheckedChangeListener.onCheckedChanged( MLSwitch.this );
		}
	}
	public boolean isChecked() { return(mIsChecked); }
	
	private void refresh( boolean pWithAnimation )
	{
		if( pWithAnimation == false )
		{
			if( mIsChecked == true )
			{
				setProgress( 1.0F );
			}
			else
			{
				setProgress( 0.0F );
			}
		}
		else
		{
			
			if( mIsChecked == true )
			{
				if( mIsAnimating_To1 == false )
				{
					mIsAnimating_To0 = false;
					mIsAnimating_To1 = true;
					
					MoveAnimation lAnim_To1 = new MoveAnimation( mProgress , 1.0F );
					// Duration scales with the distance left, so a switch at 0.3 reaches 1 in 175
					// ms, and one already at 1 gets zero duration.
					lAnim_To1.setDuration( (long)( ( 1 - mProgress ) * 250 ) );
					lAnim_To1.setAnimationListener
					(
						new Animation.AnimationListener()
						{
							@Override
							public void onAnimationStart( Animation anum )
							{
								
							}
								
							@Override
							public void onAnimationRepeat( Animation anim )
							{
								
							}
							
							@Override
							public void onAnimationEnd( Animation anim )
							{
								mIsAnimating_To1 = false;
							}
						}
					);
					startAnimation( lAnim_To1 );
				}
			}
			else
			{
				if( mIsAnimating_To0 == false )
				{
					mIsAnimating_To0 = true;
					mIsAnimating_To1 = false;
					
					MoveAnimation lAnim_To0 = new MoveAnimation( mProgress , 0F );
					lAnim_To0.setDuration( (long)( mProgress * 250 ) );
					lAnim_To0.setAnimationListener
					(
						new Animation.AnimationListener()
						{
							@Override
							public void onAnimationStart( Animation anum ) {}
							
							@Override
							public void onAnimationRepeat( Animation anim ) {}
							
							@Override
							public void onAnimationEnd( Animation anim )
							{
								mIsAnimating_To0 = false;
							}
						}
					);
					
					startAnimation( lAnim_To0 );
					
				}
			}
			
		}
		
	}
	
	
	
	// 클릭 상황과 Touch 상황 구별.
	// 클릭 상황에서는 토글 기능으로 변경.
	// Touch 상황에서는 setProgress 를 통해
	// 해당 progress를 바로 반영해줌. 이후 touch가 끝난 상황에서 progress가 0.5 이상이면 Checked,
	// 아니면 UnChecked 로 변경.
	@Override
	public boolean onTouch( View pV , MotionEvent me )
	{
		switch( me.getAction() )
		{
			// 손 누르는 순간.
			case MotionEvent.ACTION_DOWN: // 터치 발생.
			case MotionEvent.ACTION_MOVE: // 손가락 하나가 움직이면서 터치 이동. 
				
				if( mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE )
				{
					mStartX = me.getX();
					mStartY = me.getY();
					mStartProgress = mProgress;
				}
				
				// Once the finger has moved more than 4 dp sideways while staying within 35 dp
				// vertically, parents are asked not to intercept, so a scrolling container does
				// not take over the drag.
				if( Math.abs( mStartX - me.getX() ) > Tool_App.dp( 4 ) && Math.abs( mStartY - me.getY() ) < Tool_App.dp( 35 ) )
				{
					requestDisallowInterceptTouchEvent( true );
				}
				// Drag distance is added to the starting progress as a fraction of the view width;
				// moving 85 px on a 340 px view from 0 gives 0.25.
				setProgress( mStartProgress + ( me.getX() - mStartX ) / pV.getWidth() );
				
			break;
			
			// 손 떼는 순간.
			case MotionEvent.ACTION_UP:	  // 마지막 터치가 떼어졌을 때.
			case MotionEvent.ACTION_CANCEL: // 터치가 취소되었을 때
				
				// 일반 버튼처럼 클릭되었을 때.
				if( Math.abs( mStartX - me.getX() ) < Tool_App.dp( 10 ) && Math.abs( mStartY - me.getY() ) < Tool_App.dp( 10 ) )
				{
					setChecked( !mIsChecked, true );
				}
				// switch 처럼 양 방향으로 눌렀을때.
				else
				{
					if( mProgress >= 0.5F )
					{
						setChecked( true , true );
					}
					else
					{
						setChecked( false , true );
					}
				}
				
				requestDisallowInterceptTouchEvent( false );
				mStartX = Float.MIN_VALUE;
				mStartY = Float.MIN_VALUE;
				
			break;
		}
		
		// Every event is consumed, so this view keeps receiving the whole gesture.
		return(true);
	}
	
	
	
	
	private class MoveAnimation extends Animation
	{
		private final float mFromProgress;
		private final float mGotoProgress;
		
		public MoveAnimation( float pFromProgress , float pGotoProgress )
		{
			mFromProgress = pFromProgress;
			mGotoProgress = pGotoProgress;
		}
		
		@Override
		protected void applyTransformation( float pInterpolatedTime , Transformation pT )
		{
			// Each frame calls setProgress instead of transforming the view, so colour and button
			// position move together.
			if( mGotoProgress > mFromProgress )
			{
				setProgress( ( mGotoProgress - mFromProgress ) * pInterpolatedTime + mFromProgress );
			}
			else
			{
				// A descending run scales the start value down toward zero; from 0.8, the halfway
				// point gives 0.4.
				setProgress( ( mFromProgress - mGotoProgress ) * ( 1 - pInterpolatedTime ) );
			}
		}
	}
	
	
	
	
	public class CustomView extends View
	{
		private final Paint paint = new Paint();
		
		public CustomView( Context context )
		{
			super( context );
		}
		
		// 이 뷰가 그려질 때(실제 디바이스 화면에 해당 뷰 내용이 그려질 때) 호출됨
		// 즉 그림이 그려질 때 마다 그때 그때 호출되어 그림을 그림.
		@Override
		protected void onDraw( Canvas pCanvas )
		{
			super.onDraw( pCanvas );
			// 페인트 설정
			paint.setStyle( Paint.Style.FILL );
			// 안티 앨리어스 설정(도형의 경계선을 매끄럽게)
			paint.setAntiAlias( true );
			log( "Width:" + pCanvas.getWidth() + ",Height: " + pCanvas.getHeight() );
			// A corner radius of half the height gives the track fully rounded ends.
			pCanvas.drawRoundRect( new RectF( 0 , 0 , getWidth() , getHeight() ) , getHeight() / 2f , getHeight() / 2f , paint );
		}
		
		public void setColor( int pColor )
		{
			paint.setColor( pColor );
			// Invalidates so the track is redrawn in the new colour.
			invalidate();
		}
	}
	
	
	
}
