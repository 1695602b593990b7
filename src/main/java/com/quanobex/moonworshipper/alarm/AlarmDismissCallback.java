/*
 * Handles the result of an alarm dismiss operation started by AlarmService. A success logs the
 * dismissal and refreshes the alarm widget, using the service's base context and the action label
 * the callback was built with; an error goes to ErrorReporter.
 */
package com.quanobex.moonworshipper.alarm;

import logging.Log;
import reporting.ErrorReporter;
import app.widget.AlarmWidgetRefresher;
import app.callback.StatusListener;
import operations.AlarmOperation;

class AlarmDismissCallback implements AlarmOperation.Callback {
    final AlarmService service;
    final String action;

    AlarmDismissCallback(AlarmService service, String action) {
        this.service = service;
        this.action = action;
    }

    @Override
    public void onError(Exception databaseAccessException) {
        ErrorReporter.report(databaseAccessException);
    }

    public void onAlarmDismissed(StatusListener result) {
        Log.d("Alarm dismissed");
        AlarmWidgetRefresher.refresh(service.getBaseContext(), action);
    }

    @Override
    public void onSuccess(Object result) {
        onAlarmDismissed((StatusListener) result);
    }
}
