package com.quanobex.moonworshipper.ui.caltarex

import java.util.TimerTask

class StateResetTask(private val activity: CaltarexActivity) : TimerTask() {

    companion object {
        fun dispatch(activity: CaltarexActivity) {
            resetState(activity)
        }

        private fun resetState(activity: CaltarexActivity) {
            activity.resetState()
        }
    }

    override fun run() {
        // Posted so resetState runs on the handler's thread instead of the Timer thread.
        activity.handler.post { dispatch(activity) }
    }
}
