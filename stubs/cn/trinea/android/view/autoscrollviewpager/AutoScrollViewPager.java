/*
 * Advances one page each interval by reposting a runnable until stopAutoScroll removes it.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for trinea's AutoScrollViewPager, which no registry serves: a ViewPager that turns to
 * the next page every interval while auto-scroll runs.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval;
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        postDelayed(scroll, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(scroll);
    }
}
