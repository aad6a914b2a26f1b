/*
 * Wires SkyClassroomFragment's three lists and its three "more" buttons when constructed, and
 * undoes both in unbind. Each button view is kept in a field so unbind can detach its listener,
 * and all three send clicks to the one onViewClicked.
 */
package com.example.kangsendmall.ui.fragment.specieds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

/**
 * Binds the three classroom lists and the three "more" clicks; unbind() undoes this once.
 */
public class SkyClassroomFragment_ViewBinding implements Unbinder {
  private SkyClassroomFragment target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View newsMoreClick;
  private View advancedMoreClick;
  private View growUpMoreClick;

  @UiThread
  public SkyClassroomFragment_ViewBinding(final SkyClassroomFragment target, View source) {
    this.target = target;

    // One local reused for each button before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.news_recycler, "field 'newsRecycler'", RecyclerView.class);
    target.advancedRecycler = Utils.findRequiredViewAsType(source, R.id.advanced_recycler, "field 'advancedRecycler'", RecyclerView.class);
    target.growUpRecycler = Utils.findRequiredViewAsType(source, R.id.grow_up_recycler, "field 'growUpRecycler'", RecyclerView.class);
    // All three call onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.news_more, "method 'onViewClicked'");
    newsMoreClick = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_more, "method 'onViewClicked'");
    advancedMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grow_up_more, "method 'onViewClicked'");
    growUpMoreClick = view;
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
    SkyClassroomFragment target = this.target;
    // A second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRecycler = null;
    target.advancedRecycler = null;
    target.growUpRecycler = null;

    // Each listener is removed before its field is cleared, so the views stop referencing the
    // fragment.
    newsMoreClick.setOnClickListener(null);
    newsMoreClick = null;
    advancedMoreClick.setOnClickListener(null);
    advancedMoreClick = null;
    growUpMoreClick.setOnClickListener(null);
    growUpMoreClick = null;
  }
}
