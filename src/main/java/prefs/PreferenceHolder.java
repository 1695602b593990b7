/*
 * Loads a group of settings in two hops. The public load queues the protected load on the
 * preference manager's executor, which replaces each held setting with a refreshed one, then posts
 * the listener to the manager's handler. Subclasses extend the protected load and must call super
 * so the three shared settings are refreshed too. Readers use the getters after the listener
 * fires; before that they see freshly built defaults.
 */
package prefs;

import com.quanobex.moonworshipper.App;

import app.settings.DefaultRingtoneTypeSetting;
import app.settings.DefaultRingtoneUriSetting;
import app.settings.SettingsChangeListener;
import app.settings.TimeFormatSetting;
import preference.PreferenceManager;

/**
 * A set of settings read together off the main thread. Subclasses add their own settings in
 * load(PreferenceManager); the holder itself keeps those every alarm screen and sound needs: the
 * clock format and the default ringtone (uri and source). Until load has run, each holds its
 * default.
 */
public abstract class PreferenceHolder {
    private TimeFormatSetting timeFormatPrefs = new TimeFormatSetting();
    private DefaultRingtoneUriSetting ringtoneUri = new DefaultRingtoneUriSetting();
    private DefaultRingtoneTypeSetting ringtoneSource = new DefaultRingtoneTypeSetting();

    /**
     * Reads every setting on the preferences executor, then tells the listener on the main thread.
     */
    public final void load(final App app, final SettingsChangeListener listener) {
        final PreferenceManager preferences = app.preferences;
        preferences.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs the overridable load, so a subclass's own settings are read in the same
                // pass before the listener is told.
                load(preferences);
                preferences.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSettingsChanged();
                    }
                });
            }
        });
    }

    /** Reads the settings; runs on the preferences executor. */
    protected void load(PreferenceManager preferences) {
        // Each field takes whatever refresh returns, so it is reassigned rather than changed in
        // place.
        this.timeFormatPrefs = preferences.refresh(this.timeFormatPrefs);
        this.ringtoneUri = preferences.refresh(this.ringtoneUri);
        this.ringtoneSource = preferences.refresh(this.ringtoneSource);
    }

    public final TimeFormatSetting getTimeFormatPrefs() {
        return timeFormatPrefs;
    }

    public final DefaultRingtoneUriSetting getRingtoneUri() {
        return ringtoneUri;
    }

    public final DefaultRingtoneTypeSetting getRingtoneSource() {
        return ringtoneSource;
    }
}
