/*
 * A NestedScrollView that forwards each scroll change to one registered listener after the base
 * class has handled it. Setting a new listener replaces the old one, and null turns forwarding
 * off. Its only constructor takes Context and AttributeSet, as layout inflation needs.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ScrollViewExtend extends NestedScrollView {
    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onScrollChanged2(int x0, int y0, int x1, int y1);
    }

    public void setOnScrollChangedListener(
            OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x0, int y0, int x1, int y1) {
        super.onScrollChanged(x0, y0, x1, y1);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(x0, y0, x1, y1);
        }
    }

    public ScrollViewExtend(
            Context context, AttributeSet attr) {
        super(context, attr);
    }


}
