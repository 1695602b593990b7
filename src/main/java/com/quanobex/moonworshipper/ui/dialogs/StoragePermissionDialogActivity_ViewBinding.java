/*
 * Connects StoragePermissionDialogActivity to its layout. The constructor resolves each required
 * view from source, stores them in the activity's fields and makes the background, no and yes
 * views call onCancel, onNo and onYes. Those three views are kept so unbind can remove their
 * listeners after nulling the activity fields. unbind can succeed only once.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoragePermissionDialogActivity_ViewBinding implements Unbinder {

  private StoragePermissionDialogActivity target;

  private View backgroundView;

  private View noView;

  private View yesView;

  public StoragePermissionDialogActivity_ViewBinding(
      final StoragePermissionDialogActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the mBackground field and the onCancel click, and it throws with
    // this description when the id is missing.
    view = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground' and method 'onCancel'");
    target.mBackground = view;
    backgroundView = view;
    // The debouncing listener ignores taps that come before it re-enables itself, which keeps a
    // double tap from finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.mCardView, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.mMoon, "field 'mMoon'");
    // Typed lookups also verify the widget class and fail if the layout holds another type under
    // these ids.
    target.mMoonBase = Utils.findRequiredViewAsType(source, R.id.mMoonBase, "field 'mMoonBase'", ImageView.class);
    target.mGif = Utils.findRequiredViewAsType(source, R.id.mGif, "field 'mGif'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.mNo, "method 'onNo'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.mYes, "method 'onYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
  }

  @Override
  public void unbind() {
    StoragePermissionDialogActivity target = this.target;
    // Clearing target right after this check makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;
    target.mMoonBase = null;
    target.mGif = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
