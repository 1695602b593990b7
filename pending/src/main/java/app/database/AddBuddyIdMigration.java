package app.database;

import app.alarm.async.AlarmVersion;
import app.alarm.async.VersionListener;

public final class AddBuddyIdMigration extends W2.b_2 {
    private final AlarmVersion endVersionEnum;
    private final VersionListener migrationListener;

    public AddBuddyIdMigration(AlarmVersion startVersionEnum, AlarmVersion endVersionEnum, VersionListener migrationListener) {
        super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
        this.endVersionEnum = endVersionEnum;
        this.migrationListener = migrationListener;
    }

    @Override
    public void a(Z2.g_2 db) {
        // The column is nullable, so every existing alarm gets NULL here.
        db.q("ALTER TABLE alarms ADD COLUMN buddyId TEXT DEFAULT NULL");
        // Runs only after the ALTER succeeds, so a failed statement never reports the end version.
        migrationListener.accept(endVersionEnum);
    }
}
