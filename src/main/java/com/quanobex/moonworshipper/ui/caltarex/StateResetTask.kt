/*
 * Follows the same pattern for resets: run posts a StateResetRunnable to the activity's handler,
 * while dispatch calls the activity's resetState at once.
 */
package com.quanobex.moonworshipper.ui.caltarex

import caltarex.listeners.StateResetRunnable
import java.util.TimerTask

class StateResetTask(private val activity: CaltarexActivity) : TimerTask() {

    companion object {
        @JvmStatic
        fun dispatch(activity: CaltarexActivity) {
            resetState(activity)
        }

        private fun resetState(activity: CaltarexActivity) {
            activity.resetState()
        }
    }

    override fun run() {
        activity.handler.post(StateResetRunnable(activity))
    }
}
