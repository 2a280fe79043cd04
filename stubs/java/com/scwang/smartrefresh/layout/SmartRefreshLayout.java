// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
// registry serves. Written from what the app calls; the header and footer are plain text views.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A layout around one content view. Pulling the content down past the header height starts a
 * refresh, pulling it up past the footer height starts a load-more; the matching listener is
 * called and the header or footer stays open until finishRefresh / finishLoadmore.
 * The whole layout is scrolled to show the header (above the top) or the footer (below the bottom).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** How long the layout waits for finishRefresh when nobody listens to the refresh. */
    private static final int NO_LISTENER_FINISH_DELAY = 3000;
    private static final int ANIMATION_DURATION = 250;
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_FACTOR = 2.5f;

    private TextView header;
    private TextView footer;
    private int headerHeight;
    private int footerHeight;
    private int touchSlop;

    private boolean enableRefresh = true;
    // Load-more is switched on by setting a load-more listener, unless setEnableLoadmore was called.
    private boolean enableLoadmore = false;
    private boolean manualLoadmore = false;
    private boolean refreshing;
    private boolean loading;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private ScrollBoundaryDecider boundaryDecider;

    private float downY;
    private boolean dragging;
    // 1 while pulling down (header), -1 while pulling up (footer).
    private int dragDirection;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(50);
        header = statusView(context, "下拉刷新");
        footer = statusView(context, "上拉加载更多");
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    private TextView statusView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- API the app calls ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
        this.enableLoadmore = enableLoadmore || (!manualLoadmore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadmoreListener(listener);
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.boundaryDecider = decider;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        this.manualLoadmore = true;
        this.enableLoadmore = enable;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Opens the header and calls the refresh listener. The start is posted, so listeners set
     * right after this call are the ones called.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && !refreshing && !loading) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.setText("下拉刷新");
            animateTo(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (loading) {
            loading = false;
            footer.setText("上拉加载更多");
            animateTo(0);
        }
        return this;
    }

    // ---- refresh / load-more ----

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        animateTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, NO_LISTENER_FINISH_DELAY);
        }
    }

    private void startLoadmore() {
        loading = true;
        footer.setText("正在加载...");
        animateTo(-footerHeight);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoadmore();
                }
            }, NO_LISTENER_FINISH_DELAY);
        }
    }

    /** Positive offsets show the header, negative ones the footer. */
    private int getOffset() {
        return -getScrollY();
    }

    private void setOffset(int offset) {
        scrollTo(0, -offset);
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        int start = getOffset();
        if (start == target) {
            return;
        }
        animator = ValueAnimator.ofInt(start, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    // ---- touch ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        View content = getContent();
        if (content == null) {
            return true;
        }
        return boundaryDecider != null ? boundaryDecider.canRefresh(content) : !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!enableLoadmore || refreshing || loading) {
            return false;
        }
        View content = getContent();
        if (content == null) {
            return true;
        }
        return boundaryDecider != null ? boundaryDecider.canLoadmore(content) : !content.canScrollVertically(1);
    }

    /** Starts a drag once the finger has moved past the touch slop towards an open edge. */
    private boolean tryStartDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragDirection = 1;
        } else if (dy < -touchSlop && canPullUp()) {
            dragDirection = -1;
        } else {
            return false;
        }
        dragging = true;
        downY = y - dragDirection * touchSlop;
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    /**
     * The stub finds a pull only by intercepting the raw touch events passed to this layout,
     * whereas the library's SmartRefreshLayout also takes part in nested scrolling as a
     * NestedScrollingParent, so a scrolling child that consumes nested scroll events behaves
     * differently here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || tryStartDrag(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !tryStartDrag(ev.getY())) {
                    return true;
                }
                // The stub moves the content at half the finger distance and cuts it off sharply
                // at 2.5 times the header or footer height. The library instead damps the offset
                // along a curve that approaches that maximum gradually.
                int offset = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (dragDirection > 0) {
                    offset = Math.max(0, Math.min(offset, (int) (headerHeight * MAX_DRAG_FACTOR)));
                    header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(0, Math.max(offset, (int) (-footerHeight * MAX_DRAG_FACTOR)));
                    footer.setText(-offset >= footerHeight ? "释放立即加载" : "上拉加载更多");
                }
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int released = getOffset();
                    if (dragDirection > 0 && released >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else if (dragDirection < 0 && -released >= footerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadmore();
                    } else {
                        header.setText("下拉刷新");
                        footer.setText("上拉加载更多");
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int edgeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        header.measure(edgeWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.measure(edgeWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        header.layout(0, -headerHeight, width, 0);
        footer.layout(0, height, width, height + footerHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
