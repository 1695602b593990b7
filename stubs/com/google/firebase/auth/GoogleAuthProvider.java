// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication), which can't
// be had here. Called members only.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    /** A credential from a Google ID token (or access token) for signInWithCredential. */
    public static AuthCredential getCredential(final String idToken, final String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }
        };
    }
}
