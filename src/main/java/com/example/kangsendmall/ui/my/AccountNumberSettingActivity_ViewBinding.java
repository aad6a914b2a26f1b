/*
 * Connects AccountNumberSettingActivity to its layout. The constructor looks up nine display views
 * into the activity's fields. It also gives ten row views click listeners that all forward to
 * onViewClicked, which then switches on the view id. unbind undoes both steps: it clears the
 * fields and listeners and drops the activity, so a second call throws.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class AccountNumberSettingActivity_ViewBinding implements Unbinder {
  private AccountNumberSettingActivity target;

  private View sexLayView;
  private View birthdayLayView;
  private View backView;
  private View privacyAgreementView;
  private View accountCancellationView;
  private View loginOutView;
  private View realNameLayView;
  private View nickLayView;
  private View userHeaderLayView;
  private View personalSignatureLayView;

  public AccountNumberSettingActivity_ViewBinding(AccountNumberSettingActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AccountNumberSettingActivity_ViewBinding(final AccountNumberSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has a different class. The
    // string names the field in that error.
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.birthdayContent = Utils.findRequiredViewAsType(source, R.id.birthday_content, "field 'birthdayContent'", TextView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", ImageView.class);
    target.levelContent = Utils.findRequiredViewAsType(source, R.id.level_content, "field 'levelContent'", TextView.class);
    target.nickContent = Utils.findRequiredViewAsType(source, R.id.nick_content, "field 'nickContent'", TextView.class);
    target.sexContent = Utils.findRequiredViewAsType(source, R.id.sex_content, "field 'sexContent'", TextView.class);
    target.personalSignatureContent = Utils.findRequiredViewAsType(source, R.id.personal_signature_content, "field 'personalSignatureContent'", TextView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    // Each row view is kept in a field so unbind can remove its listener later.
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a quick double tap opens a single popup.
    view = Utils.findRequiredView(source, R.id.sex_lay, "method 'onViewClicked'");
    sexLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which gives onViewClicked the id it switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_lay, "method 'onViewClicked'");
    birthdayLayView = view;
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
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'onViewClicked'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_cancellation, "method 'onViewClicked'");
    accountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClicked'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_lay, "method 'onViewClicked'");
    realNameLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_lay, "method 'onViewClicked'");
    nickLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_header_lay, "method 'onViewClicked'");
    userHeaderLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_signature_lay, "method 'onViewClicked'");
    personalSignatureLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountNumberSettingActivity target = this.target;
    // target being null marks bindings already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields. Any later code in the activity that reads them gets null.
    target.userLevel = null;
    target.birthdayContent = null;
    target.userHeader = null;
    target.levelContent = null;
    target.nickContent = null;
    target.sexContent = null;
    target.personalSignatureContent = null;
    target.myPhone = null;
    target.realName = null;

    // Each listener is removed before the row reference is dropped, so the views no longer call
    // back into the activity.
    sexLayView.setOnClickListener(null);
    sexLayView = null;
    birthdayLayView.setOnClickListener(null);
    birthdayLayView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    accountCancellationView.setOnClickListener(null);
    accountCancellationView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    realNameLayView.setOnClickListener(null);
    realNameLayView = null;
    nickLayView.setOnClickListener(null);
    nickLayView = null;
    userHeaderLayView.setOnClickListener(null);
    userHeaderLayView = null;
    personalSignatureLayView.setOnClickListener(null);
    personalSignatureLayView = null;
  }
}
