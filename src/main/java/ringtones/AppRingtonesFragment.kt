/*
 * Picker page that lists the app's built-in ringtones, with no system-default entry and with its
 * own empty-state view.
 */
package ringtones

import android.content.Context
import android.view.View
import app.utils.AppProvider
import com.quanobex.moonworshipper.R

class AppRingtonesFragment : RingtonePickerFragment() {
    override fun queryRingtones(context: Context): List<*>? {

            // The base class calls this on the disk executor, so the repository read runs off the
            // main thread.
            val builtInRingtonesRepository = AppProvider.from(context).builtInRingtonesRepository
            return builtInRingtonesRepository.getRingtones()
    }

    override fun hasSystemDefault(): Boolean {
        return false
    }

    override fun getEmptyView(): View? {
        return getView()?.findViewById(R.id.empty_app_ringtones)
    }

}
