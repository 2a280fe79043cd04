// Stand-in for danmuku (com.anbetter:danmukulight), which no registry serves.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

/**
 * What a danmaku helper needs from a view that shows danmaku.
 */
public interface IDanMuParent {

    /** Queues one danmaku for display. */
    void add(DanMuModel danMuView);

    /** Removes every danmaku, shown or queued. */
    void clear();

    /** Stops the view and drops its danmaku. */
    void release();
}
