/*
 * Stand-in for MZBannerView's holder factory (com.zhouwei.mzbanner.holder), which no registry
 * serves: the banner asks it for a new holder for every page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
