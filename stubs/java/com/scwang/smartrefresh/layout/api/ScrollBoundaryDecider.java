// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
// registry serves.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Decides whether the content is at the edge where a pull may start.
 */
public interface ScrollBoundaryDecider {

    /** True when a downward pull on {@code content} may start a refresh. */
    boolean canRefresh(View content);

    /** True when an upward pull on {@code content} may start a load-more. */
    boolean canLoadmore(View content);
}
