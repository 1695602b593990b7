/*
 * A dialog button listener that passes the dialog and the clicked button's index straight to
 * ErrorDialogFactory.dismissDialogHandler.
 */
package com.quanobex.moonworshipper.ui.purchase;

import android.content.DialogInterface;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ErrorDialogFactory.dismissDialogHandler(dialog, which);
   }
}
