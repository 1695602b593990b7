/*
 * Room migration that creates two tables, wakey_actions and user_achievements, each with an
 * autoincrement id, then reports the end version. It alters no existing table.
 */
package app.database;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class CreateWakeyActionsMigration extends androidx.room.migration.Migration {
	private final DatabaseVersion endVersionEnum;
	private final VersionListener migrationListener;

	public CreateWakeyActionsMigration(DatabaseVersion startVersionEnum, DatabaseVersion endVersionEnum, VersionListener migrationListener) {
		super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
		this.endVersionEnum = endVersionEnum;
		this.migrationListener = migrationListener;
	}

	@Override
	public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
		// IF NOT EXISTS makes this step do nothing when the table already exists, so running it
		// again does not fail.
		db.execSQL(
			"CREATE TABLE IF NOT EXISTS `wakey_actions` (" +
			"`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
			"`actionType` TEXT NOT NULL," +
			"`timestamp` INTEGER NOT NULL);"
		);

		// isSynced and isAcknowledged are INTEGER NOT NULL with no default, so every insert must
		// supply them.
		db.execSQL(
			"CREATE TABLE IF NOT EXISTS user_achievements " +
			"(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
			"achievementId INTEGER NOT NULL," +
			"timestamp INTEGER NOT NULL," +
			"isSynced INTEGER NOT NULL," +
			"isAcknowledged INTEGER NOT NULL);"
		);

		// Reached only after both CREATE statements succeed.
		migrationListener.accept(endVersionEnum);
	}
}
