/*
 * Boolean preference under "tutorial_done" with a default of false, and isDone as a strict reader.
 * The no-argument constructor leaves the value null, so setValue or storeValue must run before
 * isDone.
 */
package app.prefs.store;

import kotlin.jvm.internal.Intrinsics;

import preference.types.BooleanPreference;

public final class TutorialDoneEntry implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public TutorialDoneEntry() {
        this(null);
    }

    public TutorialDoneEntry(Boolean bool) {
        this.value = bool;
        this.key = "tutorial_done";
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

    public final boolean isDone() {
        Boolean bool = getValue();
        // isDone ignores the default. A null value throws NullPointerException instead of reading
        // as false.
        Intrinsics.checkNotNull(bool);
        return bool.booleanValue();
    }

    public void storeValue(Boolean bool) {
        this.value = bool;
    }

    @Override
    public void setValue(Object obj) {
        storeValue((Boolean) obj);
    }
}
