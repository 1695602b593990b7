// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Authentication), which can't be
// had here. Called members only.
package com.google.firebase.auth;

public abstract class AuthCredential {

    public abstract String getProvider();
}
