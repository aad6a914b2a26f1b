/*
 * Binds thirteen views of PaiRankingActivity into its fields and attaches a debounced click
 * listener to six more (rule, rule_title, back and the three tab layouts), each forwarding the
 * clicked view to the activity's onViewClicked. Every lookup is required, so the root must contain
 * all nineteen ids. unbind clears the target reference first, then nulls each bound field and
 * removes each listener, and a second call throws.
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

public class PaiRankingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to detect a
   * repeated call.
   */
  private PaiRankingActivity target;

  /**
   * Held only so unbind can detach listeners; the activity has no fields for these six views.
   */
  private View ruleView;

  private View ruleTitleView;

  private View backView;

  private View kangPaiRankLayView;

  private View walletRankLayView;

  private View contributionRankLayView;

  public PaiRankingActivity_ViewBinding(PaiRankingActivity target) {
    // Resolves every view under the window's decor view, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaiRankingActivity_ViewBinding(final PaiRankingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; a missing id or a view of another class throws,
    // naming the field given in the description text.
    target.kangPaiBt = Utils.findRequiredViewAsType(source, R.id.kang_pai_bt, "field 'kangPaiBt'", ImageView.class);
    target.walletBt = Utils.findRequiredViewAsType(source, R.id.wallet_bt, "field 'walletBt'", ImageView.class);
    target.contributionBt = Utils.findRequiredViewAsType(source, R.id.contribution_bt, "field 'contributionBt'", ImageView.class);
    target.rankRecycler = Utils.findRequiredViewAsType(source, R.id.rank_recycler, "field 'rankRecycler'", RecyclerView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.second_img, "field 'secondImg'", ImageView.class);
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.third_img, "field 'thirdImg'", ImageView.class);
    target.secondRunnerUpName = Utils.findRequiredViewAsType(source, R.id.second_runner_up_name, "field 'secondRunnerUpName'", TextView.class);
    target.secondRunnerUpValue = Utils.findRequiredViewAsType(source, R.id.second_runner_up_value, "field 'secondRunnerUpValue'", TextView.class);
    target.runnerUpName = Utils.findRequiredViewAsType(source, R.id.runner_up_name, "field 'runnerUpName'", TextView.class);
    target.runnerUpValue = Utils.findRequiredViewAsType(source, R.id.runner_up_value, "field 'runnerUpValue'", TextView.class);
    target.championName = Utils.findRequiredViewAsType(source, R.id.champion_name, "field 'championName'", TextView.class);
    target.championNameValue = Utils.findRequiredViewAsType(source, R.id.champion_name_value, "field 'championNameValue'", TextView.class);
    // The rule icon and its title reach the same case in onViewClicked.
    View view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
    ruleView = view;
    // The listener captures the final target parameter rather than the field, so it keeps calling
    // the activity after this.target is cleared; only removing it in unbind stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_title, "method 'onViewClicked'");
    ruleTitleView = view;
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
    // Each of the three tab layouts gets its own listener object but the same handler, and
    // onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.kang_pai_rank_lay, "method 'onViewClicked'");
    kangPaiRankLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_rank_lay, "method 'onViewClicked'");
    walletRankLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contribution_rank_lay, "method 'onViewClicked'");
    contributionRankLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiRankingActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared on the activity itself, so any use of them after unbind finds null.
    target.kangPaiBt = null;
    target.walletBt = null;
    target.contributionBt = null;
    target.rankRecycler = null;
    target.firstImg = null;
    target.secondImg = null;
    target.thirdImg = null;
    target.secondRunnerUpName = null;
    target.secondRunnerUpValue = null;
    target.runnerUpName = null;
    target.runnerUpValue = null;
    target.championName = null;
    target.championNameValue = null;

    // Each listener is removed before its reference is dropped; reversing the two would call a
    // method on null.
    ruleView.setOnClickListener(null);
    ruleView = null;
    ruleTitleView.setOnClickListener(null);
    ruleTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
    kangPaiRankLayView.setOnClickListener(null);
    kangPaiRankLayView = null;
    walletRankLayView.setOnClickListener(null);
    walletRankLayView = null;
    contributionRankLayView.setOnClickListener(null);
    contributionRankLayView = null;
  }
}
