package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

/**
 * Connects the feedback screen's views to the activity's fields and sends ten clickable views to
 * its onViewClicked. unbind undoes both.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f090057;

  private View view7f0902f9;

  private View view7f0902fb;

  private View view7f0902fa;

  private View view7f090253;

  private View view7f090256;

  private View view7f090255;

  private View view7f090254;

  private View view7f0903fa;

  private View view7f090257;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or a view of the wrong class throws while binding, so
    // no field is left null.
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'feedContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    // The image and delete views are both a field and a click target. One required lookup serves
    // both uses: castView checks the type, and the same instance is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.question_first_img, "field 'questionFirstImg' and method 'onViewClicked'");
    target.questionFirstImg = Utils.castView(view, R.id.question_first_img, "field 'questionFirstImg'", ImageView.class);
    view7f0902f9 = view;
    // After one click is handled, further clicks are ignored until the next main-thread frame, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, and the activity tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_second_img, "field 'questionSecondImg' and method 'onViewClicked'");
    target.questionSecondImg = Utils.castView(view, R.id.question_second_img, "field 'questionSecondImg'", ImageView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_third_img, "field 'questionThirdImg' and method 'onViewClicked'");
    target.questionThirdImg = Utils.castView(view, R.id.question_third_img, "field 'questionThirdImg'", ImageView.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_four_img, "field 'questionFourImg' and method 'onViewClicked'");
    target.questionFourImg = Utils.castView(view, R.id.question_four_img, "field 'questionFourImg'", ImageView.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_first_img, "field 'deleteFirstImg' and method 'onViewClicked'");
    target.deleteFirstImg = Utils.castView(view, R.id.delete_first_img, "field 'deleteFirstImg'", ImageView.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_second_img, "field 'deleteSecondImg' and method 'onViewClicked'");
    target.deleteSecondImg = Utils.castView(view, R.id.delete_second_img, "field 'deleteSecondImg'", ImageView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_third_img, "field 'deleteThirdImg' and method 'onViewClicked'");
    target.deleteThirdImg = Utils.castView(view, R.id.delete_third_img, "field 'deleteThirdImg'", ImageView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_four_img, "field 'deleteFourImg' and method 'onViewClicked'");
    target.deleteFourImg = Utils.castView(view, R.id.delete_four_img, "field 'deleteFourImg'", ImageView.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and submit_feed are click-only. No activity field refers to them, so only this object
    // holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_feed, "method 'onViewClicked'");
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before anything else
    // happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared on the activity first. Listeners are then removed through this object's
    // own references, which stay valid after the activity's fields are nulled.
    target.feedContent = null;
    target.contentCount = null;
    target.questionFirstImg = null;
    target.questionSecondImg = null;
    target.questionThirdImg = null;
    target.questionFourImg = null;
    target.deleteFirstImg = null;
    target.deleteSecondImg = null;
    target.deleteThirdImg = null;
    target.deleteFourImg = null;

    // Removing the listeners drops the anonymous classes that hold target, so a view that outlives
    // the activity does not keep it reachable.
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
  }
}
