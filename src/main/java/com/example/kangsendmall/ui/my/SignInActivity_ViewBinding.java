/*
 * Binds SignInActivity's day counter text and its two recyclers into its fields and sends
 * debounced clicks on back to onViewClicked; all four ids are required under the root. unbind
 * nulls the fields, removes the listener, and throws if called twice.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which uses its null state to detect a repeated call.
   */
  private SignInActivity target;

  private View backView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    target.continuityDay = Utils.findRequiredViewAsType(source, R.id.continuity_day, "field 'continuityDay'", TextView.class);
    target.signRecycler = Utils.findRequiredViewAsType(source, R.id.sign_recycler, "field 'signRecycler'", RecyclerView.class);
    target.taskRecycler = Utils.findRequiredViewAsType(source, R.id.task_recycler, "field 'taskRecycler'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Stored only so unbind can remove the listener; the activity has no field for the back view.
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
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continuityDay = null;
    target.signRecycler = null;
    target.taskRecycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
