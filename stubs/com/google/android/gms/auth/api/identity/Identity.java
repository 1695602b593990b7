// Stand-in for Google Identity Services sign-in (com.google.android.gms:play-services-auth), which
// the registry does not serve. Called members only; there is no Google account on this device.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {

    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        // The activity is ignored, though the library binds its client to it.
        return new StandInSignInClient();
    }
}
