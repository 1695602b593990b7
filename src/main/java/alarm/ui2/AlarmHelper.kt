/*
 * Handles deleting an alarm with an undo option. showUndoSnackbar first cancels the alarm's two
 * scheduled broadcasts and its notification, then shows a long snackbar with an Undo action and a
 * dismiss callback. Tapping Undo starts an asynchronous chain: UndoClickListener loads the alarm,
 * AlarmLoadListener clears isDeleted and saves it, and RegistrationCallback then either refreshes
 * the widget or broadcasts that registration finished. Any other dismissal reloads the alarms from
 * the Room repository on the IO dispatcher.
 */
package alarm.ui2

import alarm3.AlarmIntents
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.achievements.model.Alarm
import app.alarm.async.AsyncAlarmRepository
import app.alarm.usecase.ReloadAlarmsUseCase
import app.utils.AppProvider
import app.utils.SnackbarUtils
import app.widget.AlarmWidgetRefresher
import com.google.android.material.snackbar.Snackbar
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AlarmHelper {

    /**
     * Undo path: loads the alarm by id, writes it back with isDeleted cleared, then notifies
     * listeners. A null view does nothing.
     */
    class UndoClickListener(private val alarmId: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            view?.let {
                val context = it.context
                val alarmRepositoryWrapper = AppProvider.get(context).alarmRepositoryWrapper
                val alarmLoadListener = AlarmLoadListener(alarmRepositoryWrapper, it)
                alarmRepositoryWrapper.getAlarm(alarmId, alarmLoadListener)
            }
        }

        /**
         * Receives the loaded alarm and keeps the view so the later completion step still has a
         * context.
         */
        class AlarmLoadListener(private val repository: AsyncAlarmRepository,
                                private val view: View)
            : AsyncAlarmRepository.AlarmCallback {
            override fun onAlarmLoaded(alarm: Alarm) {
                alarm.isDeleted = false
                val registrationCallback = RegistrationCallback(view, alarm)
                repository.updateAlarm(alarm, registrationCallback)
            }

            /**
             * Runs once the restored alarm has been saved; the alarm's isActive flag picks one of
             * two follow-ups.
             */
            class RegistrationCallback(private val view: View,
                                       private val alarm: Alarm)
                : AsyncAlarmRepository.CompletionListener {

                override fun onError(e: Exception) {
                    // Errors are ignored
                }

                /**
                 * Only one signal is sent per undo: an active alarm refreshes the widget, and an
                 * inactive one sends the local broadcast "action.alarms_registration_complete".
                 */
                override fun onSuccess() {

                    val context = view.context
                    if (alarm.isActive) {
                        AlarmWidgetRefresher.refresh(context)
                    } else {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action.alarms_registration_complete"))
                    }
                }
            }

        }
    }

    @JvmStatic
    fun showUndoSnackbar(activity: MainActivity, coordinatorLayout: CoordinatorLayout, itemId: Int) {

        // Cancel the alarm
        val app = activity.app
        // The alarm is cancelled as soon as the snackbar is requested, so it stays off even while
        // Undo can still be tapped.
        cancelAlarm(itemId, app)

        // Prepare the Snackbar
        val snackbar = Snackbar.make(coordinatorLayout, R.string.notification_deleted, Snackbar.LENGTH_LONG)
        // The activity must contain a TextView with id action_bar_title; otherwise this cast
        // throws before any snackbar is shown.
        val title = activity.findViewById<View>(R.id.action_bar_title) as TextView
        val typeface = title.typeface
        SnackbarUtils.setTypeface(snackbar, typeface)
        snackbar
                .setAction(R.string.undo, UndoClickListener(itemId))
                .addCallback(DismissCallback(activity))
        snackbar.show()

    }

    // Reloads the alarms once the snackbar is dismissed
    class DismissCallback(val activity: FragmentActivity) : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Undo (the action) dismisses the snackbar too; its alarm is being brought back, so the
            // flagged rows are left for the next dismissal.
            if (event == DISMISS_EVENT_ACTION) return

            // The reload runs in the activity's lifecycleScope, so it is cancelled if the activity
            // is destroyed first.
            activity.lifecycleScope.launch(Dispatchers.IO) {
               val reloadUseCase = ReloadAlarmsUseCase(AppProvider.get(activity).roomAlarmRepository)
               reloadUseCase.execute()
            }

        }
    }

    /**
     * Removes every scheduled trace of an alarm: the main alarm intent, the pre-alarm intent and
     * the posted notification.
     */
    private fun cancelAlarm(id: Int, app: App) {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmManager.cancel only matches a PendingIntent with the same request code and an equal
        // intent, so 8 here and 16 below have to agree with the codes used when scheduling.
        var pi: PendingIntent = PendingIntent.getBroadcast(app, 8, AlarmIntents.INSTANCE.createAlarmIntent(app, id, 0), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pi)
        pi = PendingIntent.getBroadcast(app, 16, AlarmIntents.INSTANCE.createPreAlarmIntent(app, id), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pi)

        // The alarm id is also used as the notification id.
        NotificationManagerCompat.from(app).cancel(id)
    }
}
