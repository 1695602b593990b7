@file:JvmName("ErrorReports")

package app.crash

import reporting.ErrorReporter

/** Hands the throwable to the app's error reporter (log and Crashlytics non-fatal). */
fun Throwable.report() = ErrorReporter.report(this)
