/*
 * Fetch failure callback that hands the exception to RemoteConfigLoader for error reporting.
 */
package remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;

public final class FetchFailureListener implements OnFailureListener {

    public FetchFailureListener() {
    }

    @Override
    public final void onFailure(Exception it) {
        RemoteConfigLoader.handleFailure(it);
    }
}
