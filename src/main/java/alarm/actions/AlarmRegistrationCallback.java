/*
 * Completion listener for alarm repository writes. Failures go to the error reporter. Success
 * sends the broadcast action.alarms_registration_complete through the app's LocalBroadcastManager,
 * so only receivers inside this app get it.
 */
package alarm.actions;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.alarm.async.AsyncAlarmRepository;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.App;

import reporting.ErrorReporter;

public final class AlarmRegistrationCallback implements AsyncAlarmRepository.CompletionListener {
    final App app;

    AlarmRegistrationCallback(App app) {
        this.app = app;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e,"e");
        ErrorReporter.report(e);
    }

    @Override
    public void onSuccess() {
        LocalBroadcastManager.getInstance(this.app).sendBroadcast(new Intent("action.alarms_registration_complete"));
    }
}
