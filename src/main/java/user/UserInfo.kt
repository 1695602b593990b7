package user

/**
 * The signed-in user's standing as the profile shows it: the account's email, the points on the
 * leaderboard and the name shown there.
 */
data class UserInfo(
    val email: String?,
    val points: Int,
    val name: String
)
