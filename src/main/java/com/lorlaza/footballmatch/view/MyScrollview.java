package com.lorlaza.footballmatch.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Detail page scroller with a head above tabbed lists: an upward swipe in a list first scrolls
 * the head out of sight (topViewHeight pixels), then the list itself; a downward swipe brings the
 * head back once the list is at its top. Touches that start on the video view are left to it.
 */
public class MyScrollview extends NestedScrollView {

    private LinearLayout headView;
    private int topViewHeight;
    private View videoView;
    private final Rect videoRect = new Rect();
    private boolean touchOnVideo;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadView(LinearLayout headView) {
        this.headView = headView;
    }

    /**
     * How far the page scrolls before the lists below take over; until it is set the head view's
     * height is used.
     */
    public void setTopViewHeight(int topViewHeight) {
        this.topViewHeight = topViewHeight;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    private int headHeight() {
        if (topViewHeight > 0) {
            return topViewHeight;
        }
        return headView != null ? headView.getHeight() : 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        int scrollY = getScrollY();
        int head = headHeight();
        boolean hideHead = dy > 0 && scrollY < head;
        boolean showHead = dy < 0 && scrollY > 0 && !target.canScrollVertically(-1);
        if (hideHead || showHead) {
            int delta = hideHead ? Math.min(dy, head - scrollY) : Math.max(dy, -scrollY);
            scrollBy(0, delta);
            consumed[1] = delta;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchOnVideo = videoView != null && videoView.getVisibility() == VISIBLE
                    && videoView.getGlobalVisibleRect(videoRect)
                    && videoRect.contains((int) ev.getRawX(), (int) ev.getRawY());
        }
        if (touchOnVideo) {
            // The whole gesture stays with the video view (seeking, volume, brightness).
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchOnVideo = false;
            }
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
