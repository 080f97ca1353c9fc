/*
 * Builds a clickable centered LinearLayout that switches between a checked and unchecked state on
 * each click, showing an optional icon, text and background for each state. setText and setIcon
 * store both variants and create their child view on first use. setChecked is the one path that
 * changes the state: it notifies the listener, then re-applies text, icon and background through
 * the refresh methods.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.lorbemex.robustdrawable.RD_Resource;

public class MLToggleButton extends MLCommonView<LinearLayout>
{
	public static interface OnMLCheckedChangeListener
	{
		public void onCheckedChanged(MLToggleButton pToggleButton, boolean pIsChecked);
	}
	
	private Context mContext = null;
	
	private boolean mIsChecked = false;
	private TextView mTextView = null;
	private String mText_Normal = null;
	private String mText_Checked = null;
	private ImageView mIconView = null;
	private int mIcon_Normal = -1;
	private int mIcon_Checked = -1;
	/**
	 * A value of -1 means no background was given; refreshBackground skips both ids until both are
	 * set.
	 */
	private int mBackground_Normal = -1;
	private int mBackground_Checked = -1;

	private OnMLCheckedChangeListener mOnCheckedChangeListener = null;
	
	public MLToggleButton(Context pContext)
	{
		super(pContext);	
		mContext = pContext;
		setView(new LinearLayout(pContext));
		
		getView().setClickable(true);
		getView().setPadding(5, 5, 5, 5);
		getView().setGravity(Gravity.CENTER);
		
		// mIsChecked already starts false and no listener exists yet, so this only runs the
		// refresh methods, which do nothing before content is set.
		setChecked(false);

		getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View pView)
			{
				// Going through setChecked means a click also notifies the listener and refreshes
				// every visual.
				setChecked(!isChecked());
			}
		});
	}
	
	public TextView getTextView()
	{
		return mTextView;
	}

	public void setText(String pNormal, String pChecked)
	{
		mText_Normal = pNormal;
		mText_Checked = pChecked;
		
		// Only the first call creates and adds the TextView; later calls just replace the two
		// strings.
		if (mTextView == null)
		{
			mTextView = new TextView(mContext);
			mTextView.setTextColor(Color.BLACK);
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
			
			getView().addView(mTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		
		refreshText();
	}
	
	public String getText()
	{
		// mTextView is created only by setText, so that must be called before this.
		return mTextView.getText().toString();
	}
	
	private void refreshText()
	{
		if (mTextView != null)
		{
			if (isChecked())
				mTextView.setText(mText_Normal);
			else
				mTextView.setText(mText_Checked);
		}
	}
	
	public void setIcon(int pNormal, int pChecked, int pWidth, int pHeight)
	{
		mIcon_Normal = pNormal;
		mIcon_Checked = pChecked;
		
		// pWidth and pHeight apply only when the view is first created; later calls only swap the
		// resource ids.
		if (mIconView == null)
		{
			mIconView = new ImageView(mContext);
			mIconView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(pWidth, pHeight);
			llp.setMargins(0, 0, 0, 0);
			// Index 0 places the icon before the text even when setText ran first.
			getView().addView(mIconView, 0, llp);
		}
		
		refreshIcon();
	}
	
	private void refreshIcon()
	{
		if (mIconView != null)
		{
			if (isChecked())
				mIconView.setImageResource(mIcon_Normal);
			else
				mIconView.setImageResource(mIcon_Checked);
		}
	}
	
	public void setChecked(boolean pIsChecked)
	{
		setChecked(pIsChecked, true);
	}
	
	public void setChecked(boolean pIsChecked, boolean pCallListener)
	{
		// The listener fires only on a real change, and only when pCallListener is true; the
		// refreshes below run on every call, so passing the current state re-applies the visuals.
		if (mIsChecked != pIsChecked)
		{
			mIsChecked = pIsChecked;
			
			if (mOnCheckedChangeListener != null && pCallListener)
				mOnCheckedChangeListener.onCheckedChanged(this, pIsChecked);
		}
		
		refreshText();
		refreshIcon();
		refreshBackground();
	}
	
	public void setBackground(int pNormal, int pChecked)
	{
		mBackground_Normal = pNormal;
		mBackground_Checked = pChecked;
		
		refreshBackground();
	}
	
	@SuppressWarnings("deprecation")
	private void refreshBackground()
	{
		if (mBackground_Normal != -1 && mBackground_Checked != -1)
		{
			if (isChecked())
				setBackgroundDrawable(new RD_Resource(mBackground_Checked));
			else
				setBackgroundDrawable(new RD_Resource(mBackground_Normal));
		}
	}
	
	public boolean isChecked()
	{
		return mIsChecked;
	}
	
	public void setOnCheckedChangeListener(OnMLCheckedChangeListener pOnClickListener)
	{
		mOnCheckedChangeListener = pOnClickListener;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		getView().setEnabled(enabled);
		refreshText();
		refreshIcon();
		refreshBackground();
	}

	public boolean isEnabled()
	{
		return getView().isEnabled();
	}
}
