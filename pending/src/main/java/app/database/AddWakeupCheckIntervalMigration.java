package app.database;

import android.content.Context;

import app.alarm.async.AlarmVersion;
import app.alarm.async.VersionListener;

public final class AddWakeupCheckIntervalMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final AlarmVersion startVersion;
    private final AlarmVersion endVersion;
    private final VersionListener migrationListener;

    public AddWakeupCheckIntervalMigration(Context context, AlarmVersion startVersion, AlarmVersion endVersion, VersionListener migrationListener) {
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Existing alarms get -1. SQLite needs this default to add a NOT NULL column to a table
        // that already has rows.
        db.q("ALTER TABLE alarms ADD COLUMN wakeupCheckInterval INTEGER DEFAULT -1 NOT NULL");
        // Runs only after the ALTER succeeds, so a failed statement never reports the end version.
        migrationListener.accept(endVersion);
    }
}
