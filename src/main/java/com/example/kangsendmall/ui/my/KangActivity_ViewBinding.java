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
 * Binds KangActivity's views and click handlers. The five views that carry listeners are kept in
 * fields so unbind can detach them.
 */
public class KangActivity_ViewBinding implements Unbinder {
  private KangActivity target;

  private View view7f0800ff;

  private View view7f0802e4;

  private View view7f08006c;

  private View view7f0803a2;

  private View view7f08032b;

  @UiThread
  public KangActivity_ViewBinding(KangActivity target) {
    // Binding against the decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KangActivity_ViewBinding(final KangActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or its view has another type. The quoted
    // text names the field in that error.
    target.kangPai = Utils.findRequiredViewAsType(source, R.id.kang_pai, "field 'kangPai'", RelativeLayout.class);
    target.waterFlake = Utils.findRequiredViewAsType(source, R.id.water_flake, "field 'waterFlake'", WaterFlake.class);
    target.introductionToPoints = Utils.findRequiredViewAsType(source, R.id.introduction_to_points, "field 'introductionToPoints'", TextView.class);
    // R.id.data both fills dataPai and routes clicks to onViewClicked, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.data, "field 'dataPai' and method 'onViewClicked'");
    target.dataPai = Utils.castView(view, R.id.data, "field 'dataPai'", TextView.class);
    view7f0800ff = view;
    // Every handler debounces rapid repeat clicks and passes the view on, so onViewClicked
    // switches on its id.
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
    view = Utils.findRequiredView(source, R.id.see, "method 'onViewClicked'");
    view7f0802e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_power, "method 'onViewClicked'");
    view7f0803a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_in_the_sun, "method 'onViewClicked'");
    view7f08032b = view;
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
    // A second unbind fails at once instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners lets the views and the activity be released after unbind.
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

    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f0803a2.setOnClickListener(null);
    view7f0803a2 = null;
    view7f08032b.setOnClickListener(null);
    view7f08032b = null;
  }
}
