/*
 * A preference keyed "snooze_length" that holds minutes as text, with the default "10".
 * getIntValue is the one place here that turns the text into a number.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * How long a snooze lasts, in minutes, the "snooze_length" list in settings (R.string.volume_alarm).
 * Starts at "10".
 */
public final class SnoozeLengthSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public SnoozeLengthSetting() {
        // Starts with a null value, which getIntValue treats as the default.
        this(null);
    }

    public SnoozeLengthSetting(String value) {
        this.value = value;
        this.key = "snooze_length";
        this.defaultValue = "10";
    }

    public final String defaultValue() {
        return this.defaultValue;
    }

    /**
     * The value as a number of minutes; the default while none has been read. A value that is no
     * number throws NumberFormatException.
     */
    public final int getIntValue() {
        // Parses whatever text is held, with no range check: "15" gives 15, null gives 10, and
        // "-5" gives -5.
        return Integer.parseInt(this.value != null ? this.value : this.defaultValue);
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
        this.value = (String) obj;
    }
}
