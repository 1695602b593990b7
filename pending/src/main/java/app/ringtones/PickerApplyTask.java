/*
 * A Runnable that calls RingtonePickerActivity.initPagerAdapter on the activity captured at
 * construction whenever it is run.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class PickerApplyTask implements Runnable {

    public final RingtonePickerActivity activity;

    public PickerApplyTask(RingtonePickerActivity ringtonePickerActivity) {
        this.activity = ringtonePickerActivity;
    }

    @Override
    public final void run() {
        RingtonePickerActivity.initPagerAdapter(this.activity);
    }
}
