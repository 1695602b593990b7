/*
 * Dialog button listener that forwards each click, with its dialog and button index, to
 * LoginActivity.ActivityResultCoroutine.onDismissClick.
 */
package com.quanobex.moonworshipper.features.auth;

import android.content.DialogInterface;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginActivity.ActivityResultCoroutine.onDismissClick(dialog, which);
    }
}
