// Stand-in for youth Banner 1.4.x (com.youth.banner:banner), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A banner page was tapped; position is the index in the list given to setImages. */
    void OnBannerClick(int position);
}
