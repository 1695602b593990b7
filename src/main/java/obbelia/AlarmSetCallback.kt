/*
 * Runs once the chosen alarm timestamp has been saved. It sets it as the view model's current
 * alarm and refreshes the widget at once. It hides the sheet and clears the editing flag in a
 * coroutine on the given scope, so the refresh does not wait for the sheet.
 */
package obbelia

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.alarm.update.AlarmViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preference.PreferenceManager
import app.widget.AlarmWidgetRefresher

/**
 * Completion handler for the obbelia timestamp save. It publishes the alarm and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AlarmSetCallback(private val viewModel: AlarmViewModel, private val timestamp: Long, private val scope: CoroutineScope, private val context: Context, private val sheetState: SheetState) : PreferenceManager.CompletionListener {
    override fun onComplete() {
        viewModel.currentAlarm.value = timestamp
        scope.launch {
            sheetState.hide()
            // The editing flag is cleared only after hide() has returned and this 100 ms pause has
            // passed.
            delay(100)
            viewModel.clearEditingFlag()
        }
        AlarmWidgetRefresher.refresh(context)
    }
}
