/*
 * Records a dismissed alarm as a wake-up in two stores, the action tracker prefs and the action
 * repository, then runs the achievement checks; start returns whatever checkAll returns.
 * AddAchievementUseCase is a plain constructor parameter, not a property, so this class keeps no
 * reference to it.
 */
package config

import app.achievements.AddAchievementUseCase
import app.achievements.CheckAchievementsUseCase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import tracking.ActionTrackerPrefs
import tracking.WakeyActionRepository

/**
 * The alarm service's wake-up client: when an alarm is dismissed, start() counts the wake-up,
 * logs it as a wake action and then checks the achievements the new action may earn. The
 * checkers award through the same AddAchievementUseCase.
 */
class RingtoneConfig(
    private val wakeyAction: ActionTrackerPrefs,
    private val wakeyActionRepository: WakeyActionRepository,
    private val achievements: CheckAchievementsUseCase,
    addAchievementUseCase: AddAchievementUseCase,
) {
    /**
     * The service stops right after a dismissal, which cancels the scope it launches this in, so
     * the record and the checks finish regardless.
     */
    suspend fun start() = withContext(NonCancellable) {
        // Both stores get the same timestamp, so the counted wake-up and the logged one agree, and
        // checkAll runs only after both writes have returned.
        val now = System.currentTimeMillis()
        wakeyAction.recordWakeup(now)
        wakeyActionRepository.logWakeup(now)
        achievements.checkAll()
    }
}
