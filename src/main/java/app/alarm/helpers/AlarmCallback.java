/*
 * Adapts the repository's load callback to AlarmService. The constructor captures the service, app
 * and string, and onAlarmLoaded forwards them in that order, followed by the alarm it receives, to
 * the static dismissAlarm.
 */
package app.alarm.helpers;

import app.achievements.model.Alarm;
import app.alarm.async.AsyncAlarmRepository;
import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.alarm.AlarmService;

/**
 * Holds the service, app and string until the async load finishes, then passes all of them with
 * the loaded alarm to dismissAlarm.
 */
public final class AlarmCallback implements AsyncAlarmRepository.AlarmCallback {
    public final AlarmService service;
    public final App app;
    public final String value;

    public AlarmCallback(AlarmService alarmService, App app, String str) {
        this.service = alarmService;
        this.app = app;
        this.value = str;
    }

    @Override
    public final void onAlarmLoaded(Alarm alarm) {
        AlarmService.dismissAlarm(this.service, this.app, this.value, alarm);
    }
}
