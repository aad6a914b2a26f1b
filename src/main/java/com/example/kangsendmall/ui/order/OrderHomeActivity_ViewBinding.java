/*
 * Connects the views of the order screen to OrderHomeActivity. The constructor looks up nineteen
 * views by resource id and stores them in the activity's fields. It then wires nine clickable
 * views so that every tap reaches the activity's single onViewClicked handler. Those nine views
 * are also kept in this object's own fields, because unbind needs them to detach the listeners.
 * unbind clears the activity fields and the listeners, and it can run only once: a second call
 * throws.
 */
package com.example.kangsendmall.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class OrderHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private OrderHomeActivity target;

  /**
   * addView and the eight fields after it exist only so that unbind can remove the click listeners
   * set in the constructor.
   */
  private View addView;

  private View reduceView;

  private View addressLayView;

  private View goConfirmPayView;

  private View backView;

  private View checkCouponLayView;

  private View wxLayView;

  private View aliLayView;

  private View balanceLayView;

  @UiThread
  public OrderHomeActivity_ViewBinding(OrderHomeActivity target) {
    // Searching from the window's decor view means each required id only has to be somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHomeActivity_ViewBinding(final OrderHomeActivity target, View source) {
    // Kept before any lookup, so unbind can later reach the same activity even though the
    // listeners below capture target as a final parameter.
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view is of another class. The quoted
    // text names the field in that failure message, so the binding never leaves a field silently
    // null.
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", TextView.class);
    target.addressSpecific = Utils.findRequiredViewAsType(source, R.id.address_specific, "field 'addressSpecific'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.commodityImg = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'commodityImg'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.productSpecifications = Utils.findRequiredViewAsType(source, R.id.product_specifications, "field 'productSpecifications'", TextView.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", TextView.class);
    target.commodityChangeCount = Utils.findRequiredViewAsType(source, R.id.commodity_change_count, "field 'commodityChangeCount'", TextView.class);
    target.commodityMoney = Utils.findRequiredViewAsType(source, R.id.commodity_money, "field 'commodityMoney'", TextView.class);
    target.goWx = Utils.findRequiredViewAsType(source, R.id.go_wx, "field 'goWx'", ImageView.class);
    target.goAli = Utils.findRequiredViewAsType(source, R.id.go_ali, "field 'goAli'", ImageView.class);
    target.goBalance = Utils.findRequiredViewAsType(source, R.id.go_balance, "field 'goBalance'", ImageView.class);
    target.btmCommodityMoney = Utils.findRequiredViewAsType(source, R.id.btm_commodity_money, "field 'btmCommodityMoney'", TextView.class);
    target.estimateEarn = Utils.findRequiredViewAsType(source, R.id.estimate_earn, "field 'estimateEarn'", TextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", ImageView.class);
    target.commodityRecyclerview = Utils.findRequiredViewAsType(source, R.id.commodity_recyclerview, "field 'commodityRecyclerview'", RecyclerView.class);
    target.commodityContentLay = Utils.findRequiredViewAsType(source, R.id.commodity_content_lay, "field 'commodityContentLay'", RelativeLayout.class);
    // From here the same local view is reused for each of the nine click targets. Each one is
    // first stored in its own field, then given a listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    // The debouncing listener keeps quick repeated taps from each calling onViewClicked. This
    // matters for add and reduce, which change a count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same handler with the tapped view, so the activity tells
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onViewClicked'");
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_lay, "method 'onViewClicked'");
    addressLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_confirm_pay, "method 'onViewClicked'");
    goConfirmPayView = view;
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
    view = Utils.findRequiredView(source, R.id.check_coupon_lay, "method 'onViewClicked'");
    checkCouponLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_lay, "method 'onViewClicked'");
    wxLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_lay, "method 'onViewClicked'");
    aliLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_lay, "method 'onViewClicked'");
    balanceLayView = view;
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
    // The target is copied into a local and the field is nulled before anything else. A second
    // call therefore finds null and throws instead of clearing twice.
    OrderHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view tree. Any code that
    // reads these fields after unbind gets null.
    target.addressDetails = null;
    target.addressSpecific = null;
    target.phoneCode = null;
    target.name = null;
    target.commodityImg = null;
    target.commodityName = null;
    target.productSpecifications = null;
    target.earn = null;
    target.commodityPrice = null;
    target.commodityChangeCount = null;
    target.commodityMoney = null;
    target.goWx = null;
    target.goAli = null;
    target.goBalance = null;
    target.btmCommodityMoney = null;
    target.estimateEarn = null;
    target.addressTitle = null;
    target.commodityRecyclerview = null;
    target.commodityContentLay = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture the activity, so a view that outlives this binding no longer holds it.
    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    addressLayView.setOnClickListener(null);
    addressLayView = null;
    goConfirmPayView.setOnClickListener(null);
    goConfirmPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkCouponLayView.setOnClickListener(null);
    checkCouponLayView = null;
    wxLayView.setOnClickListener(null);
    wxLayView = null;
    aliLayView.setOnClickListener(null);
    aliLayView = null;
    balanceLayView.setOnClickListener(null);
    balanceLayView = null;
  }
}
