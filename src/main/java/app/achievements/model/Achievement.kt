package app.achievements.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.achievements.catalog.AchievementType

/**
 * One entry of AchievementCatalog: the badge, the title and description texts, the points it
 * gives on the leaderboard and the name analytics events carry.
 */
data class Achievement(
    val type: AchievementType,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val points: Int,
    val analyticsName: String
)
