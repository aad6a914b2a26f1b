/*
 * Connects TransferActivity to its layout. The constructor looks up the friend list and the amount
 * field and stores them in the activity's fields. It then puts debounced listeners on the back and
 * submit views, and both call the activity's onViewClicked with the tapped view. The two click
 * views are kept so that unbind can detach their listeners, and unbind may run only once.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

/**
 * Binds the friend list and the amount field plus the back and submit clicks; unbind() undoes
 * this once.
 */
public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View backClick;

  private View transferSubmitClick;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // With no source view given, the lookups search the whole window from its decor view, so the
    // activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw instead of leaving the field
    // null.
    target.friendRecycler = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'friendRecycler'", RecyclerView.class);
    target.transferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'transferCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_submit, "method 'onViewClicked'");
    transferSubmitClick = view;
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
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails on the check above.
    this.target = null;

    target.friendRecycler = null;
    target.transferCount = null;

    backClick.setOnClickListener(null);
    backClick = null;
    transferSubmitClick.setOnClickListener(null);
    transferSubmitClick = null;
  }
}
