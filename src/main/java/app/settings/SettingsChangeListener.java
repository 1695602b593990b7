/*
 * A single callback with no arguments, so it carries no detail of what changed.
 */
package app.settings;

/**
 * Told on the main thread once a set of settings has been read (PreferenceHolder.load).
 */
public interface SettingsChangeListener {
    void onSettingsChanged();
}
