/*
 * Binds SkyClassRoomDetailsActivity's five view fields and routes clicks on back and the three
 * *_classroom views to its onViewClicked. unbind clears those fields and detaches the four
 * listeners, and it throws if it is called a second time.
 */
package com.example.kangsendmall.ui.fragment.specieds;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class SkyClassRoomDetailsActivity_ViewBinding implements Unbinder {
  private SkyClassRoomDetailsActivity target;

  private View backClick;
  private View newsClassroomClick;
  private View advancedClassroomClick;
  private View growUpClassroomClick;

  @UiThread
  public SkyClassRoomDetailsActivity_ViewBinding(SkyClassRoomDetailsActivity target) {
    // Using the window's decor view as the root makes the lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkyClassRoomDetailsActivity_ViewBinding(final SkyClassRoomDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class, and the
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", TextView.class);
    target.advanced = Utils.findRequiredViewAsType(source, R.id.advanced, "field 'advanced'", TextView.class);
    target.growUp = Utils.findRequiredViewAsType(source, R.id.grow_up, "field 'growUp'", TextView.class);
    target.classroomRecyclerview = Utils.findRequiredViewAsType(source, R.id.classroom_recyclerview, "field 'classroomRecyclerview'", RecyclerView.class);
    View view;
    // These four views are click targets only; no activity field is set, and the holder field
    // keeps the view so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    // The debounced listener suppresses rapid repeat clicks, and all four forward to the same
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_classroom, "method 'onViewClicked'");
    newsClassroomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_classroom, "method 'onViewClicked'");
    advancedClassroomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grow_up_classroom, "method 'onViewClicked'");
    growUpClassroomClick = view;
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
    SkyClassRoomDetailsActivity target = this.target;
    // this.target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.news = null;
    target.advanced = null;
    target.growUp = null;
    target.classroomRecyclerview = null;

    // The listeners capture target, so they are removed before the holders are nulled to stop the
    // views from keeping the activity reachable.
    backClick.setOnClickListener(null);
    backClick = null;
    newsClassroomClick.setOnClickListener(null);
    newsClassroomClick = null;
    advancedClassroomClick.setOnClickListener(null);
    advancedClassroomClick = null;
    growUpClassroomClick.setOnClickListener(null);
    growUpClassroomClick = null;
  }
}
