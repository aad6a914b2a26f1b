/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor looks up each
 * view by id under a root view and writes the widget fields. It gives each of the nine clickable
 * views a listener that forwards to onViewClicked. unbind reverses this by clearing the activity's
 * fields and the listeners, and it may run only once per binding. The clickable views are kept in
 * their own fields because seven of them are not activity fields, yet their listeners still need
 * removing.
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

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private LoginActivity target;

    private View loginTitleView;
    private View isAgreeView;
    private View loginLayView;
    private View verificationCodeView;
    private View agreementContentView;
    private View registerView;
    private View goRegisterView;
    private View forgetPasswordView;
    private View closeLoginView;

    /**
     * Searches from the window's decor view, so the layout must already be inflated when this
     * runs.
     */
    public LoginActivity_ViewBinding(LoginActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent,
        // rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.login_title, "field 'loginTitle' and method 'onViewClicked'");
        // castView checks that the found view is a TextView, so a change of widget type in the
        // layout fails here at bind time.
        target.loginTitle = Utils.castView(view, R.id.login_title, "field 'loginTitle'", TextView.class);
        loginTitleView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // processed. A quick double tap on login_title therefore opens the register screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input fields and the QQ icon get no listener, so they are bound by type alone.
        target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.is_agree, "field 'isAgree' and method 'onViewClicked'");
        target.isAgree = Utils.castView(view, R.id.is_agree, "field 'isAgree'", ImageView.class);
        isAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.qqLogin = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
        // login_lay and the clickable views after it have no field in the activity. Each View is
        // kept here only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.login_lay, "method 'onViewClicked'");
        loginLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verification_code, "method 'onViewClicked'");
        verificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement_content, "method 'onViewClicked'");
        agreementContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_register, "method 'onViewClicked'");
        goRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
        forgetPasswordView = view;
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
        LoginActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.loginTitle = null;
        target.phoneCode = null;
        target.password = null;
        target.isAgree = null;
        target.qqLogin = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture the activity, so the views then no longer hold it through them.
        loginTitleView.setOnClickListener(null);
        loginTitleView = null;
        isAgreeView.setOnClickListener(null);
        isAgreeView = null;
        loginLayView.setOnClickListener(null);
        loginLayView = null;
        verificationCodeView.setOnClickListener(null);
        verificationCodeView = null;
        agreementContentView.setOnClickListener(null);
        agreementContentView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        goRegisterView.setOnClickListener(null);
        goRegisterView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        closeLoginView.setOnClickListener(null);
        closeLoginView = null;
    }
}
