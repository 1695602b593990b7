/*
 * Lets the user pick an alarm sound from tabbed pages and returns the chosen sound's URI and type
 * to the caller as the activity result. The choice lives in the shared
 * RingtoneFactory.currentRingtone, which finishWithSelection reads and then clears. A locked,
 * non-free "wakey" sound sends the user to the subscription screen under request code 42, and a
 * purchase that does not end in RESULT_OK clears the choice. Importing a custom sound goes through
 * storage permission (dialog code 513 or a direct request), then the document picker (code 12),
 * then RingtoneRepository, whose success broadcasts "action.ringtone_added". Page and tab
 * listeners are added in onResume and removed in onPause, which also stops any preview.
 */
package com.quanobex.moonworshipper.ui.ringtones

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import app.binding.PagerScreenBinding
import app.features.Feature
import app.achievements.model.MediaRef
import app.alarms.data.RingtoneRepository
import app.crash.report
import app.ui.res.AlarmSoundFailedEvent
import app.experiments.ExperimentFlags
import app.host.PickerHost
import app.location.LocationActivity
import logging.Log
import app.ringtones.RingtoneFactory
import app.ringtones.RingtonePreviewPlayer
import app.ringtones.RingtoneTabsAdapter
import app.screens.RingtonesScreen
import app.utils.FlavorUtils
import app.utils.StoragePermissions
import models.WakeyRingtone

import com.google.android.material.tabs.TabLayout
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity

import analytics.events.SubscriptionEvent.SubscriptionSource

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.michaelevans.aftermath.OnActivityResult

/**
 * Activity used to setup alarm ringtone.
 */
class RingtonePickerActivity : LocationActivity<PagerScreenBinding>(), PickerHost {

    companion object {

        @JvmField
        var extraUriKey = "uri"
        /**
         * Result-intent key for the chosen sound's type string.
         */
        @JvmField
        var extraTypeKey = "type"

        /**
         * onCreate calls this from diskExecutor, so the adapter is set back on the UI thread,
         * where view changes must happen.
         */
        private fun postAdapterRefresh(ringtonePickerActivity: RingtonePickerActivity) {
            ringtonePickerActivity.runOnUiThread { setupPagerAdapter(ringtonePickerActivity) }
        }

        private fun setupPagerAdapter(ringtonePickerActivity: RingtonePickerActivity) {
            // Each call replaces the pager's adapter with a new RingtoneTabsAdapter.
            ringtonePickerActivity.viewBinding!!.viewPager.adapter = RingtoneTabsAdapter(ringtonePickerActivity.supportFragmentManager)
        }

        private fun onUpgradeClicked(ringtonePickerActivity: RingtonePickerActivity, view: View) {
            // Request code 42 is dispatched to onPurchaseResult.
            ringtonePickerActivity.startActivityForResult(SubscriptionActivity.createIntent(ringtonePickerActivity, SubscriptionSource.Ringtones), 42)
        }

        private fun onPickSoundClicked(ringtonePickerActivity: RingtonePickerActivity, view: View) {
            // With permission the picker opens at once; otherwise ShowFlavor gets two choices: an
            // explanatory dialog under code 513, whose OK result leads to
            // onStoragePermissionResult and a permission request, or a direct request.
            if (StoragePermissions.hasPermission(view.context)) {
                ringtonePickerActivity.openFilePicker()
            } else {
                FlavorUtils.ShowFlavor({ ringtonePickerActivity.startActivityForResult(StoragePermissionDialogActivity.createIntent(ringtonePickerActivity), 513) },
                        { StoragePermissions.request(ringtonePickerActivity) })
            }
        }

        private fun onConfirmClicked(ringtonePickerActivity: RingtonePickerActivity, view: View) {
            ringtonePickerActivity.finishWithSelection()
        }
    }

