/*
 * Wraps Firebase Auth in a process-wide singleton that mirrors the current user into a StateFlow,
 * fed by an auth-state listener and also exposed as LiveData, so the helper properties read that
 * cached user instead of querying Firebase. Email and password calls suspend on the Firebase
 * tasks. Google sign-in is split in two: launchGoogleSignIn starts the One Tap intent and stores
 * the client, and handleSignInResult, given the activity's result for request code 192, exchanges
 * the ID token for a Firebase credential.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.lifecycle.asLiveData
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.Firebase
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.auth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import reporting.ErrorReporter

object AuthRepository {

    /**
     * Set only by launchGoogleSignIn; calling handleSignInResult first throws because this
     * lateinit is still unset.
     */
    private lateinit var signInClient: SignInClient

    private val authLazy = lazy { Firebase.auth }
    private val firebaseAuth by authLazy

    /**
     * Declared before the init block, so it already exists when the listener registered there
     * first writes to it.
     */
    private val authState = MutableStateFlow(firebaseAuth.currentUser)

    val authStateFlow: StateFlow<FirebaseUser?> = authState

    val userLiveData = authStateFlow.asLiveData()

    init {
        firebaseAuth.addAuthStateListener { auth ->
            authState.value = auth.currentUser
        }
    }

    /* ---------------- Helpers ---------------- */

    private val authUser: FirebaseUser?
        get() = authStateFlow.value

    /**
     * Returns 0 when no user is signed in.
     */
    val creationTimestamp: Long
        get() = authUser?.getMetadata()?.getCreationTimestamp() ?: 0L

    val isSignedIn: Boolean
        get() = authUser != null

    fun isSignedOut(): Boolean =
        authUser == null

    /* ---------------- Email / Password ---------------- */

    suspend fun createUser(email: String, password: String) =
        firebaseAuth.createUserWithEmailAndPassword(email, password).await().getUser()

    suspend fun sendVerification() {
        firebaseAuth.currentUser?.sendEmailVerification()?.also { it.await() }
        // Writes the current user back into the state once the send has finished.
        authState.value = firebaseAuth.currentUser
    }

    suspend fun signIn(email: String, password: String) =
        firebaseAuth.signInWithEmailAndPassword(email, password).await().getUser()

    fun sendPasswordReset(email: String) {
        // Returns without awaiting the task, so the caller gets no result or failure from the
        // send.
        firebaseAuth.sendPasswordResetEmail(email)
    }

    /* ---------------- Google Sign-In ---------------- */

    fun launchGoogleSignIn(activity: Activity, onFailureListener: OnFailureListener) {
        signInClient = Identity.getSignInClient(activity)

        val request = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("000000000000-placeholder.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()

        signInClient.beginSignIn(request)
            .addOnSuccessListener(activity) { result ->
                try {
                    // The result comes back to the activity under request code 192; a send failure
                    // is only reported here, not passed to onFailureListener.
                    activity.startIntentSenderForResult(
                        result.pendingIntent.intentSender,
                        192,
                        null,
                        0,
                        0,
                        0
                    )
                } catch (e: IntentSender.SendIntentException) {
                    ErrorReporter.report(e)
                }
            }
            .addOnFailureListener(activity) { e -> onFailureListener.onFailure(e) }
    }

    suspend fun handleSignInResult(intent: Intent?): Boolean {
        val client = signInClient

        // A missing ID token throws instead of returning false.
        val idToken = client.getSignInCredentialFromIntent(intent).getGoogleIdToken()
            ?: throw Exception("Google Sign In failed, no ID token.")

        val credential = GoogleAuthProvider.getCredential(idToken, null)

        // Failures of the Firebase sign-in are caught and returned as false; on success the
        // auth-state listener updates authState.
        return runCatching {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                firebaseAuth.signInWithCredential(credential).await()
            }
        }.isSuccess
    }

    /* ---------------- Profile ---------------- */

    suspend fun updateDisplayName(displayName: String) {
        // Does nothing when signed out.
        val user = authUser ?: return
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(displayName).build()).await()
    }

    /* ---------------- Sign out ---------------- */

    fun signOut() {
        firebaseAuth.signOut()
    }
}
