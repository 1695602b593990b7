package app.database;

import android.content.Context;

import app.alarm.async.AlarmVersion;
import app.alarm.async.VersionListener;

public final class AddPauseDurationsMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final AlarmVersion startVersion;
    private final AlarmVersion endVersion;
    private final VersionListener migrationListener;

    public AddPauseDurationsMigration(Context context, AlarmVersion startVersion, AlarmVersion endVersion, VersionListener migrationListener) {
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The column is nullable with a NULL default, so existing alarms get no pause durations.
        db.q("ALTER TABLE alarms ADD COLUMN pauseDurations TEXT DEFAULT NULL");
        // Runs only after the ALTER succeeds, so a failed statement never reports the end version.
        migrationListener.accept(endVersion);
    }
}
