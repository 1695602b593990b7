/*
 * Logs a screen's lifecycle transitions by collecting its lifecycle state flow in a coroutine
 * launched on the given scope.
 */
package lifecyclehooks

import androidx.lifecycle.LifecycleCoroutineScope
import app.location.LocationActivity
import kotlinx.coroutines.launch
import logging.Log

/**
 * Writes each lifecycle state a screen reaches to the app log (the trail sent with the logs).
 * The collection runs in the screen's lifecycle scope, so it ends when the screen is destroyed.
 */
object LifecycleHooks {
    fun install(activity: LocationActivity<*>, scope: LifecycleCoroutineScope) {
        val name = activity.javaClass.simpleName
        scope.launch {
            // A state flow emits the current state at once and then each change; a repeat of the
            // same state is not emitted again.
            activity.lifecycle.currentStateFlow.collect { state ->
                Log.log("$name: $state")
            }
        }
    }
}
