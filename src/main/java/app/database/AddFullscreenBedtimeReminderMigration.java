/*
 * Room migration that adds a fullscreenBedtimeReminder integer flag to alarms and notifies the
 * listener with the end version.
 */
package app.database;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddFullscreenBedtimeReminderMigration extends androidx.room.migration.Migration {
	private final DatabaseVersion endVersionEnum;
	private final VersionListener migrationListener;

	public AddFullscreenBedtimeReminderMigration(DatabaseVersion startVersionEnum, DatabaseVersion endVersionEnum, VersionListener migrationListener) {
		super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
		this.endVersionEnum = endVersionEnum;
		this.migrationListener = migrationListener;
	}

	@Override
	public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
		// DEFAULT 1 turns the reminder on for every existing alarm; NOT NULL needs that default
		// for the ALTER to work on a non-empty table.
		db.execSQL("ALTER TABLE alarms ADD COLUMN fullscreenBedtimeReminder INTEGER NOT NULL DEFAULT 1");
		migrationListener.accept(endVersionEnum);
	}
}
