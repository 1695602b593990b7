/*
 * Blocking alarm store: lookup by id, which may yield null, enabled or all alarms, and writes.
 */
package repository

import app.achievements.model.Alarm

/**
 * The stored alarms. AsyncAlarmRepository runs these blocking calls off the main thread.
 */
interface AlarmRepository {
    fun getAlarm(id: Int): Alarm?

    fun getEnabledAlarms(): List<Alarm>

    fun getAllAlarms(): List<Alarm>

    fun addAlarm(alarm: Alarm)

    fun updateAlarm(alarm: Alarm)
}
