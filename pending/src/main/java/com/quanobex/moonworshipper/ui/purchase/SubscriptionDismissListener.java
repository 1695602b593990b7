/*
 * A dismiss listener that keeps the SubscriptionActivity given at construction and, when the
 * dialog closes, passes both to ErrorDialogFactory.finishOnDismissHandler.
 */
package com.quanobex.moonworshipper.ui.purchase;

import android.content.DialogInterface;

public final class SubscriptionDismissListener implements DialogInterface.OnDismissListener {
   public final SubscriptionActivity activity;

   public SubscriptionDismissListener(SubscriptionActivity activity) {
      this.activity=activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      ErrorDialogFactory.finishOnDismissHandler(this.activity, dialog);
   }
}
