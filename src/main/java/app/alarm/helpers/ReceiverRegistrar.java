/*
 * Static pass-through to the flags-taking registerReceiver overload on an AlarmService, returning
 * its result: the matching sticky Intent, or null.
 */
package app.alarm.helpers;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.quanobex.moonworshipper.alarm.AlarmService;

public abstract class ReceiverRegistrar {
    public static Intent registerReceiver(AlarmService alarmService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return alarmService.registerReceiver(broadcastReceiver, intentFilter, i);
    }
}
