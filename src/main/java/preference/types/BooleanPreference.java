/*
 * Narrows PrefEvent's default and current values to Boolean, so callers read them without a cast.
 */
package preference.types;

import preference.PrefEvent;

/**
 * A preference holding a true/false value. PreferenceManager fills it through setValue when it is read.
 */
public interface BooleanPreference extends PrefEvent {
    Boolean getDefaultValue();

    Boolean getValue();

    void setValue(Object value);
}
