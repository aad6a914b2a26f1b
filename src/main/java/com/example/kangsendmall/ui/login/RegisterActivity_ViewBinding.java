/*
 * Wires RegisterActivity's layout. The constructor finds each id under the root view, fills the
 * seven widget fields and attaches debouncing listeners to the five clickable views, all of which
 * forward to onViewClicked. unbind nulls the fields and detaches those listeners, and throws if
 * called a second time.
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

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and the null check in unbind relies on this.
     */
    private RegisterActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners. loginLay and closeLogin
     * exist only here, because the activity has no field for them.
     */
    private View loginView;
    private View isAgreeView;
    private View getVerificationCodeView;
    private View loginLayView;
    private View closeLoginView;

    public RegisterActivity_ViewBinding(RegisterActivity activity) {
        // Searches from the decor view, so the layout must be inflated before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // login is both a field and a click target, so one lookup feeds both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.is_agree, "field 'isAgree' and method 'onViewClicked'");
        target.isAgree = Utils.castView(view, R.id.is_agree, "field 'isAgree'", ImageView.class);
        isAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
        target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
        getVerificationCodeView = view;
        // Debouncing drops a second tap made while the first is still being handled, so a quick
        // double tap sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These inputs are only read by the activity, so they are bound by type with no listener.
        target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_lay, "method 'onViewClicked'");
        loginLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_login, "method 'onViewClicked'");
        closeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind reaches this throw because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.login = null;
        target.isAgree = null;
        target.getVerificationCode = null;
        target.phoneCode = null;
        target.verificationCode = null;
        target.password = null;
        target.invitationCode = null;

        // The listeners capture the activity, so removing them drops the views' hold on it.
        loginView.setOnClickListener(null);
        loginView = null;
        isAgreeView.setOnClickListener(null);
        isAgreeView = null;
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        loginLayView.setOnClickListener(null);
        loginLayView = null;
        closeLoginView.setOnClickListener(null);
        closeLoginView = null;
    }
}
