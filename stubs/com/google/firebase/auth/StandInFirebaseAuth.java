// Part of the Firebase Authentication stand-in (see FirebaseAuth): accounts and sign-ins come
// only from a test's own calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class StandInFirebaseAuth {

    private StandInFirebaseAuth() {
    }

    /** Signs a user in, as if the auth service had accepted them, and tells the listeners. For tests. */
    public static FirebaseUser signIn(String uid, String email, String displayName) {
        FirebaseUser user = new SignedInUser(uid, email, displayName, System.currentTimeMillis());
        FirebaseAuth.getInstance().setCurrentUser(user);
        return user;
    }

    /** Registers an account that the app's email/password sign-in then accepts. For tests. */
    public static FirebaseUser register(String uid, String email, String password, String displayName) {
        FirebaseUser user = new SignedInUser(uid, email, displayName, System.currentTimeMillis());
        FirebaseAuth.getInstance().addAccount(email, password, user);
        return user;
    }

    /** Signs whoever is signed in out again. For tests. */
    public static void signOut() {
        FirebaseAuth.getInstance().setCurrentUser(null);
    }

    private static final class SignedInUser extends FirebaseUser implements FirebaseUserMetadata {
        private final String uid;
        private final String email;
        private final long creationTimestamp;
        private volatile String displayName;

        SignedInUser(String uid, String email, String displayName, long creationTimestamp) {
            this.uid = uid;
            this.email = email;
            this.displayName = displayName;
            this.creationTimestamp = creationTimestamp;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public FirebaseUserMetadata getMetadata() {
            return this;
        }

        @Override
        public long getCreationTimestamp() {
            return creationTimestamp;
        }

        /** There is no mail service behind the stand-in; the request is accepted and goes nowhere. */
        @Override
        public Task<Void> sendEmailVerification() {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> updateProfile(UserProfileChangeRequest request) {
            if (request.getDisplayName() != null) {
                displayName = request.getDisplayName();
            }
            return Tasks.forResult(null);
        }
    }
}
