/*
 * Binds CashierActivity's views for ButterKnife. The constructor looks each id up in the source
 * view, stores it in the matching activity field, and sends clicks on go_pay, back, ali_lay and
 * balance_lay to onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.example.kangsendmall.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  private View goPayView;
  private View backView;
  private View aliLayView;
  private View balanceLayView;

  public CashierActivity_ViewBinding(CashierActivity target) {
    // With no source given, lookups run against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.surplusTime = Utils.findRequiredViewAsType(source, R.id.surplus_time, "field 'surplusTime'", TextView.class);
    target.goAli = Utils.findRequiredViewAsType(source, R.id.go_ali, "field 'goAli'", ImageView.class);
    target.goBalance = Utils.findRequiredViewAsType(source, R.id.go_balance, "field 'goBalance'", ImageView.class);
    // go_pay is both a bound field and a click target, so it is found once and then cast; the
    // other three click targets are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on pay does not post toPay twice.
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
  public void unbind() {
    CashierActivity target = this.target;
    // A second unbind throws, because the first one cleared target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.surplusTime = null;
    target.goAli = null;
    target.goBalance = null;
    target.goPay = null;

    // Listeners are removed from the held views so that they no longer reach the activity.
    goPayView.setOnClickListener(null);
    goPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    aliLayView.setOnClickListener(null);
    aliLayView = null;
    balanceLayView.setOnClickListener(null);
    balanceLayView = null;
  }
}
