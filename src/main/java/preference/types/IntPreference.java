/*
 * Narrows PrefEvent's default and current values to Integer, so callers read them without a cast.
 */
package preference.types;

import preference.PrefEvent;

/**
 * A preference holding an int value. PreferenceManager fills it through setValue when it is read.
 */
public interface IntPreference extends PrefEvent {
    Integer getDefaultValue();

    Integer getValue();

    void setValue(Object value);
}
