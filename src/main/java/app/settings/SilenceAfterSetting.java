/*
 * A preference keyed "silence_after" that holds minutes as text, with the default "10". The value
 * starts null unless one is given, and no method here turns it into a number, unlike
 * SnoozeLengthSetting.getIntValue.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * After how many minutes a ringing alarm falls silent, the "silence_after" list in settings
 * (R.string.settingsDefaultTone); "0" never. Starts at "10".
 */
public final class SilenceAfterSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public SilenceAfterSetting() {
        this(null);
    }

    public SilenceAfterSetting(String value) {
        this.value = value;
        this.key = "silence_after";
        this.defaultValue = "10";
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
        // Casts to String, so a number such as 10 throws ClassCastException; the minutes must
        // arrive as text.
        this.value = (String) obj;
    }
}
