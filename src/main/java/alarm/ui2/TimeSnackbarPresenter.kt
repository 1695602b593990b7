/*
 * Shows a long snackbar telling the user when an alarm will go off. It fills the [X] placeholder
 * of the time_snack string with the alarm's day and formatted time, and the [Y] placeholder with a
 * relative time span for the event's timeMillis. The text uses the typeface of the action bar
 * title.
 */
package alarm.ui2

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.alarm.ui2.TimeSnackbarEvent
import app.utils.SnackbarUtils
import app.utils.TimeUtils
import com.google.android.material.snackbar.Snackbar
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import java.lang.ref.WeakReference
import java.util.Locale
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

class TimeSnackbarPresenter {

    fun showTimeSnackbar(activity: MainActivity, coordinatorLayout: CoordinatorLayout, event: TimeSnackbarEvent, mTimeFormatOverridePref: String) {
        WeakReference(activity)
        val context = activity
        val app = App.getApp(context)
        // The activity's layout must contain a TextView with id action_bar_title, or this cast
        // throws.
        val title = activity.findViewById<View>(R.id.action_bar_title) as TextView
        val typeface = title.typeface
        val alarm = event.alarm
        val alarmTime = alarm.getFormattedTime(mTimeFormatOverridePref)
        // The relative span is lowercased with the default locale because it sits inside a
        // sentence.
        val alarmDayOfWeekHour = DateUtils.getRelativeTimeSpanString(app, DateTime(event.timeMillis), 262144).toString().lowercase(Locale.getDefault())
        val snack = context.getString(R.string.time_snack)
        // Replacement order matters: text inserted for [X] is itself searched for [Y] on the next
        // line. A placeholder that is missing leaves the string unchanged.
        val xSnack = snack.replace("[X]", TimeUtils.formatAlarmDay(alarm.getTimestamp(), alarmTime))
        val ySnack = xSnack.replace("[Y]", alarmDayOfWeekHour)
        val snackbar = Snackbar.make(coordinatorLayout, ySnack, Snackbar.LENGTH_LONG)
        SnackbarUtils.setTypeface(snackbar, typeface)
        snackbar.show()
    }

}
