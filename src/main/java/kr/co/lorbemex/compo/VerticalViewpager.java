package kr.co.lorbemex.compo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.greenrobot.event.EventBus;

public class VerticalViewpager extends ViewPager {
    GestureDetector detector;
    // 이벤트 갱신용
    int page = 0;

    private boolean mIsMain = false;

    public void setIsMain(boolean isMain) {
        this.mIsMain = isMain;
    }

    public void setPage(int page) {
        this.page = page;
    }

    boolean mIsScrolled = false;

    View.OnTouchListener listener;
    static void log(String text) {}

    public VerticalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalViewpager(Context context) {
        super(context);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        // When the OverScroll Mode is set to ALWAYS, if the entire page can be scrolled at least a little bit,
        // a translucent blue or green tinted "glow" will be displayed on the left or right side of the ViewPager.
        // This is a feature indented for horizontal tabs which change the displayed content when the user flings.
        // In a vertical ViewPager, we should prevent overscroll from happening by setting this to NEVER
        setOverScrollMode(OVER_SCROLL_NEVER);

        detector = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {

                log("------------ljh30633x onDown [S]-----------------------");
                log("ljh30633x onDown e=" + e);
                log("------------ljh30633x onDown [E]-----------------------");

                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // A drag or fling since the last tap marks the gesture as a scroll, so its tap is
                // ignored once and the flag is cleared.
                if(mIsScrolled) {
                    mIsScrolled     = false;
                } else {
                    // The event chosen follows the value given to setPage, not getCurrentItem().
                    if(page == 0) {
                        if(mIsMain) {
                            // On the main screen UpdateGMB is posted before ClickFeed, so
                            // subscribers see them in that order.
                            EventBus.getDefault().post(new Events.UpdateGMB());
                            EventBus.getDefault().post(new Events.ClickFeed());
                        } else {
                            EventBus.getDefault().post(new Events.ClickFeed());
                        }
                    } else {
                        EventBus.getDefault().post(new Events.ClickProfile());
                    }
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                mIsScrolled             = true;
                log("------------ljh30633x onFling [S]-----------------------");
                log("ljh30633x onFling e1=" + e1);
                log("ljh30633x onFling e2=" + e2);
                log("ljh30633x onFling velocityX=" + velocityX);
                log("------------ljh30633x onFling [E]-----------------------");
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                mIsScrolled     = true;
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }
        });
    }

    /**
     * X and Y are swapped before anything reads the event, so the listener, the detector and
     * ViewPager's horizontal drag logic all act on vertical movement. The event is not swapped
     * back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swap the X and Y coordinates of your touch event
        ev.setLocation(ev.getY(), ev.getX());

        boolean intercept   = false;
        // Only on the first item does the listener get first pick. If it returns true, neither the
        // detector nor the pager sees the event.
        if(getCurrentItem() == 0) {
            if(listener.onTouch(this,ev)) {
                intercept       = true;
            }
        }

        if(!intercept) {
            detector.onTouchEvent(ev);
            intercept           = super.onTouchEvent(ev);
        }

        return intercept;
    }

    public void setTListener(OnTouchListener listener) {
        this.listener               = listener;
    }

    // Turns the horizontal page movement into a vertical one
    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            final int pageWidth = view.getWidth();
            final int pageHeight = view.getHeight();

            // Pages more than one page away are hidden rather than moved.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // set Y position to swipe in from top
                float yPosition = position * pageHeight;
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
