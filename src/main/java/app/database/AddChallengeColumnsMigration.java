/*
 * Room migration that adds a JSON text column and a nullable challenge-type column to alarms, then
 * notifies the listener with the end version.
 */
package app.database;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddChallengeColumnsMigration extends androidx.room.migration.Migration {
    private final DatabaseVersion endVersionEnum;
    private final VersionListener migrationListener;

    public AddChallengeColumnsMigration(DatabaseVersion startVersionEnum, DatabaseVersion endVersionEnum, VersionListener migrationListener) {
        super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
        this.endVersionEnum = endVersionEnum;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // NOT NULL with DEFAULT '{}' gives each existing row an empty JSON object, so this column
        // never holds NULL.
        db.execSQL("ALTER TABLE alarms ADD COLUMN challengeEntityJson TEXT NOT NULL DEFAULT '{}'");
        // Nullable with no value set, so existing rows start without a challenge type.
        db.execSQL("ALTER TABLE alarms ADD COLUMN challengeType TEXT DEFAULT NULL");

        migrationListener.accept(endVersionEnum);
    }
}
