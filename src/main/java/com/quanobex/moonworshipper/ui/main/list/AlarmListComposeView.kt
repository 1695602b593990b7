/*
 * Hosts a Compose alarm list inside an ordinary Android View, so layouts built from views can
 * place it like any other widget. Content wraps AlarmList in XoAlarmTheme. AlarmList collects the
 * view model's item flow and selected-days flow as state, then shows either flavor-specific
 * content or DefaultColumn, followed by AlarmDialogs. DefaultColumn draws one lazy row for each
 * AlarmListItem and routes row callbacks to AlarmViewModel, with one going to SydaTiaViewModel. A
 * listener set from outside hears onConfirm while the list scrolls and onDismiss otherwise.
 */
package com.quanobex.moonworshipper.ui.main.list

import alarm.ui.MainListAdmobBannerKt
import alarmlist.AlarmListItem
import app.alarm.update.AlarmViewModel
import app.alarm.ui.AlarmDialogs
import app.alarm.ui.AlarmLabelCallbacks
import app.alarm.ui.AlarmSectionRowKt
import app.alarm.ui.MissingPermissionsItemKt
import alarmui.alarmItem
import alarmui.powernapAlarmItem
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import flavor.AlarmListFlavorContent
import permissions.BatteryOptimizationPermission
import app.sydatia.SydaTiaViewModel
import app.theme.XoAlarmTheme
import app.utils.FlavorUtils

class AlarmListComposeView(context: Context, attrs: AttributeSet?): AbstractComposeView(context, attrs) {

    /**
     * Stays null until setAlarmListScrollListener is called, and while null no scroll callbacks
     * fire. It is a plain property, not Compose state, so changing it does not by itself trigger a
     * recomposition.
     */
    private var alarmListScrollListener: AlarmLabelCallbacks? = null

    @Composable
    private fun AlarmList() {
        // viewModel() with no key returns the instance scoped to the nearest ViewModelStoreOwner,
        // so the call in DefaultColumn gets this same AlarmViewModel.
        val alarmViewModel: AlarmViewModel = viewModel()
        // Starting from an empty list means the first frame shows no rows until the flow emits.
        val alarms = alarmViewModel.combinedFlow.collectAsState(initial = emptyList())
        val selectedDays = alarmViewModel.selectedDaysFlow.collectAsState(initial = emptyList())
        // Rebuilt from the view's context on every composition of AlarmList.
        val batteryOptimization = BatteryOptimizationPermission(context)

        // This branch gets the scroll listener but neither the selected days nor the battery
        // permission.
        if (FlavorUtils.isAlarmBuddyFlavor()) {
            AlarmListFlavorContent(alarms, alarmListScrollListener)
        } else {
            DefaultColumn(alarms, batteryOptimization, selectedDays)
        }
        // Composed after the list in both branches, so the dialogs take part in either layout.
        AlarmDialogs()
    }

