package com.quanobex.moonworshipper.features.achievements.model

/**
 * What the leaderboard screen shows: the spinner, the error with a retry, or the list.
 */
sealed class LeaderboardState {
    data object Loading : LeaderboardState()

    data class Error(val exception: Exception) : LeaderboardState()

    data class LeaderboardReadyState(val data: LeaderboardData) : LeaderboardState()
}
