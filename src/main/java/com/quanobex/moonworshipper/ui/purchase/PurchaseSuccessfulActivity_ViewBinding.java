/*
 * A ButterKnife binding that looks up the moon view and the continue button in source. It stores
 * the moon view in the activity and routes clicks on the button to onContinue through a debouncing
 * listener. unbind undoes this.
 */
package com.quanobex.moonworshipper.ui.purchase;

import android.view.View;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

public class PurchaseSuccessfulActivity_ViewBinding implements Unbinder {
  private PurchaseSuccessfulActivity target;

  private View continueView;

  public PurchaseSuccessfulActivity_ViewBinding(PurchaseSuccessfulActivity target, View source) {
    this.target = target;

    target.mMoon = butterknife.internal.Utils.findRequiredView(source, R.id.moon, "field 'mMoon'");
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.continueButton, "method 'onContinue'");
    continueView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseSuccessfulActivity target = this.target;
    // Since target is set to null on the first unbind, any second unbind throws here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoon = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
