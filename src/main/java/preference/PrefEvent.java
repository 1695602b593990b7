/*
 * The common read side of every preference: its key, default and current value, typed as Object
 * here and narrowed in preference.types.
 */
package preference;

/**
 * One stored preference: the key it is kept under, the value a read falls back to, and the value
 * it holds now. PreferenceStore picks the getter and setter by the concrete preference type
 * (preference.types).
 */
public interface PrefEvent {
    String getKey();

    Object getDefaultValue();

    Object getValue();
}
