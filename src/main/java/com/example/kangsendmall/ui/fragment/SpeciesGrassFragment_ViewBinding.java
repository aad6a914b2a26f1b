/*
 * Binds SpeciesGrassFragment's viewPagerGrass, tabLayout and speciesLay fields to views found by
 * id in source, throwing if any is missing or of the wrong class. unbind nulls the three fields
 * again and throws IllegalStateException if it is called a second time.
 */
package com.example.kangsendmall.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;
import com.google.android.material.tabs.TabLayout;

public class SpeciesGrassFragment_ViewBinding implements Unbinder {
  private SpeciesGrassFragment target;

  @UiThread
  public SpeciesGrassFragment_ViewBinding(SpeciesGrassFragment target, View source) {
    this.target = target;

    target.viewPagerGrass = Utils.findRequiredViewAsType(source, R.id.view_pager_grass, "field 'viewPagerGrass'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.speciesLay = Utils.findRequiredViewAsType(source, R.id.species_lay, "field 'speciesLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeciesGrassFragment target = this.target;
    // target is copied to a local and the field is cleared before the views are nulled, so this
    // null check also guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerGrass = null;
    target.tabLayout = null;
    target.speciesLay = null;
  }
}
