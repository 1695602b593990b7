/*
 * Hosts the settings screen: it inflates a toolbar layout, puts a SettingsFragment into the
 * coordinator container under the tag "pref_tag", and reports the screen to analytics on every
 * start. A result tagged with request code 64 reaches onRingtoneChanged, which reads the chosen
 * ringtone uri and type from the result intent and hands accepted pairs to updateRingtone.
 * updateRingtone saves both values asynchronously, then finds the fragment by the same tag and
 * refreshes it. The tag string therefore links onCreate to the save callback, and the two must
 * stay in step.
 */
package com.quanobex.moonworshipper.ui.settings

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ToolbarLayoutBinding
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity
import app.settings2.SettingsFragment
import icons.IconOption
import app.location.LocationActivity
import org.michaelevans.aftermath.OnActivityResult
import preference.PreferenceManager
import app.screens.SettingsActivity2
import app.settings.DefaultRingtoneTypeSetting
import app.settings.DefaultRingtoneUriSetting

class SettingsActivity : LocationActivity<ToolbarLayoutBinding>(), IconOption {

    companion object {

        fun start(activity: LocationActivity<*>) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ToolbarLayoutBinding {
        return ToolbarLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each !! throws if no action bar has been set up by this point in onCreate.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // replace removes whatever fragment is already in the container, so the container holds a
        // single SettingsFragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.coordinator, SettingsFragment(), "pref_tag")
                .commit()
    }

    override fun onStart() {
        super.onStart()
        app.analytics.trackScreen(SettingsActivity2())
    }

    @OnActivityResult(64)
    fun onRingtoneChanged(resultCode: Int, data: Intent?) {
        // A cancelled result or one without an intent leaves the saved ringtone unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        val ringtoneUri = data.getParcelableExtra<Uri>(RingtonePickerActivity.extraUriKey)
        val ringtoneKey = data.getStringExtra(RingtonePickerActivity.extraTypeKey)

        // For the "wakey" type, the uri extra must be present because it is taken with !!. Such a
        // uri is saved without the readability query below.
        if (ringtoneKey != null && ringtoneKey.contentEquals("wakey")) {
            updateRingtone(ringtoneUri!!, ringtoneKey)

        } else if (ringtoneUri != null) {
            // Only accept a ringtone whose uri can actually be queried
            val canRead = try {
                // A null cursor or a SecurityException counts as unreadable. The cursor is closed
                // at once because only its existence matters.
                val cursor: Cursor? = contentResolver.query(ringtoneUri, null, null, null, null)
                val found = cursor != null
                cursor?.close()
                found
            } catch (e: SecurityException) {
                false
            }
            if (canRead) {
                // On this path the type extra must be present, since it is taken with !!.
                updateRingtone(ringtoneUri, ringtoneKey!!)
            }
        }
    }

    /**
     * Saves the uri as a string together with its type in one asynchronous call. The completion
     * callback expects the fragment added in onCreate to still be findable under "pref_tag",
     * because the cast fails on null.
     */
    private fun updateRingtone(ringtoneUri: Uri, ringtoneKey: String) {

        val uriSetting = DefaultRingtoneUriSetting(ringtoneUri.toString())
        val typeSetting = DefaultRingtoneTypeSetting(ringtoneKey)

        app.preferences.saveAllAsync(arrayOf(uriSetting, typeSetting), object : PreferenceManager.CompletionListener {
            override fun onComplete() {
                (supportFragmentManager.findFragmentByTag("pref_tag") as SettingsFragment).refreshSettings()
            }
        })
    }
}
