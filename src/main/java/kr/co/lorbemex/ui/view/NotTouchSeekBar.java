/*
 * A SeekBar whose touch input can be shut off while its progress can still be set from code.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 터치 비활성화 된 상태로 시크바 진행도 수동 조정 가능
 */
public class NotTouchSeekBar extends SeekBar
{
	private boolean enabled = true;

	public NotTouchSeekBar(Context context)
	{
		super(context);
	}

	public NotTouchSeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NotTouchSeekBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * super is never called, so the bar keeps its enabled look and only the flag read by
	 * dispatchTouchEvent changes.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// Returning true consumes every touch, so the SeekBar never reacts to it.
		if (!enabled)
			return true;
		else
			return super.dispatchTouchEvent(event);
	}
}
