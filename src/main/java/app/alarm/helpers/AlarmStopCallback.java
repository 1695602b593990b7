/*
 * Settings listener bound to one AlarmService: every onSettingsChanged call passes that service to
 * the static AlarmService.reloadSettings, so the service reacts to each settings change.
 */
package app.alarm.helpers;

import app.settings.SettingsChangeListener;
import com.quanobex.moonworshipper.alarm.AlarmService;

public final class AlarmStopCallback implements SettingsChangeListener {
    public final AlarmService service;

    public AlarmStopCallback(AlarmService alarmService) {
        this.service = alarmService;
    }

    @Override
    public final void onSettingsChanged() {
        AlarmService.reloadSettings(this.service);
    }
}
