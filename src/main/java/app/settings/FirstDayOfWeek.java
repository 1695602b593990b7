/*
 * Two constants in order: Sunday has ordinal 0 and Monday 1.
 */
package app.settings;

/**
 * The day the week starts on in alarm summaries and weekday rows.
 */
public enum FirstDayOfWeek {
    Sunday,
    Monday
}
