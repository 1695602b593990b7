/*
 * Awards the cuckoo clock achievement when every wakeup recorded over the past week falls on the
 * same hour and minute. A single suspend check first reads the last award time from the user
 * achievement repository. It then fetches the week's actions through deleteActionsBetween and
 * keeps only the wakeups. The catalog entry goes to the add-achievement use case only if all tests
 * pass.
 */
package app.achievements

import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import users.UserAchievementRepository
import app.achievements.model.WakeAction
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.WakeyActionRepository

class CuckooClockAchievement(
    private val wakeyActionRepository: WakeyActionRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkCuckooClockAchievement() {
        val now = LocalDateTime.now()
        // The window reaches back exactly one calendar week from now, in local time.
        val nDaysAgo = now.minusWeeks(1)

        val lastAchievement =
            userAchievementRepository.getUserAchievement(AchievementType.CuckooClock)
        val lastTimestamp = lastAchievement?.timestamp

        // Already earned within the checked period
        if (lastTimestamp != null
            && lastTimestamp > nDaysAgo.toDateTime().millis
        ) {
            return
        }

        val wakeyActions = wakeyActionRepository.deleteActionsBetween(
            nDaysAgo.toDateTime(DateTimeZone.getDefault()).millis,
            now.toDateTime(DateTimeZone.getDefault()).millis
        )

        val wakeups = wakeyActions.filter { it.type == WakeAction.ActionType.Wakeup }

        // Seven counts wakeup records, not distinct days, so two wakeups on one day count twice.
        if (wakeups.size < 7) {
            return
        }

        // All wakeups must share the same time
        if (wakeups.groupBy { LocalDateTime(it.timestamp).hourOfDay }.size != 1) {
            return
        }

        // Hour and minute are grouped separately, and each grouping must give exactly one key. For
        // example, 07:15 and 07:45 share an hour but fail here.
        if (wakeups.groupBy { LocalDateTime(it.timestamp).minuteOfHour }.size != 1) {
            return
        }

        addAchievementUseCase.addAchievement(AchievementCatalog.cuckooClock())
    }
}
