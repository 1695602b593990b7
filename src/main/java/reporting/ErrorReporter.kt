/*
 * All three throwable entry points end in report, so each call logs and records the throwable
 * exactly once. JvmStatic lets Java call these as static methods.
 */
package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Log

/**
 * The app's one error reporter: a reported throwable is written to the log and recorded as a
 * non-fatal in Crashlytics; a message becomes a Crashlytics log line (breadcrumb).
 */
object ErrorReporter {

    @JvmStatic
    fun report(t: Throwable) {
        Log.error(t, "Reported: %s", t.toString())
        FirebaseCrashlytics.getInstance().recordException(t)
    }

    @JvmStatic
    fun log(t: Throwable) {
        report(t)
    }

    @JvmStatic
    fun logException(t: Throwable) {
        report(t)
    }

    @JvmStatic
    fun log(message: String) {
        // Message only; nothing is recorded as a non-fatal.
        Log.d(message)
        FirebaseCrashlytics.getInstance().log(message)
    }
}
