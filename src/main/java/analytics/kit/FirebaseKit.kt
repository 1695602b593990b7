/*
 * Every event passes through toBundle, which turns the parameter map into a Bundle; screen views
 * add the name and go out as one fixed event.
 */
package analytics.kit

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends analytics to Firebase Analytics. A screen view is the screen_view event with the screen
 * name; values other than text, numbers and booleans are sent as their text.
 */
class FirebaseKit(context: Context) : AnalyticsKit {
    private val firebase = FirebaseAnalytics.getInstance(context)

    override fun logEvent(name: String, parameters: Map<String, Any>) {
        firebase.logEvent(name, toBundle(parameters))
    }

    override fun logScreen(name: String, parameters: Map<String, Any>) {
        val bundle = toBundle(parameters)
        // Added after the parameters, so a parameter under the same key is overwritten by the
        // screen name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun setProperties(properties: Map<String, String>) {
        for ((key, value) in properties) {
            // Each pair becomes a separate user-property call.
            firebase.setUserProperty(key, value)
        }
    }

    private fun toBundle(parameters: Map<String, Any>): Bundle {
        val bundle = Bundle()
        for ((key, value) in parameters) {
            // Ints widen to long and Floats to double, and booleans go as "true" or "false"; a
            // Long daysSinceInstall of 3 arrives as the long 3.
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
