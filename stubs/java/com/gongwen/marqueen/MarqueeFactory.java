// Stand-in for marqueen (com.gongwen:marqueelibrary 1.1.x), which no registry serves.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of data into the item views a marquee view flips through. The marquee view
 * the factory is set on is told when the data changes.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<E> data = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    private SimpleMarqueeView<?> marqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    /** Builds the view showing one item. */
    protected abstract T generateMarqueeItemView(E data);

    /** Replaces the items and rebuilds their views. */
    public void setData(List<E> datas) {
        data.clear();
        views.clear();
        if (datas != null) {
            data.addAll(datas);
            for (E item : datas) {
                views.add(generateMarqueeItemView(item));
            }
        }
        if (marqueeView != null) {
            marqueeView.refreshItems();
        }
    }

    List<E> getData() {
        return data;
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attachedToMarqueeView(SimpleMarqueeView<?> view) {
        this.marqueeView = view;
    }
}
