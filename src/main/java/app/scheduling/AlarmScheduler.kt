/*
 * Holds no state. rescheduleAll only starts the registration service with a fixed label naming
 * this caller, and returns without waiting for it.
 */
package app.scheduling

import android.content.Context
import com.quanobex.moonworshipper.alarm.register.AlarmRegisterService

/**
 * Registers every enabled alarm again after a change that moves their next ring times (switching
 * one on, pause dates set or cleared), through the registration service.
 */
object AlarmScheduler {

    @JvmStatic
    fun rescheduleAll(context: Context) {
        AlarmRegisterService.startRegistration(context, "AlarmScheduler:rescheduleAll")
    }
}
