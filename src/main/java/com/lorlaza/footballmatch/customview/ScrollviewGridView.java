/*
 * A GridView that, when measured, reports the full height of all its rows instead of a scrollable
 * window, so it can sit inside a scroll view.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollviewGridView extends GridView {

    public ScrollviewGridView(Context context) {
        super(context);
    }

    public ScrollviewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollviewGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the largest size it can hold is
        // Integer.MAX_VALUE shifted right by two.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
