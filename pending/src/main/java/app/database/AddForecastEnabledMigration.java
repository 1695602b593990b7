package app.database;

import app.alarm.async.AlarmVersion;
import app.alarm.async.VersionListener;
import app.experiments.ExperimentFlags;

public final class AddForecastEnabledMigration extends androidx.room.migration.Migration {
    private final AlarmVersion endVersionEnum;
    private final VersionListener migrationListener;

    public AddForecastEnabledMigration(AlarmVersion startVersionEnum, AlarmVersion endVersionEnum, VersionListener migrationListener) {
        super(startVersionEnum.getVersion(), endVersionEnum.getVersion());
        this.endVersionEnum = endVersionEnum;
        this.migrationListener = migrationListener;
    }

    @Override
    public void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.q(
            "ALTER TABLE alarms " +
            "ADD COLUMN forecastEnabled INTEGER NOT NULL DEFAULT " +
            (ExperimentFlags.INSTANCE.forecastDefault().isEnabled() ? 1 : 0)
        );
        // Runs only after the ALTER succeeds, so a failed statement never reports the end version.
        migrationListener.accept(endVersionEnum);
    }
}
