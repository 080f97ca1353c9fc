/*
 * Builds a horizontal pager whose pages are each a full-size VerticalViewPager. In push mode there
 * is one page, backed by the adapter passed to the constructor; otherwise page i uses the i-th
 * adapter in the shared ResourceManager's verticalAdapters list. instantiateItem creates the
 * vertical pagers lazily and in index order, keeps them in mVerViewPagers and remembers the
 * container in mContainer. Page and touch events from each child are passed to empty hooks at the
 * end of the class, which subclasses override.
 */
package com.welvinor.doubleviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import kr.co.lorbemex.FMainFeed;
import kr.co.lorbemex.ResourceManager;

public class DoubleViewPagerAdapter extends PagerAdapter
{
	private Context mContext;
	private JMVector<VerticalViewPager> mVerViewPagers;
	
	private boolean mIsPush = false;
	private PagerAdapter mAdapter; 

	private ResourceManager mManager;
	private ViewGroup mContainer;
	
	static void log(String pLog)
	{
		JMLog.e("DoubleViewPagerAdapter] " + pLog);
	}
	
	public DoubleViewPagerAdapter(Context pContext)
	{
		mContext = pContext;
		mManager = ResourceManager.getInstance(pContext);
		mVerViewPagers = new JMVector<VerticalViewPager>(VerticalViewPager.class);
	}

	public DoubleViewPagerAdapter(Context pContext, PagerAdapter pAdapter)
	{
		mContext = pContext;
		mManager = ResourceManager.getInstance(pContext);
		// Push mode caps the page count at one and makes every child pager use mAdapter instead of
		// the ResourceManager list.
		mIsPush = true;
		mAdapter = pAdapter;
		mVerViewPagers = new JMVector<VerticalViewPager>(VerticalViewPager.class);
	}

	
	@Override
	public int getCount() {
		// Stays 0 when the chosen source is null, so the pager then shows no pages.
		int size = 0;
		if(mIsPush){
			if( mAdapter != null)
				size = 1;
		}else{
			if(mManager.verticalAdapters != null)
				size = mManager.verticalAdapters.size();
		}
		return size;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the VerticalViewPager view itself as the page
		// key.
		return view == (View)object;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	/**
	 * The empty body leaves created pagers in the container and in mVerViewPagers, so a later
	 * instantiateItem for the same position returns the cached one.
	 */
	@Override
	public void destroyItem(View container, int position, Object view) {
	}
	
	private void setConainer(ViewGroup container){
		mContainer = container;
	}
	private ViewGroup getContainer(){
		return mContainer;
	}
	
	public void setVerticalPager(ViewGroup container, int pPosition){
	    VerticalViewPager childVP = new VerticalViewPager(mContext);
	    childVP.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if(mIsPush){
			childVP.setAdapter(mAdapter);
		}else{
			childVP.setAdapter(mManager.verticalAdapters.get(pPosition));
		}
		childVP.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				onVerticalPageSelected(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				onVerticalPageScrolled(position, positionOffset, positionOffsetPixels);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				onVerticalPageScrollStateChanged(state);
			}
		});
		childVP.setTListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				log("dev10001x DoubleViPaperAdapter stTListern");
				// Every touch on a child pager is handed to the hook, and false is returned from
				// this listener.
				onSetTListener(event);
				return false;
			}
		});
		container.addView(childVP);
		// When called from instantiateItem, pPosition equals the current vector size, so the
		// vector stays dense and index i holds page i.
		mVerViewPagers.add(pPosition, childVP);
		setConainer(container);
	}
	
	public VerticalViewPager getViewPaper(int pPosition) 
	{
	    return (mVerViewPagers.get(pPosition) != null) ? mVerViewPagers.get(pPosition) : null;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		log("dev10001x DoubleViewPagerAdapter instantiateItem position="+position);
		log("dev10001x DoubleViewPagerAdapter instantiateItem MainFeed FMainFeed.mTabIdx="+FMainFeed.mTabIdx);
		// Fills every missing index in order. For example, with nothing cached, position 2 builds
		// pagers 0, 1 and 2, then returns pager 2.
		while(mVerViewPagers.size() <= position){
			setVerticalPager(container, mVerViewPagers.size());
		}
		
		return mVerViewPagers.get(position);
	}
	
	/**
	 * These hooks receive each child pager's own page and touch values; they do nothing unless a
	 * subclass overrides them.
	 */
	public void onVerticalPageSelected(int position){}
	
	public void onVerticalPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
	
    public void onVerticalPageScrollStateChanged(int state){}
    
    public void onSetTListener(MotionEvent event) {}
	
}
