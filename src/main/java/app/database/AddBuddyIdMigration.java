/*
 * Room migration that adds a nullable buddyId text column to alarms, then passes the end version
 * to the listener.
 */
package app.database;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddBuddyIdMigration extends androidx.room.migration.Migration {
    private final DatabaseVersion endVersionEnum;
    private final VersionListener migrationListener;

    public AddBuddyIdMigration(DatabaseVersion startVersionEnum, DatabaseVersion endVersionEnum, VersionListener migrationListener) {
        // The start version is used only for the range handed to the superclass and is not stored.
        super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
        this.endVersionEnum = endVersionEnum;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Existing alarm rows get NULL as their buddyId.
        db.execSQL("ALTER TABLE alarms ADD COLUMN buddyId TEXT DEFAULT NULL");
        migrationListener.accept(endVersionEnum);
    }
}
