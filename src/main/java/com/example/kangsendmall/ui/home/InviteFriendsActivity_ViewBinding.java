package com.example.kangsendmall.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Binds the activity's annotated fields and click handler to views from the layout, and releases
 * them in unbind.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View view7f0802f8;

  private View view7f08006c;

  private View view7f0802f9;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.mzbannerview, "field 'mzBannerView'", MZBannerView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_link_lay, "method 'onViewClicked'");
    view7f0802f8 = view;
    // The debouncing listener ignores rapid repeat clicks on the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_poster, "method 'onViewClicked'");
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzBannerView = null;
    target.center = null;

    // Listeners are cleared so the views no longer hold the activity.
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
  }
}
