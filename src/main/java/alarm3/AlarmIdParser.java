/*
 * Extracts an alarm ID from an intent, preferring the numeric action string and falling back to
 * the "id" extra, and returns -1 for a null intent or missing extras.
 */
package alarm3;

import android.content.Intent;
import android.os.Bundle;

public final class AlarmIdParser {
    public static final AlarmIdParser INSTANCE = new AlarmIdParser();

    private AlarmIdParser() {}

    public static final int getAlarmId(Intent intent) {
        try {
            Integer alarmId;
            if (intent == null) return -1;

            // A non-numeric action makes parseInt throw, which the catch rewraps as a
            // RuntimeException; an extras bundle without "id" yields 0, not -1.
            if (intent.getAction() != null)
                alarmId = Integer.parseInt(intent.getAction());
            else {
                Bundle extras = intent.getExtras();
                alarmId = extras != null ? extras.getInt("id") : null;
            }
            if (alarmId != null) return alarmId.intValue();

            return -1;
        } catch (Exception e) {
            throw new RuntimeException("Alarm ID shouldn't be null", e);
        }
    }
}
