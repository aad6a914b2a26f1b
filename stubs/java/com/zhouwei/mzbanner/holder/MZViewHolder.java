/*
 * Stand-in for MZBannerView's page holder (com.zhouwei.mzbanner.holder), which no registry serves:
 * one holder makes and fills one banner page.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
