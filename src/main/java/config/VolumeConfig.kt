/*
 * Records a snooze in the action tracker prefs and then in the action repository under one shared
 * timestamp. It runs no achievement checks and runs in the caller's own context, without
 * NonCancellable.
 */
package config

import tracking.ActionTrackerPrefs
import tracking.WakeyActionRepository

/**
 * The alarm service's snooze client: when an alarm is snoozed, start() counts the snooze and
 * logs it as a wake action.
 */
class VolumeConfig(
    private val wakeyAction: ActionTrackerPrefs,
    private val wakeyActionRepository: WakeyActionRepository,
) {
    suspend fun start() {
        val now = System.currentTimeMillis()
        wakeyAction.recordSnooze(now)
        wakeyActionRepository.logSnooze(now)
    }
}
