/*
 * Names each schema number from 1 to 13. Declaration order matches the numbers, so each constant's
 * ordinal is its version minus one; for example, Version13 has ordinal 12.
 */
package app.alarm.async;

/**
 * The schema versions of the alarm database. Each migration goes from one of these to the next,
 * and reports the one it reached to a VersionListener.
 */
public enum DatabaseVersion {
    Version1(1),
    Version2(2),
    Version3(3),
    Version4(4),
    Version5(5),
    Version6(6),
    Version7(7),
    Version8(8),
    Version9(9),
    Version10(10),
    Version11(11),
    Version12(12),
    Version13(13);

    private final int version;

    DatabaseVersion(int version) {
        this.version = version;
    }

    /**
     * The schema number Room knows this version by.
     */
    public final int getVersion() {
        return this.version;
    }
}
