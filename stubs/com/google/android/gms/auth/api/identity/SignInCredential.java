// Stand-in for Google Identity Services sign-in (com.google.android.gms:play-services-auth), which
// the registry does not serve. Called members only; there is no Google account on this device.
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {

    private final String id;
    private final String googleIdToken;

    public SignInCredential(String id, String googleIdToken) {
        this.id = id;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
