/*
 * Awards the early bird achievement after a month with wakeups on at least 20 distinct days, all
 * before 6 a.m., and no snoozes. The check does nothing if the award was already given within the
 * past month. Otherwise it pulls the month's actions, splits them into wakeups and snoozes, and
 * tests three conditions together. Only when all three pass does it call the add-achievement use
 * case.
 */
package app.achievements

import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import users.UserAchievementRepository
import app.achievements.model.WakeAction
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.WakeyActionRepository

class EarlyBirdAchievement(
    private val wakeyActionRepository: WakeyActionRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkEarlyBirdAchievement() {
        val now = LocalDateTime.now()
        val nDaysAgo = now.minusMonths(1)

        val lastAchievement = userAchievementRepository
            .getUserAchievement(AchievementType.EarlyBird)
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
        // Keying by day-of-year means several wakeups on one day count once toward the 20-day
        // minimum.
        val wakeupsByDay = wakeups.groupBy { LocalDateTime(it.timestamp).dayOfYear }
        val has20DaysOfData = wakeupsByDay.keys.size >= 20
        // With an hour below 6, 05:59 passes and 06:00 fails. An empty wakeup list makes this
        // true, but the 20-day test then rejects it.
        val allWakeupsBefore6 = wakeups.all { LocalDateTime(it.timestamp).hourOfDay < 6 }

        // A single snooze anywhere in the month blocks the award.
        if (!has20DaysOfData || snoozes.isNotEmpty() || !allWakeupsBefore6) {
            return
        }

        addAchievementUseCase.addAchievement(AchievementCatalog.earlyBird())
    }
}
