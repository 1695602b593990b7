/*
 * Checks the remote achievements flag first and then the user id. Only when both pass does it read
 * the two tracked counters and the size of the enabled-alarm list, so a disabled flag or a
 * signed-out user leaves the repositories unread and writes nothing.
 */
package app.achievements

import logging.Log
import remoteconfig.AppConfig
import repository.AlarmRepository
import tracking.ActionTrackerPrefs
import users.UserRepository

/**
 * Writes the signed-in user's progress (wake-ups, snoozes, alarms set) to the app log, which the
 * settings' "send logs" mails. Runs on a background thread before AchievementSyncer.
 */
class AchievementProgressSync(
    private val remoteConfigHolder: AppConfig,
    private val userRepository: UserRepository,
    private val statsRepository: ActionTrackerPrefs,
    private val alarmRepository: AlarmRepository
) {
    fun run() {
        if (!remoteConfigHolder.achievementsEnabled) {
            return
        }
        val userId = userRepository.getUserId() ?: return
        // The four arguments fill the placeholders in order: the user id takes %s, then wake-ups,
        // snoozes and enabled alarms take the three %d slots.
        Log.d(
            "Progress of %s: %d wake-ups, %d snoozes, %d alarms on",
            userId,
            statsRepository.getWakeupCount(),
            statsRepository.getSnoozeCount(),
            alarmRepository.getEnabledAlarms().size
        )
    }
}
