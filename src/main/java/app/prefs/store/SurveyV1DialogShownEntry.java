/*
 * Boolean preference under "survey_v1_dialog_shown" with a default of false. Its only constructor
 * requires the initial value, which may be null.
 */
package app.prefs.store;

import preference.types.BooleanPreference;

public final class SurveyV1DialogShownEntry implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public SurveyV1DialogShownEntry(Boolean bool) {
        this.value = bool;
        this.key = "survey_v1_dialog_shown";
        this.defaultValue = false;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Boolean getDefaultValue() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    public void storeValue(Boolean bool) {
        this.value = bool;
    }

    @Override
    public void setValue(Object obj) {
        // A non-Boolean argument throws ClassCastException. Null is stored as null.
        storeValue((Boolean) obj);
    }
}
