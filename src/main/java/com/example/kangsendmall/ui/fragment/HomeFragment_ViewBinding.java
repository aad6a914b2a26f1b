/*
 * Binds HomeFragment's views from a source view hierarchy, routes their clicks back to the
 * fragment, and undoes both in unbind. The constructor looks up each id in source and stores the
 * typed views in the fragment's fields. For fifteen of the views it also attaches a debouncing
 * click listener that forwards to target.onViewClicked, and it keeps those same View objects in
 * this class's own fields. unbind may run only once after construction: it nulls the fragment's
 * view fields, detaches every listener and drops the stored views, and a second call throws
 * IllegalStateException.
 */
package com.example.kangsendmall.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.RadiuImageView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-unbound marker.
   */
  private HomeFragment target;

  /**
   * One field per clickable view. They are held here because eight clickable views (kang_pai
   * through new_personal_special_zone) have no field on the fragment, and unbind needs a reference
   * to each to remove its listener.
   */
  private View firstAdvertisementView;

  private View secondAdvertisementView;

  private View thirdAdvertisementView;

  private View fourAdvertisementView;

  private View fiveAdvertisementView;

  private View messageView;

  private View grabRedEnvelopeView;

  private View kangPaiView;

  private View taskCenterView;

  private View invitationPersonalView;

  private View crazySubsidiesView;

  private View searchView;

  private View moreLayView;

  private View optimizationView;

  private View newPersonalSpecialZoneView;

  /**
   * Every lookup uses ButterKnife's required variants, which throw IllegalStateException with the
   * quoted description when the id is absent from source. A layout missing any of these ids
   * therefore fails here instead of later with a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable id; its value is copied into the matching field
    // before the next lookup overwrites it.
    View view;
    // These four views only get a typed field on the fragment; no listener is set and this class
    // keeps no reference to them.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.everyDayGoodsThingRecyclerview = Utils.findRequiredViewAsType(source, R.id.every_day_goods_thing_recyclerview, "field 'everyDayGoodsThingRecyclerview'", RecyclerView.class);
    target.optimizationRecyclerview = Utils.findRequiredViewAsType(source, R.id.optimization_recyclerview, "field 'optimizationRecyclerview'", RecyclerView.class);
    target.likeRecyclerview = Utils.findRequiredViewAsType(source, R.id.like_recyclerview, "field 'likeRecyclerview'", RecyclerView.class);
    // A clickable view with a fragment field is found once and then cast, so the same object ends
    // up both in the fragment and in firstAdvertisementView.
    view = Utils.findRequiredView(source, R.id.first_advertisement, "field 'firstAdvertisement' and method 'onViewClicked'");
    target.firstAdvertisement = Utils.castView(view, R.id.first_advertisement, "field 'firstAdvertisement'", RadiuImageView.class);
    firstAdvertisementView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has finished. doClick passes the clicked view so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the constructor's final target parameter, not this.target, so
        // clearing this.target in unbind does not stop it; only removing the listener there does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_advertisement, "field 'secondAdvertisement' and method 'onViewClicked'");
    target.secondAdvertisement = Utils.castView(view, R.id.second_advertisement, "field 'secondAdvertisement'", RadiuImageView.class);
    secondAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_advertisement, "field 'thirdAdvertisement' and method 'onViewClicked'");
    target.thirdAdvertisement = Utils.castView(view, R.id.third_advertisement, "field 'thirdAdvertisement'", RadiuImageView.class);
    thirdAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_advertisement, "field 'fourAdvertisement' and method 'onViewClicked'");
    target.fourAdvertisement = Utils.castView(view, R.id.four_advertisement, "field 'fourAdvertisement'", RadiuImageView.class);
    fourAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_advertisement, "field 'fiveAdvertisement' and method 'onViewClicked'");
    // Unlike the first four advertisements, this one is cast to plain ImageView. castView throws
    // IllegalStateException if the found view is not of the requested class, so the fragment field
    // type and the layout must agree.
    target.fiveAdvertisement = Utils.castView(view, R.id.five_advertisement, "field 'fiveAdvertisement'", ImageView.class);
    fiveAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grab_red_envelope, "field 'grabRedEnvelope' and method 'onViewClicked'");
    target.grabRedEnvelope = Utils.castView(view, R.id.grab_red_envelope, "field 'grabRedEnvelope'", ImageView.class);
    grabRedEnvelopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only: the description names the method alone and
    // nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.kang_pai, "method 'onViewClicked'");
    kangPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center, "method 'onViewClicked'");
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_personal, "method 'onViewClicked'");
    invitationPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crazy_subsidies, "method 'onViewClicked'");
    crazySubsidiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_lay, "method 'onViewClicked'");
    moreLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.optimization, "method 'onViewClicked'");
    optimizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_personal_special_zone, "method 'onViewClicked'");
    newPersonalSpecialZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the fields below be cleared while this.target is already
    // null, which is what makes a second unbind throw.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view hierarchy; fragment
    // code touching them after unbind sees null.
    target.bannerView = null;
    target.everyDayGoodsThingRecyclerview = null;
    target.optimizationRecyclerview = null;
    target.likeRecyclerview = null;
    target.firstAdvertisement = null;
    target.secondAdvertisement = null;
    target.thirdAdvertisement = null;
    target.fourAdvertisement = null;
    target.fiveAdvertisement = null;
    target.message = null;
    target.grabRedEnvelope = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment. These calls assume the constructor finished, because a field left null would
    // throw here.
    firstAdvertisementView.setOnClickListener(null);
    firstAdvertisementView = null;
    secondAdvertisementView.setOnClickListener(null);
    secondAdvertisementView = null;
    thirdAdvertisementView.setOnClickListener(null);
    thirdAdvertisementView = null;
    fourAdvertisementView.setOnClickListener(null);
    fourAdvertisementView = null;
    fiveAdvertisementView.setOnClickListener(null);
    fiveAdvertisementView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    grabRedEnvelopeView.setOnClickListener(null);
    grabRedEnvelopeView = null;
    kangPaiView.setOnClickListener(null);
    kangPaiView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    invitationPersonalView.setOnClickListener(null);
    invitationPersonalView = null;
    crazySubsidiesView.setOnClickListener(null);
    crazySubsidiesView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    moreLayView.setOnClickListener(null);
    moreLayView = null;
    optimizationView.setOnClickListener(null);
    optimizationView = null;
    newPersonalSpecialZoneView.setOnClickListener(null);
    newPersonalSpecialZoneView = null;
  }
}
