/*
 * Every second while the given scope stays active, recomputes the relative time-span text for the
 * alarm's upcoming timestamp. It writes that text into a Compose MutableState, so a label bound to
 * it keeps updating. The caller must run it inside a coroutine; the loop stops once that scope is
 * no longer active.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

internal class PeriodicRefresher(
    private val label: MutableState<String>,
    private val context: Context,
    private val alarm: AlarmUiModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            withContext(Dispatchers.Default) {
                val t = DateUtils.getRelativeTimeSpanString(context, DateTime(alarm.upcomingAlarmTimestamp), 262144).toString()
                label.value = t
            }
            delay(1_000L)
        }
    }
}
