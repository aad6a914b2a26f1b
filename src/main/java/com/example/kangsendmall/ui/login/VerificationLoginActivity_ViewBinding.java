/*
 * Binds VerificationLoginActivity to its layout. It fills the isAgree, getVerificationCode,
 * phoneCode and verificationCode fields by id. Clicks from five views (is_agree,
 * get_verification_code, close_login, login_lay and go_register) are sent to onViewClicked. The
 * five clickable views are held so that unbind can remove their listeners. After unbind, both the
 * activity's fields and this object's references are null.
 */
package com.example.kangsendmall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class VerificationLoginActivity_ViewBinding implements Unbinder {
  private VerificationLoginActivity target;

  private View isAgreeView;

  private View getVerificationCodeView;

  private View closeLoginView;

  private View loginLayView;

  private View goRegisterView;

  public VerificationLoginActivity_ViewBinding(VerificationLoginActivity target) {
    // Uses the decor view as the root, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationLoginActivity_ViewBinding(final VerificationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // is_agree is bound both as a field and for clicks. The cast fails at bind time if the layout
    // gives that id to a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.is_agree, "field 'isAgree' and method 'onViewClicked'");
    target.isAgree = Utils.castView(view, R.id.is_agree, "field 'isAgree'", ImageView.class);
    isAgreeView = view;
    // A debouncing listener ignores rapid repeat taps, so one fast double tap flips the agreement
    // toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two inputs have no click handler; they are only read in onViewClicked and goLogin.
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    // close_login, login_lay and go_register are click-only bindings with no activity field.
    view = Utils.findRequiredView(source, R.id.close_login, "method 'onViewClicked'");
    closeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_lay, "method 'onViewClicked'");
    loginLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register, "method 'onViewClicked'");
    goRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationLoginActivity target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means any code in the activity that runs after unbind sees null views.
    target.isAgree = null;
    target.getVerificationCode = null;
    target.phoneCode = null;
    target.verificationCode = null;

    // Each of the five listeners is detached, then its view reference is dropped.
    isAgreeView.setOnClickListener(null);
    isAgreeView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    closeLoginView.setOnClickListener(null);
    closeLoginView = null;
    loginLayView.setOnClickListener(null);
    loginLayView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
  }
}