    /**
     * Assigned anew in each onResume and removed in onPause, so onPause must not run before the
     * first onResume.
     */
    private lateinit var viewPagerListener: ViewPager.OnPageChangeListener

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab falls back to page 0; the pager scrolls there smoothly.
            viewBinding!!.viewPager.setCurrentItem(tab?.position ?: 0, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewBinding!!.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        // titleText carries the confirm click listener set below, so hiding it removes the confirm
        // control.
        if (intent?.extras?.getBoolean("noSave") ?: false) {
            viewBinding!!.titleText.visibility = View.GONE
        }

        // The pager has no adapter until this queued task reaches postAdapterRefresh and switches
        // back to the UI thread.
        app.eventBus.diskExecutor.execute { postAdapterRefresh(this) }

        viewBinding!!.actionButton.setOnClickListener { onUpgradeClicked(this, it) }
        // Page 0 is shown first, so addButton starts hidden, the state that TabPageChangeListener
        // gives to every page except 1.
        viewBinding!!.addButton.hide()

        viewBinding!!.addButton.setOnClickListener { onPickSoundClicked(this, it) }
        viewBinding!!.titleText.setOnClickListener { onConfirmClicked(this, it) }

        app.analytics.track(RingtonesScreen())
    }

    /**
     * With no selection the activity finishes without setResult, so the caller gets Android's
     * default RESULT_CANCELED.
     */
    private fun finishWithSelection() {
        if (RingtoneFactory.currentRingtone != null) {
            val intent = android.content.Intent()
            if (RingtoneFactory.currentRingtone!!.type.contentEquals("wakey")) {
                // A locked, non-free "wakey" sound returns early without finishing and keeps the
                // selection, so the user can confirm again after a purchase.
                if (!app.featureHolder.isFeatureAvailable(Feature.RingtonesFeature)
                        && !(RingtoneFactory.currentRingtone as WakeyRingtone).isFree()) {
                    this.startActivityForResult(SubscriptionActivity
                            .createIntent(this, SubscriptionSource.Ringtones),
                            42)
                    return
                }
                // "wakey" sounds return getResourceUri(); every other type returns getUri().
                intent.putExtra(extraUriKey, (RingtoneFactory.currentRingtone as WakeyRingtone).getResourceUri())
            } else {
                intent.putExtra(extraUriKey, RingtoneFactory.currentRingtone!!.getUri())
            }

            intent.putExtra(extraTypeKey, RingtoneFactory.currentRingtone!!.type)
            setResult(RESULT_OK, intent)
            // Clearing the shared selection makes the next picker session start empty.
            RingtoneFactory.currentRingtone = null
        }
        finish()
    }

    @OnActivityResult(12)
    fun onFileSelected(resultCode: Int, intent: Intent?) {

        if (resultCode == RESULT_OK && intent != null && intent.data != null) {
            val uri = intent.data
            if (uri != null) {
                Log.i("Uri: " + uri)
                try {
                    // A persistable grant keeps the URI readable after this activity ends; if it
                    // fails, the user only gets a toast and the import still goes ahead.
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: Exception) {
                    Toast.makeText(this, "Wakey might not be able to read this file...", Toast.LENGTH_LONG).show()
                }

                val ref = MediaRef(uri)
                // A stored import is announced to the custom tab; see RingtoneImportCallback.
                RingtoneRepository.insertRingtoneAsync(app.database, ref, RingtoneImportCallback())
            }
        }
    }

    @OnActivityResult(513)
    fun onStoragePermissionResult(resultCode: Int, data: Intent?) {
        // Only an OK result from the dialog moves on to the system permission request.
        if (resultCode != RESULT_OK) {
            return
        }
        StoragePermissions.request(this)
    }

    private fun openFilePicker() {
        val featureRegistry = App.getApp(this).featureHolder

        // While the experiment is on and custom sounds are locked, the subscription screen replaces
        // the file picker. It is started without a request code, so onPurchaseResult does not run.
        if (ExperimentFlags.ExperimentFlagsHolder.config().isEnabled()
                && !featureRegistry.isFeatureEnabled(Feature.CustomAlarmSounds)) {
            // Returns here, so the file picker is never opened while this gate holds.
            startActivity(SubscriptionActivity.createIntent(this, SubscriptionSource.CustomAlarmSounds))
            return
        }

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "audio/*"
        try {
            // If no app handles the intent, this throws and the toast below is shown instead.
            startActivityForResult(intent, 12)
        } catch (e: Exception) {
            Toast.makeText(this, "We couldn't find way to do that on your device!", Toast.LENGTH_LONG).show()
        }

    }

