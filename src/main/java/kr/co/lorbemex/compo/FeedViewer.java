/*
 * Wraps a DoubleViewPager inside a RelativeLayout so layouts can place it as a single view. Each
 * constructor calls init, which inflates R.layout.feedviewer into this view and looks up the pager
 * by R.id.viewpager. The other methods forward adapter, page-change-listener and current-item
 * calls to that pager, so they depend on init having found it.
 */
package kr.co.lorbemex.compo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvinor.doubleviewpager.DoubleViewPager;
import com.welvinor.doubleviewpager.DoubleViewPagerAdapter;
import com.welvinor.doubleviewpager.HorizontalViewPager;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.ResourceManager;

public class FeedViewer extends RelativeLayout {

	private ResourceManager mManager;
	private  DoubleViewPager mDoubleViewpager;
	private View v;
	public DoubleViewPager getDoubleViewpager() {
		return mDoubleViewpager;
	}

	static void log(String pLog) {
		JMLog.e("FeedViewer] " + pLog);
	}

	public FeedViewer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FeedViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FeedViewer(Context context) {
		super(context);
		init();
	}

	private void init() {
		// Passing this as the root attaches the inflated children to this layout, and the returned
		// view is this layout itself.
		v = inflate(getContext(), R.layout.feedviewer,this);
		mManager = ResourceManager.getInstance(getContext());
		// The cast throws ClassCastException if the view with this id is not a DoubleViewPager,
		// and the field stays null if the layout has no such id.
		mDoubleViewpager = (DoubleViewPager) findViewById(R.id.viewpager);
	}
	
	public void setAdapter(DoubleViewPagerAdapter adapter){
		mDoubleViewpager.setAdapter(adapter);
	}

	
	public void setOnPageChangeListener(HorizontalViewPager.OnPageChangeListener listener) {
		mDoubleViewpager.setOnPageChangeListener(listener);
	}

	/**
	 * This overload logs every call, unlike the one-argument overload below, which forwards
	 * without logging.
	 */
	public void setCurrentItem(int item, boolean smoothScroll) {
		log("devtagx setCurrentItem");
		mDoubleViewpager.setCurrentItem(item, smoothScroll);
	}

	public int getCurrentItem() {
		return mDoubleViewpager.getCurrentItem();
	}

	public void setCurrentItem(int item) {
		mDoubleViewpager.setCurrentItem(item);
	}
}
