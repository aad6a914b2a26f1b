/*
 * Connects CommodityDetailsActivity's view fields to the views in its layout through ButterKnife's
 * helpers, and sends clicks on six views to the activity's onViewClicked. The constructor looks up
 * each view by id under a root view and casts it to the field's type. It throws if a view is
 * missing or has another type, and the description string names the failing field or method. The
 * six clickable views are also kept in this holder so unbind can remove their listeners. unbind
 * then sets the activity's fields and these references to null, and it can succeed only once per
 * instance.
 */
package com.example.kangsendmall.ui.home.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * 商品详情
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to reject a second call.
   */
  private CommodityDetailsActivity target;

  /**
   * The six View fields hold each view that got a click listener so unbind can remove it; some of
   * these views, such as customer_service, have no field in the activity.
   */
  private View backView;

  private View shareCommodityView;

  private View customerServiceView;

  private View additionalPurchaseView;

  private View placeAnOrderLayView;

  private View shareBtView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set or
   * every required lookup throws.
   */
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once and then cast, stored here and given
    // a listener.
    View view;
    // Fields listed only as fields are just looked up and cast, with no listener; the MZBannerView
    // and NestedScrollView types must match the layout's views or the cast fails.
    target.commodityImg = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'commodityImg'", MZBannerView.class);
    target.commodityImage = Utils.findRequiredViewAsType(source, R.id.commodity_image, "field 'commodityImage'", RecyclerView.class);
    target.earnHighest = Utils.findRequiredViewAsType(source, R.id.earn_highest, "field 'earnHighest'", TextView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", TextView.class);
    target.buyCount = Utils.findRequiredViewAsType(source, R.id.buy_count, "field 'buyCount'", TextView.class);
    target.estimateEarn = Utils.findRequiredViewAsType(source, R.id.estimate_earn, "field 'estimateEarn'", TextView.class);
    target.shareEarn = Utils.findRequiredViewAsType(source, R.id.share_earn, "field 'shareEarn'", TextView.class);
    target.placeOrderEarn = Utils.findRequiredViewAsType(source, R.id.place_order_earn, "field 'placeOrderEarn'", TextView.class);
    target.paiValue = Utils.findRequiredViewAsType(source, R.id.pai_value, "field 'paiValue'", TextView.class);
    target.additionalValue = Utils.findRequiredViewAsType(source, R.id.additional_value, "field 'additionalValue'", TextView.class);
    target.commodityImageHtml = Utils.findRequiredViewAsType(source, R.id.commodity_image_html, "field 'commodityImageHtml'", TextView.class);
    target.commodityScroll = Utils.findRequiredViewAsType(source, R.id.commodity_scroll, "field 'commodityScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable
    // runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity, "field 'shareCommodity' and method 'onViewClicked'");
    target.shareCommodity = Utils.castView(view, R.id.share_commodity, "field 'shareCommodity'", ImageView.class);
    shareCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only to a method get a listener but are never stored in the activity; the
    // activity tells all six click sources apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_purchase, "method 'onViewClicked'");
    additionalPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_an_order_lay, "method 'onViewClicked'");
    placeAnOrderLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_bt, "method 'onViewClicked'");
    shareBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A second unbind on the same instance fails here rather than dereferencing views already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields so the binding no longer holds the activity.
    this.target = null;

    target.commodityImg = null;
    target.commodityImage = null;
    target.earnHighest = null;
    target.commodityName = null;
    target.commodityPrice = null;
    target.buyCount = null;
    target.estimateEarn = null;
    target.shareEarn = null;
    target.placeOrderEarn = null;
    target.paiValue = null;
    target.additionalValue = null;
    target.commodityImageHtml = null;
    target.commodityScroll = null;
    target.back = null;
    target.shareCommodity = null;

    // The click listeners are removed so the views stop holding the anonymous listeners, and
    // through them the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareCommodityView.setOnClickListener(null);
    shareCommodityView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    additionalPurchaseView.setOnClickListener(null);
    additionalPurchaseView = null;
    placeAnOrderLayView.setOnClickListener(null);
    placeAnOrderLayView = null;
    shareBtView.setOnClickListener(null);
    shareBtView = null;
  }
}
