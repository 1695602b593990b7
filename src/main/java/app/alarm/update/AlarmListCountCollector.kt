package app.alarm.update

import app.alarm.ui.AlarmUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector: forwards the size of each emitted list to selectedCount.
 */
internal class AlarmListCountCollector(
    private val viewModel: AlarmViewModel
) : FlowCollector<List<AlarmUiModel?>?> {
    override suspend fun emit(source: List<AlarmUiModel?>?) {
        // A null list throws NullPointerException; null entries still count toward the size.
        viewModel.selectedCount = source!!.size
    }
}
