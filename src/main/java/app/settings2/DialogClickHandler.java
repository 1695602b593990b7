/*
 * Stateless dialog click listener that passes the dialog and the pressed button index to
 * SettingsFragment.onDismissClicked.
 */
package app.settings2;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public DialogClickHandler() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsFragment.onDismissClicked(dialogInterface, which);
    }
}
