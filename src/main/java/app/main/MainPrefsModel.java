/*
 * load runs in three steps. On the main thread it marks the model refreshing and tells listeners;
 * the preferences' executor then reads every setting into the loaded fields; finally the
 * preferences' handler runs publish, which copies those fields into the live values, clears the
 * flag and tells listeners again. Subclasses widen what is read by overriding loadPreferences.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.prefs.store.ObbeliaAlarmTimestampEntry;
import java.util.ArrayList;
import java.util.List;

import app.settings.DefaultRingtoneTypeSetting;
import app.settings.DefaultRingtoneUriSetting;
import app.settings.TimeFormatSetting;
import app.settings.VacationModeSetting;
import app.utils.AppProvider;

import preference.PreferenceManager;

/**
 * The settings the main screen follows, read off the main thread by load and published as live
 * values on it; listeners hear of each change (the start of a load and its end).
 */
public class MainPrefsModel {

    public interface Listener {
        void onChanged();
    }

    /**
     * Listeners are only ever added, never removed, and each one hears from both load and publish.
     */
    private final List<Listener> listeners = new ArrayList<>();

    /** The clock format setting ("0" device, "1" 24-hour, "2" 12-hour). */
    public final MutableLiveData<String> timeFormat = new MutableLiveData<>();

    /** True while a load runs. */
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);

    /** True while vacation mode is on: the list gives way to the vacation state. */
    public final MutableLiveData<Boolean> listMode = new MutableLiveData<>(false);

    /** The default ringtone's uri, which the ringtone picker falls back to. */
    public final MutableLiveData<String> ringtoneCategory = new MutableLiveData<>();

    /** The default ringtone's type, which the ringtone picker falls back to. */
    public final MutableLiveData<String> ringtoneSort = new MutableLiveData<>();

    /** When the power nap rings (0 when none is set); the list shows it while it lies ahead. */
    public final MutableLiveData<Long> obbeliaAlarm = new MutableLiveData<>();

    /**
     * Written on the worker thread and read only by publish after the handler post, so no live
     * value is set from the worker.
     */
    private String loadedTimeFormat;
    private Long loadedObbeliaAlarm;
    private Boolean loadedVacationMode;
    private String loadedRingtoneUri;
    private String loadedRingtoneType;

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    /**
     * Reads the settings on the preferences' worker thread and publishes them on the main thread.
     * Must be called on the main thread.
     */
    public final void load(Context context) {
        final PreferenceManager preferences = AppProvider.get(context).getPreferences();
        // setValue rather than postValue, so the refreshing state changes at once; LiveData throws
        // if this runs off the main thread.
        this.isRefreshing.setValue(true);
        notifyListeners();
        preferences.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadPreferences(preferences);
                // publish is posted rather than called here, because LiveData.setValue may not run
                // on this worker thread.
                preferences.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        publish();
                    }
                });
            }
        });
    }

    /**
     * Runs on the preferences' worker thread; subclasses read their own settings after calling
     * this.
     */
    protected void loadPreferences(PreferenceManager preferences) {
        this.loadedTimeFormat = preferences.refresh(new TimeFormatSetting()).getValue();
        this.loadedVacationMode = preferences.refresh(new VacationModeSetting()).getValue();
        this.loadedRingtoneUri = preferences.refresh(new DefaultRingtoneUriSetting()).getValue();
        this.loadedRingtoneType = preferences.refresh(new DefaultRingtoneTypeSetting()).getValue();
        this.loadedObbeliaAlarm = preferences.refresh(new ObbeliaAlarmTimestampEntry()).getValue();
    }

    private void publish() {
        this.timeFormat.setValue(this.loadedTimeFormat);
        this.listMode.setValue(this.loadedVacationMode);
        this.ringtoneCategory.setValue(this.loadedRingtoneUri);
        this.ringtoneSort.setValue(this.loadedRingtoneType);
        this.obbeliaAlarm.setValue(this.loadedObbeliaAlarm);
        // Cleared only after every value is set, so a listener reacting to the flag already sees
        // the fresh settings.
        this.isRefreshing.setValue(false);
        notifyListeners();
    }

    private void notifyListeners() {
        // Iterates over a copy, so a listener that adds another during onChanged does not break
        // the loop; the new listener is first called on the next change.
        for (Listener listener : new ArrayList<>(this.listeners)) {
            listener.onChanged();
        }
    }
}
