/*
 * Narrows PrefEvent's default and current values to String, so callers read them without a cast.
 */
package preference.types;

import preference.PrefEvent;

/**
 * A preference holding a text value. PreferenceManager fills it through setValue when it is read.
 */
public interface PreferenceEntry extends PrefEvent {
    String getDefaultValue();

    String getValue();

    void setValue(Object value);
}
