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
  private PaiRankingActivity target;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  public PaiRankingActivity_ViewBinding(PaiRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiRankingActivity_ViewBinding(final PaiRankingActivity target, View source) {
    this.target = target;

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
    View view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_title, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kang_pai_rank_lay, "method 'onViewClicked'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_rank_lay, "method 'onViewClicked'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contribution_rank_lay, "method 'onViewClicked'");
    view13 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
