/*
 * Binds FeedBackActivity's text field, counter and eight image views, and routes ten clickable
 * views to its shared onViewClicked. For the eight images a single required lookup serves twice:
 * castView stores it in the activity's field and the same view gets a debouncing click listener.
 * The back and submit views are bound for clicks only and never reach an activity field.
 * Construction binds everything once; unbind clears the fields and listeners and throws if it is
 * called again.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Private copies of the clicked views, kept so unbind can detach their listeners; the eight
   * image views are also held by the activity.
   */
  private View submitFeedView;

  private View questionFirstImgView;

  private View questionSecondImgView;

  private View questionThirdImgView;

  private View questionFourImgView;

  private View deleteFirstImgView;

  private View deleteSecondImgView;

  private View deleteThirdImgView;

  private View backView;

  private View deleteFourImgView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks up through the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Plain required lookups: binding fails with the quoted field name if the id is absent or the
    // view is not of the stated class.
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'feedContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    // The message names both the field and the method because this one view serves both; a missing
    // id reports both uses.
    view = Utils.findRequiredView(source, R.id.question_first_img, "field 'questionFirstImg' and method 'onViewClicked'");
    // castView checks the found view is an ImageView, so a wrong type fails here rather than on
    // later use in the activity.
    target.questionFirstImg = Utils.castView(view, R.id.question_first_img, "field 'questionFirstImg'", ImageView.class);
    questionFirstImgView = view;
    // Every listener forwards to the same method; which ids actually trigger an action is decided
    // by the switch in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_second_img, "field 'questionSecondImg' and method 'onViewClicked'");
    target.questionSecondImg = Utils.castView(view, R.id.question_second_img, "field 'questionSecondImg'", ImageView.class);
    questionSecondImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_third_img, "field 'questionThirdImg' and method 'onViewClicked'");
    target.questionThirdImg = Utils.castView(view, R.id.question_third_img, "field 'questionThirdImg'", ImageView.class);
    questionThirdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_four_img, "field 'questionFourImg' and method 'onViewClicked'");
    target.questionFourImg = Utils.castView(view, R.id.question_four_img, "field 'questionFourImg'", ImageView.class);
    questionFourImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_first_img, "field 'deleteFirstImg' and method 'onViewClicked'");
    target.deleteFirstImg = Utils.castView(view, R.id.delete_first_img, "field 'deleteFirstImg'", ImageView.class);
    deleteFirstImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_second_img, "field 'deleteSecondImg' and method 'onViewClicked'");
    target.deleteSecondImg = Utils.castView(view, R.id.delete_second_img, "field 'deleteSecondImg'", ImageView.class);
    deleteSecondImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_third_img, "field 'deleteThirdImg' and method 'onViewClicked'");
    target.deleteThirdImg = Utils.castView(view, R.id.delete_third_img, "field 'deleteThirdImg'", ImageView.class);
    deleteThirdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_four_img, "field 'deleteFourImg' and method 'onViewClicked'");
    target.deleteFourImg = Utils.castView(view, R.id.delete_four_img, "field 'deleteFourImg'", ImageView.class);
    deleteFourImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is bound for back or submit, only the click route.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_feed, "method 'onViewClicked'");
    submitFeedView = view;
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
    // The target is cleared before anything else, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these leaves the activity with no view references after unbinding.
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

    // The listeners capture the activity, so each one is removed before its view reference is
    // dropped.
    questionFirstImgView.setOnClickListener(null);
    questionFirstImgView = null;
    questionSecondImgView.setOnClickListener(null);
    questionSecondImgView = null;
    questionThirdImgView.setOnClickListener(null);
    questionThirdImgView = null;
    questionFourImgView.setOnClickListener(null);
    questionFourImgView = null;
    deleteFirstImgView.setOnClickListener(null);
    deleteFirstImgView = null;
    deleteSecondImgView.setOnClickListener(null);
    deleteSecondImgView = null;
    deleteThirdImgView.setOnClickListener(null);
    deleteThirdImgView = null;
    deleteFourImgView.setOnClickListener(null);
    deleteFourImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitFeedView.setOnClickListener(null);
    submitFeedView = null;
  }
}
