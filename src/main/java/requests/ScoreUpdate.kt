package requests

/**
 * The body of the score update: points the user earned, added to the user's score on the server.
 * The name comes along so that a user new to the server is listed under it.
 */
data class ScoreUpdate(
    val userId: String,
    val nickname: String?,
    val points: Int
)
