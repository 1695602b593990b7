package app.login;

import android.content.Context;
import android.content.DialogInterface;

import com.quanobex.moonworshipper.features.auth.AuthDialogHelper;

/**
 * Positive dialog button. Passes the stored context, the dialog and the button index to
 * AuthDialogHelper.onSubscribeClick.
 */
public final class AuthPositiveClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public AuthPositiveClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AuthDialogHelper.onSubscribeClick(context, dialog, which);
    }
}
