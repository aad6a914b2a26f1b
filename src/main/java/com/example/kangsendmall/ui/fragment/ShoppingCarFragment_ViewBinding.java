/*
 * Connects a ShoppingCarFragment to its inflated layout. The constructor looks up each required
 * view by id inside source and stores it in the fragment's fields. It also attaches debounced
 * click listeners to five views, and every one of them forwards to the fragment's single
 * onViewClicked(View). unbind reverses both steps by clearing the fragment's view fields and
 * detaching those listeners. The constructor must therefore run before unbind, and unbind works
 * only once.
 */
package com.example.kangsendmall.ui.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target doubles as the "already unbound" marker.
   */
  private ShoppingCarFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so unbind can still reach
   * them; place_an_order and delete_order_right have no matching field on the fragment at all.
   */
  private View isAllCheckClick;
  private View managerCarClick;
  private View isAllCheckDeleteClick;
  private View placeAnOrderClick;
  private View deleteOrderRightClick;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the description string names the field in that error message.
    target.carSmartRefresh = Utils.findRequiredViewAsType(source, R.id.car_smart_refresh, "field 'carSmartRefresh'", SmartRefreshLayout.class);
    target.carRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'carRecyclerview'", RecyclerView.class);
    target.commodityCount = Utils.findRequiredViewAsType(source, R.id.commodity_count, "field 'commodityCount'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.is_all_check, "field 'isAllCheckImg' and method 'onViewClicked'");
    target.isAllCheckImg = Utils.castView(view, R.id.is_all_check, "field 'isAllCheckImg'", ImageView.class);
    isAllCheckClick = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the fragment must tell the clicked view
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.shareEarn = Utils.findRequiredViewAsType(source, R.id.share_earn, "field 'shareEarn'", TextView.class);
    target.placeOrder = Utils.findRequiredViewAsType(source, R.id.place_order, "field 'placeOrder'", RelativeLayout.class);
    target.deleteOrder = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'deleteOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.manager_car, "field 'managerCar' and method 'onViewClicked'");
    target.managerCar = Utils.castView(view, R.id.manager_car, "field 'managerCar'", TextView.class);
    managerCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_all_check_delete, "field 'is_allCheckDelete' and method 'onViewClicked'");
    target.is_allCheckDelete = Utils.castView(view, R.id.is_all_check_delete, "field 'is_allCheckDelete'", ImageView.class);
    isAllCheckDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isNullCar = Utils.findRequiredViewAsType(source, R.id.is_null_car, "field 'isNullCar'", ImageView.class);
    target.likeRecyclerview = Utils.findRequiredViewAsType(source, R.id.like_recyclerview, "field 'likeRecyclerview'", RecyclerView.class);
    // This view is only a click target, so no fragment field is assigned and only the holder field
    // keeps it.
    view = Utils.findRequiredView(source, R.id.place_an_order, "method 'onViewClicked'");
    placeAnOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_order_right, "method 'onViewClicked'");
    deleteOrderRightClick = view;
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
    ShoppingCarFragment target = this.target;
    // A second call to unbind throws here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carSmartRefresh = null;
    target.carRecyclerview = null;
    target.commodityCount = null;
    target.isAllCheckImg = null;
    target.totalMoney = null;
    target.shareEarn = null;
    target.placeOrder = null;
    target.deleteOrder = null;
    target.managerCar = null;
    target.is_allCheckDelete = null;
    target.isNullCar = null;
    target.likeRecyclerview = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // otherwise keep the fragment reachable from these views.
    isAllCheckClick.setOnClickListener(null);
    isAllCheckClick = null;
    managerCarClick.setOnClickListener(null);
    managerCarClick = null;
    isAllCheckDeleteClick.setOnClickListener(null);
    isAllCheckDeleteClick = null;
    placeAnOrderClick.setOnClickListener(null);
    placeAnOrderClick = null;
    deleteOrderRightClick.setOnClickListener(null);
    deleteOrderRightClick = null;
  }
}
