package app.achievements

import metrics.Analytics
import analytics.events.EarnedAchievementEvent
import app.achievements.model.Achievement
import app.achievements.model.UserAchievement
import users.UserAchievementRepository
import logging.Log
import org.joda.time.LocalDateTime

/**
 * AddAchievementUseCase which stores the achievement in the db, and creates an
 * event for analytics.
 */
class AddAchievementUseCase(
    private val analytics: Analytics,
    private val userAchievementRepository: UserAchievementRepository
) {

    /**
     * Add the achievement to the db and report it to analytics.
     */
    suspend fun addAchievement(achievement: Achievement) {
        // When adding is not allowed, nothing is stored and no analytics event is sent.
        val addLocalUserAchievementsAllowed = userAchievementRepository.isAddingLocalAchievementsAllowed()
        if (!addLocalUserAchievementsAllowed) {
            Log.d("Achievements earning is disabled, not adding achievement")
            return
        }

        // The local time is turned into epoch millis using the default time zone.
        val now = LocalDateTime.now()
        val type = achievement.type
        val userAchievement =
            UserAchievement(
                0, type.id,
                now.toDateTime().millis, false, false
            )
        // The insert runs before the analytics call, so an insert that throws leaves no event
        // logged.
        userAchievementRepository.insert(userAchievement)
        analytics.logEvent(EarnedAchievementEvent(achievement))
    }
}
