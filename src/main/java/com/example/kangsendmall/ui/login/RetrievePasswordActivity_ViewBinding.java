/*
 * Connects RetrievePasswordActivity to its layout. It looks up the three EditText fields and the
 * get-code TextView by id and stores them in the activity's fields. Clicks on the get-code, close
 * and submit views are routed to onViewClicked. The clickable views are kept so that unbind can
 * detach their listeners, and unbind may run only once per instance.
 */
package com.example.kangsendmall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View getVerificationCodeView;

  private View closeView;

  private View submitLayView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity content.
   */
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or has another type. A
    // layout mismatch therefore fails at bind time rather than at first use.
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // close and submit_lay are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_lay, "method 'onViewClicked'");
    submitLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields; any later use of them in the activity sees null.
    target.phoneCode = null;
    target.verificationCode = null;
    target.password = null;
    target.getVerificationCode = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    submitLayView.setOnClickListener(null);
    submitLayView = null;
  }
}
