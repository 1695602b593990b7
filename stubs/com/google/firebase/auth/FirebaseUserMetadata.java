// Stand-in for com.google.firebase.auth.FirebaseUserMetadata (Firebase Authentication), which
// can't be had here. Called members only.
package com.google.firebase.auth;

public interface FirebaseUserMetadata {

    /** When the account was created, in milliseconds since the epoch. */
    long getCreationTimestamp();
}
