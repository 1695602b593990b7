/*
 * Updates the hour text of a PlayerScreenBinding to the current time in the activity's clock
 * format. The run method does not touch views itself: it posts a ClockTickRunnable to the
 * activity's handler.
 */
package com.quanobex.moonworshipper.ui.caltarex

import app.utils.DateFormatter
import app.binding.PlayerScreenBinding
import caltarex.listeners.ClockTickRunnable
import java.util.TimerTask

class ClockTickTask(private val activity: CaltarexActivity) : TimerTask() {

    companion object {

        @JvmStatic
        fun updateClock(activity: CaltarexActivity) {
            updateClockText(activity)
        }

        private fun updateClockText(activity: CaltarexActivity) {
            // The !! throws if binding is null, and the cast throws if the binding is of another
            // type.
            val binding = activity.binding!! as PlayerScreenBinding
            binding.hourText.text = DateFormatter.formatTime(System.currentTimeMillis(), activity.clockFormat())
        }

    }

    override fun run() {
        activity.handler.post(ClockTickRunnable(activity))
    }

}
