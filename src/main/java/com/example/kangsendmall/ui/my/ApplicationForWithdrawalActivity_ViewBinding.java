/*
 * Binds the withdrawal-application screen's views into fields of ApplicationForWithdrawalActivity
 * and wires six clickable views to its single onViewClicked handler, which tells them apart by
 * view id. Binding happens once, in the constructor, against a root view; unbind later reverses it
 * and may run only once. Every lookup uses a required variant, so a missing id or a wrong view
 * type fails at construction and not on first use.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class ApplicationForWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; unbind treats null here as the sign that the bindings were already
   * cleared.
   */
  private ApplicationForWithdrawalActivity target;

  /**
   * These private View fields exist only so unbind can remove the click listeners; the activity
   * has no fields for these six views.
   */
  private View backView;

  private View alipayLayView;

  private View confirmView;

  private View wxLayView;

  private View bankCardLayView;

  private View moreWithdrawalView;

  public ApplicationForWithdrawalActivity_ViewBinding(ApplicationForWithdrawalActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity has set
    // its content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationForWithdrawalActivity_ViewBinding(ApplicationForWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source with the given class; the quoted text
    // names the field in the exception message when it is missing or of the wrong type.
    target.withdrawalMoney = Utils.findRequiredViewAsType(source, R.id.withdrawal_money, "field 'withdrawalMoney'", EditText.class);
    target.nowSurplusMoney = Utils.findRequiredViewAsType(source, R.id.now_surplus_money, "field 'nowSurplusMoney'", TextView.class);
    target.alipayLogo = Utils.findRequiredViewAsType(source, R.id.alipay_logo, "field 'alipayLogo'", ImageView.class);
    target.wxLogo = Utils.findRequiredViewAsType(source, R.id.wx_logo, "field 'wxLogo'", ImageView.class);
    target.bankCardLogo = Utils.findRequiredViewAsType(source, R.id.bank_card_logo, "field 'bankCardLogo'", ImageView.class);
    target.alipayContent = Utils.findRequiredViewAsType(source, R.id.alipay_content, "field 'alipayContent'", TextView.class);
    target.wxContent = Utils.findRequiredViewAsType(source, R.id.wx_content, "field 'wxContent'", TextView.class);
    target.bankCardContent = Utils.findRequiredViewAsType(source, R.id.bank_card_content, "field 'bankCardContent'", TextView.class);
    target.firstLay = Utils.findRequiredViewAsType(source, R.id.first_lay, "field 'firstLay'", RelativeLayout.class);
    target.secondLay = Utils.findRequiredViewAsType(source, R.id.second_lay, "field 'secondLay'", RelativeLayout.class);
    target.thirdLay = Utils.findRequiredViewAsType(source, R.id.third_lay, "field 'thirdLay'", RelativeLayout.class);
    target.fourLay = Utils.findRequiredViewAsType(source, R.id.four_lay, "field 'fourLay'", RelativeLayout.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.first_title, "field 'firstTitle'", TextView.class);
    target.firstContent = Utils.findRequiredViewAsType(source, R.id.first_content, "field 'firstContent'", TextView.class);
    target.secondContent = Utils.findRequiredViewAsType(source, R.id.second_content, "field 'secondContent'", TextView.class);
    target.thirdContent = Utils.findRequiredViewAsType(source, R.id.third_content, "field 'thirdContent'", TextView.class);
    target.fourContent = Utils.findRequiredViewAsType(source, R.id.four_content, "field 'fourContent'", TextView.class);
    // The local view is reused for each click target: it is looked up, kept in its private field
    // for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps and hands the tapped view to doClick, which
    // forwards it to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_withdrawal, "method 'onViewClicked'");
    moreWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_lay, "method 'onViewClicked'");
    alipayLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_lay, "method 'onViewClicked'");
    wxLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_lay, "method 'onViewClicked'");
    bankCardLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a second unbind
    // call hits the check above and throws.
    ApplicationForWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves it holding no views once unbound.
    target.withdrawalMoney = null;
    target.nowSurplusMoney = null;
    target.alipayLogo = null;
    target.wxLogo = null;
    target.bankCardLogo = null;
    target.alipayContent = null;
    target.wxContent = null;
    target.bankCardContent = null;
    target.firstLay = null;
    target.secondLay = null;
    target.thirdLay = null;
    target.fourLay = null;
    target.firstTitle = null;
    target.firstContent = null;
    target.secondContent = null;
    target.thirdContent = null;
    target.fourContent = null;

    // Each anonymous listener captures the target activity, so clearing the listeners stops these
    // views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    moreWithdrawalView.setOnClickListener(null);
    moreWithdrawalView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    alipayLayView.setOnClickListener(null);
    alipayLayView = null;
    wxLayView.setOnClickListener(null);
    wxLayView = null;
    bankCardLayView.setOnClickListener(null);
    bankCardLayView = null;
  }
}
