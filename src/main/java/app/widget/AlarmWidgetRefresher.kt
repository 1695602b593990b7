/*
 * Recomputes the next ring time from the stored alarms and pushes it to the widgets, starting
 * alarm registration on every refresh. The widget update waits for the save callback, so the
 * providers read the time that was just saved.
 */
package app.widget

import android.content.Context
import app.achievements.model.Alarm
import app.prefs.store.NextAlarmTimestampEntry
import app.settings.VacationModeSetting
import app.utils.AppProvider
import com.quanobex.moonworshipper.alarm.register.AlarmRegisterService
import com.quanobex.moonworshipper.ui.widgets.BigBoiWidgetProvider
import com.quanobex.moonworshipper.ui.widgets.SmallBoiWidgetProvider
import logging.Log
import org.joda.time.DateTime

/**
 * Keeps the home-screen widgets on the next alarm. A refresh finds the enabled alarm that rings
 * first, stores its time under [NextAlarmTimestampEntry] (-1 when none rings, also while vacation
 * mode keeps every alarm silent) and then asks both widget providers to redraw; they read the
 * stored time through [widgetInfo]. Every change that refreshes the widgets also has the alarms
 * registered again ([AlarmRegisterService]); [source] names the caller in the logs.
 */
object AlarmWidgetRefresher {

    @JvmStatic
    @JvmOverloads
    fun refresh(context: Context, source: String = "") {
        val app = AppProvider.get(context)
        Log.debug("Refreshing widgets: %s", source)
        AlarmRegisterService.startRegistration(context, source)
        app.alarmRepositoryWrapper.listEnabledAlarms { alarms ->
            val now = DateTime.now()
            // The value is a nullable Boolean, so comparing it with true makes an unread or null
            // setting count as off.
            val vacation = app.preferences.refresh(VacationModeSetting()).value == true
            // Only Alarm entries that are active count, each giving its next ring after now. Rings
            // at 1000 and 900 give 900, and no active alarm gives null, which is stored as -1.
            val next = if (vacation) null else alarms.filterIsInstance<Alarm>()
                    .filter { it.isActive }
                    .map { it.scheduleFrom(now).nextRingTime }
                    .minOrNull()
            app.preferences.saveAsync(NextAlarmTimestampEntry(next ?: -1L)) {
                BigBoiWidgetProvider.requestUpdate(app, BigBoiWidgetProvider::class.java)
                SmallBoiWidgetProvider.requestUpdate(app, SmallBoiWidgetProvider::class.java)
            }
        }
    }
}
