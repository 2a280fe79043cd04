// Stand-in for marqueen (com.gongwen:marqueelibrary 1.1.x), which no registry serves.
package com.gongwen.marqueen.util;

import android.view.View;

/**
 * Called when a marquee item is tapped, with the item's view, its data and its index.
 */
public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V mView, E mData, int mPosition);
}
