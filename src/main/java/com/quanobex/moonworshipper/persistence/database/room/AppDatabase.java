/*
 * Provides a single Room database named alarm-database, opened either in credential storage or in
 * device-protected storage. getInstance records the migration listener and close listener, decides
 * once per process whether device-protected storage is used, then returns the cached instance or
 * rebuilds it when the storage mode differs. Every build registers the same chain of migrations
 * from version 1 to 13. notifyCloseListener fires the stored listener at most once per
 * registration.
 */
package com.quanobex.moonworshipper.persistence.database.room;

import android.content.Context;
import android.os.Build;

import androidx.core.os.UserManagerCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quanobex.moonworshipper.App;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;
import app.alarm.async.VersionHistory;

import app.utils.DeviceContextProvider;

import app.database.DatabaseUtil;
import app.database.AddRingtoneMigration;
import app.database.AddPuzzleCountMigration;
import app.database.AddPuzzleTypeMigration;
import app.database.AddBedTimeMigration;
import app.database.AddPauseDurationsMigration;
import app.database.AddWakeupCheckIntervalMigration;
import app.database.CreateWakeyActionsMigration;
import app.database.AddIconMigration;
import app.database.AddFullscreenBedtimeReminderMigration;
import app.database.AddForecastEnabledMigration;
import app.database.AddChallengeColumnsMigration;
import app.database.AddBuddyIdMigration;

import app.prefs.store.DatabaseOnDeviceEntry;

import app.alarms.data.AlarmDao;
import app.alarms.data.RingtoneDao;
import app.alarms.data.WakeyActionDao;

import app.achievements.dao.AchievementDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Replaced on every getInstance call and passed to every migration, so it is set before
     * addMigrations can run.
     */
    private static VersionListener config;
    /**
     * Null until first resolved; after that it is never evaluated again in this process.
     */
    private static Boolean directBootAvailable;
    private static StorageMode currentMode;
    private static OnCloseListener closeListener = null;
    private static AppDatabase instance = null;

    public interface OnCloseListener {
        void onClosed();
    }

    enum StorageMode {
        User,
        DirectBoot
    }

    private static RoomDatabase.Builder addMigrations(Context context) {
        // Each migration covers one consecutive step, so a database at any version from 1 to 12 is
        // upgraded to 13 by chaining them; the first six also take a context.
        return createBuilder(context).addMigrations(new AddRingtoneMigration(context, DatabaseVersion.Version1, DatabaseVersion.Version2, config)).addMigrations(new AddPuzzleCountMigration(context, DatabaseVersion.Version2, DatabaseVersion.Version3, config)).addMigrations(new AddPuzzleTypeMigration(context, DatabaseVersion.Version3, DatabaseVersion.Version4, config)).addMigrations(new AddBedTimeMigration(context, DatabaseVersion.Version4, DatabaseVersion.Version5, config)).addMigrations(new AddPauseDurationsMigration(context, DatabaseVersion.Version5, DatabaseVersion.Version6, config)).addMigrations(new AddWakeupCheckIntervalMigration(context, DatabaseVersion.Version6, DatabaseVersion.Version7, config)).addMigrations(new CreateWakeyActionsMigration(DatabaseVersion.Version7, DatabaseVersion.Version8, config)).addMigrations(new AddIconMigration(DatabaseVersion.Version8, DatabaseVersion.Version9, config)).addMigrations(new AddFullscreenBedtimeReminderMigration(DatabaseVersion.Version9, DatabaseVersion.Version10, config)).addMigrations(new AddForecastEnabledMigration(DatabaseVersion.Version10, DatabaseVersion.Version11, config)).addMigrations(new AddChallengeColumnsMigration(DatabaseVersion.Version11, DatabaseVersion.Version12, config)).addMigrations(new AddBuddyIdMigration(DatabaseVersion.Version12, DatabaseVersion.Version13, config));
    }

    private static RoomDatabase.Builder createBuilder(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "alarm-database");
    }

    private static AppDatabase getDirectBootInstance(Context context) {
        // Rebuilds when nothing is cached or the cached instance was opened on user storage.
        if (instance == null || currentMode == StorageMode.User) {
            Context deviceContext = DeviceContextProvider.getDeviceProtectedContext(context);
            currentMode = StorageMode.DirectBoot;
            // Building with the device-protected context puts the database file in storage that is
            // readable before the user unlocks the device.
            instance = (AppDatabase) addMigrations(deviceContext).build();
        }
        return instance;
    }

    public static AppDatabase getInstance(Context context, VersionHistory versionHistory, OnCloseListener onCloseListener) {
        config = versionHistory.getVersionListener();
        closeListener = onCloseListener;
        // Must run first: directBootAvailable is unboxed on the next line and would throw if still
        // null, and every path through resolveDirectBoot sets it.
        resolveDirectBoot(context);
        if (directBootAvailable.booleanValue()) {
            return getDirectBootInstance(context);
        }
        return getUserInstance(context);
    }

    private static AppDatabase getUserInstance(Context context) {
        if (instance == null || currentMode == StorageMode.DirectBoot) {
            currentMode = StorageMode.User;
            instance = (AppDatabase) addMigrations(context).build();
        }
        return instance;
    }

    private static void resolveDirectBoot(Context context) {
        Boolean available;
        if (directBootAvailable == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // A stored flag from an earlier move means the database already lives in
            // device-protected storage.
            if (sdkInt >= Build.VERSION_CODES.N && App.getApp(context).devicePreferences.readBoolean(new DatabaseOnDeviceEntry())) {
                available = Boolean.TRUE;
            } else if (UserManagerCompat.isUserUnlocked(context)) {
                if (sdkInt >= Build.VERSION_CODES.N) {
                    DatabaseUtil.moveDatabase(context.createDeviceProtectedStorageContext(), context, "alarm-database");
                    Boolean moved = Boolean.TRUE;
                    App.getApp(context).devicePreferences.writePreference(new DatabaseOnDeviceEntry(moved));
                    directBootAvailable = moved;
                    return;
                }
                directBootAvailable = Boolean.FALSE;
                return;
            } else {
                // Still locked with no stored flag: credential storage can't be read yet to move
                // the file, so user storage is chosen for this process.
                available = Boolean.FALSE;
            }
            directBootAvailable = available;
        }
    }

    public static void resetInstance() {
        // Clears only the cached instance; the storage mode and direct-boot decision remain, so
        // the next getInstance builds again in the same mode.
        instance = null;
    }

    public abstract AlarmDao alarmDao();

    public abstract RingtoneDao ringtoneDao();

    public void notifyCloseListener() {
        // The listener is cleared after firing, so repeated close notifications call it only once
        // until getInstance stores a new one.
        OnCloseListener onCloseListener = closeListener;
        if (onCloseListener == null) {
            return;
        }
        onCloseListener.onClosed();
        closeListener = null;
    }

    public abstract AchievementDao achievementDao();

    public abstract WakeyActionDao wakeyActionDao();
}
