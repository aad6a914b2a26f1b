/*
 * Connects MessageDetailsActivity to its views. The one-argument constructor searches the window's
 * decor view. The other constructor looks up the three TextViews by id into the activity's fields
 * and gives the back view a debounced listener that calls onViewClicked. unbind undoes this by
 * clearing the fields and the listener.
 */
package com.example.kangsendmall.ui.home.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  /**
   * The back view is kept so that unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.createAt = Utils.findRequiredViewAsType(source, R.id.create_at, "field 'createAt'", TextView.class);

    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);

    // findRequiredView throws if the id is absent, and the description string names the method in
    // that error.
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
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.createAt = null;
    target.messageContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
