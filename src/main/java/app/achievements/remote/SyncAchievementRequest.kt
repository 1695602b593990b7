package app.achievements.remote

/**
 * The body that submits one earned achievement to the leaderboard: who earned it, under which
 * name, which achievement and the points it gives.
 */
data class SyncAchievementRequest(
    val userId: String,
    val name: String?,
    val achievementId: Int,
    val points: Int
)
