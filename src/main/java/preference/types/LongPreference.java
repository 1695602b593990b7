/*
 * Narrows PrefEvent's default and current values to Long, so callers read them without a cast.
 */
package preference.types;

import preference.PrefEvent;

/**
 * A preference holding a long value. PreferenceManager fills it through setValue when it is read.
 */
public interface LongPreference extends PrefEvent {
    Long getDefaultValue();

    Long getValue();

    void setValue(Object value);
}
