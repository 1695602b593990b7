/*
 * Dialog click listener bound to one SettingsFragment that forwards the fragment, the dialog and
 * the pressed button index to SettingsFragment.onFeedbackClicked.
 */
package app.settings2;

import android.content.DialogInterface;

public final class OwnedDialogClickHandler implements DialogInterface.OnClickListener {
    public final SettingsFragment owner;

    public OwnedDialogClickHandler(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsFragment.onFeedbackClicked(this.owner, dialogInterface, which);
    }
}
