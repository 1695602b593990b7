/*
 * Room migration that adds a wakeupCheckInterval integer column to alarms with -1 as its default,
 * then passes the end version to the listener.
 */
package app.database;

import android.content.Context;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddWakeupCheckIntervalMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final DatabaseVersion startVersion;
    private final DatabaseVersion endVersion;
    private final VersionListener migrationListener;

    public AddWakeupCheckIntervalMigration(Context context, DatabaseVersion startVersion, DatabaseVersion endVersion, VersionListener migrationListener) {
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // NOT NULL needs the DEFAULT for the ALTER to work on a non-empty table; every existing
        // alarm gets -1 here.
        db.execSQL("ALTER TABLE alarms ADD COLUMN wakeupCheckInterval INTEGER DEFAULT -1 NOT NULL");
        // Called only after the ALTER succeeds.
        migrationListener.accept(endVersion);
    }
}
