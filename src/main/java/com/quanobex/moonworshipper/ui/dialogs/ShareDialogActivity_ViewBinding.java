/*
 * Binds ShareDialogActivity. The constructor copies the background, card and moon views into the
 * activity and hooks the maybe-later, dismiss and invite views to their handlers with debouncing
 * listeners. unbind nulls those fields, detaches the three listeners through the views it kept,
 * and throws if it is called again.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDialogActivity_ViewBinding implements Unbinder {

  private ShareDialogActivity target;

  private View maybeLaterView;

  private View dismissView;

  private View inviteView;

  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    this.target = target;

    View view;
    // These three are plain fields with no listeners, so unbind only needs to null them.
    target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
    target.mCardView = Utils.findRequiredView(source, R.id.mCardView, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.mMoon, "field 'mMoon'");
    view = Utils.findRequiredView(source, R.id.mMaybeLater, "method 'onMaybeLater'");
    maybeLaterView = view;
    // Repeat taps that arrive before the debouncing listener re-enables itself are dropped, so the
    // handler runs once per tap burst.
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
    // Required lookup: a layout without this id fails here, and the message names onInviteClicked.
    view = Utils.findRequiredView(source, R.id.mInvite, "method 'onInviteClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogActivity target = this.target;
    // After the first call target is null, so any further call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;

    maybeLaterView.setOnClickListener(null);
    maybeLaterView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
