// Stand-in for MZBannerView (com.github.pinguo-zhouwei:MZBannerView), which no registry serves.
package com.zhouwei.mzbanner.holder;

/**
 * Gives the banner a new view holder for each page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
