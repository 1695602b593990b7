/*
 * Binds RateDialogActivity. The constructor fills the activity's three view fields from source and
 * wires the maybe-later, dismiss and rate-now views to their handlers through debouncing
 * listeners. Those three views are stored only so that unbind can detach their listeners. unbind
 * then nulls the activity fields and may run only once.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateDialogActivity_ViewBinding implements Unbinder {

  private RateDialogActivity target;

  private View maybeLaterView;

  private View dismissView;

  private View rateView;

  public RateDialogActivity_ViewBinding(final RateDialogActivity target, View source) {
    this.target = target;

    View view;
    // These fields get no listener, so only the views kept below need detaching in unbind.
    target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
    target.mCardView = Utils.findRequiredView(source, R.id.mCardView, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.mMoon, "field 'mMoon'");
    view = Utils.findRequiredView(source, R.id.mMaybeLater, "method 'onMaybeLater'");
    maybeLaterView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so
    // onMaybeLater runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaybeLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDismiss, "method 'onDismiss'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismiss();
      }
    });
    // This required lookup throws if the layout lacks the id, and the message names onRateClicked.
    view = Utils.findRequiredView(source, R.id.mRateNow, "method 'onRateClicked'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialogActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;

    maybeLaterView.setOnClickListener(null);
    maybeLaterView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
