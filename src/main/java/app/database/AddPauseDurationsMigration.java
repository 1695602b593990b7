/*
 * Room migration that adds a nullable pauseDurations text column to alarms, then tells the
 * listener that the end version was reached.
 */
package app.database;

import android.content.Context;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddPauseDurationsMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final DatabaseVersion startVersion;
    private final DatabaseVersion endVersion;
    private final VersionListener migrationListener;

    public AddPauseDurationsMigration(Context context, DatabaseVersion startVersion, DatabaseVersion endVersion, VersionListener migrationListener) {
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // With neither DEFAULT nor NOT NULL, every existing alarm row reads back NULL for
        // pauseDurations.
        db.execSQL("ALTER TABLE alarms ADD COLUMN pauseDurations TEXT DEFAULT NULL");
        // The listener receives endVersion, the version the schema has after this step.
        migrationListener.accept(endVersion);
    }
}
