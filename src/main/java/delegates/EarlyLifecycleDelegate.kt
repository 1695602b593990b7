/*
 * Registers one FragmentLogger per activity on its support fragment manager and keeps it in a map
 * keyed by activity, so detach can find the same instance to unregister. Each callback writes one
 * line with the fragment's simple class name.
 */
package delegates

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.location.LocationActivity
import logging.Log
import java.util.WeakHashMap

/**
 * Writes the fragments a screen shows to the app log. It is attached before the screen is
 * created, so the fragments restored while it is created are logged too, and detached when the
 * screen is destroyed.
 */
class EarlyLifecycleDelegate private constructor() {

    private class FragmentLogger : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            Log.log("Fragment attached: ${f.javaClass.simpleName}")
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: android.view.View, savedInstanceState: Bundle?) {
            // Fires only for fragments that create a view, so a fragment without a view appears in
            // the log as attached and detached but never as shown.
            Log.log("Fragment shown: ${f.javaClass.simpleName}")
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            Log.log("Fragment detached: ${f.javaClass.simpleName}")
        }
    }

    companion object {
        /**
         * Weak keys mean the map itself does not keep an activity alive; the map is not
         * synchronized.
         */
        private val loggers = WeakHashMap<LocationActivity<*>, FragmentLogger>()

        fun attach(activity: LocationActivity<*>) {
            val logger = FragmentLogger()
            // Attaching the same activity twice replaces the map entry but leaves the first logger
            // registered, and detach removes only the second.
            loggers[activity] = logger
            // true also registers the logger for child fragment managers, so nested fragments are
            // logged too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(logger, true)
        }

        fun detach(activity: LocationActivity<*>) {
            // A detach without an attach, or a second detach, finds nothing and returns.
            val logger = loggers.remove(activity) ?: return
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(logger)
        }
    }
}
