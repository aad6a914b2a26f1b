/*
 * Connects VipActivity to its layout. The list view is looked up and stored in the activity's
 * vipRecycler field, and the back view gets a debounced listener that calls onViewClicked. The
 * back view is kept so that unbind can detach the listener and null both references.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

/**
 * Binds the member-level list and the back click; unbind() undoes this once.
 */
public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View backClick;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.vipRecycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vipRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.vipRecycler = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
