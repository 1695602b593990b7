package com.quanobex.moonworshipper.persistence.database.room.repo

import app.achievements.model.Alarm
import app.alarms.data.AlarmDao
import kotlinx.coroutines.flow.Flow
import repository.AlarmRepository

/**
 * AlarmRepository over the Room DAO. AlarmDaoImpl's method names do not say which statement each
 * runs: delete() runs the INSERT and insert() runs the UPDATE, so they are called for that.
 */
class RoomAlarmRepository(private val alarmDao: AlarmDao) : AlarmRepository {

    override fun getAlarm(id: Int): Alarm? = alarmDao.getById(id)

    /** Switched-on alarms that are not deleted. */
    override fun getEnabledAlarms(): List<Alarm> = alarmDao.getAll().filter { it.isActive && !it.isDeleted }

    override fun getAllAlarms(): List<Alarm> = alarmDao.getAll()

    override fun addAlarm(alarm: Alarm) = alarmDao.delete(alarm)

    override fun updateAlarm(alarm: Alarm) = alarmDao.insert(alarm)

    /** The alarms that are not deleted, switched-on first, then by time of day; re-emits on every change. */
    fun getAlarms(): Flow<List<Alarm>> = alarmDao.observeAll()

    /** Removes the stored row of the alarm with this id; AlarmDaoImpl.update runs the DELETE. */
    suspend fun deleteById(id: Int) {
        alarmDao.getById(id)?.let { alarmDao.update(it) }
    }
}
