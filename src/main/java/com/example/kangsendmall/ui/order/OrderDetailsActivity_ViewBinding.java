/*
 * Connects an OrderDetailsActivity's view fields to views found by id in its layout, and sends
 * taps on five of those views to the activity's single onViewClicked method. The constructor fills
 * the fields and attaches the listeners; unbind later nulls the same fields and detaches the
 * listeners. The five clickable views are also kept here, so that unbind can reach them even where
 * the activity has no field for them. Each instance can be unbound only once.
 */
package com.example.kangsendmall.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null is the marker unbind checks to reject a
   * second call.
   */
  private OrderDetailsActivity target;

  /**
   * This field and the four view fields below exist only so unbind can remove the listener set on
   * each view.
   */
  private View rightBtView;

  private View rightBtLeftView;

  private View deleteOrderView;

  private View backView;

  private View copyView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    target.waitIcon = Utils.findRequiredViewAsType(source, R.id.wait_icon, "field 'waitIcon'", ImageView.class);
    target.isPay = Utils.findRequiredViewAsType(source, R.id.is_pay, "field 'isPay'", TextView.class);
    target.orderDesc = Utils.findRequiredViewAsType(source, R.id.order_desc, "field 'orderDesc'", TextView.class);
    target.logisticsLay = Utils.findRequiredViewAsType(source, R.id.logistics_lay, "field 'logisticsLay'", RelativeLayout.class);
    target.logisticsText = Utils.findRequiredViewAsType(source, R.id.logistics_text, "field 'logisticsText'", TextView.class);
    target.nameAndPhone = Utils.findRequiredViewAsType(source, R.id.name_and_phone, "field 'nameAndPhone'", TextView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.commodityRecyclerview = Utils.findRequiredViewAsType(source, R.id.commodity_recyclerview, "field 'commodityRecyclerview'", RecyclerView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", TextView.class);
    target.commodityTotalPrice = Utils.findRequiredViewAsType(source, R.id.commodity_total_price, "field 'commodityTotalPrice'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", TextView.class);
    View view;
    // The lookup and the cast are separate steps because the same view must both fill the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.right_bt, "field 'rightBt' and method 'onViewClicked'");
    target.rightBt = Utils.castView(view, R.id.right_bt, "field 'rightBt'", TextView.class);
    rightBtView = view;
    // The debouncing listener from ButterKnife drops rapid repeat taps. Every handler here calls
    // the same onViewClicked, which has to tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_bt_left, "field 'rightBtLeft' and method 'onViewClicked'");
    target.rightBtLeft = Utils.castView(view, R.id.right_bt_left, "field 'rightBtLeft'", TextView.class);
    rightBtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payStyleLay = Utils.findRequiredViewAsType(source, R.id.pay_style_lay, "field 'payStyleLay'", RelativeLayout.class);
    target.isPayText = Utils.findRequiredViewAsType(source, R.id.is_pay_text, "field 'isPayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_order, "field 'deleteOrder' and method 'onViewClicked'");
    target.deleteOrder = Utils.castView(view, R.id.delete_order, "field 'deleteOrder'", TextView.class);
    deleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and copy get only a listener and no field on the activity, so unbind detaches their
    // listeners but has no activity field to clear.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it first means a repeated call fails with
    // IllegalStateException instead of clearing the views again.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that uses them after
    // unbind would fail with a NullPointerException.
    target.orderStatusText = null;
    target.waitIcon = null;
    target.isPay = null;
    target.orderDesc = null;
    target.logisticsLay = null;
    target.logisticsText = null;
    target.nameAndPhone = null;
    target.detailsAddress = null;
    target.commodityRecyclerview = null;
    target.orderNumber = null;
    target.createTime = null;
    target.payStyle = null;
    target.commodityTotalPrice = null;
    target.actual = null;
    target.rightBt = null;
    target.rightBtLeft = null;
    target.payStyleLay = null;
    target.isPayText = null;
    target.deleteOrder = null;

    // Removing each listener drops the anonymous handler, which still holds a reference to the
    // activity.
    rightBtView.setOnClickListener(null);
    rightBtView = null;
    rightBtLeftView.setOnClickListener(null);
    rightBtLeftView = null;
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
