package config

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.ActionTrackerPrefs
import tracking.WakeyActionRepository

/**
 * The alarm service's record of a snooze (AlarmServiceClients.notifySnooze): counted in the
 * tracker prefs and stored as a wake action, which the snooze achievements read.
 */
class VolumeConfig(
    private val wakeyAction: ActionTrackerPrefs,
    private val wakeyActionRepository: WakeyActionRepository,
) {
    suspend fun start() {
        // Local time written as UTC millis, the way the achievement checks read their windows.
        val timestamp = LocalDateTime.now().toDateTime(DateTimeZone.UTC).millis
        wakeyAction.recordSnooze(timestamp)
        wakeyActionRepository.logSnooze(timestamp)
    }
}
