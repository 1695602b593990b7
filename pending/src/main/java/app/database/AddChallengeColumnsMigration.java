package app.database;

import app.alarm.async.AlarmVersion;
import app.alarm.async.VersionListener;

public final class AddChallengeColumnsMigration extends androidx.room.migration.Migration {
    private final AlarmVersion endVersionEnum;
    private final VersionListener migrationListener;

    public AddChallengeColumnsMigration(AlarmVersion startVersionEnum, AlarmVersion endVersionEnum, VersionListener migrationListener) {
        super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
        this.endVersionEnum = endVersionEnum;
        this.migrationListener = migrationListener;
    }

    @Override
    public void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // SQLite requires a non-null default to add a NOT NULL column, so existing rows get '{}'.
        db.q("ALTER TABLE alarms ADD COLUMN challengeEntityJson TEXT NOT NULL DEFAULT '{}'");
        db.q("ALTER TABLE alarms ADD COLUMN challengeType TEXT DEFAULT NULL");

        // Reached only after both columns have been added.
        migrationListener.accept(endVersionEnum);
    }
}
