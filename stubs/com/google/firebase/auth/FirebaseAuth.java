// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication), which can't be
// had here. Called members only. No sign-in reaches it, so nobody is ever signed in.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The auth service is out of reach: every sign-in, sign-up and reset the app asks for fails with
 * a FirebaseAuthException, and nobody is signed in until a test's own StandInFirebaseAuth.signIn.
 * State listeners are told on the main thread, as with the real client.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** As with the real client, a new listener hears the current state once. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return Tasks.forException(unavailable());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forException(unavailable());
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(unavailable());
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forException(unavailable());
    }

    public void signOut() {
        setCurrentUser(null);
    }

    void setCurrentUser(FirebaseUser user) {
        synchronized (this) {
            currentUser = user;
        }
        for (AuthStateListener listener : listeners) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }

    private static FirebaseAuthException unavailable() {
        return new FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED",
                "The authentication service cannot be reached from this device.");
    }
}
