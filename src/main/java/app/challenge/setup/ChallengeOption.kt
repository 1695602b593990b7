package app.challenge.setup

import app.achievements.model.TapSettings

/** One row of the challenge selection sheet: the challenge it sets up, its text and icon. */
data class ChallengeOption(
    val challengeType: TapSettings,
    val title: String,
    val description: String? = null,
    val iconRes: Int? = null,
)
