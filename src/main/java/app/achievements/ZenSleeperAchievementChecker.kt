/*
 * Awards ZenSleeper when, within the past week, wake-ups fall on at least five distinct weekdays
 * and no snooze was recorded. Like the weekend checker, it skips the check if the award was
 * recorded after the window start.
 */
package app.achievements

import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import app.achievements.model.WakeAction
import users.UserAchievementRepository
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.WakeyActionRepository

class ZenSleeperAchievementChecker(
    private val wakeyActionRepository: WakeyActionRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase,
) {

    suspend fun checkAchievement() {
        val now = LocalDateTime.now()
        val rangeStart = now.minusWeeks(1)

        val lastAchievement =
            userAchievementRepository.getUserAchievement(AchievementType.ZenSleeper)

        // A null achievement or a null timestamp means the method goes on to evaluate the window.
        if (lastAchievement?.timestamp != null && lastAchievement.timestamp > rangeStart.toDateTime(
                DateTimeZone.getDefault()
            ).millis
        ) return

        val actions = wakeyActionRepository.deleteActionsBetween(
            rangeStart.toDateTime(DateTimeZone.getDefault()).millis,
            now.toDateTime(DateTimeZone.getDefault()).millis
        )

        val wakeyActions = actions.filter { it.type == WakeAction.ActionType.Wakeup }
        val snoozeActions = actions.filter { it.type == WakeAction.ActionType.Snooze }

        // Only the weekday numbers are kept, so several wake-ups on one day count once. The window
        // runs from now minus one week to now, so its first and last days share a weekday. For
        // example, wake-ups on days 1 to 4 plus two on day 1 give a set of size 4, which is too
        // few.
        val daysOfWeek =
            wakeyActions.map { LocalDateTime(it.timestamp).dayOfWeek }.toSet()

        // Needs wake-ups on at least five different days and no snooze at all
        if (daysOfWeek.size < 5 || snoozeActions.isNotEmpty()) return

        val zenSleeper = AchievementCatalog.zenSleeper()
        addAchievementUseCase.addAchievement(zenSleeper)
    }
}
