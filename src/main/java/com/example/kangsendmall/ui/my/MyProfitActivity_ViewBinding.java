/*
 * Binds MyProfitActivity to its layout. Four views go into the activity's fields, and clicks on
 * the back view are forwarded to onViewClicked. unbind clears those fields and the listener, and
 * throws if called a second time.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProfitActivity_ViewBinding implements Unbinder {
    private MyProfitActivity target;

    private View backView;

    public MyProfitActivity_ViewBinding(MyProfitActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wallet_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.walletRecycler = Utils.findRequiredViewAsType(source, R.id.wallet_recycler, "field 'walletRecycler'", RecyclerView.class);
        target.isVisible = Utils.findRequiredViewAsType(source, R.id.is_visible, "field 'isVisible'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyProfitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money = null;
        target.smartRefreshLayout = null;
        target.walletRecycler = null;
        target.isVisible = null;

        // Detaching the listener stops the back view from keeping the activity reachable through
        // the captured target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
