// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication), which can't be had
// here. Called members only.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
