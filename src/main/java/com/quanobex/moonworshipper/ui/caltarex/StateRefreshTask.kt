/*
 * The run method, called by a Timer, posts a StateRefreshRunnable to the activity's handler.
 * dispatch instead calls the activity's refreshState directly on the caller's thread.
 */
package com.quanobex.moonworshipper.ui.caltarex

import caltarex.listeners.StateRefreshRunnable
import java.util.TimerTask

class StateRefreshTask(private val activity: CaltarexActivity) : TimerTask() {

    companion object {
        @JvmStatic
        fun dispatch(activity: CaltarexActivity) {
            refreshState(activity)
        }

        private fun refreshState(activity: CaltarexActivity) {
            activity.refreshState()
        }
    }

    override fun run() {
        activity.handler.post(StateRefreshRunnable(activity))
    }
}
