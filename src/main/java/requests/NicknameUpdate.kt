package requests

/**
 * The body of the nickname update: the name the leaderboard shows for this user from now on.
 */
data class NicknameUpdate(
    val userId: String,
    val nickname: String
)
