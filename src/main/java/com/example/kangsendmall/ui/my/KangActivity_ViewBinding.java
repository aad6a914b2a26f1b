/*
 * Binds KangActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's fields, and attaches listeners that forward taps on five views to onViewClicked. It
 * keeps those five views so that unbind can remove their listeners, and unbind sets every field it
 * filled back to null. An instance can be unbound only once.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.WaterFlake;

/**
 * Must be built on the UI thread once the activity's layout exists, because every lookup here is
 * required.
 */
public class KangActivity_ViewBinding implements Unbinder {
  private KangActivity target;

  /**
   * This view and the four below it are kept only so that unbind can remove their listeners.
   */
  private View dataView;

  private View seeView;

  private View backView;

  private View upgradePowerView;

  private View successInTheSunView;

  @UiThread
  public KangActivity_ViewBinding(KangActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KangActivity_ViewBinding(final KangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another class.
    target.kangPai = Utils.findRequiredViewAsType(source, R.id.kang_pai, "field 'kangPai'", RelativeLayout.class);
    target.waterFlake = Utils.findRequiredViewAsType(source, R.id.water_flake, "field 'waterFlake'", WaterFlake.class);
    target.introductionToPoints = Utils.findRequiredViewAsType(source, R.id.introduction_to_points, "field 'introductionToPoints'", TextView.class);
    // R.id.data is both a field and a click source. It is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.data, "field 'dataPai' and method 'onViewClicked'");
    target.dataPai = Utils.castView(view, R.id.data, "field 'dataPai'", TextView.class);
    dataView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a fast double tap calls onViewClicked once. This gate is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreRegisterCount = Utils.findRequiredViewAsType(source, R.id.more_register_count, "field 'moreRegisterCount'", TextView.class);
    target.zrDayCount = Utils.findRequiredViewAsType(source, R.id.zr_day_count, "field 'zrDayCount'", TextView.class);
    target.produceCount = Utils.findRequiredViewAsType(source, R.id.produce_count, "field 'produceCount'", TextView.class);
    target.pledgeCount = Utils.findRequiredViewAsType(source, R.id.pledge_count, "field 'pledgeCount'", TextView.class);
    target.destructionCount = Utils.findRequiredViewAsType(source, R.id.destruction_count, "field 'destructionCount'", TextView.class);
    target.stageContent = Utils.findRequiredViewAsType(source, R.id.stage_content, "field 'stageContent'", TextView.class);
    target.integralMore = Utils.findRequiredViewAsType(source, R.id.integral_more, "field 'integralMore'", TextView.class);
    target.continuityDay = Utils.findRequiredViewAsType(source, R.id.continuity_day, "field 'continuityDay'", TextView.class);
    target.signRecycler = Utils.findRequiredViewAsType(source, R.id.sign_recycler, "field 'signRecycler'", RecyclerView.class);
    target.systemMessage = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'systemMessage'", TextView.class);
    // This id and the next three only receive clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.see, "method 'onViewClicked'");
    seeView = view;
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
    view = Utils.findRequiredView(source, R.id.upgrade_power, "method 'onViewClicked'");
    upgradePowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_in_the_sun, "method 'onViewClicked'");
    successInTheSunView = view;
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
    KangActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound view field in the activity reads null.
    target.kangPai = null;
    target.waterFlake = null;
    target.introductionToPoints = null;
    target.dataPai = null;
    target.moreRegisterCount = null;
    target.zrDayCount = null;
    target.produceCount = null;
    target.pledgeCount = null;
    target.destructionCount = null;
    target.stageContent = null;
    target.integralMore = null;
    target.continuityDay = null;
    target.signRecycler = null;
    target.systemMessage = null;

    // Removes each listener, since each one refers to the activity through target.
    dataView.setOnClickListener(null);
    dataView = null;
    seeView.setOnClickListener(null);
    seeView = null;
    backView.setOnClickListener(null);
    backView = null;
    upgradePowerView.setOnClickListener(null);
    upgradePowerView = null;
    successInTheSunView.setOnClickListener(null);
    successInTheSunView = null;
  }
}
