/*
 * Binds CommoditySearchListActivity's four view fields to its layout and sends clicks on three
 * views to its onViewClicked. Lookups start from a root view and throw if an id is missing or the
 * view has another type. unbind clears the fields, removes the listeners and fails if called
 * twice.
 */
package com.example.kangsendmall.ui.home.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商品
 * 更多查看列表
 */
public class CommoditySearchListActivity_ViewBinding implements Unbinder {
  private CommoditySearchListActivity target;

  /**
   * The three click sources are kept here so unbind can remove their listeners; back_white has no
   * field in the activity.
   */
  private View systemNoReadView;

  private View searchCommodityView;

  private View backWhiteView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public CommoditySearchListActivity_ViewBinding(CommoditySearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommoditySearchListActivity_ViewBinding(final CommoditySearchListActivity target, View source) {
    this.target = target;

    View view;
    // system_no_read is both a field and a click source, so it is looked up once, cast to
    // ImageView and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.system_no_read, "field 'systemNoRead' and method 'onViewClicked'");
    target.systemNoRead = Utils.castView(view, R.id.system_no_read, "field 'systemNoRead'", ImageView.class);
    systemNoReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are lookups only, without listeners, so unbind just sets the fields to null.
    target.commodityRecyclerview = Utils.findRequiredViewAsType(source, R.id.commodity_recyclerview, "field 'commodityRecyclerview'", RecyclerView.class);
    target.commodityRecyclerviewRefresh = Utils.findRequiredViewAsType(source, R.id.commodity_recyclerview_refresh, "field 'commodityRecyclerviewRefresh'", SmartRefreshLayout.class);
    // The EditText itself gets the listener, so clicking the field is what starts a search in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.search_commodity, "field 'searchCommodity' and method 'onViewClicked'");
    target.searchCommodity = Utils.castView(view, R.id.search_commodity, "field 'searchCommodity'", EditText.class);
    searchCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_white, "method 'onViewClicked'");
    backWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommoditySearchListActivity target = this.target;
    // Throws on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemNoRead = null;
    target.commodityRecyclerview = null;
    target.commodityRecyclerviewRefresh = null;
    target.searchCommodity = null;

    systemNoReadView.setOnClickListener(null);
    systemNoReadView = null;
    searchCommodityView.setOnClickListener(null);
    searchCommodityView = null;
    backWhiteView.setOnClickListener(null);
    backWhiteView = null;
  }
}
