/*
 * Factory methods for the app-wide objects. DaggerAppComponent calls each one once per inject and
 * hands the results to App's setters. Each method builds a new object, except the database, which
 * comes from AppDatabase.getInstance.
 */
package injection;

import android.content.Context;

import app.storage.DelegatingStorage;
import app.storage.DeviceStorage;

import clock.ClockProvider;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase;
import com.quanobex.moonworshipper.persistence.database.room.repo.RoomAlarmRepository;

import metrics.Analytics;

import preference.PreferenceManager;

import repository.AlarmRepository;

/**
 * Provides the app-wide objects. The preferences come first: opening the database reads the
 * device preferences.
 */
public final class AppModule {
    /**
     * Kept so that provideDatabase can read the App's sync helper at the moment the database is
     * opened.
     */
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    public PreferenceManager providePreferences(Context context) {
        return new PreferenceManager(new DelegatingStorage(context, false));
    }

    /** Storage that can be read before the user unlocks the device. */
    public PreferenceManager provideDevicePreferences(Context context) {
        return new PreferenceManager(new DeviceStorage(context));
    }

    public AppDatabase provideDatabase(Context context, AppStartupListener listener) {
        return AppDatabase.getInstance(context, app.getSyncHelper(), listener);
    }

    /**
     * Wraps the alarm DAO of the database it is given, so it must receive the database that
     * provideDatabase returned.
     */
    public AlarmRepository provideAlarmRepository(AppDatabase database) {
        return new RoomAlarmRepository(database.alarmDao());
    }

    public Analytics provideAnalytics() {
        return new Analytics();
    }

    public ClockProvider provideClock() {
        // A method reference, so every call reads the wall clock at that moment; time-dependent
        // code can be given another ClockProvider in its place.
        return System::currentTimeMillis;
    }
}
