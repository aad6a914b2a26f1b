/*
 * Binds AddressListActivity's views by ID and forwards clicks on the add-address and back views to
 * its onViewClicked. The constructor looks up each view in the given root and assigns the refresh
 * layout and list view into the activity's fields. It keeps the two clickable views so that unbind
 * can detach their listeners. The one-argument form uses the activity's window decor view as the
 * root. unbind nulls everything and throws if it is called a second time.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View newlyAddedAddressView;

  private View backView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the field or method, when the layout lacks the ID,
    // so the layout must contain all four IDs.
    target.addressRecyclerviewRefresh = Utils.findRequiredViewAsType(source, R.id.address_recyclerview_refresh, "field 'addressRecyclerviewRefresh'", SmartRefreshLayout.class);
    target.addressListView = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'addressListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.newly_added_address, "method 'onViewClicked'");
    newlyAddedAddressView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecyclerviewRefresh = null;
    target.addressListView = null;

    newlyAddedAddressView.setOnClickListener(null);
    newlyAddedAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
