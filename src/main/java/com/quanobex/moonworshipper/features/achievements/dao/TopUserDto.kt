package com.quanobex.moonworshipper.features.achievements.dao

/**
 * One entry of the leaderboard's top list as the server sends it: the user, the name shown, the
 * points collected and the place on the board (1 is first).
 */
data class TopUserDto(
    val userId: String,
    val nickname: String?,
    val score: Int,
    val rank: Int
)
