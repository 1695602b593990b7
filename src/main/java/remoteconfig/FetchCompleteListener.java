/*
 * Completion callback for the remote config fetch task. It carries the config, the App and the
 * caller's callback, and forwards all three with the task to RemoteConfigLoader.
 */
package remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quanobex.moonworshipper.App;

public final class FetchCompleteListener implements OnCompleteListener {

    public final FirebaseRemoteConfig remoteConfig;

    public final App app;

    public final RemoteConfigCallback callback;

    public FetchCompleteListener(FirebaseRemoteConfig remoteConfig, App app, RemoteConfigCallback callback) {
        this.remoteConfig = remoteConfig;
        this.app = app;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // Runs on success and failure alike; handleFetchResult checks the task outcome.
        RemoteConfigLoader.handleFetchResult(this.remoteConfig, this.app, this.callback, task);
    }
}
