/*
 * Picker page for ringtones stored in the app database. It builds one list item per stored record.
 * A "ringtone added" broadcast reloads the list. A "ringtone remove" broadcast looks up the record
 * by the URI extra, deletes it asynchronously and then reloads. Both receivers live only between
 * onResume and onPause, next to the base class's preview receiver.
 */
package ringtones

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alarms.data.RingtoneRepository
import models.ContextRingtoneItem
import reporting.ErrorReporter
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity
import app.achievements.model.MediaRef

class CustomRingtonesFragment: RingtonePickerFragment() {

    override fun hasSystemDefault(): Boolean {
        return true
    }

    /**
     * If the activity, the app, the database or the stored list is missing, this returns an empty
     * list instead of null. The base class then shows the empty view rather than finishing the
     * activity.
     */
    override fun queryRingtones(context: Context): List<*>? {
        val ringtoneList = ArrayList<Any>()
        getPickerActivity()
                    ?.getApp()
                    ?.database
                    ?.also { appDatabase ->
                        RingtoneRepository.getAllRingtones2(appDatabase)
                                ?.forEach {
                                    val uri = it.getUri()
                                    // The context here is the application context that the base
                                    // class passes in.
                                    val audioItem = ContextRingtoneItem(context, uri)
                                    ringtoneList.add(audioItem)
                                }
        }
        return ringtoneList
    }

    override fun getEmptyView(): View? {
        return getView()?.findViewById(R.id.empty_custom_ringtones)
    }

    /**
     * Reloads the whole list, so the base class runs the database query again on the disk
     * executor.
     */
    private val ringtoneAddedReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadRingtones()
        }

    }

    private val ringtoneRemovedReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val uri: Uri? = intent?.extras?.getParcelable(RingtonePickerActivity.extraUriKey)
            // Inside apply, the receiver is the AppDatabase. So the bare this in the find call is
            // the database, and this@CustomRingtonesFragment is the fragment.
            getPickerActivity()?.getApp()?.database?.apply {
                // Looks up the stored ringtone by its URI, then deletes it and reloads the list
                class RingtoneSelectedHandler(
                        private val fragment: CustomRingtonesFragment,
                        private val database: AppDatabase): RingtoneRepository.RingtoneCallback {


                    /**
                     * Handles the delete result: success reloads the list, and failure is only
                     * reported.
                     */
                    inner class OperationCallback(private val fragment: CustomRingtonesFragment): RingtoneRepository.RingtoneListener {
                        override fun onSuccess() {
                            fragment.reloadRingtones()
                        }

                        override fun onError(e: Exception) {
                            ErrorReporter.report(e)
                        }

                    }

                    /**
                     * Second async step: deletes the found record through the same database. The
                     * reload happens only after OperationCallback gets success.
                     */
                    override fun onRingtoneFound(ringtone: MediaRef) {
                        RingtoneRepository.deleteRingtoneAsync(database, ringtone, OperationCallback(fragment))
                    }
                }
                // The URI may be null when the intent has no extra; toString() still produces a
                // string for the lookup.
                RingtoneRepository.findRingtoneByUriAsync(this, uri.toString(), RingtoneSelectedHandler(this@CustomRingtonesFragment, this))
            }
        }
    }

    /**
     * super.onResume() runs first, so it reloads the list and registers the preview receiver
     * before these two receivers are added.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("action.ringtone_added")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(ringtoneAddedReceiver, filter)
        val removeFilter = IntentFilter("action.ringtone_remove")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(ringtoneRemovedReceiver, removeFilter)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on every fragment creation, before onResume starts the first load.
        RingtoneRepository.release()
    }


    /**
     * Unregisters both receivers; super.onPause() then removes the base class receiver.
     */
    override fun onPause() {
        val manager = LocalBroadcastManager.getInstance(requireContext())
        manager.unregisterReceiver(ringtoneAddedReceiver)
        manager.unregisterReceiver(ringtoneRemovedReceiver)
        // The base receiver is removed last, in the reverse order of onResume.
        super.onPause()
    }

}
