// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication), which can't be
// had here. Called members only.
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract String getDisplayName();
}
