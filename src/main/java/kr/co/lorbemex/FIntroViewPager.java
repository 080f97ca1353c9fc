/*
 * Runs the intro pager: a ViewPager driven by IntroAdapter, with three dot indicators, one of
 * which is disabled to mark the current page. Page changes and lifecycle steps are broadcast on
 * the default EventBus. Two public static fields expose the current page index and whether the
 * intro is showing, so other code can read them without a reference to the fragment.
 */
package kr.co.lorbemex;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.adapter.IntroAdapter;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;

public class FIntroViewPager extends BaseFrag
{
	/**
	 * Last page index reported by onPageSelected; being static, it is shared by all instances and
	 * keeps its value between them.
	 */
	public static int cPageIdx = 0;
	/**
	 * true from init and onResume until onPause or onDestroy.
	 */
	public static boolean isOn = false;

	static void log(String pLog)
	{
		JMLog.e("FIntroViewPager] " + pLog);
	}

	private ViewPager mViewPaper;
	private IntroAdapter mIntroAdapter;
	private ImageView[] mIV_Position;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		log("onCreateView");
		this.layout = R.layout.f_intro_viewpager;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		log("onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		init();
	}

	@Override
	public void updateData(Bundle args)
	{

	}

	private void init()
	{
		log("init");
		isOn = true;

		// Indicators are set up before the adapter is attached, so the dot for page 0 is already
		// marked when the first page shows.
		initPositionView();

		mViewPaper = (ViewPager) findViewById(R.id.intro_paper);
		mIntroAdapter = new IntroAdapter(getActivity().getSupportFragmentManager());

		mViewPaper.setAdapter(mIntroAdapter);
		mViewPaper.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				log("dev01 onPageSelected");

				cPageIdx = position;
				enableViewPaperPositionView(position);

				EventBus.getDefault().post(new Events.IntroPageChanged());
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}

	@Override
	public void onResume()
	{
		log("onResume");
		isOn = true;
		// Posted right after isOn becomes true and before super.onResume, so listeners that read
		// isOn see it set.
		EventBus.getDefault().post(new Events.IntroPageChanged());
		super.onResume();
	}

	@Override
	public void onPause()
	{
		log("onPause");
		isOn = false;
		EventBus.getDefault().post(new Events.IntroPagePaused());
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		isOn = false;
	}

	private void initPositionView()
	{
		// Exactly three indicators, so every page position passed to enableViewPaperPositionView
		// must be 0 to 2.
		mIV_Position = new ImageView[3];

		mIV_Position[0] = (ImageView) findViewById(R.id.position_0);
		mIV_Position[1] = (ImageView) findViewById(R.id.position_1);
		mIV_Position[2] = (ImageView) findViewById(R.id.position_2);

		mIV_Position[0].setImageDrawable(Tool_App.createButtonDrawable(R.drawable.intro_icon_white, R.drawable.intro_icon_pink, R.drawable.intro_icon_pink));
		mIV_Position[1].setImageDrawable(Tool_App.createButtonDrawable(R.drawable.intro_icon_white, R.drawable.intro_icon_pink, R.drawable.intro_icon_pink));
		mIV_Position[2].setImageDrawable(Tool_App.createButtonDrawable(R.drawable.intro_icon_white, R.drawable.intro_icon_pink, R.drawable.intro_icon_pink));

		enableViewPaperPositionView(0);
	}

	private void enableViewPaperPositionView(int pPosition)
	{
		// Enables every dot, then disables the one at pPosition. For position 1, dots 0 and 2 end
		// enabled and dot 1 disabled. A position of 3 or more throws
		// ArrayIndexOutOfBoundsException.
		for (int idx = 0; idx < mIV_Position.length; idx++)
			mIV_Position[idx].setEnabled(true);
		mIV_Position[pPosition].setEnabled(false);
	}

}
