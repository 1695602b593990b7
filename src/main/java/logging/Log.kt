/*
 * A thin static facade over Timber; @JvmStatic lets Java callers write Log.d without going through
 * the object's instance.
 */
package logging

import timber.log.Timber

/**
 * The app's one log. Every line goes to the trees planted with [addTree] (for example the file
 * logger that app.logging.LogFileInitializer sets up); with no tree planted nothing is written.
 * A message with arguments is formatted with String.format.
 */
object Log {

    @JvmStatic
    fun addTree(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    /**
     * d, debug and log all log at the debug level, and i and info both log at the info level.
     */
    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun i(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

    @JvmStatic
    fun info(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

    @JvmStatic
    fun w(message: String, vararg args: Any?) {
        Timber.w(message, *args)
    }

    /**
     * Logs the throwable's stack trace at error level, with no message of its own.
     */
    @JvmStatic
    fun log(t: Throwable) {
        Timber.e(t)
    }

    /**
     * Unlike log(t), it adds a formatted message ahead of the stack trace.
     */
    @JvmStatic
    fun error(t: Throwable, message: String, vararg args: Any?) {
        Timber.e(t, message, *args)
    }
}
