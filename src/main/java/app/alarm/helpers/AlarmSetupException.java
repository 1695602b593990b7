/*
 * Checked exception carrying a message and a cause; both are checked non-null only after the
 * superclass constructor runs.
 */
package app.alarm.helpers;

public final class AlarmSetupException extends Exception {
    public AlarmSetupException(String str, Exception exc) {
        super(str, exc);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "cause");
    }
}
