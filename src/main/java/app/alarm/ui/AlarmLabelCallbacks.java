/*
 * Declares two no-argument callbacks, one to confirm and one to dismiss.
 */
package app.alarm.ui;

public interface AlarmLabelCallbacks {
    void onConfirm();

    void onDismiss();
}
