package app.database;

import app.alarm.async.AlarmVersion;
import app.alarm.async.VersionListener;

public final class AddBuddyIdMigration extends androidx.room.migration.Migration {
    private final AlarmVersion endVersionEnum;
    private final VersionListener migrationListener;

    public AddBuddyIdMigration(AlarmVersion startVersionEnum, AlarmVersion endVersionEnum, VersionListener migrationListener) {
        super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
        this.endVersionEnum = endVersionEnum;
        this.migrationListener = migrationListener;
    }

    @Override
    public void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The column is nullable, so every existing alarm gets NULL here.
        db.q("ALTER TABLE alarms ADD COLUMN buddyId TEXT DEFAULT NULL");
        // Runs only after the ALTER succeeds, so a failed statement never reports the end version.
        migrationListener.accept(endVersionEnum);
    }
}
