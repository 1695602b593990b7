/*
 * Picker page for the device's alarm sounds. The query puts the default alarm URI first, then adds
 * one item for each row of RingtoneManager's alarm cursor whose URI is not null, titled through
 * DeviceRingtoneTitles. A closed cursor or any exception is reported and returns null, which makes
 * the base class finish the activity.
 */
package ringtones

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import reporting.ErrorReporter
import models.UriRingtoneItem
import com.quanobex.moonworshipper.R

class SystemRingtonesFragment: RingtonePickerFragment() {
    override fun queryRingtones(context: Context): List<*>? {
        val ringtoneList = ArrayList<Any>()
        val defaultAlarmUri = Settings.System.DEFAULT_ALARM_ALERT_URI!!
        // The default entry comes first, so the list is never empty when the query succeeds.
        ringtoneList.add(UriRingtoneItem(defaultAlarmUri, DeviceRingtoneTitles.getTitle(context, defaultAlarmUri)))

        val systemRingtonesManager = RingtoneManager(getActivity())
        systemRingtonesManager.setType(RingtoneManager.TYPE_ALARM)


        try {

            val systemRingtonesCursor = systemRingtonesManager.getCursor()
            if (systemRingtonesCursor.isClosed) {
                ErrorReporter.report(IllegalStateException("Ringtones cursor was somehow closed, not by Wakey though."))
                return null
            }
            // moveToNext advances before each read, so the first position read is 0. The loop
            // stops after the last row.
            while (!systemRingtonesCursor.isAfterLast && systemRingtonesCursor.moveToNext()) {
                val ringtoneUri: Uri? = systemRingtonesManager.getRingtoneUri(systemRingtonesCursor.getPosition())
                // Rows whose URI is null are skipped.
                ringtoneUri?.apply {
                    val title = DeviceRingtoneTitles.getTitle(context, ringtoneUri)
                    val item = UriRingtoneItem(ringtoneUri, title)
                    ringtoneList.add(item)
                }
            }
        } catch (ex: Exception) {
            // Any failure while reading, not only a closed cursor, discards the items collected so
            // far.
            ErrorReporter.report(IllegalStateException("Ringtones cursor was somehow closed, not by Wakey though.", ex))
            return null
        }
        return ringtoneList
    }

    override fun hasSystemDefault(): Boolean {
        return true
    }

    override fun getEmptyView(): View? {
        return getView()?.findViewById(R.id.empty_system_ringtones)
    }

}
