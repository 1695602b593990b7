package com.quanobex.moonworshipper.features.achievements.model

/**
 * The leaderboard's rows, best first, and the signed-in user's own row when it is known.
 */
data class LeaderboardData(
    val users: List<LeaderboardUser>,
    val currentUser: LeaderboardUser?
)
