/*
 * Turns an Exception from the sign-in check into a plain false, so read-only screens get an answer
 * instead of the exception.
 */
package auth

import app.login.AuthRepository

/**
 * Whether a user is signed in, for screens that only read it: false when the sign-in service
 * cannot be asked.
 */
object LoginState {
    fun safeLoginCheck(): Boolean =
        try {
            AuthRepository.isSignedIn
        } catch (e: Exception) {
            false
        }
}
