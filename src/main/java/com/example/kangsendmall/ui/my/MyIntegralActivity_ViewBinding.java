/*
 * Connects MyIntegralActivity to its layout. The constructor looks up nine views by id and stores
 * them in the activity's fields. It then attaches click listeners to six other views, and all six
 * forward to the activity's single onViewClicked, which tells them apart by view id. Those six
 * views are also kept here so unbind can detach their listeners. Construction must run after the
 * activity's content view is set. unbind may run only once, and it releases both the view fields
 * and the listeners.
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

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call and
     * throw.
     */
    private MyIntegralActivity target;

    /**
     * Each of these six fields holds a clickable view only so unbind can remove its listener
     * later.
     */
    private View backView;

    private View releaseView;

    private View directTeamLayView;

    private View indirectTeamLayView;

    private View pledgeView;

    private View releaseIntegralView;

    /**
     * Searches the window's decor view, so the activity's layout must already be in the window or
     * the required lookups below fail.
     */
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. A layout lacking any of these ids therefore fails here rather than later
        // with a null field, and the quoted text names the field in that error.
        target.circulationCount = Utils.findRequiredViewAsType(source, R.id.circulation_count, "field 'circulationCount'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.cumulative = Utils.findRequiredViewAsType(source, R.id.cumulative, "field 'cumulative'", TextView.class);
        target.directBg = Utils.findRequiredViewAsType(source, R.id.direct_bg, "field 'directBg'", ImageView.class);
        target.indirectBg = Utils.findRequiredViewAsType(source, R.id.indirect_bg, "field 'indirectBg'", ImageView.class);
        target.integralDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.integral_details_refresh, "field 'integralDetailsRefresh'", SmartRefreshLayout.class);
        target.integralDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.integral_details_recycler, "field 'integralDetailsRecycler'", RecyclerView.class);
        target.pledgeCount = Utils.findRequiredViewAsType(source, R.id.pledge_count, "field 'pledgeCount'", TextView.class);
        target.releaseCount = Utils.findRequiredViewAsType(source, R.id.release_count, "field 'releaseCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click
        // is still being debounced, so a quick double tap usually reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.direct_team_lay, "method 'onViewClicked'");
        directTeamLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.indirect_team_lay, "method 'onViewClicked'");
        indirectTeamLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pledge, "method 'onViewClicked'");
        pledgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_integral, "method 'onViewClicked'");
        releaseIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first makes a second unbind throw
        // instead of clearing fields again.
        MyIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds its views, and any code in it that reads these
        // fields gets null.
        target.circulationCount = null;
        target.count = null;
        target.cumulative = null;
        target.directBg = null;
        target.indirectBg = null;
        target.integralDetailsRefresh = null;
        target.integralDetailsRecycler = null;
        target.pledgeCount = null;
        target.releaseCount = null;

        // Removing each listener breaks the path from the view back to the activity that the
        // anonymous listener keeps through target.
        backView.setOnClickListener(null);
        backView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        directTeamLayView.setOnClickListener(null);
        directTeamLayView = null;
        indirectTeamLayView.setOnClickListener(null);
        indirectTeamLayView = null;
        pledgeView.setOnClickListener(null);
        pledgeView = null;
        releaseIntegralView.setOnClickListener(null);
        releaseIntegralView = null;
    }
}
