/*
 * Once a second while the given scope is active, re-evaluates the rule AlarmItemMapper uses for
 * showDismissButton and writes the result into a Compose MutableState. A UI reading that state
 * therefore shows or hides as the 24-hour window opens and closes.
 */
package app.alarm.ui

import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

internal class UpcomingAlarmLoop(
    private val alarm: AlarmUiModel,
    private val visible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The timestamp is copied to a local so that the null check below covers the value
            // that gets compared.
            val timestamp = alarm.upcomingAlarmTimestamp

            withContext(Dispatchers.Default) {
                // True only if the alarm is active, has a timestamp and 0 < timestamp - now <= 24
                // h. A ring 3 hours ahead gives true; 25 hours ahead or 1 minute ago gives false.
                val shouldShow = alarm.isActive && timestamp != null && run {
                    val now = DateTime.now().millis
                    val inFuture = timestamp > now
                    val diffMs = timestamp - now
                    val within24h = diffMs <= TimeUnit.HOURS.toMillis(24)
                    inFuture && within24h
                }
                visible.value = shouldShow
                delay(1_000L)
            }
        }
    }
}