    override fun onStart() {
        super.onStart()

        // Registered from onStart to onStop, so bus events arrive only while the activity is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)

        super.onStop()
    }

    /**
     * Runs on the main thread and restarts the preview; it needs currentRingtone to be set, or the
     * !! throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmSoundFailed(event: AlarmSoundFailedEvent) {
        Log.d("Retrying Alarm Sound")
        RingtonePreviewPlayer.startPreview(this, RingtoneFactory.currentRingtone!!.getUri())
    }

    @OnActivityResult(42)
    fun onPurchaseResult(resultCode: Int, data: Intent?) {
        // RESULT_OK leaves the selection in place so the user can confirm it now that it is
        // unlocked.
        if (resultCode != RESULT_OK) {
            RingtoneFactory.currentRingtone = null
        }
    }

    override fun onResume() {
        super.onResume()

        findViewById<TabLayout>(R.id.tabs)!!.addOnTabSelectedListener(tabSelectedListener)
        // Wrapping TabLayoutOnPageChangeListener keeps the tab indicator following swipes while
        // TabPageChangeListener also updates the buttons.
        viewPagerListener = TabPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById(R.id.tabs)), this)
        viewBinding!!.viewPager.addOnPageChangeListener(viewPagerListener)
        // onPageSelected does not fire for the page already showing, so the upgrade-button rule
        // for page 0 is applied here too.
        if (viewBinding!!.viewPager.currentItem == 0) {
            if (app.featureHolder.isFeatureAvailable(Feature.RingtonesFeature)) {
                viewBinding!!.actionButton.visibility = View.GONE
            } else {
                viewBinding!!.actionButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {

        // Matching removals keep listeners from stacking up over repeated resume and pause cycles.
        findViewById<TabLayout>(R.id.tabs)!!.removeOnTabSelectedListener(tabSelectedListener)
        viewBinding!!.viewPager.removeOnPageChangeListener(viewPagerListener)

        // Leaving the screen stops any sound preview that is playing.
        RingtonePreviewPlayer.stopPreview(this)

        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when {
            // An empty result is reported as an exception and ignored, because grantResults[0]
            // below would throw.
            grantResults.isEmpty() -> {
                ArrayIndexOutOfBoundsException(0).report()
                return
            }
        }

        when (requestCode) {
            // Only code 512 is handled; permission is checked again before the picker opens.
            512 -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (StoragePermissions.hasPermission(this)) {
                        openFilePicker()
                    }
                }
            }
        }
    }

    /**
     * Forwards every pager event to the TabLayout listener and, on selection, shows addButton only
     * on page 1 and actionButton only on page 0 while RingtonesFeature is unavailable; for
     * example, position 2 hides both.
     */
    class TabPageChangeListener(private val tabLayoutListener: TabLayout.TabLayoutOnPageChangeListener, private val activity: RingtonePickerActivity) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabLayoutListener.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            tabLayoutListener.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            tabLayoutListener.onPageSelected(position)
            if (position == 1) {
                activity.viewBinding!!.addButton.show()
            } else {
                activity.viewBinding!!.addButton.hide()
            }
            // the upgrade button is only shown on the first page while ringtones are locked
            if (position == 0) {
                if (activity.app.featureHolder.isFeatureAvailable(Feature.RingtonesFeature)) {
                    activity.viewBinding!!.actionButton.visibility = View.GONE
                } else {
                    activity.viewBinding!!.actionButton.visibility = View.VISIBLE
                }
            } else {
                activity.viewBinding!!.actionButton.visibility = View.GONE
            }
        }

    }

    /**
     * A stored import tells the custom tab to reload. A failure is ignored, so the user is never
     * told whether an import failed.
     */
    internal inner class RingtoneImportCallback : RingtoneRepository.RingtoneListener {
        override fun onSuccess() {
            // The local broadcast is how the custom tab learns that a new sound was stored.
            LocalBroadcastManager.getInstance(this@RingtonePickerActivity).sendBroadcast(Intent("action.ringtone_added"))
        }

        override fun onError(e: Exception) {
        }
    }

    override fun createBinding(inflater: LayoutInflater) = PagerScreenBinding.inflate(inflater)
}
