package users

/**
 * Who the user is on the leaderboard.
 */
interface UserRepository {
    /**
     * The signed-in user's id, or null when nobody is signed in.
     */
    fun getUserId(): String?

    /**
     * The name the signed-in user goes by, or null when nobody is signed in or no name is set.
     */
    fun getUserName(): String?
}
