/*
 * Runs alarm registration as a foreground service. startRegistration launches it, onStartCommand
 * posts the registration notification and asynchronously lists enabled alarms, and the loaded list
 * goes to AlarmSorter. When completeRegistration is called, the service sends a local completion
 * broadcast and stops, after which onDestroy shows the purchase reminder. onCreate and
 * onStartCommand both call startForeground with the same id, so repeated starts update one
 * notification.
 */
package com.quanobex.moonworshipper.alarm.register;

import app.notification.PurchaseNotifier;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanobex.moonworshipper.App;

import java.util.List;

import app.alarm.async.AsyncAlarmRepository;

import app.utils.AppProvider;
import app.utils.NotificationPermission;

import app.alarm.helpers.ServiceStarter;

import logging.Log;

import sorting.AlarmSorter;

import app.notification.RegistrationNotifier;

import reporting.ErrorReporter;

import app.callbacks.RegistrationCompleteListener;

/**
 * Foreground service that loads the enabled alarms, passes them to AlarmSorter together with a
 * RegistrationCompleteListener, and stops itself once completeRegistration is called.
 */
public class AlarmRegisterService extends Service {

    /**
     * Static bridge to the private sendCompletionAndStop, so code outside the class can end a
     * registration run.
     */
    public static void completeRegistration(AlarmRegisterService service) {
        service.sendCompletionAndStop();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AlarmRegisterService.class);
    }

    public static void startRegistration(Context context, String location) {
        Log logger = Log.INSTANCE;
        logger.d("AlarmRegisterService onRegisterNextAlarm");
        App app = App.getApp(context);
        // From API 26 the service must be started as a foreground service. It is started only when
        // notification permission is granted; otherwise the call is just logged and no
        // registration runs. A start failure is reported with the caller's location rather than
        // thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (NotificationPermission.hasNotificationPermission(app)) {
                try {
                    ServiceStarter.startForegroundService(context, createIntent(context));
                    logger.d("startForegroundService called");
                } catch (Exception e) {
                    logger.d("startForegroundService Failed");
                    ErrorReporter.report(new Exception("Could not start registration service from " + location, e));
                }
            } else {
                logger.d("No ForegroundService Permission");
            }
        } else {
            logger.d("startService()");
            // Below API 26 a plain startService is used, with no permission check.
            context.startService(createIntent(context));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.INSTANCE.d("AlarmRegisterService onCreate");
        Notification notification = RegistrationNotifier.buildRegistrationNotification(getApplicationContext());
        // Going to the foreground right in onCreate keeps within the time the system allows after
        // startForegroundService; -200 is the notification id shared with onStartCommand.
        startForeground(
                -200,
                notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        PurchaseNotifier.showPurchaseReminder(this);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Log.INSTANCE.d("AlarmRegisterService onStartCommand");
        startForeground(
                -200,
                RegistrationNotifier.buildRegistrationNotification(getApplicationContext()));

        loadAlarms();

        // START_REDELIVER_INTENT asks the system to restart the service with the same intent if it
        // is killed before stopping, so registration is attempted again.
        return Service.START_REDELIVER_INTENT;
    }

    private void loadAlarms() {
        App app = App.getApp(getBaseContext());
        app.alarmRepositoryWrapper.listEnabledAlarms(new AsyncAlarmRepository.AlarmListCallback() {
            @Override
            public void onAlarmsLoaded(List alarms) {
                registerAlarms(alarms);
            }
        });
    }

    private void registerAlarms(final List alarms) {
        // Handing this service to the listener is how the sorter's completion gets back to
        // completeRegistration and stops the service.
        AlarmSorter sorter = new AlarmSorter(getBaseContext(), alarms, new RegistrationCompleteListener(this));
        sorter.sort(true);
    }

    private void sendCompletionAndStop() {
        Intent intent = new Intent("action.alarms_registration_complete");
        // The broadcast is sent before stopSelf, so local receivers hear of completion while the
        // service shuts down.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        stopSelf();
    }
}
