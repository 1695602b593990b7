/*
 * Connects NotificationPermissionDialogActivity to its inflated layout. The constructor looks up
 * every required view in source, writes the activity's view fields and attaches click listeners
 * that call onCancel, onNo and onYes. The three clicked views are kept so that unbind can detach
 * their listeners. unbind also nulls the activity's fields and may run only once per binding.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationPermissionDialogActivity_ViewBinding implements Unbinder {

  private NotificationPermissionDialogActivity target;

  private View backgroundView;

  private View noView;

  private View yesView;

  public NotificationPermissionDialogActivity_ViewBinding(
      final NotificationPermissionDialogActivity target, View source) {
    this.target = target;

    View view;
    // The background is both a field and a click target, so a single lookup serves both.
    // findRequiredView throws with the quoted description if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground' and method 'onCancel'");
    target.mBackground = view;
    backgroundView = view;
    // The debouncing listener passes the first tap to doClick and drops taps that arrive before it
    // re-enables itself, so a double tap does not call onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.mCardView, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.mMoon, "field 'mMoon'");
    // Typed lookups also check the view's class and fail if the layout puts a different widget
    // under these ids.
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
    NotificationPermissionDialogActivity target = this.target;
    // target is nulled on the next line, so a second call reaches this throw instead of touching
    // views that were already released.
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
