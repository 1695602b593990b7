/*
 * Wires the survey dialog's views to fields of the activity and sends the two buttons' clicks to
 * its onMaybeLater and onDismiss methods through debouncing listeners. The constructor needs the
 * inflated layout, since findRequiredView throws when an id is missing. unbind undoes every field
 * assignment and listener and may be called only once.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;

/**
 * Binds the survey dialog's fields and its two buttons, in the form of the other dialogs'
 * bindings.
 */
public class SurveyDialogActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; null marks a binding that was already released.
   */
  private SurveyDialogActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View maybeLaterView;

  private View dismissView;

  public SurveyDialogActivity_ViewBinding(final SurveyDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
    target.mCardView = Utils.findRequiredView(source, R.id.mCardView, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.mMoon, "field 'mMoon'");
    view = Utils.findRequiredView(source, R.id.mMaybeLater, "method 'onMaybeLater'");
    maybeLaterView = view;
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
  }

  @Override
  public void unbind() {
    SurveyDialogActivity target = this.target;
    // A second unbind fails here instead of touching fields and views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;

    maybeLaterView.setOnClickListener(null);
    maybeLaterView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
