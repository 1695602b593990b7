/*
 * Loads Firebase Remote Config and pushes the values into the app. fetch sets up the instance and
 * starts a fetch, attaching FetchCompleteListener and FetchFailureListener. On a successful task,
 * activateAndApply activates the values, applies them through the App's purchase manager and sends
 * a local broadcast. Every failure is wrapped in RemoteConfigException and sent to ErrorReporter.
 * The caller's callback is reached only through applyConfig, so a failed fetch never notifies it.
 */
package remoteconfig;

import android.content.Intent;
import com.quanobex.moonworshipper.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quanobex.moonworshipper.App;

import initialization.ServicesInitializer;

import reporting.ErrorReporter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

public final class RemoteConfigLoader {

    public static final RemoteConfigLoader INSTANCE = new RemoteConfigLoader();

    private RemoteConfigLoader() {
    }

    public static final void handleFetchResult(FirebaseRemoteConfig remoteConfig, App app, RemoteConfigCallback callback, Task task) {
        applyIfSuccessful(remoteConfig, app, callback, task);
    }

    public static final void handleFailure(Exception e) {
        reportError(e);
    }

    private static final void applyIfSuccessful(FirebaseRemoteConfig remoteConfig, App app, RemoteConfigCallback callback, Task task) {
        // An unsuccessful task stops here; FetchFailureListener has already reported it.
        if (task.isSuccessful()) {
            INSTANCE.activateAndApply(remoteConfig, app, callback);
        }

    }

    private static final void reportError(Exception e) {
        ErrorReporter.report(new RemoteConfigException(e));
    }

    private final void activateAndApply(FirebaseRemoteConfig remoteConfig, App app, RemoteConfigCallback callback) {
        try {
            // Activation comes before applyConfig so the reads use the fetched values; the
            // returned task is not awaited.
            remoteConfig.activate();
            app.getPurchaseManager().applyConfig(remoteConfig, callback);
            // Sent only after applyConfig returns, so receivers see the updated values. An
            // exception in any earlier step skips this broadcast.
            LocalBroadcastManager.getInstance(app)
                    .sendBroadcast(new Intent("action.remoteConfigHolder.fetched"));
        } catch (Exception ex) {
            ErrorReporter.report(new RemoteConfigException(ex));
        }
    }

    /**
     * Settings and defaults are applied asynchronously and not awaited before the fetch starts.
     * The fetch argument is a minimum interval of 30 minutes, that is 1800 seconds, and cached
     * values younger than that may be served instead.
     */
    public static final void fetch(App app, RemoteConfigCallback callback) {
        try {
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
            ServicesInitializer.initialize(app);
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetch(TimeUnit.MINUTES.toSeconds(30L))
                    .addOnCompleteListener(new FetchCompleteListener(remoteConfig,
                            app, callback)).addOnFailureListener(new FetchFailureListener());
        } catch (Exception ex) {
            ErrorReporter.report(new RemoteConfigException(ex));
        }
    }
}
