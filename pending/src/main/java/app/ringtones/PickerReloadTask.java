/*
 * A Runnable that calls RingtonePickerActivity.refreshAdapter on the activity captured at
 * construction whenever it is run.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class PickerReloadTask implements Runnable {

    public final RingtonePickerActivity activity;

    public PickerReloadTask(RingtonePickerActivity ringtonePickerActivity) {
        this.activity = ringtonePickerActivity;
    }

    @Override
    public final void run() {
        RingtonePickerActivity.refreshAdapter(this.activity);
    }
}
