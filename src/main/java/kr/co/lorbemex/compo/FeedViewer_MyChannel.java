/*
 * Wraps a VerticalViewpager and a refresh view, both inflated from R.layout.feedviewer_other, and
 * adds a pull-to-refresh gesture on the first page. init installs a touch listener through
 * setTListener that tracks a horizontal drag on page 0, measured from the ACTION_DOWN position. On
 * ACTION_UP, setRefreshState calls the OnRefresh callback if the drag went far enough. The fields
 * baseX, height, isRefreshing and needRefresh are shared between the listener and these methods,
 * and refreshComplete clears the two flags once the owner has finished refreshing.
 */
package kr.co.lorbemex.compo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

public class FeedViewer_MyChannel extends RelativeLayout {
	VerticalViewpager verticalViewpager;
	View v;
	/**
	 * baseX is the touch X coordinate recorded at ACTION_DOWN, and each drag offset is measured
	 * from it.
	 */
	float baseX = 0, baseY = 0;
	boolean isRefreshing = false;
	OnRefresh onRefresh;
	/**
	 * Set true once a drag passes the threshold, and only refreshComplete resets it. Without that
	 * call, every later ACTION_UP on page 0 would fire onRefresh again.
	 */
	boolean needRefresh = false;
	View refresh;
	static void log(String pLog) {
		JMLog.e("FeedViewer_MyChannel] " + pLog);
	}
	/**
	 * View height captured at ACTION_DOWN, used as the divisor of the drag ratio.
	 */
	int height = 0;
	public FeedViewer_MyChannel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FeedViewer_MyChannel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FeedViewer_MyChannel(Context context) {
		super(context);
		init();
	}
	
	/**
	 * A null callback turns the gesture off: the listener then returns false without looking at
	 * any event.
	 */
	public void setRefresh(OnRefresh onRefresh) {
		this.onRefresh = onRefresh;
	}

	private void init() {
		v = inflate(getContext(), R.layout.feedviewer_other,this);
		verticalViewpager = (VerticalViewpager) findViewById(R.id.viewpager);
		refresh = findViewById(R.id.refreshview);
		verticalViewpager.setTListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(onRefresh != null) {
					// Only page 0 tracks the gesture. On any other page the switch is skipped, and
					// the listener returns whatever isRefreshing value earlier events left behind.
					if(verticalViewpager.getCurrentItem() == 0) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							baseX = event.getX();
							height = getHeight();
							break;
						case MotionEvent.ACTION_UP:
							isRefreshing = false;
							setRefreshState();
							break;
						case MotionEvent.ACTION_MOVE:
							// The offset is positive when the finger moved left and negative when
							// it moved right, since X grows to the right.
							float offset = baseX - event.getX();

							if(offset < 0) {
								isRefreshing = true;
								// Ratio of horizontal drag to view height. With height 1000 and
								// baseX 100, a current X of 850 gives offset -750 and alpha 0.75,
								// which is above 0.7, so needRefresh becomes true; an X of 700
								// gives 0.6 and false.
								float alpha = Math.abs(offset) / height;
								log("alpha = " + alpha + ", offset =" + offset);
								needRefresh = alpha > 0.7f;
							} else {
								isRefreshing = false;
							}
						default:
							break;
						}
					}
					// The result is true only while a rightward drag is in progress on page 0.
					return isRefreshing;
				}
				return false;
			}
		});
	}
	private void setRefreshState() {
		if(needRefresh && onRefresh != null) {
			onRefresh.onRefresh();
		}
	}
	
	/**
	 * Clearing needRefresh here stops the next ACTION_UP from firing onRefresh again.
	 */
	public void refreshComplete(){
		needRefresh = false;
		isRefreshing = false;
	}

	public void setAdapter(PagerAdapter adapter){
		verticalViewpager.setAdapter(adapter);
	}
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		log("devtagx setOnPageChangeListener");
		verticalViewpager.setOnPageChangeListener(listener);
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		log("devtagx setCurrentItem");
		verticalViewpager.setCurrentItem(item, smoothScroll);
	}

	public int getCurrentItem() {
		return verticalViewpager.getCurrentItem();
	}

	public void setCurrentItem(int item) {
		log("devtagx setCurrentItem item="+item);
		verticalViewpager.setCurrentItem(item);
	}
	public interface OnRefresh {
		void onRefresh();
	}
	
	public void setPage(int page) {
		log("devtagx setPage="+page);
		verticalViewpager.setPage(page);
		// For page 1, the refresh view is pushed down by a fixed 400-pixel top margin. This method
		// edits the existing LayoutParams without requesting a layout itself, so no layout pass is
		// started here. No other page value resets the margin, and the cast requires the refresh
		// view's parent to be a RelativeLayout.
		if(page == 1) {
			((android.widget.RelativeLayout.LayoutParams)refresh.getLayoutParams()).topMargin = 400;
		}
	}
}
