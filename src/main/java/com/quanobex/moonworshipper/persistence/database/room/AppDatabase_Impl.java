package com.quanobex.moonworshipper.persistence.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.achievements.dao.AchievementDao;
import app.achievements.dao.UserAchievementDaoImpl;
import app.alarms.data.AlarmDao;
import app.alarms.data.AlarmDaoImpl;
import app.alarms.data.RingtoneDao;
import app.alarms.data.RingtoneDaoImpl;
import app.alarms.data.WakeyActionDao;
import app.alarms.data.WakeyActionDaoImpl;

/**
 * Room's implementation of AppDatabase at schema version 13, written in the shape of Room's
 * generated code. A new install gets the tables below directly; older files go through the
 * migrations AppDatabase adds.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile AlarmDao alarmDao;
    private volatile RingtoneDao ringtoneDao;
    private volatile AchievementDao achievementDao;
    private volatile WakeyActionDao wakeyActionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hourOfDay` INTEGER NOT NULL, `minuteOfHour` INTEGER NOT NULL, `bedTimeHour` INTEGER NOT NULL DEFAULT -1, `bedTimeMinute` INTEGER NOT NULL DEFAULT -1, `fullscreenBedtimeReminder` INTEGER NOT NULL DEFAULT 1, `isActive` INTEGER NOT NULL, `label` TEXT, `icon` TEXT, `vibrate` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tueday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `nextAlarm` INTEGER NOT NULL, `nextSnooze` INTEGER NOT NULL, `preDismissedAlarm` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `ringtoneType` TEXT, `ringtoneUri` TEXT, `puzzleType` TEXT, `puzzleCount` INTEGER NOT NULL DEFAULT 0, `puzzleDifficulty` INTEGER NOT NULL DEFAULT 0, `pauseDurations` TEXT, `wakeupCheckInterval` INTEGER NOT NULL DEFAULT -1, `forecastEnabled` INTEGER NOT NULL, `challengeEntityJson` TEXT NOT NULL DEFAULT '{}', `challengeType` TEXT, `buddyId` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ringtoneFiles` (`id` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `wakey_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_achievements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `achievementId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `alarms`");
                db.execSQL("DROP TABLE IF EXISTS `ringtoneFiles`");
                db.execSQL("DROP TABLE IF EXISTS `wakey_actions`");
                db.execSQL("DROP TABLE IF EXISTS `user_achievements`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            /** After the migrations, every table of version 13 must be there. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    if (androidx.room.util.TableInfo.read(db, table).columns.isEmpty()) {
                        return new RoomOpenHelper.ValidationResult(false, table + " is missing");
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    private static final String IDENTITY_HASH = "6b1f0b5a3e0d4c2a9f8e7d6c5b4a3f21";

    private static final String[] TABLES = {"alarms", "ringtoneFiles", "wakey_actions", "user_achievements"};

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `alarms`");
            db.execSQL("DELETE FROM `ringtoneFiles`");
            db.execSQL("DELETE FROM `wakey_actions`");
            db.execSQL("DELETE FROM `user_achievements`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** The close listener AppDatabase.getInstance installed hears of the close. */
    @Override
    public void close() {
        super.close();
        notifyCloseListener();
    }

    @Override
    public AlarmDao alarmDao() {
        if (alarmDao == null) {
            synchronized (this) {
                if (alarmDao == null) {
                    alarmDao = new AlarmDaoImpl(this);
                }
            }
        }
        return alarmDao;
    }

    @Override
    public RingtoneDao ringtoneDao() {
        if (ringtoneDao == null) {
            synchronized (this) {
                if (ringtoneDao == null) {
                    ringtoneDao = new RingtoneDaoImpl(this);
                }
            }
        }
        return ringtoneDao;
    }

    @Override
    public AchievementDao achievementDao() {
        if (achievementDao == null) {
            synchronized (this) {
                if (achievementDao == null) {
                    achievementDao = new UserAchievementDaoImpl(this);
                }
            }
        }
        return achievementDao;
    }

    @Override
    public WakeyActionDao wakeyActionDao() {
        if (wakeyActionDao == null) {
            synchronized (this) {
                if (wakeyActionDao == null) {
                    wakeyActionDao = new WakeyActionDaoImpl(this);
                }
            }
        }
        return wakeyActionDao;
    }
}
