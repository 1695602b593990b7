/*
 * Typed view of a string-set preference: its default set and the current stored set.
 */
package preference.types;

import java.util.Set;

import preference.PrefEvent;

/**
 * A preference holding a set of strings. It is written through PreferenceStore.putStringSet2.
 */
public interface StringSetPreference extends PrefEvent {
    Set<String> getDefaultValue();

    Set<String> getValue();
}
