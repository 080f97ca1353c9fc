/*
 * Supplies the vertical pages of one feed column, identified by mParent, to a VerticalViewPager.
 * In normal mode the page count comes from the ResourceManager's mTotalPosting entry for that
 * column, and each page is a RowFeed_View. The push constructor instead keeps its own nested
 * posting list and builds RowFeed_View_Push pages. instantiateItem adds the row's view to the
 * container and returns that view as the page key. destroyItem finds the view again by its
 * position tag, lets the row release itself and removes the view.
 */
package kr.co.lorbemex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welvinor.doubleviewpager.VerticalViewPager;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowFeed_View;
import kr.co.lorbemex.RowFeed_View_Push;
import kr.co.lorbemex.lib.Tool_App;

public class RowFeedAdapter extends PagerAdapter {

	private ResourceManager                  mManager;
	/**
	 * Index of this column in the outer posting list; it picks the inner list and is passed to
	 * each row.
	 */
	private int                              mParent;

	private JMVector<RowFeed_View>           mRowFeed_View;
	private JMVector<RowFeed_View_Push>      mRowFeed_View_Push;
	/**
	 * Set by whichever constructor is used and never changed afterwards; it selects the row class,
	 * the posting source and the counting rule.
	 */
	private boolean                          mIsPush = false;
	public JMVector<JMVector<SNUserPosting>> mTotalPosting;

	static void log(String pLog) {
		JMLog.e("RowFeedAdapter] " + pLog);
	}

	public RowFeedAdapter(final int pParent) {

		mParent = pParent;
		mRowFeed_View = new JMVector<RowFeed_View>(RowFeed_View.class);
		mManager = ResourceManager.getInstance(Tool_App.getContext());
		mIsPush = false;
	}

	public RowFeedAdapter(final int pParent, JMVector<JMVector<SNUserPosting>> pTotalPosting) {

		mParent = pParent;
		mRowFeed_View_Push = new JMVector<RowFeed_View_Push>(RowFeed_View_Push.class);
		mManager = ResourceManager.getInstance(Tool_App.getContext());
		mTotalPosting = pTotalPosting;
		mIsPush = true;
	}

	/**
	 * The page key is the view itself, so an identity comparison is enough.
	 */
	@Override
	public boolean isViewFromObject(final View view, final Object object) {

		return view == (View) object;
	}

	@Override
	public void destroyItem(final View container, final int paramInt, final Object view) {

		log("wjddus4 RowFeedAdapter destroyItem position=" + paramInt);

		if(mIsPush == true) {
			RowFeed_View_Push feedView = (RowFeed_View_Push) RowFeed_View_Push.getContainer(container.findViewWithTag(paramInt));
			feedView.onDestroy();
		} else {
			RowFeed_View feedView = (RowFeed_View) RowFeed_View.getContainer(container.findViewWithTag(paramInt));
			feedView.onDestroy();
		}
		
		( (VerticalViewPager) container ).removeView((View) view);
	}

	@Override
	public Object instantiateItem(final ViewGroup pContainer, final int pPosition) {

		View tmpView = null;

		log("===================ljh30633x RowFeedAdapter=================");
		log("ljh30633x RowFeedAdapter instantiateItem Col=" + mParent);
		log("ljh30633x RowFeedAdapter instantiateItem Row=" + pPosition);
		log("===================ljh30633x RowFeedAdapter End=================");

		// In both modes the row object is built fresh and its view is both added to the container
		// and returned as the key.
		if(mIsPush == true) {
			RowFeed_View_Push row = new RowFeed_View_Push(Tool_App.getContext(), ResourceManager.getInstance(Tool_App.getContext()), mParent, pPosition, mTotalPosting);
			
			pContainer.addView(row.getView());
			tmpView = row.getView();
		} else {

			RowFeed_View row = new RowFeed_View(Tool_App.getContext(), ResourceManager.getInstance(Tool_App.getContext()), mParent, pPosition);
			
			pContainer.addView(row.getView());
			tmpView = row.getView();
		}
		return tmpView;
	}

	@Override
	public int getCount() {

		int retInt = 0;
		if(mIsPush == true) {
			if ( mTotalPosting != null ) {
				retInt = mTotalPosting.get(mParent).size(); 
			} else {
				retInt = 0;
			}
		} else {
			
			if ( mManager.mTotalPosting == null || ( mManager.mTotalPosting != null && mManager.mTotalPosting.size() == 0 ) ) {
				retInt = 0;
			} else {
				if(mParent < mManager.mTotalPosting.size()) {
					retInt = mManager.mTotalPosting.get(mParent).size();
				}
			}
		}
		return retInt;
	}
}
