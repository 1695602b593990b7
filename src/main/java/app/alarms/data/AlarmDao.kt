/*
 * Declares the alarm table operations: one-shot reads of all rows or by id, a Flow of the whole
 * list, and single or batch writes, two of them suspending.
 */
package app.alarms.data

import app.achievements.model.Alarm
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the `alarms` table. AlarmDaoImpl implements it; read there which statement each
 * method runs.
 */
interface AlarmDao {
    fun delete(alarm: Alarm)

    fun insert(alarm: Alarm)

    suspend fun clear(): MutableList<Alarm>

    suspend fun update(alarm: Alarm)

    fun getAll(): List<Alarm>

    fun getById(id: Int): Alarm?

    fun observeAll(): Flow<List<Alarm>>

    fun updateAll(vararg alarms: Alarm)
}
