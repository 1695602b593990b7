package app.login;

import android.content.DialogInterface;

import com.quanobex.moonworshipper.features.auth.AuthDialogHelper;

/**
 * Neutral dialog button. It needs no context and goes straight to
 * AuthDialogHelper.onDismissClick.
 */
public final class AuthNeutralClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AuthDialogHelper.onDismissClick(dialog, which);
    }
}
