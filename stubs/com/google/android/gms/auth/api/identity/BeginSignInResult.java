// Stand-in for Google Identity Services sign-in (com.google.android.gms:play-services-auth), which
// the registry does not serve. Called members only; there is no Google account on this device.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class BeginSignInResult {

    private final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /** Opens the account chooser. */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
