/*
 * A NestedScrollView that remembers a scroll position: getLastSrcoll saves the current x and y
 * offsets and setLastSrcoll scrolls back to them. Calling setLastSrcoll before any save scrolls to
 * 0,0.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class SchoolScrollView extends NestedScrollView {

    private int lastScrollY = 0;
    private int lastScrollX = 0;

    public SchoolScrollView(Context context) {
        super(context);
    }

    public SchoolScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void getLastSrcoll(){
       this.lastScrollX = getScrollX();
       this.lastScrollY = getScrollY();
    }

    public void setLastSrcoll(){
        this.scrollTo(this.lastScrollX , this.lastScrollY);
    }
}
