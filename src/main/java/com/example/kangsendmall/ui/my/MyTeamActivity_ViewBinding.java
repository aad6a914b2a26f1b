/*
 * Attaches MyTeamActivity's seven view fields and routes clicks from four regions of the team
 * screen to the activity's single onViewClicked handler. Then it removes all of these links again
 * in unbind. The constructor looks up each required view by id under a source view and sets the
 * fields. It also gives the four clickable views debounced listeners that call back into the
 * target. unbind clears the target reference first, then the fields, then the listeners, so it can
 * run only once per binding. Both methods run on the UI thread, and the content layout must
 * already be in place before construction.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target
   * reference is gone.
   */
  private View directTeamLayView;

  private View indirectTeamLayView;

  private View backView;

  private View goSearchView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Defaults the source to the window's decor view, so every required id has to be present in
    // the layout that is already set. If one is absent, ButterKnife's required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails fast when the id is missing or its view is not of the named
    // class, so layout and field types must match.
    target.directBg = Utils.findRequiredViewAsType(source, R.id.direct_bg, "field 'directBg'", ImageView.class);
    target.indirectBg = Utils.findRequiredViewAsType(source, R.id.indirect_bg, "field 'indirectBg'", ImageView.class);
    target.teamRecycler = Utils.findRequiredViewAsType(source, R.id.team_recycler, "field 'teamRecycler'", RecyclerView.class);
    target.directCount = Utils.findRequiredViewAsType(source, R.id.direct_count, "field 'directCount'", TextView.class);
    target.directTitle = Utils.findRequiredViewAsType(source, R.id.direct_title, "field 'directTitle'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.isVisible = Utils.findRequiredViewAsType(source, R.id.is_visible, "field 'isVisible'", ImageView.class);
    // All four click targets share one handler, so MyTeamActivity.onViewClicked has to tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.direct_team_lay, "method 'onViewClicked'");
    directTeamLayView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indirect_team_lay, "method 'onViewClicked'");
    indirectTeamLayView = view;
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
    view = Utils.findRequiredView(source, R.id.go_search, "method 'onViewClicked'");
    goSearchView = view;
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
    MyTeamActivity target = this.target;
    // Reading the target and then nulling it makes unbind one-shot: a second call throws instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directBg = null;
    target.indirectBg = null;
    target.teamRecycler = null;
    target.directCount = null;
    target.directTitle = null;
    target.search = null;
    target.isVisible = null;

    // Listeners are removed before the references are dropped so that the views no longer call
    // back into a finished activity.
    directTeamLayView.setOnClickListener(null);
    directTeamLayView = null;
    indirectTeamLayView.setOnClickListener(null);
    indirectTeamLayView = null;
    backView.setOnClickListener(null);
    backView = null;
    goSearchView.setOnClickListener(null);
    goSearchView = null;
  }
}
