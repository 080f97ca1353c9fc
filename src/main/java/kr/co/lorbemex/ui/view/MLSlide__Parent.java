/*
 * Stacks a ViewPager above an optional row of page dots inside a vertical LinearLayout.
 * setViewPager installs the pager with its own page listener, which refreshes the dots on each
 * page change and forwards all three callbacks to the listener given through
 * setOnPageChangeListener. notifyDataSetChanged must come after setViewPager and after the pager
 * has an adapter. It refreshes the adapter, rebuilds one dot per page and marks the current page.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.lib.Tool_App;

public class MLSlide__Parent extends LinearLayout
{
	
	//-----------------------------static-----------------------------//
	private static void log( String pLog )
	{
		JMLog.e( "MLSlide__Parent] " + pLog );
	}
	
	//-----------------------------instances-----------------------------//
	private LinearLayout 					   mLL_Page;
	private ViewPager                          mViewPager            = null;
	private ViewPager.OnPageChangeListener	   mOnPageChangeListener;
	
	//-----------------------------initialize-----------------------------//
	public MLSlide__Parent( Context context )
	{
		super( context );
		setOrientation( LinearLayout.VERTICAL );
	}
	
	public void setViewPager( ViewPager pViewPager , boolean pUsePageIndicator )
	{
		mViewPager = pViewPager;
		
		// The outer listener is read at callback time, so setOnPageChangeListener works whether it
		// is called before or after this.
		mViewPager.setOnPageChangeListener
		(
			new ViewPager.OnPageChangeListener()
			{	
				@Override
				public void onPageSelected( int pPosition )
				{
					updatePageIndex();
					
					if( mOnPageChangeListener != null )
					{
						mOnPageChangeListener.onPageSelected( pPosition );
					}
				}
				
				@Override
				public void onPageScrolled( int pArg0, float pArg1, int pArg2 )
				{
					if( mOnPageChangeListener != null )
					{
						mOnPageChangeListener.onPageScrolled( pArg0, pArg1, pArg2 );
					}
				}
				
				@Override
				public void onPageScrollStateChanged( int pArg0 )
				{
					if( mOnPageChangeListener != null )
					{
						mOnPageChangeListener.onPageScrollStateChanged( pArg0 );
					}
				}
			}
		);
		
		LinearLayout.LayoutParams lLP_2F = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT );
		addView( mViewPager , lLP_2F );
		
		// Without the indicator, mLL_Page stays null, and dot rebuilding and marking are skipped.
		if( pUsePageIndicator == true )
		{
			mLL_Page = new LinearLayout( getContext() );
			mLL_Page.setOrientation( LinearLayout.HORIZONTAL );
			mLL_Page.setGravity( Gravity.CENTER );
			mLL_Page.setPadding( 0, 0, 0, 15 );
			addView( mLL_Page , lLP_2F );
		}
		
	}
	
	public ViewPager getViewPager() { return mViewPager; }
	
	public void notifyDataSetChanged()
	{
		mViewPager.getAdapter().notifyDataSetChanged();
		if( mLL_Page != null )
		{
			// Dots are rebuilt from scratch, so the row holds one dot per adapter page, or none
			// for an empty adapter.
			mLL_Page.removeAllViews();
			
			for( int i = 0 ; i < getViewPager().getAdapter().getCount() ; i++ )
			{
				ImageView iView_Temp = new ImageView( getContext() );
				iView_Temp.setImageDrawable( Tool_App.createButtonDrawable( R.drawable.zz_viewpager_icon_n , R.drawable.zz_viewpager_icon_p , R.drawable.zz_viewpager_icon_p ) );
				
				FrameLayout.LayoutParams lLP_WC = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT , FrameLayout.LayoutParams.WRAP_CONTENT );
				// Each dot gets 2 dp of space on its left and right sides, converted to pixels
				// through Tool_App.dp.
				lLP_WC.setMargins( Tool_App.dp( 2 ) , Tool_App.dp( 0 ) , Tool_App.dp( 2 ) , Tool_App.dp( 0 ) );
				mLL_Page.addView( iView_Temp , lLP_WC );
			}
		}
		
		updatePageIndex();
	}
	
	private void updatePageIndex()
	{
		if( mLL_Page != null )
		{
			for( int i = 0 ; i < mLL_Page.getChildCount() ; i++ )
			{
				// The current page's dot is the only one disabled and all others are enabled, so
				// the position shows as that dot's disabled state.
				mLL_Page.getChildAt( i ).setEnabled( getViewPager().getCurrentItem() != i );
			}
		}
	}

	public void setOnPageChangeListener( ViewPager.OnPageChangeListener pOnPageChangeListener )
	{
		mOnPageChangeListener = pOnPageChangeListener;
	}
	
}
