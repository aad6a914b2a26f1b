/*
 * Binds MyPaiActivity to its layout. Five views are looked up by id into the activity's fields,
 * and the back and synthesis views get listeners that both call the activity's onViewClicked.
 * unbind may run once; it clears those fields and removes both listeners.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPaiActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected and rejected.
     */
    private MyPaiActivity target;

    private View backView;

    private View synthesisView;

    public MyPaiActivity_ViewBinding(MyPaiActivity target) {
        // Looks up views under the window's decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyPaiActivity_ViewBinding(final MyPaiActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, makes these lookups throw here with the field
        // named in the message.
        target.availableCount = Utils.findRequiredViewAsType(source, R.id.available_count, "field 'availableCount'", TextView.class);
        target.frozenCount = Utils.findRequiredViewAsType(source, R.id.frozen_count, "field 'frozenCount'", TextView.class);
        target.cumulative = Utils.findRequiredViewAsType(source, R.id.cumulative, "field 'cumulative'", TextView.class);
        target.paiDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.pai_details_refresh, "field 'paiDetailsRefresh'", SmartRefreshLayout.class);
        target.paiDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.pai_details_recycler, "field 'paiDetailsRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // Clicks go through the debouncing listener, so two clicks in quick succession usually
        // reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.synthesis, "method 'onViewClicked'");
        synthesisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPaiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.availableCount = null;
        target.frozenCount = null;
        target.cumulative = null;
        target.paiDetailsRefresh = null;
        target.paiDetailsRecycler = null;

        // Removing the listeners drops each view's hold on the activity through the captured
        // target.
        backView.setOnClickListener(null);
        backView = null;
        synthesisView.setOnClickListener(null);
        synthesisView = null;
    }
}
