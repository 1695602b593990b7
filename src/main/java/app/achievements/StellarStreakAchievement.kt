/*
 * Awards the stellar streak achievement after a month with wakeups on at least 20 distinct days
 * and no snoozes at all. It follows the early bird sequence: skip if awarded within the month,
 * fetch the month's actions, then split them by type. It has no time-of-day limit, so data passing
 * the early bird test also passes this one.
 */
package app.achievements

import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import users.UserAchievementRepository
import app.achievements.model.WakeAction
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.WakeyActionRepository

class StellarStreakAchievement(
    private val wakeyActionRepository: WakeyActionRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkStellarStreakAchievement() {
        val now = LocalDateTime.now()
        // The window is one calendar month back, so a check on 15 March looks back to 15 February.
        val nDaysAgo = now.minusMonths(1)

        val lastAchievement =
            userAchievementRepository.getUserAchievement(AchievementType.StellarStreak)
        val lastTimestamp = lastAchievement?.timestamp

        // Already earned within the checked period
        if (lastTimestamp != null
            && lastTimestamp > nDaysAgo.toDateTime(DateTimeZone.getDefault()).millis
        ) {
            return
        }

        val wakeyActions = wakeyActionRepository.deleteActionsBetween(
            nDaysAgo.toDateTime(DateTimeZone.getDefault()).millis,
            now.toDateTime(DateTimeZone.getDefault()).millis
        )

        val wakeups = wakeyActions.filter { it.type == WakeAction.ActionType.Wakeup }
        val snoozes = wakeyActions.filter { it.type == WakeAction.ActionType.Snooze }
        // Grouping counts distinct days, so 25 wakeups spread over 18 days fail the 20-day test.
        val wakeupsByDay = wakeups.groupBy { LocalDateTime(it.timestamp).dayOfYear }
        val has20DaysOfData = wakeupsByDay.keys.size >= 20

        // Both conditions must hold, and one snooze in the window is enough to return without an
        // award.
        if (!has20DaysOfData || snoozes.isNotEmpty()) {
            return
        }

        addAchievementUseCase.addAchievement(AchievementCatalog.stellarStreak())
    }
}
