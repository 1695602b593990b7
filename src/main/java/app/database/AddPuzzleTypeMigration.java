/*
 * Room migration that adds a puzzleType text column to alarms and fills it in from puzzleCount,
 * then reports the end version. It reads the puzzleCount column that AddPuzzleCountMigration
 * creates, so in the upgrade chain it must run after that migration.
 */
package app.database;

import android.content.Context;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;

public final class AddPuzzleTypeMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final DatabaseVersion startVersion;
    private final DatabaseVersion endVersion;
    private final VersionListener migrationListener;

    public AddPuzzleTypeMigration(Context context, DatabaseVersion startVersion, DatabaseVersion endVersion, VersionListener migrationListener) {
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Added first so that the UPDATE below has a column to write into; rows it doesn't touch
        // keep NULL.
        db.execSQL("ALTER TABLE alarms ADD COLUMN puzzleType TEXT DEFAULT NULL");

        // Reads puzzleCount, so this needs that column to exist already. For example, a count of 3
        // gets 'math_to_dismiss', while a count of 0 stays NULL.
        db.execSQL(
            "UPDATE alarms SET puzzleType='math_to_dismiss' " +
            "WHERE puzzleCount > 0"
        );

        // Reached only after both the ALTER and the UPDATE succeed.
        migrationListener.accept(endVersion);
    }
}
