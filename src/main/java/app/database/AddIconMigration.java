/*
 * Room migration that adds a nullable icon text column to alarms, then reports the end version to
 * the listener.
 */
package app.database;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddIconMigration extends androidx.room.migration.Migration {
	private final DatabaseVersion endVersionEnum;
	private final VersionListener migrationListener;

	public AddIconMigration(DatabaseVersion startVersionEnum, DatabaseVersion endVersionEnum, VersionListener migrationListener) {
		super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
		this.endVersionEnum = endVersionEnum;
		this.migrationListener = migrationListener;
	}

	@Override
	public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
		// Existing alarms get NULL as their icon.
		db.execSQL("ALTER TABLE alarms ADD COLUMN icon TEXT DEFAULT NULL");
		// Runs only if the ALTER did not throw.
		migrationListener.accept(endVersionEnum);
	}
}
