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

/**
 * Binds HomeFragment's view fields and click handlers to views found under source, and unbind()
 * undoes every binding. Each view that gets a listener is also kept in its own field so unbind()
 * can detach that listener later.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f08013e;

  private View view7f0802d8;

  private View view7f080358;

  private View view7f080152;

  private View view7f080147;

  private View view7f0801e5;

  private View view7f080167;

  private View view7f0801b9;

  private View view7f080340;

  private View view7f08019f;

  private View view7f0800f6;

  private View view7f0802cb;

  private View view7f080200;

  private View view7f080241;

  private View view7f08022a;

  /**
   * Every lookup here is required, so ButterKnife's Utils throws if an id is missing from source.
   * The layout must keep every id used below.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.everyDayGoodsThingRecyclerview = Utils.findRequiredViewAsType(source, R.id.every_day_goods_thing_recyclerview, "field 'everyDayGoodsThingRecyclerview'", RecyclerView.class);
    target.optimizationRecyclerview = Utils.findRequiredViewAsType(source, R.id.optimization_recyclerview, "field 'optimizationRecyclerview'", RecyclerView.class);
    target.likeRecyclerview = Utils.findRequiredViewAsType(source, R.id.like_recyclerview, "field 'likeRecyclerview'", RecyclerView.class);
    // A view with both a field and a handler is looked up once, cast for the field, kept for
    // unbinding, then given its listener. castView throws if the view is not of the stated class.
    view = Utils.findRequiredView(source, R.id.first_advertisement, "field 'firstAdvertisement' and method 'onViewClicked'");
    target.firstAdvertisement = Utils.castView(view, R.id.first_advertisement, "field 'firstAdvertisement'", RadiuImageView.class);
    view7f08013e = view;
    // DebouncingOnClickListener ignores a click that arrives before the previously handled one has
    // settled, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen views call the same target.onViewClicked, which must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_advertisement, "field 'secondAdvertisement' and method 'onViewClicked'");
    target.secondAdvertisement = Utils.castView(view, R.id.second_advertisement, "field 'secondAdvertisement'", RadiuImageView.class);
    view7f0802d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_advertisement, "field 'thirdAdvertisement' and method 'onViewClicked'");
    target.thirdAdvertisement = Utils.castView(view, R.id.third_advertisement, "field 'thirdAdvertisement'", RadiuImageView.class);
    view7f080358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_advertisement, "field 'fourAdvertisement' and method 'onViewClicked'");
    target.fourAdvertisement = Utils.castView(view, R.id.four_advertisement, "field 'fourAdvertisement'", RadiuImageView.class);
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_advertisement, "field 'fiveAdvertisement' and method 'onViewClicked'");
    target.fiveAdvertisement = Utils.castView(view, R.id.five_advertisement, "field 'fiveAdvertisement'", ImageView.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grab_red_envelope, "field 'grabRedEnvelope' and method 'onViewClicked'");
    target.grabRedEnvelope = Utils.castView(view, R.id.grab_red_envelope, "field 'grabRedEnvelope'", ImageView.class);
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only get a click handler and no field on target is assigned. They are
    // still kept so unbind() can detach them.
    view = Utils.findRequiredView(source, R.id.kang_pai, "method 'onViewClicked'");
    view7f0801b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center, "method 'onViewClicked'");
    view7f080340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_personal, "method 'onViewClicked'");
    view7f08019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crazy_subsidies, "method 'onViewClicked'");
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_lay, "method 'onViewClicked'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.optimization, "method 'onViewClicked'");
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_personal_special_zone, "method 'onViewClicked'");
    view7f08022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() throws. The target field is cleared before the work below, so this check
    // is what makes the guard hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the fragment holding no views once its view hierarchy is
    // gone.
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

    // Each listener captures target, so a listener left attached would keep the fragment reachable
    // from its view.
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f080340.setOnClickListener(null);
    view7f080340 = null;
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f08022a.setOnClickListener(null);
    view7f08022a = null;
  }
}
