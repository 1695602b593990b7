/*
 * Callback through which VersionHistory receives each new DatabaseVersion to record.
 */
package app.alarm.async;

public interface VersionListener {
    void accept(DatabaseVersion version);
}
