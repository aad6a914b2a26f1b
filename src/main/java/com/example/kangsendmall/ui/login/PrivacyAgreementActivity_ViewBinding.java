/*
 * Binds the agreement TextView and gives the back button a debouncing listener that calls
 * onViewClicked. unbind clears the field and the listener, and throws if run twice.
 */
package com.example.kangsendmall.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {

    private PrivacyAgreementActivity target;

    /**
     * back is not an activity field, so its view is held here for unbind to detach.
     */
    private View backView;

    public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks agreement_content or if that view is not a
        // TextView.
        target.agreementContent = Utils.findRequiredViewAsType(source, R.id.agreement_content, "field 'agreementContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.agreementContent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
