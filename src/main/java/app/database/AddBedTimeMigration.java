/*
 * Room migration that adds bedTimeHour and bedTimeMinute columns to the alarms table, then reports
 * the reached version to the listener. Room runs migrate when upgrading from startVersion's number
 * to endVersion's number.
 */
package app.database;

import android.content.Context;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddBedTimeMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final DatabaseVersion startVersion;
    private final DatabaseVersion endVersion;
    private final VersionListener migrationListener;

    public AddBedTimeMigration(Context context, DatabaseVersion startVersion, DatabaseVersion endVersion, VersionListener migrationListener) {
        // The migration range comes from each enum's getVersion, so both version arguments must be
        // non-null.
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // NOT NULL needs the DEFAULT so that existing rows can take a value; each existing alarm
        // gets -1 for hour and minute.
        db.execSQL("ALTER TABLE alarms ADD COLUMN bedTimeHour INTEGER DEFAULT -1 NOT NULL");
        db.execSQL("ALTER TABLE alarms ADD COLUMN bedTimeMinute INTEGER DEFAULT -1 NOT NULL");
        // Reached only after both ALTER statements succeed; if either throws, the listener is not
        // called.
        migrationListener.accept(endVersion);
    }
}
