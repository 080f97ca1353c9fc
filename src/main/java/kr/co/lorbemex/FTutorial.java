/*
 * Shows a full-screen tutorial slider whose five pages are remote images chosen by the app
 * language, with a close button, left and right arrows and a bottom indicator row. init fills
 * MLSlideTutorial's mItems, places the pager and controls on the layout's RelativeLayout, and
 * wires page changes into mCurrPageIndex, which updateArrowButton reads to hide an arrow at either
 * end. An arrow tap disables that arrow for 500 ms, and while it is disabled the pager's touch,
 * drag and hover listeners consume input. The inner pager amplifies horizontal drags, and each
 * page shows a spinning progress image under its remote picture.
 */
package kr.co.lorbemex;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.ssomai.android.scalablelayout.ScalableLayout;

import java.util.ArrayList;

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.view.MLSlide__Parent;

public class FTutorial extends BaseFrag
{
  static void log(String pLog) { JMLog.e("DialogS_Tutorial] " + pLog); }

  @Override public void updateData(Bundle bundle)
  {
  }

  private MLSlideTutorial mSlide;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    log("onCreateView");
    layout = R.layout.f_tutorial;
    View lView = super.onCreateView(inflater, container, savedInstanceState);
    return lView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    log("onActivityCreated");

    super.onActivityCreated(savedInstanceState);

