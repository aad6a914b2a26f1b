/*
 * Finds the fragment's views by id, stores them in its fields, and sends clicks on a set of
 * entries to one handler. The constructor must run once the layout is inflated; unbind() then
 * clears each field and listener. CLICK_IDS and clickViews are parallel arrays: index i of one
 * matches index i of the other, and unbind walks clickViews in that same order.
 */
package com.example.kangsendmall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

/**
 * Binds MyFragment's views and sends every entry of fragment_my to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Adding an entry here is enough to route its clicks to onViewClicked; the fragment tells them
   * apart by view id.
   */
  private static final int[] CLICK_IDS = {R.id.setting, R.id.invitation_friends_top, R.id.my_message,
      R.id.sign_in, R.id.vip_home, R.id.copy, R.id.unlocking, R.id.kang_pai, R.id.ranking, R.id.order_title,
      R.id.to_be_paid_lay, R.id.to_be_delivered_lay, R.id.to_be_received_lay, R.id.to_be_finish_lay,
      R.id.my_wallet, R.id.my_pai, R.id.my_profit, R.id.my_team, R.id.address_manager, R.id.invite_friends,
      R.id.feed_back};

  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private MyFragment target;

  /**
   * Sized from CLICK_IDS, so the two arrays always have the same length.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a changed layout fails here at bind time.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", ImageView.class);
    target.systemMessage = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'systemMessage'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.secondPaiTitle = Utils.findRequiredViewAsType(source, R.id.second_pai_title, "field 'secondPaiTitle'", TextView.class);
    target.paiTitle = Utils.findRequiredViewAsType(source, R.id.pai_title, "field 'paiTitle'", TextView.class);
    target.disparity = Utils.findRequiredViewAsType(source, R.id.disparity, "field 'disparity'", TextView.class);
    target.secondNewTitle = Utils.findRequiredViewAsType(source, R.id.second_new_title, "field 'secondNewTitle'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
    target.likeRecyclerview = Utils.findRequiredViewAsType(source, R.id.like_recyclerview, "field 'likeRecyclerview'", RecyclerView.class);
    target.pledge = Utils.findRequiredViewAsType(source, R.id.pledge, "field 'pledge'", TextView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // findRequiredView also throws on a missing id, so every id in CLICK_IDS must exist in the
      // layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // The debouncing listener drops rapid repeat taps, so a double tap does not run the handler
      // twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the instance counts as unbound from here
    // on.
    this.target = null;

    target.userName = null;
    target.userId = null;
    target.invitationCode = null;
    target.userHeader = null;
    target.systemMessage = null;
    target.progressBar = null;
    target.secondPaiTitle = null;
    target.paiTitle = null;
    target.disparity = null;
    target.secondNewTitle = null;
    target.integral = null;
    target.vipTitle = null;
    target.likeRecyclerview = null;
    target.pledge = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Detaching the listeners stops the views from holding a reference to the fragment.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
