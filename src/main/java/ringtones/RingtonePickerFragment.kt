/*
 * Base fragment for the ringtone picker pages. On each resume it hides the empty view, gives the
 * list a linear layout and starts a reload. The subclass's queryRingtones runs on the app's disk
 * executor with the application context. Its result is posted to the main executor, which fills
 * the list or, on null, reports the error and finishes the activity. While the fragment is
 * resumed, a preview broadcast makes the adapter redraw.
 */
package ringtones

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RingtonesBinding
import app.utils.AppExecutors
import app.utils.AppProvider
import reporting.ErrorReporter
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity

abstract class RingtonePickerFragment : Fragment() {


    /**
     * Assigned in onCreateView. The receiver and updateRingtoneList read it, so they need the view
     * to exist.
     */
    private lateinit var binding: RingtonesBinding
    abstract fun queryRingtones(context: Context): List<*>?
    abstract fun hasSystemDefault(): Boolean
    abstract fun getEmptyView(): View?



    fun getPickerActivity() = getActivity() as RingtonePickerActivity?

    companion object {
        // Runs on the disk executor, then hands the result to the main executor
        private fun loadRingtonesInBackground(fragment: RingtonePickerFragment, appExecutors: AppExecutors) {
            // If the fragment is detached, this returns without posting anything, so the list
            // keeps its old contents.
            val context = fragment.getContext() ?: return
            val appContext = context.applicationContext ?: return

            // The subclass query runs here, blocking on the background thread. A null result means
            // the query failed.
            val ringtoneList = fragment.queryRingtones(appContext)
            val uiExecutor = appExecutors.getMainExecutor()

            // The list update touches views, so it is moved to the main thread.
            uiExecutor.execute { postRingtonesToUi(fragment, ringtoneList) }
        }

        private fun postRingtonesToUi(fragment: RingtonePickerFragment, list: List<*>?) {
            fragment.updateRingtoneList(list)
        }


    }


    private val ringtoneChangedReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only redraws the existing rows; the list is not queried again.
            val adapter = binding.ringtoneList.adapter
            adapter?.notifyDataSetChanged()
        }
    }


    private fun updateRingtoneList(ringtoneList: List<*>?) {
        // SystemRingtonesFragment returns null when its cursor fails. The page then closes instead
        // of showing a partial list.
        if(ringtoneList == null) {
            ErrorReporter.report(NullPointerException("ringtoneList is null"))
            getActivity()?.finish()
        } else {
            binding.ringtoneList.setRingtones(ringtoneList, hasSystemDefault())
            getEmptyView()?.also {
                when {
                    // The empty view shows only for an empty list. INVISIBLE keeps the space it
                    // takes up in the layout.
                    ringtoneList.isEmpty() -> it.visibility = View.VISIBLE
                    else -> it.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(ringtoneChangedReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Kept hidden until the background result arrives.
        getEmptyView()?.visibility = View.INVISIBLE
        binding.ringtoneList.layoutManager = LinearLayoutManager(getContext())
        reloadRingtones()
        val filter = IntentFilter("action.ringtone_preview")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(ringtoneChangedReceiver, filter)
    }

    protected fun reloadRingtones() {
        val app: App? = getContext()?.let{ context -> AppProvider.getApp(context) }
        // Throws if the fragment has no context, for example when it is called after detach.
        val eventBus: AppExecutors = app!!.eventBus
        val mBackgroundThread = eventBus.diskExecutor
        mBackgroundThread.execute { loadRingtonesInBackground(this, eventBus) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RingtonesBinding.inflate(inflater, container, false)

        return binding.root
    }

}
