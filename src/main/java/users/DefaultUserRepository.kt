/*
 * Keeps no state: the id is the current Firebase user's uid and the name is that user's display
 * name.
 */
package users

import com.google.firebase.auth.FirebaseAuth

/**
 * Reads the user from Firebase Authentication on every call, so a sign-in or sign-out shows at
 * once.
 */
class DefaultUserRepository : UserRepository {

    override fun getUserId(): String? = FirebaseAuth.getInstance().currentUser?.uid

    override fun getUserName(): String? = FirebaseAuth.getInstance().currentUser?.displayName
}
