/*
 * A preference keyed "snooze_after" that holds minutes as text, with the default "0".
 * defaultValue() and getDefaultValue return the same string.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * After how many minutes a ringing alarm snoozes by itself, the "snooze_after" list in settings
 * (R.string.secondaryAlarmSound); "0" never. Starts at "0".
 */
public final class SnoozeAfterSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public SnoozeAfterSetting() {
        // Starts with a null value, so getValue returns null rather than "0" until a read or
        // setValue fills it.
        this(null);
    }

    public SnoozeAfterSetting(String value) {
        this.value = value;
        this.key = "snooze_after";
        this.defaultValue = "0";
    }

    public final String defaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object obj) {
        // Casts to String; any other type throws ClassCastException.
        this.value = (String) obj;
    }
}
