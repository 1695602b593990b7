// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication), which can't be
// had here. Called members only. It knows only the accounts a test registers.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The auth service is out of reach: it knows only the accounts a test registers
 * (StandInFirebaseAuth.register). An email/password sign-in with one of those signs its user in;
 * any other fails with a FirebaseAuthException, as do sign-ups, Google credentials and resets.
 * State listeners are told on the main thread, as with the real client.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    /**
     * Held only in memory, so a new process always starts signed out, unlike the real client,
     * which keeps the signed-in user across restarts.
     */
    private FirebaseUser currentUser;

    /** Registered accounts by email: the password and the user it signs in. */
    private final Map<String, Map.Entry<String, FirebaseUser>> accounts = new ConcurrentHashMap<>();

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

    /**
     * Always fails with a network error and creates no account, unlike the real client;
     * signInWithCredential and sendPasswordResetEmail below fail in the same way and do nothing.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return Tasks.forException(unavailable());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Map.Entry<String, FirebaseUser> account = accounts.get(email);
        if (account == null) {
            // Unlike this plain FirebaseAuthException, the real client fails here with its
            // subclasses FirebaseAuthInvalidUserException or
            // FirebaseAuthInvalidCredentialsException, so a catch on those types never matches in
            // this stub.
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!account.getKey().equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        FirebaseUser user = account.getValue();
        setCurrentUser(user);
        return Tasks.forResult(() -> user);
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

    void addAccount(String email, String password, FirebaseUser user) {
        accounts.put(email, new java.util.AbstractMap.SimpleImmutableEntry<>(password, user));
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