    @Composable
    private fun DefaultColumn(
        alarms: State<List<AlarmListItem>>,
        batteryOptimization: BatteryOptimizationPermission,
        selectedDays: State<List<Int>>
    ) {
        val alarmViewModel: AlarmViewModel = viewModel()
        val puzzleViewModel: SydaTiaViewModel = viewModel()
        // Remembered, so the scroll position survives recompositions.
        val listState = rememberLazyListState()

        // Reading isScrollInProgress subscribes this composition to it. The listener therefore
        // gets onConfirm when scrolling starts and onDismiss when it stops, and also onDismiss on
        // the first composition.
        if (listState.isScrollInProgress) {
            alarmListScrollListener?.onConfirm()
        } else {
            alarmListScrollListener?.onDismiss()
        }

        Column {
            // Only these two flavors show the banner. It sits above the LazyColumn, so it does not
            // scroll away with the rows.
            if (FlavorUtils.isMinimalFlavor() || FlavorUtils.isSunnyAlarmFlavor())
                // The trailing ints follow the Compose calling convention: 0 marks no changed
                // inputs, and a default mask of 1 makes the null first argument fall back to its
                // default.
                MainListAdmobBannerKt.MainListAdmobBanner(null, currentComposer, 0, 1)
            LazyColumn(
                modifier = Modifier.Companion.fillMaxWidth(),
                state = listState
            ) {
                // Read once, so the key and content lambdas index the same list snapshot.
                val alarmList = alarms.value
                // Keys from key() let rows keep their state when the list reorders. LazyColumn
                // throws if two items share a key.
                items(
                    alarmList.size, key = { index -> alarmList[index].key() }
                ) { index ->
                    val item = alarmList[index]
                    // Any other subtype reaches the empty else branch, which emits nothing, so its
                    // row takes no space.
                    when (item) {
                        is AlarmListItem.Alarm -> {
                            // A row counts as selected when its alarmId appears in the
                            // selected-days list. Every alarm row is passed isExpanded = true, and
                            // the battery permission is queried once per row.
                            alarmItem(
                                modifier = Modifier.Companion.fillParentMaxWidth(),
                                alarm = item.alarm,
                                selected = selectedDays.value.contains(item.alarm.alarmId),
                                isExpanded = true,
                                batteryOptimized = batteryOptimization.isGranted(),
                                onSetSnoozeTime = { alarm, minute -> alarmViewModel.setAlarmSnooze(alarm, minute) },
                                onAlarmToggleAlert = { alarmId -> alarmViewModel.toggleAlarmAlert(alarmId) },
                                onAlarmStopAlert = { alarmId -> alarmViewModel.stopAlarm(alarmId) },
                                onSetAlarmModel = { alarmId -> alarmViewModel.selectAlarmModel(alarmId) },
                                onSetCurrentAlarm = { alarmId -> alarmViewModel.setCurrentAlarm(alarmId) },
                                onDismissAlarm = { alarmId -> alarmViewModel.dismissAlarm(alarmId) },
                                onSnoozeAlarm = { alarmId -> alarmViewModel.snoozeAlarm(alarmId) },
                                onAlarmToggleSelected = { alarmId -> alarmViewModel.toggleAlarmSelection(alarmId) },
                                onAlarmTextEntry = { alarmId -> alarmViewModel.selectAlarm(alarmId) },
                                onPuzzleTypeSelect = { alarmId -> puzzleViewModel.selectAlarm(alarmId) },
                                onWakeupCheckSelect = { alarmId -> alarmViewModel.selectAlarmTime(alarmId) },
                                onDeleteAlarm = { alarmId -> alarmViewModel.deleteAlarm(alarmId) },
                                onSetDismissedAlarm = { alarmId -> alarmViewModel.setDismissedAlarm(alarmId) },
                                onAlarmClearRepeat = { alarmId -> alarmViewModel.clearAlarmRepeat(alarmId) },
                                onAlarmUpdated = { alarmId -> alarmViewModel.updateAlarmUi(alarmId) },
                                onDaySelected = { day -> alarmViewModel.toggleSelectedDay(day.alarmId) },
                                onSnoozeAlert = { activity, alarm -> alarmViewModel.showAlarmDialog(activity, alarm) },
                                onActivityToggled = { alarm, enable -> alarmViewModel.setAlarmEnabled(alarm, enable) }
                            )
                            // Alarm and obbelia rows get a divider. Section rows do not.
                            Divider(
                                modifier = Modifier.Companion.fillParentMaxWidth(),
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                            )
                        }
                        is AlarmListItem.Section -> {
                            // The tint is passed as the Color's packed value converted to Long:
                            // primary for highlighted sections, onSurface for the rest.
                            AlarmSectionRowKt.AlarmSectionRow(
                                /* modifier = */ Modifier.Companion.fillParentMaxWidth(),
                                /* iconRes = */ item.iconRes,
                                /* title = */ item.title,
                                /* tint = */ (if (item.highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface).value.toLong(),
                                currentComposer, 0
                            )
                        }
                        is AlarmListItem.Obbelia -> {
                            // The row's delete action goes to requestAlarmDelete, whereas alarm
                            // rows call deleteAlarm directly.
                            powernapAlarmItem(item.item, Modifier.fillParentMaxWidth()) {
                                alarmViewModel.requestAlarmDelete(it)
                            }
                            Divider(
                                modifier = Modifier.Companion.fillParentMaxWidth(),
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                            )
                        }
                        is AlarmListItem.MissingPermissions -> MissingPermissionsItemKt.MissingPermissionsItem(currentComposer, 0)
                        else -> {}
                    }
                }
                // A trailing unindexed item leaves 76dp of empty space after the last row. It
                // needs no key.
                item {
                    Spacer(Modifier.height(76.dp)) // Bottom spacer
                }
            }
        }
    }

    @Composable
    override fun Content() {
        // XoAlarmTheme is Java: its content is the composable lambda as the Function2 it compiles to.
        val content: @Composable () -> Unit = { AlarmList() }
        // The cast satisfies the Java signature, which types the content parameter as Function2.
        @Suppress("UNCHECKED_CAST")
        XoAlarmTheme.XoAlarmTheme(false, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
    }

    /**
     * Passing null stops scroll notifications from DefaultColumn.
     */
    fun setAlarmListScrollListener(alarmListScrollListener: AlarmLabelCallbacks?) {
        this.alarmListScrollListener = alarmListScrollListener
    }
}
