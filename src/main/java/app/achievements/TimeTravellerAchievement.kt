/*
 * Awards the time traveller achievement when the default time zone differs from the one stored at
 * the previous check. The stored zone lives in ActionTrackerPrefs and is replaced on every call.
 * As a result, each check compares against the zone seen by the call before it.
 */
package app.achievements

import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import users.UserAchievementRepository
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.ActionTrackerPrefs

class TimeTravellerAchievement(
    private val wakeyAction: ActionTrackerPrefs,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkTimeTravellerAchievement() {
        val timeZone = DateTimeZone.getDefault()
        val now = LocalDateTime.now(timeZone)
        val midnight = now.withTime(0, 0, 0, 0)
        // The stored zone is read before being overwritten. The overwrite comes before any early
        // return, so even a call that awards nothing updates it.
        val lastTimeZone = wakeyAction.getLastTimeZone()
        wakeyAction.setLastTimeZone(timeZone)

        val lastAchievement =
            userAchievementRepository.getUserAchievement(AchievementType.TimeTraveller)
        val lastTimestamp = lastAchievement?.timestamp

        // Already earned today
        if (lastTimestamp != null
            && lastTimestamp > midnight.toDateTime(DateTimeZone.getDefault()).millis
        ) {
            return
        }

        // Awarded only when the time zone changed since the last check
        if (timeZone == null || lastTimeZone == null || timeZone == lastTimeZone) {
            // A missing stored zone, or one equal to the current zone, ends the check without an
            // award.
            return
        }

        addAchievementUseCase.addAchievement(AchievementCatalog.timeTraveller())
    }
}
