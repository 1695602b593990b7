/*
 * Runnable bound to one AlarmService; each run passes that service to the static
 * AlarmService.triggerAutoSnooze, so the call can be deferred.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.AlarmService;

public final class AlarmServiceRunnable implements Runnable {
    public final AlarmService service;

    public AlarmServiceRunnable(AlarmService alarmService) {
        this.service = alarmService;
    }

    @Override
    public final void run() {
        AlarmService.triggerAutoSnooze(this.service);
    }
}
