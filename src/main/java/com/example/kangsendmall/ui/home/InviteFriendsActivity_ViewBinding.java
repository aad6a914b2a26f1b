/*
 * Connects InviteFriendsActivity's views and click handlers to a root view and undoes the
 * connection in unbind. The constructor stores the banner and the center image in the activity's
 * fields and sends clicks on share_link_lay, back and share_poster through debouncing listeners to
 * onViewClicked. It keeps those three views so that unbind can later clear their listeners. unbind
 * may be called only once.
 */
package com.example.kangsendmall.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.zhouwei.mzbanner.MZBannerView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View shareLinkLayView;

  private View backView;

  private View sharePosterView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that error.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.mzbannerview, "field 'mzBannerView'", MZBannerView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_link_lay, "method 'onViewClicked'");
    shareLinkLayView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap opens one popup.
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
    view = Utils.findRequiredView(source, R.id.share_poster, "method 'onViewClicked'");
    sharePosterView = view;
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
    // A second call finds target already null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzBannerView = null;
    target.center = null;

    shareLinkLayView.setOnClickListener(null);
    shareLinkLayView = null;
    backView.setOnClickListener(null);
    backView = null;
    sharePosterView.setOnClickListener(null);
    sharePosterView = null;
  }
}
