/*
 * Wraps a TextView with dp-based setters, two preset styles and hooks for subclasses. The inner
 * TextView reports each measure pass to onMLMeasure and, after layout, calls onLineCountChanged
 * whenever its line count differs from the cached one. setText also switches the typeface on
 * devices whose brand is not in a fixed list. There, text containing Hangul gets a font loaded
 * once from assets and shared through ResourceManager, and other text goes back to the default
 * typeface. setOnClickListener disables the view for one second on each click before forwarding
 * it.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.lib.Tool_App;

public class MLTextView extends MLCommonView< TextView >
{
	//-----------------------------static-----------------------------//
	static void log( String pLog ) {}

	public static Typeface		Font0;
	
	//-----------------------------variables-----------------------------//
	private int                   mLineCount            = -1;
	/**
	 * Records which typeface setText last applied, so the typeface is swapped only when the Hangul
	 * check flips.
	 */
	private boolean               mIsKoreanFont         = false;

	//-----------------------------initialize-----------------------------//
	public static enum MLTextView_Style implements IMLViewStyle< MLTextView >
	{
        ListView_Empty
		{
			@Override
			public void style( MLTextView pView )
			{
				pView.getView().setTextColor( Color.BLACK );
				pView.getView().setGravity( Gravity.CENTER );
				pView.getView().setTextSize( TypedValue.COMPLEX_UNIT_DIP , 18 );
				// A null family with the BOLD style yields a bold default typeface.
				pView.getView().setTypeface( null , Typeface.BOLD );
				pView.getView().setPadding( Tool_App.dp( 10 ) , Tool_App.dp( 10 ) , Tool_App.dp( 10 ) , Tool_App.dp( 10 ) );
			}
		} , 
        
        DialogTitle
        {
            @Override
            public void style( MLTextView pView )
            {
                pView.getView().setTextColor( Color.WHITE );
                pView.getView().setTypeface( Typeface.DEFAULT_BOLD );
                pView.getView().setGravity( Gravity.CENTER );
            }   
        }
		
	}
	
	public MLTextView( Context pContext )
	{
		super( pContext );
		setView( new TextView( pContext )
		{
			@Override
			protected void onMeasure( int widthMeasureSpec , int heightMeasureSpec )
			{
				super.onMeasure( widthMeasureSpec , heightMeasureSpec );
				onMLMeasure( this , widthMeasureSpec , heightMeasureSpec );
			}
			
			@Override
			protected void onSizeChanged( int pW , int pH , int pOldw , int pOldh )
			{
				super.onSizeChanged( pW , pH , pOldw , pOldh );
			}
			
			@Override
			protected void onLayout( boolean pChanged , int pLeft , int pTop , int pRight , int pBottom )
			{
				super.onLayout( pChanged , pLeft , pTop , pRight , pBottom );
				
				// Checked after layout, when the line count reflects the laid-out width.
				if( mLineCount != MLTextView.this.getView().getLineCount() )
				{
					mLineCount = MLTextView.this.getView().getLineCount();
					onLineCountChanged();
				}
			}
		} );
		
		getView().setTextColor( Color.BLACK );
		getView().setTextSize( TypedValue.COMPLEX_UNIT_DIP , 20 );
		getView().setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL );
		
	}
	
	public int getLineCount()
	{
		return(mLineCount);
	}
	
	/**
	 * The plain constructor's defaults are applied first, so the style's settings override them.
	 */
	public MLTextView( Context pContext , MLTextView_Style pStyle )
	{
		this( pContext );
		pStyle.style( this );
	}
	
	protected void onMLMeasure( TextView pTextView , int widthMeasureSpec , int heightMeasureSpec )
	{
		
	}
	
	protected void onLineCountChanged()
	{
		
	}
	
	
	/**
	 * This function is used Check If Text contains Korean
	 */
	public static boolean containsHangul( String str )
	{
		
		// Returns at the first character found in any of the three Hangul blocks; an empty string
		// gives false, and null throws NullPointerException.
		for( int i = 0 ; i < str.length() ; i++ )
		{
			char ch = str.charAt( i );
			Character.UnicodeBlock block = Character.UnicodeBlock.of( ch );
			
			if( Character.UnicodeBlock.HANGUL_SYLLABLES.equals( block ) || Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals( block ) || Character.UnicodeBlock.HANGUL_JAMO.equals( block ) )
			{
				return(true);
			}
			
			
		}
		
		return(false);
	}
	
	
	private boolean isKoreanPhone()
	{
		String lBrand = Build.BRAND.toLowerCase();
		log( "brand " + lBrand );
		// These are plain substring checks on the lower-cased brand, so any brand containing one
		// of these words matches.
		if( lBrand.contains( "samsung" ) || lBrand.contains( "lg" ) || lBrand.contains( "sky" ) || lBrand.contains( "kttech" ) || lBrand.contains( "google" ) )
		{
			return true;
		}
		
		return false;
	}
	
	
	public void setText( CharSequence pText )
	{
		if( pText == null )
		{
			pText = "";
		}
		
		getView().setText( pText );
		
        // On matching brands the typeface is left unchanged, whatever the text.
        if ( !isKoreanPhone() )
        {
    		if( containsHangul( pText.toString() ) )
    		{
    			if( mIsKoreanFont == false )
    			{
    				mIsKoreanFont = true;
    				
    				// The asset font is created once and cached in a static field that all
    				// instances share.
    				if( ResourceManager.Font0 == null )
    				{
    					ResourceManager.Font0 = Typeface.createFromAsset( getContext().getAssets() , "fonts/roboto_regular.ttf" );
    				}
    				try
    				{
    					getView().setTypeface( ResourceManager.Font0 );
    				}
    				catch( Throwable e )
    				{
    					JMLog.ex(e);
    				}
    			}
    		}
    		else
    		{
    			if( mIsKoreanFont == true )
    			{
    				mIsKoreanFont = false;
    				// Resetting to Typeface.DEFAULT also replaces any typeface set earlier, such
    				// as DialogTitle's bold.
    				getView().setTypeface( Typeface.DEFAULT );
    			}
    		}
        }
	}
	
	public void setTextSize( float pTextSize_DP ) { getView().setTextSize( TypedValue.COMPLEX_UNIT_DIP , pTextSize_DP ); }
	
	public void setPadding( float pLeft_DP , float pTop_DP , float pRight_DP , float pBottom_DP )
	{
		getView().setPadding( Tool_App.dp( pLeft_DP ) , Tool_App.dp( pTop_DP ) , Tool_App.dp( pRight_DP ) , Tool_App.dp( pBottom_DP ) );
	}
	
	public void setTextColor( int pColor )
	{
		getView().setTextColor( pColor );
	}
	
	public void setGravity( int pGravity )
	{
		getView().setGravity( pGravity );
	}
	
	public void setSingleLine()
	{
		// Limits display to one line through setMaxLines only; the view's single-line mode is not
		// changed here.
		getView().setMaxLines( 1 );
		
	}
	
	public void setEllipsize( TextUtils.TruncateAt where )
	{
		getView().setEllipsize( where );
	}
	
	public void setLines( int lines )
	{
		// Single-line mode is cleared first so the given line count takes effect.
		getView().setSingleLine( false );
		getView().setLines( lines );
	}
	
	public void setTextBold()
	{
		// Fake bold is ORed into the existing paint flags, so the other flags are kept.
		getView().setPaintFlags( getView().getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG );
	}
	
	private View.OnClickListener mOnClickListener = null;
	
	public void setOnClickListener( View.OnClickListener pOnClickListener )
	{
		// The wrapper reads this field at click time, so a later call simply replaces the
		// listener.
		mOnClickListener = pOnClickListener;
		getView().setOnClickListener
		(
			new View.OnClickListener()
			{
				
				@Override
				public void onClick( final View pView )
				{
					
					// setEnabled(false) runs on every click and setEnabled(true) is posted 1000 ms
					// later; the stored listener still runs for this click.
					setEnabled( false );
					
					// 1.0초 뒤에 다시 허용.
					Tool_App.postDelayed
					(
						new Runnable()
						{
							@Override
							public void run()
							{
								setEnabled( true );
							}
						} , 1000
					);
					
					if( mOnClickListener != null )
					{
						mOnClickListener.onClick( pView );
					}
				}
			}
		);
	}
	
	
}
