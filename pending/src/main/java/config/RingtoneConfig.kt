package config

import app.achievements.AddAchievementUseCase
import app.achievements.CheckAchievementsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.ActionTrackerPrefs
import tracking.WakeyActionRepository

/**
 * The alarm service's record of a dismissal (AlarmServiceClients.notifyDismiss): the wake-up is
 * counted in the tracker prefs and stored as a wake action, then every achievement is checked
 * against the actions. The achievement checks add what they award themselves, through the use
 * case they share.
 */
class RingtoneConfig(
    private val wakeyAction: ActionTrackerPrefs,
    private val wakeyActionRepository: WakeyActionRepository,
    private val achievements: CheckAchievementsUseCase,
    addAchievementUseCase: AddAchievementUseCase,
) {
    /**
     * The service stops right after a dismissal, which cancels its scope, so the record finishes
     * regardless.
     */
    suspend fun start() = withContext(NonCancellable + Dispatchers.IO) {
        // Local time written as UTC millis, the way the achievement checks read their windows.
        val timestamp = LocalDateTime.now().toDateTime(DateTimeZone.UTC).millis
        wakeyAction.recordWakeup(timestamp)
        wakeyActionRepository.logWakeup(timestamp)
        achievements.checkAll()
    }
}
