/*
 * Room migration that adds a forecastEnabled flag to alarms, taking its default from an experiment
 * flag read while the migration runs.
 */
package app.database;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;
import app.experiments.ExperimentFlags;

public final class AddForecastEnabledMigration extends androidx.room.migration.Migration {
    private final DatabaseVersion endVersionEnum;
    private final VersionListener migrationListener;

    public AddForecastEnabledMigration(DatabaseVersion startVersionEnum, DatabaseVersion endVersionEnum, VersionListener migrationListener) {
        super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
        this.endVersionEnum = endVersionEnum;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The flag is read once and written into the column default as 1 or 0. If it is enabled
        // during migrate, every existing row and each later insert without a value gets 1;
        // otherwise 0. Later flag changes leave this default as it is.
        db.execSQL(
            "ALTER TABLE alarms " +
            "ADD COLUMN forecastEnabled INTEGER NOT NULL DEFAULT " +
            (ExperimentFlags.INSTANCE.forecastDefault().isEnabled() ? 1 : 0)
        );
        migrationListener.accept(endVersionEnum);
    }
}
