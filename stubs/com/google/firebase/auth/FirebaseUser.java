// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication), which can't be
// had here. Called members only.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract FirebaseUserMetadata getMetadata();

    public abstract Task<Void> sendEmailVerification();

    public abstract Task<Void> updateProfile(UserProfileChangeRequest request);
}
