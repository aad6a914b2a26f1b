/*
 * Fills speciesRecycler from the inflated layout and nulls it again in unbind.
 */
package com.example.kangsendmall.ui.fragment.specieds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kangsendmall.R;

/**
 * Binds the article list. A layout lacking the id throws in the constructor.
 */
public class SpeciesDetailsFragment_ViewBinding implements Unbinder {
  private SpeciesDetailsFragment target;

  @UiThread
  public SpeciesDetailsFragment_ViewBinding(SpeciesDetailsFragment target, View source) {
    this.target = target;

    target.speciesRecycler = Utils.findRequiredViewAsType(source, R.id.species_recycler, "field 'speciesRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeciesDetailsFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's reference to the view.
    target.speciesRecycler = null;
  }
}
