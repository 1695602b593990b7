/*
 * Declares the two suspending wake-action queries: insert adds one row, and the range read returns
 * the rows that fall within a caller-given window.
 */
package app.alarms.data

import app.achievements.model.WakeAction

/**
 * Room access to the `wakey_actions` table. WakeyActionDaoImpl implements it.
 */
interface WakeyActionDao {
    suspend fun insert(wakeAction: WakeAction)

    /**
     * The actions whose timestamp lies between the two bounds, both included, oldest first.
     */
    suspend fun getBetweenTimestamps(startTimestamp: Long, endTimestamp: Long): List<WakeAction>
}
