package com.quanobex.moonworshipper.features.achievements.dao

/**
 * Where one user stands on the leaderboard: the name shown, the points collected and the place
 * (1 is first) among all users the server knows.
 */
data class UserRankDto(
    val userId: String,
    val nickname: String?,
    val score: Int,
    val rank: Int
)
