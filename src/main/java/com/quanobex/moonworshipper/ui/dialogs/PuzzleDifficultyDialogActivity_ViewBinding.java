/*
 * Looks up each view the dialog needs within source, assigns it to the activity's fields and fails
 * if any view is missing or has the wrong type. It wires the background to onDismiss and the set
 * and remove buttons to onSet and onRemove through debouncing click listeners. The three clickable
 * views are kept so unbind can detach their listeners after clearing the fields. A second unbind
 * throws.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;

public class PuzzleDifficultyDialogActivity_ViewBinding implements Unbinder {
  private PuzzleDifficultyDialogActivity target;

  private View removeButtonView;

  private View setButtonView;

  private View backgroundView;

  public PuzzleDifficultyDialogActivity_ViewBinding(final PuzzleDifficultyDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // The background is both a bound field and a click target, so it is kept here as well as in
    // the activity.
    view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onDismiss'");
    target.mBackground = view;
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismiss();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.card, "field 'mCardView'");
    target.mQuestionsPicker = Utils.findRequiredViewAsType(source, R.id.spinner_questions, "field 'mQuestionsPicker'", NumberPicker.class);
    target.mDifficultySeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_difficulty, "field 'mDifficultySeekBar'", AppCompatSeekBar.class);
    // The set and remove buttons are not fields of the activity. Only this object holds them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onSet'");
    setButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onRemove'");
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemove();
      }
    });
  }

  @Override
  public void unbind() {
    PuzzleDifficultyDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mBackground = null;
    target.mCardView = null;
    target.mQuestionsPicker = null;
    target.mDifficultySeekBar = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    setButtonView.setOnClickListener(null);
    setButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
