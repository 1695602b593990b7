package app.sync

import com.quanobex.moonworshipper.persistence.database.room.AppDatabase

/**
 * Brings the alarm database file up to date: the changes still in its write-ahead log are written
 * into the file (a full checkpoint), so what the screen changed is in the file that widgets,
 * the boot receiver and a start before unlock open next. Runs off the main thread.
 */
class AlarmSyncState(private val database: AppDatabase) {

    fun sync() {
        database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
    }
}
