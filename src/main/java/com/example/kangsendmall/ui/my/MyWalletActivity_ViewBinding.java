/*
 * Attaches MyWalletActivity's money label, refresh layout, record list and empty-state image, and
 * sends taps on back and withdrawal to its onViewClicked. unbind clears the target first, so a
 * second call throws. It then nulls the four fields and detaches both click listeners.
 * Construction has to happen on the UI thread after the content layout is set.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View backView;

  private View withdrawalView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the search root, so all required ids must already be inside the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the required lookup throw during binding.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wallet_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.walletRecycler = Utils.findRequiredViewAsType(source, R.id.wallet_recycler, "field 'walletRecycler'", RecyclerView.class);
    target.isVisible = Utils.findRequiredViewAsType(source, R.id.is_visible, "field 'isVisible'", ImageView.class);
    // Back and withdrawal share one handler, which tells them apart by the clicked view's id. The
    // debouncing listener drops a fast repeat tap.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal, "method 'onViewClicked'");
    withdrawalView = view;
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
    MyWalletActivity target = this.target;
    // The target is nulled before anything else, so repeated unbinding throws instead of clearing
    // the same views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.smartRefreshLayout = null;
    target.walletRecycler = null;
    target.isVisible = null;

    backView.setOnClickListener(null);
    backView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
