/*
 * Connects MyMessageActivity to its layout. It fills four fields, the two indicator ImageViews and
 * the two RecyclerViews, and routes clicks from the system tab, profit tab and back views to
 * onViewClicked through debounced listeners. The one-argument constructor searches the activity's
 * decor view. Each clickable view is stored in a field so that unbind can remove its listener.
 * unbind clears the activity's fields and these listeners, and it may be called only once.
 */
package com.example.kangsendmall.ui.home.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * These three views are held only for unbind. The activity itself keeps no reference to them.
   */
  private View systemMessageView;

  private View profitMessageView;

  private View backView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The lookup starts from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view is not of the given class. The
    // string names the field in that error.
    target.systemStyle = Utils.findRequiredViewAsType(source, R.id.system_style, "field 'systemStyle'", ImageView.class);
    target.profitStyle = Utils.findRequiredViewAsType(source, R.id.profit_style, "field 'profitStyle'", ImageView.class);
    target.messageRecyclerview = Utils.findRequiredViewAsType(source, R.id.system_message_recyclerview, "field 'messageRecyclerview'", RecyclerView.class);
    target.profitMessageRecyclerview = Utils.findRequiredViewAsType(source, R.id.profit_message_recyclerview, "field 'profitMessageRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.system_message, "method 'onViewClicked'");
    systemMessageView = view;
    // All three listeners forward to the same onViewClicked, which tells them apart by view id.
    // The debounced listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_message, "method 'onViewClicked'");
    profitMessageView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null means the activity no longer refers to views from the layout.
    target.systemStyle = null;
    target.profitStyle = null;
    target.messageRecyclerview = null;
    target.profitMessageRecyclerview = null;

    // Each listener is removed before its field is cleared, so the views stop calling back into
    // the activity.
    systemMessageView.setOnClickListener(null);
    systemMessageView = null;
    profitMessageView.setOnClickListener(null);
    profitMessageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
