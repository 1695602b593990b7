package app.database;

import app.alarm.async.AlarmVersion;
import app.alarm.async.VersionListener;

public final class AddIconMigration extends androidx.room.migration.Migration {
	private final AlarmVersion endVersionEnum;
	private final VersionListener migrationListener;

	public AddIconMigration(AlarmVersion startVersionEnum, AlarmVersion endVersionEnum, VersionListener migrationListener) {
		super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
		this.endVersionEnum = endVersionEnum;
		this.migrationListener = migrationListener;
	}

	@Override
	public void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
		// The column is nullable, so every existing alarm gets a NULL icon.
		db.q("ALTER TABLE alarms ADD COLUMN icon TEXT DEFAULT NULL");
		// Runs only after the ALTER succeeds.
		migrationListener.accept(endVersionEnum);
	}
}
