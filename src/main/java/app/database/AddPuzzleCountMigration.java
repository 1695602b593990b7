/*
 * Room migration that adds puzzleCount and puzzleDifficulty integer columns to alarms, both
 * defaulting to 0, then reports the end version.
 */
package app.database;

import android.content.Context;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddPuzzleCountMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final DatabaseVersion startVersion;
    private final DatabaseVersion endVersion;
    private final VersionListener migrationListener;

    public AddPuzzleCountMigration(Context context, DatabaseVersion startVersion, DatabaseVersion endVersion, VersionListener migrationListener) {
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Existing alarms get a count of 0; because AddPuzzleTypeMigration only updates rows where
        // puzzleCount > 0, those rows keep a NULL puzzleType.
        db.execSQL("ALTER TABLE alarms ADD COLUMN puzzleCount INTEGER DEFAULT 0 NOT NULL");
        // Difficulty also starts at 0 for every existing row.
        db.execSQL("ALTER TABLE alarms ADD COLUMN puzzleDifficulty INTEGER DEFAULT 0 NOT NULL");
        migrationListener.accept(endVersion);
    }
}
