/*
 * Binds the views of NewlyAddedAddressActivity from a root view into its fields and wires four
 * clickable views to its single onViewClicked method, which receives the clicked view so it can
 * tell them apart. Every lookup is required, so the constructor fails if any id is missing from
 * the root. unbind reverses everything once and then refuses a second call.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class NewlyAddedAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here marks the binding as already released.
   */
  private NewlyAddedAddressActivity target;

  /**
   * Click views are kept here only so unbind can remove their listeners; checkRegion is both a
   * bound field and a click source, while the other three exist only as click sources.
   */
  private View checkRegionView;

  private View isDefaultLayView;

  private View backView;

  private View saveAddressView;

  public NewlyAddedAddressActivity_ViewBinding(NewlyAddedAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public NewlyAddedAddressActivity_ViewBinding(final NewlyAddedAddressActivity target,
      View source) {
    this.target = target;

    target.isDefaultAddress = Utils.findRequiredViewAsType(source, R.id.is_default_address, "field 'isDefaultAddress'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.check_region, "field 'checkRegion' and method 'onViewClicked'");
    target.checkRegion = Utils.castView(view, R.id.check_region, "field 'checkRegion'", TextView.class);
    checkRegionView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread re-enables it,
    // so taps landing in the same frame reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
    target.specificAddress = Utils.findRequiredViewAsType(source, R.id.specific_address, "field 'specificAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_default_lay, "method 'onViewClicked'");
    isDefaultLayView = view;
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
    view = Utils.findRequiredView(source, R.id.save_address, "method 'onViewClicked'");
    saveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewlyAddedAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isDefaultAddress = null;
    target.checkRegion = null;
    target.name = null;
    target.phoneCode = null;
    target.specificAddress = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so these
    // views no longer reference the activity.
    checkRegionView.setOnClickListener(null);
    checkRegionView = null;
    isDefaultLayView.setOnClickListener(null);
    isDefaultLayView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
  }
}
