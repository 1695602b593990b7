/*
 * Checks that AppDatabase upgrades database files written by older schema versions. Each test
 * writes an old-format file at the app's path with plain SQLiteDatabase and sets its user version.
 * It then opens the database through AppDatabase.getInstance, whose migrations bring the schema up
 * to 13. Results are read back with raw queries and through the DAO. The cached instance is reset
 * first, so the open reaches the new file and not a database left by an earlier test.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseMigrationTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Writes the database file as an older version left it, before the app opens it. */
    private fun oldDatabaseFile(write: (SQLiteDatabase) -> Unit) {
        // Without dropping the cached instance, getInstance would return a database already open
        // at the current version and no migration would run.
        AppDatabase.resetInstance()
        // Device-protected storage is where the file must sit for the app's open to find and
        // migrate it.
        val file = app.createDeviceProtectedStorageContext().getDatabasePath("alarm-database")
        file.parentFile!!.mkdirs()
        // use closes the connection after [write], so the tables and user version are on disk
        // before Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use(write)
    }

    @Test
    fun version10FileIsMigratedTo13KeepingItsAlarms() {
        oldDatabaseFile { db ->
            db.execSQL("CREATE TABLE alarms (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, hourOfDay INTEGER NOT NULL, minuteOfHour INTEGER NOT NULL, bedTimeHour INTEGER NOT NULL DEFAULT -1, bedTimeMinute INTEGER NOT NULL DEFAULT -1, fullscreenBedtimeReminder INTEGER NOT NULL DEFAULT 1, isActive INTEGER NOT NULL, label TEXT, icon TEXT, vibrate INTEGER NOT NULL, sunday INTEGER NOT NULL, monday INTEGER NOT NULL, tueday INTEGER NOT NULL, wednesday INTEGER NOT NULL, thursday INTEGER NOT NULL, friday INTEGER NOT NULL, saturday INTEGER NOT NULL, nextAlarm INTEGER NOT NULL, nextSnooze INTEGER NOT NULL, preDismissedAlarm INTEGER NOT NULL, deleted INTEGER NOT NULL, ringtoneType TEXT, ringtoneUri TEXT, puzzleType TEXT, puzzleCount INTEGER NOT NULL DEFAULT 0, puzzleDifficulty INTEGER NOT NULL DEFAULT 0, pauseDurations TEXT, wakeupCheckInterval INTEGER NOT NULL DEFAULT -1)")
            db.execSQL("CREATE TABLE ringtoneFiles (id INTEGER NOT NULL, uri TEXT, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE wakey_actions (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, actionType TEXT NOT NULL, timestamp INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE user_achievements (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, achievementId INTEGER NOT NULL, timestamp INTEGER NOT NULL, isSynced INTEGER NOT NULL, isAcknowledged INTEGER NOT NULL)")
            // One alarm, id 7, at 06:30 Monday to Friday (sunday and saturday are 0); its other
            // columns take the table defaults.
            db.execSQL("INSERT INTO alarms (id, hourOfDay, minuteOfHour, isActive, vibrate, sunday, monday, tueday, wednesday, thursday, friday, saturday, nextAlarm, nextSnooze, preDismissedAlarm, deleted) VALUES (7, 6, 30, 1, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0)")
            // Room compares this user version with its own to choose migrations: 10 selects the
            // steps from 10 up to 13.
            db.version = 10
        }

        val database = AppDatabase.getInstance(app, app.syncHelper) {}
        // Opening the writable database is what runs the migration, since Room opens the file
        // lazily.
        val db = database.openHelper.writableDatabase
        assertEquals(13, db.version)
        // Existing rows must get the new columns' defaults: forecastEnabled 1, challengeEntityJson
        // "{}", buddyId null.
        db.query("SELECT forecastEnabled, challengeEntityJson, buddyId FROM alarms WHERE id = 7").use {
            assertTrue(it.moveToFirst())
            assertEquals(1, it.getInt(0))
            assertEquals("{}", it.getString(1))
            assertNull(it.getString(2))
        }
        // The DAO is called on a separate thread because Room by default rejects queries on the
        // main thread, which is where Robolectric runs the test.
        val alarm = Executors.newSingleThreadExecutor().submit(Callable { database.alarmDao().getById(7)!! }).get()
        assertEquals(6, alarm.hour)
        assertTrue(alarm.isMonday && !alarm.isSunday)
        // The migrated open is also expected to leave versions recorded in the app's syncHelper.
        assertTrue(app.syncHelper.hasVersions())
    }

    /** Alarms that had math puzzles before puzzle types existed keep them as the math type; the others get none. */
    @Test
    fun version3FileGivesTheMathTypeToAlarmsWithPuzzles() {
        oldDatabaseFile { db ->
            db.execSQL("CREATE TABLE alarms (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, hourOfDay INTEGER NOT NULL, minuteOfHour INTEGER NOT NULL, isActive INTEGER NOT NULL, label TEXT, vibrate INTEGER NOT NULL, sunday INTEGER NOT NULL, monday INTEGER NOT NULL, tueday INTEGER NOT NULL, wednesday INTEGER NOT NULL, thursday INTEGER NOT NULL, friday INTEGER NOT NULL, saturday INTEGER NOT NULL, nextAlarm INTEGER NOT NULL, nextSnooze INTEGER NOT NULL, preDismissedAlarm INTEGER NOT NULL, deleted INTEGER NOT NULL, ringtoneType TEXT, ringtoneUri TEXT, puzzleCount INTEGER DEFAULT 0 NOT NULL, puzzleDifficulty INTEGER DEFAULT 0 NOT NULL)")
            db.execSQL("CREATE TABLE ringtoneFiles (id INTEGER NOT NULL, uri TEXT, PRIMARY KEY(id))")
            // Alarm 1 has 3 puzzles and alarm 2 has none; the version 3 table has no puzzleType
            // column yet.
            for ((id, puzzles) in listOf(1 to 3, 2 to 0)) {
                db.execSQL("INSERT INTO alarms (id, hourOfDay, minuteOfHour, isActive, vibrate, sunday, monday, tueday, wednesday, thursday, friday, saturday, nextAlarm, nextSnooze, preDismissedAlarm, deleted, puzzleCount) VALUES ($id, 6, 30, 1, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, $puzzles)")
            }
            db.version = 3
        }

        val db = AppDatabase.getInstance(app, app.syncHelper) {}.openHelper.writableDatabase
        // Ordered by id, so the first row is alarm 1 (3 puzzles, the math type expected) and the
        // second is alarm 2 (0 puzzles, null expected).
        db.query("SELECT puzzleType FROM alarms ORDER BY id").use {
            assertTrue(it.moveToNext())
            assertEquals("math_to_dismiss", it.getString(0))
            assertTrue(it.moveToNext())
            assertNull(it.getString(0))
        }
    }
}
