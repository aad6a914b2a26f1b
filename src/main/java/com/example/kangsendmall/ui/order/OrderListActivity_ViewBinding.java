/*
 * Connects OrderListActivity's views. The constructor fills eight view fields by resource id, then
 * gives eight clickable views a debouncing listener that forwards each tap to the activity's
 * onViewClicked. Those clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears the activity fields and the listeners and can run only once; a second
 * call throws.
 */
package com.example.kangsendmall.ui.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and that null marks the binding as already cleared.
   */
  private OrderListActivity target;

  /**
   * This field and the seven after it are kept only so unbind can remove the listeners set below.
   */
  private View toBePaidLayView;

  private View systemNoReadView;

  private View moreLayView;

  private View toBeFinishLayView;

  private View backView;

  private View toBeDeliveredLayView;

  private View toBeReceivedLayView;

  private View toBeCancelLayView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Looks up views anywhere under the window's decor view, so every required id must be in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class fails here at once, with the quoted field name in
    // the message.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.toBePaid = Utils.findRequiredViewAsType(source, R.id.to_be_paid, "field 'toBePaid'", ImageView.class);
    target.toBeDelivered = Utils.findRequiredViewAsType(source, R.id.to_be_delivered, "field 'toBeDelivered'", ImageView.class);
    target.toBeReceived = Utils.findRequiredViewAsType(source, R.id.to_be_received, "field 'toBeReceived'", ImageView.class);
    target.toBeFinish = Utils.findRequiredViewAsType(source, R.id.to_be_finish, "field 'toBeFinish'", ImageView.class);
    target.toBeCancel = Utils.findRequiredViewAsType(source, R.id.to_be_cancel, "field 'toBeCancel'", ImageView.class);
    target.orderSmartRefresh = Utils.findRequiredViewAsType(source, R.id.order_smart_refresh, "field 'orderSmartRefresh'", SmartRefreshLayout.class);
    target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    // Each of the eight views gets its own listener, but all of them call the same onViewClicked,
    // which switches on the tapped view's id.
    view = Utils.findRequiredView(source, R.id.to_be_paid_lay, "method 'onViewClicked'");
    toBePaidLayView = view;
    // Debouncing keeps rapid repeated taps on a tab from each starting another order-list request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_no_read, "method 'onViewClicked'");
    systemNoReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_lay, "method 'onViewClicked'");
    moreLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_be_finish_lay, "method 'onViewClicked'");
    toBeFinishLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_be_delivered_lay, "method 'onViewClicked'");
    toBeDeliveredLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_be_received_lay, "method 'onViewClicked'");
    toBeReceivedLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_be_cancel_lay, "method 'onViewClicked'");
    toBeCancelLayView = view;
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
    OrderListActivity target = this.target;
    // The target is read and nulled before anything is cleared, so a repeated call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. Code that runs later, such as a late
    // RequestSuccess, would find them empty.
    target.more = null;
    target.toBePaid = null;
    target.toBeDelivered = null;
    target.toBeReceived = null;
    target.toBeFinish = null;
    target.toBeCancel = null;
    target.orderSmartRefresh = null;
    target.orderRecyclerview = null;

    // The listeners capture the activity, so they are removed from each view before that view's
    // reference is dropped.
    toBePaidLayView.setOnClickListener(null);
    toBePaidLayView = null;
    systemNoReadView.setOnClickListener(null);
    systemNoReadView = null;
    moreLayView.setOnClickListener(null);
    moreLayView = null;
    toBeFinishLayView.setOnClickListener(null);
    toBeFinishLayView = null;
    backView.setOnClickListener(null);
    backView = null;
    toBeDeliveredLayView.setOnClickListener(null);
    toBeDeliveredLayView = null;
    toBeReceivedLayView.setOnClickListener(null);
    toBeReceivedLayView = null;
    toBeCancelLayView.setOnClickListener(null);
    toBeCancelLayView = null;
  }
}
