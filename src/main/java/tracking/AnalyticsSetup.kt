/*
 * Builds one DeveloperEntry from the started app and passes it to app.analytics.setProperty;
 * nothing else is set.
 */
package tracking

import app.prefs.entries.DeveloperEntry
import com.quanobex.moonworshipper.App

/**
 * Sets the user properties that are known once the app has started: whether the device has the
 * developer options on.
 */
object AnalyticsSetup {

    @JvmStatic
    fun install(app: App) {
        app.analytics.setProperty(DeveloperEntry(app))
    }
}
