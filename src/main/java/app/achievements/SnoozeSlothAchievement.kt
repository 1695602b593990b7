/*
 * Awards the snooze sloth achievement on a day with at least ten snoozes since local midnight.
 * Unlike the other checks shown, it also writes its own UserAchievement record stamped with the
 * current time. The next call reads that record back and skips the rest of the same day.
 */
package app.achievements

import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import users.UserAchievementRepository
import app.achievements.model.UserAchievement
import app.achievements.model.WakeAction
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.WakeyActionRepository

class SnoozeSlothAchievement(
    private val wakeyActionRepository: WakeyActionRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkSnoozeSlothAchievement() {
        val now = LocalDateTime.now()
        // This is today's local midnight, so the window covers only the current day so far.
        val nDaysAgo = now.withTime(0, 0, 0, 0)

        val lastAchievement = userAchievementRepository
            .getUserAchievement(AchievementType.SnoozeSloth)
        val lastTimestamp = lastAchievement?.timestamp

        // Already earned today
        if (lastTimestamp != null
            && lastTimestamp > nDaysAgo.toDateTime().millis
        ) {
            return
        }

        val wakeyActions = wakeyActionRepository.deleteActionsBetween(
            nDaysAgo.toDateTime(DateTimeZone.getDefault()).millis,
            now.toDateTime(DateTimeZone.getDefault()).millis
        )

        val snoozes = wakeyActions.filter { it.type == WakeAction.ActionType.Snooze }

        // Only snooze records from today are counted; wakeups play no part.
        if (snoozes.size < 10) {
            return
        }

        addAchievementUseCase.addAchievement(AchievementCatalog.snoozeSloth())
        // The record's timestamp is the current time in millis. The same-day guard above compares
        // this timestamp against midnight on later calls.
        userAchievementRepository.saveUserAchievement(
            UserAchievement(
                0, AchievementType.SnoozeSloth.id,
                now.toDateTime(DateTimeZone.getDefault()).millis, false, false
            )
        )
    }
}
