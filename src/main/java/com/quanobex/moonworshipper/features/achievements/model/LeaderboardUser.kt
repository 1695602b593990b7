package com.quanobex.moonworshipper.features.achievements.model

import androidx.annotation.DrawableRes

/**
 * One row of the leaderboard: the place ("1" is first), the name shown, the badges drawn beside it
 * (the first is shown), the points and the text shown in the points column.
 */
data class LeaderboardUser(
    val rank: String,
    val name: String,
    @DrawableRes val icon: List<Int>,
    val points: Int,
    val label: String
)
