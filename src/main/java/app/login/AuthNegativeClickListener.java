package app.login;

import android.content.Context;
import android.content.DialogInterface;

import com.quanobex.moonworshipper.features.auth.AuthDialogHelper;

/**
 * Negative dialog button. Passes the stored context, the dialog and the button index to
 * AuthDialogHelper.onLoginClick.
 */
public final class AuthNegativeClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public AuthNegativeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AuthDialogHelper.onLoginClick(context, dialog, which);
    }
}
