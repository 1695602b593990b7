/*
 * Room migration that adds a ringtoneType column to alarms, creates a ringtoneFiles table of id
 * and uri, marks alarms that have a ringtoneUri as 'device', reports the end version and then
 * posts a notification about the ringtone picker. The SQL runs first and the notification last, so
 * a failing statement stops the method before either the listener or the notification.
 */
package app.database;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.alarm.async.DatabaseVersion;
import app.alarm.async.VersionListener;
import app.notification.RingtonePickerNotifier;

import com.quanobex.moonworshipper.R;

public final class AddRingtoneMigration extends androidx.room.migration.Migration {
    private final Context context;
    private final DatabaseVersion startVersion;
    private final DatabaseVersion endVersion;
    private final VersionListener migrationListener;

    public AddRingtoneMigration(Context context, DatabaseVersion startVersion, DatabaseVersion endVersion, VersionListener migrationListener) {
        super(startVersion.getVersion(), endVersion.getVersion());
        this.context = context;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.migrationListener = migrationListener;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // No default, so existing rows hold NULL unless the UPDATE below sets them.
        db.execSQL(
            "ALTER TABLE alarms " +
            "ADD COLUMN ringtoneType TEXT"
        );

        // Plain CREATE TABLE without IF NOT EXISTS, so this throws if ringtoneFiles already
        // exists.
        db.execSQL(
            "CREATE TABLE `ringtoneFiles` (" +
            "`id` INTEGER NOT NULL, " +
            "`uri` TEXT, " +
            "PRIMARY KEY(`id`)" +
            ")"
        );

        // Needs the ringtoneType column from the ALTER above. Only rows with a non-null
        // ringtoneUri become 'device'; rows without a uri keep NULL.
        db.execSQL(
            "UPDATE alarms SET ringtoneType='" +
            "device' " +
            "WHERE NOT ringtoneUri IS null"
        );

        migrationListener.accept(endVersion);

        // send notification
        String title = context.getString(R.string.new_ringtone_picker_title);
        String description = context.getString(R.string.new_ringtone_picker_message);

        Notification notification =
            RingtonePickerNotifier.buildRingtoneNotification(context, title, description);
        // The fixed id means a second post with the same id replaces the earlier notification
        // instead of adding another.
        NotificationManagerCompat.from(context).notify(-300, notification);
    }

}
