/*
 * Unbinder for PurchaseDialogActivity that keeps no fields. Its unbind reports the bindings as
 * already cleared on every call.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

import butterknife.internal.Utils;

public class PurchaseDialogActivity_ViewBinding implements Unbinder {

  public PurchaseDialogActivity_ViewBinding(PurchaseDialogActivity target, View source) {
    // Fails with this description when source has no mBackground view.
    Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
