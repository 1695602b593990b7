/*
 * ButterKnife binding for PurchaseRingtonesActivity whose constructor looks up the required stars
 * view as an AnimatedStarsView and whose unbind throws IllegalStateException.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import android.view.View;
import com.quanobex.moonworshipper.R;

import butterknife.Unbinder;

import com.sofakingforever.stars.AnimatedStarsView;

import butterknife.internal.Utils;

public class PurchaseRingtonesActivity_ViewBinding implements Unbinder {
  public PurchaseRingtonesActivity_ViewBinding(PurchaseRingtonesActivity target, View source) {
    // findRequiredViewAsType throws if R.id.stars is missing or is not an AnimatedStarsView,
    // naming mStars in the message.
    AnimatedStarsView stars = (AnimatedStarsView) Utils.findRequiredViewAsType(source, R.id.stars, "field 'mStars'", AnimatedStarsView.class);
    // Constructing this binding always fails after the view lookup.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