    init();
  }

  /**
   * Multiplied by a further 1.3 in the pager's onTouchEvent, so the default drag gain is 0.91 of
   * the finger's travel from its start point.
   */
  public static float XFactorForHorizontalScroll = 0.7f;

  private void init()
  {
    RelativeLayout lRL = (RelativeLayout) findViewById(R.id.tutorial_main);
    lRL.setBackgroundColor(Color.WHITE);

    mSlide = new MLSlideTutorial(getActivity());
    mSlide.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      @Override public void onPageSelected(int pPageIndex)
      {
        // Stored before updateArrowButton runs because that method reads this field to decide
        // which arrows to show.
        mCurrPageIndex = pPageIndex;
        updateArrowButton();
      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      @Override public void onPageScrollStateChanged(int state)
      {
      }
    });
    // While either arrow is disabled (the 500 ms after an arrow tap), touch and drag events are
    // consumed so the pager ignores them.
    mSlide.getViewPager().setOnTouchListener(new View.OnTouchListener()
    {
      @Override public boolean onTouch(View view, MotionEvent event)
      {
        return !mIV_Left.isEnabled() || !mIV_Right.isEnabled();
      }
    });
    // setOnDragListener exists from API 11 and setOnHoverListener from API 14, so each listener is
    // only set on versions that have it; both apply the same arrow rule as the touch listener.
    if (Build.VERSION.SDK_INT >= 11)
    {
      mSlide.getViewPager().setOnDragListener(new View.OnDragListener()
      {
        @Override public boolean onDrag(View view, DragEvent drag)
        {
          return !mIV_Left.isEnabled() || !mIV_Right.isEnabled();
        }
      });
    }
    if (Build.VERSION.SDK_INT >= 14)
    {
      mSlide.getViewPager().setOnHoverListener(new View.OnHoverListener()
      {
        @Override public boolean onHover(View view, MotionEvent event)
        {
          log("onHover");
          return !mIV_Left.isEnabled() || !mIV_Right.isEnabled();
        }
      });
    }

    // Any language other than Korean or Japanese gets the English set; list order is page order,
    // and each name is later appended to "image/appv2/" to load the page image.
    if (Tool_App.getLanguage() == JMLanguage.Korean)
    {
      mSlide.mItems.add("zs_setting_tutorial_kr_1.jpg");
      mSlide.mItems.add("zs_setting_tutorial_kr_2.jpg");
      mSlide.mItems.add("zs_setting_tutorial_kr_3.jpg");
      mSlide.mItems.add("zs_setting_tutorial_kr_4.jpg");
      mSlide.mItems.add("zs_setting_tutorial_kr_5.jpg");
    }
    else if (Tool_App.getLanguage() == JMLanguage.Japanese)
    {
      mSlide.mItems.add("zs_setting_tutorial_jp_1.jpg");
      mSlide.mItems.add("zs_setting_tutorial_jp_2.jpg");
      mSlide.mItems.add("zs_setting_tutorial_jp_3.jpg");
      mSlide.mItems.add("zs_setting_tutorial_jp_4.jpg");
      mSlide.mItems.add("zs_setting_tutorial_jp_5.jpg");
    }
    else
    {
      mSlide.mItems.add("zs_setting_tutorial_en_1.jpg");
      mSlide.mItems.add("zs_setting_tutorial_en_2.jpg");
      mSlide.mItems.add("zs_setting_tutorial_en_3.jpg");
      mSlide.mItems.add("zs_setting_tutorial_en_4.jpg");
      mSlide.mItems.add("zs_setting_tutorial_en_5.jpg");
    }

    RelativeLayout.LayoutParams
    lp_Slide = new RelativeLayout.LayoutParams(-1, -1);

    lp_Slide.addRule(RelativeLayout.CENTER_IN_PARENT);

    lRL.addView(mSlide, lp_Slide);

    // The close image sits at 25,25 with size 50 in a 100x100 scale space, so inside the 50 dp box
    // it fills the middle half, a 25 dp button with 12.5 dp of margin on each side.
    ScalableLayout lSL_Close = new ScalableLayout(getActivity(), 100, 100);
    ImageView      lIV_Close = lSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zs_setting_tutorial_close_btn_n,
                                                                                        R.drawable.zs_setting_tutorial_close_btn_p), 25, 25, 50, 50);
    lIV_Close.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        // Closing pops the activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();
      }
    });
    RelativeLayout.LayoutParams
    lp_Close = new RelativeLayout.LayoutParams(Tool_App.dp(50), Tool_App.dp(50));

    lp_Close.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    lp_Close.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

    lRL.addView(lSL_Close, lp_Close);

    mIV_Left = new ImageView(getActivity());
    mIV_Left.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zs_setting_tutorial_left_btn_n, R.drawable.zs_setting_tutorial_left_btn_p));
    mIV_Left.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Math.max keeps the target at or above page 0; the tap then disables this arrow, and the
        // delayed runnable re-enables it 500 ms later if the view is still set.
        mSlide.getViewPager().setCurrentItem(Math.max(0, mCurrPageIndex - 1), true);
        mIV_Left.setEnabled(false);
        Tool_App.postDelayed(new Runnable()
        {
          @Override public void run()
          {
            if (mIV_Left != null)
              mIV_Left.setEnabled(true);
          }
        }, 500);
      }
    });
    RelativeLayout.LayoutParams
    lp_Left = new RelativeLayout.LayoutParams(Tool_App.dp(30), Tool_App.dp(30));

    lp_Left.addRule(RelativeLayout.CENTER_VERTICAL);
    lp_Left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    lp_Left.setMargins(Tool_App.dp(10), 0, 0, 0);

    lRL.addView(mIV_Left, lp_Left);

    mIV_Right = new ImageView(getActivity());
    mIV_Right.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zs_setting_tutorial_right_btn_n, R.drawable.zs_setting_tutorial_right_btn_p));
    mIV_Right.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Moves one page forward with smooth scrolling and, like the left arrow, locks this arrow
        // for 500 ms.
        mSlide.getViewPager().setCurrentItem(Math.min(mSlide.mItems.size(), mCurrPageIndex + 1), true);
        mIV_Right.setEnabled(false);
        Tool_App.postDelayed(new Runnable()
        {
          @Override public void run()
          {
            if (mIV_Right != null)
              mIV_Right.setEnabled(true);
          }
        }, 500);
      }
    });
    RelativeLayout.LayoutParams
    lp_Right = new RelativeLayout.LayoutParams(Tool_App.dp(30), Tool_App.dp(30));

    lp_Right.addRule(RelativeLayout.CENTER_VERTICAL);
    lp_Right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    lp_Right.setMargins(0, 0, Tool_App.dp(10), 0);

    lRL.addView(mIV_Right, lp_Right);

    // Horizontal row centred at the bottom of the screen, 30 dp above the bottom edge.
    mLL_PageIndicator = new LinearLayout(getActivity());
    mLL_PageIndicator.setOrientation(LinearLayout.HORIZONTAL);
    mLL_PageIndicator.setGravity(Gravity.CENTER);
    RelativeLayout.LayoutParams
    lp_PageIndicator = new RelativeLayout.LayoutParams(-1, -2);
    lp_PageIndicator.addRule(RelativeLayout.CENTER_HORIZONTAL);
    lp_PageIndicator.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    lp_PageIndicator.setMargins(0, 0, 0, Tool_App.dp(30));
    lRL.addView(mLL_PageIndicator, lp_PageIndicator);

    // Called only after mItems holds all five names; the following updateArrowButton call, with
    // mCurrPageIndex still 0, hides the left arrow on the first page.
    mSlide.notifyDataSetChanged();

    updateArrowButton();
  }

  protected int mCurrPageIndex;

  private ImageView mIV_Left, mIV_Right;
  private LinearLayout mLL_PageIndicator;

  private void updateArrowButton()
  {
    if (mCurrPageIndex == 0)
    {
      mIV_Left.setVisibility(View.INVISIBLE);
    }
    else
    {
      mIV_Left.setVisibility(View.VISIBLE);
    }

    // With five pages the right arrow hides at index 4; with no pages the target is -1, which no
    // page index reaches.
    if (mCurrPageIndex == mSlide.getViewPager().getAdapter().getCount() - 1)
    {
      mIV_Right.setVisibility(View.INVISIBLE);
    }
    else
    {
      mIV_Right.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Slide whose pager is the drag-amplifying ViewPager below; mItems holds the image file names
   * that the adapter counts and each page loads by position.
   */
  private class MLSlideTutorial extends MLSlide__Parent
  {
    private ArrayList mItems = new ArrayList();

    public MLSlideTutorial(Activity pActivity)
    {
      super(pActivity);

      setViewPager(new ViewPager(pActivity)
      {
        // Float.MIN_VALUE marks that no gesture start has been recorded; the first DOWN or MOVE
        // event stores its point and UP or CANCEL resets both values.
        private float mStartX = Float.MIN_VALUE, mStartY = Float.MIN_VALUE;

        @Override
        public boolean onInterceptTouchEvent(MotionEvent me)
        {
          // Feeds the event to ViewPager's own touch handling (the superclass method, so without
          // the offset below) and never intercepts, so child views keep receiving the gesture.
          super.onTouchEvent(me);
          return false;
        }

        @Override public boolean onTouchEvent(MotionEvent me)
        {
          switch (me.getAction())
          {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            {
              if (mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE)
              {
                mStartX = me.getX();
                mStartY = me.getY();
              }
              // Shifts x by the distance from the start times 0.91 by default: starting at x=100
              // and now at x=200 gives an offset of 91, so the pager sees x=291 and a 100 px drag
              // acts as 191 px; y is left unchanged.
              me.offsetLocation((me.getX() - mStartX) * XFactorForHorizontalScroll * 1.3f, 0);
              // Keeps ancestor views from taking over the gesture during the drag; the UP and
              // CANCEL branch lifts this again.
              getViewPager().requestDisallowInterceptTouchEvent(true);
              break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
              getViewPager().requestDisallowInterceptTouchEvent(false);
              mStartX = mStartY = Float.MIN_VALUE;
              break;
            }
          }
          return super.onTouchEvent(me);
        }
      }, false);

      getViewPager().setAdapter(new PagerAdapter()
      {
        @Override public int getCount()
        {
          return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup pager, int position)
        {
          FTutorial.log("instantiateItem " + position);

          TutorialPage page = new TutorialPage(FTutorial.this.getActivity(), position);

          pager.addView(page, new LinearLayout.LayoutParams(-1, -1));
          return page;
        }

        @Override public void destroyItem(ViewGroup pager, int position, Object view)
        {
          pager.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj)
        {
          return view == obj;
        }

        class TutorialPage extends FrameLayout
        {
          private ImageView mIV_Encoding;

          public TutorialPage(Activity pActivity, final int position)
          {
            super(pActivity);

            ImageView lIV_Background = new ImageView(getContext());
            // Solid purple backdrop filling the page behind the scaled content.
            lIV_Background.setBackgroundColor(Color.rgb(120, 93, 232));

            LayoutParams
            params = new LayoutParams(-1, -1, Gravity.CENTER);
            addView(lIV_Background, params);

            // Children of this layout are placed in a 1242x2208 scale space that is scaled to the
            // page size.
            final ScalableLayout
            lSL = new ScalableLayout(getContext(), 1242, 2208);
            addView(lSL, params);

            // Centres a 300x300 progress image: x = (1242 - 300) / 2 = 471 and y = (2208 - 300) /
            // 2 = 954.
            mIV_Encoding = lSL.addNewImageView(R.drawable.cmuserpostingview_encoding_progress_white,
                (lSL.getScaleWidth() - 300) / 2, (lSL.getScaleHeight() - 300) / 2, 300, 300);

            // After a 100 ms delay the progress image starts spinning about its centre, one turn
            // every 2200 ms, repeating without end.
            Tool_App.postDelayed(new Runnable()
            {
              @Override public void run()
              {
                RotateAnimation
                mAnimation_Rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mAnimation_Rotate.setDuration(2200);
                mAnimation_Rotate.setRepeatMode(Animation.RESTART);
                mAnimation_Rotate.setRepeatCount(Animation.INFINITE);

                mIV_Encoding.startAnimation(mAnimation_Rotate);
              }
            }, 100);

            ImageView lIV;
            // Added after the progress image and covering the whole 1242x2208 space, so it is
            // drawn above the spinner; its transparent default bitmap leaves the spinner visible
            // whenever that default is what gets drawn.
            lSL.addView(lIV = new ImageView(getContext()), 0, 0, 1242, 2208);
            lIV.setImageDrawable(new RD_S3_CloudFront("image/appv2/" + mItems.get(position))
                .setDefaultBitmapResource(R.drawable.aa_transparent)
                .setScaleType(ImageView.ScaleType.FIT_CENTER));
          }
        }
      });
    }
  }
}
