// Stand-in for MZBannerView (com.github.pinguo-zhouwei:MZBannerView), which no registry serves.
// Written from what the app calls.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel of pages built by view holders, flipping by itself between start() and pause().
 * It has no page indicator: the app hides it.
 */
public class MZBannerView<T> extends RelativeLayout {

    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final List<T> pages = new ArrayList<>();
    private MZHolderCreator holderCreator;
    private BannerPageClickListener pageClickListener;
    private boolean running;

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (running && count > 1) {
                // After the last page this animates back across every page to the first; the
                // library's looping adapter keeps scrolling forward to the first page instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The app only hides the indicator, and there is none. */
    public void setIndicatorVisible(boolean visible) {
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    /** Replaces the pages; each page's view comes from a holder the creator makes. */
    public void setPages(List<T> data, MZHolderCreator creator) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        holderCreator = creator;
        viewPager.setAdapter(new HolderPagerAdapter());
    }

    /** Starts flipping the pages. */
    public void start() {
        running = true;
        removeCallbacks(flipTask);
        postDelayed(flipTask, DELAY_TIME);
    }

    /** Stops flipping. */
    public void pause() {
        running = false;
        removeCallbacks(flipTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Flipping pauses while a finger is down.
        if (running) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(flipTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(flipTask);
                postDelayed(flipTask, DELAY_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(flipTask);
            postDelayed(flipTask, DELAY_TIME);
        }
    }

    private class HolderPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return holderCreator == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            MZViewHolder<T> holder = (MZViewHolder<T>) holderCreator.createViewHolder();
            final View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(view, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Called when a page is tapped. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
