/*
 * Shows a preference row for the default ringtone. Its summary displays the saved ringtone's
 * title, and a click opens a ringtone picker. Both paths run blocking loads of the saved uri and
 * type on the preferences executor. They then post back through the view's handler, build a
 * ringtone with RingtoneFactory, and either set the summary or launch the picker.
 * refreshRingtoneAsync drives the summary path, and the click listener set in init drives the
 * picker path.
 */
package com.quanobex.moonworshipper.ui.settings.views

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import androidx.preference.Preference
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import preference.PreferenceManager
import app.ringtones.RingtoneFactory
import app.ringtones.RingtonePickerLauncher
import app.settings.DefaultRingtoneTypeSetting
import app.settings.DefaultRingtoneUriSetting

class DefaultRingtonePreferenceView(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    /**
     * Handler() binds to the looper of the thread that constructs the view. Work started on the
     * executor returns to that thread through it.
     */
    private val handler: Handler = Handler()

    companion object {

        // Runs on the executor and loads both settings synchronously there. The summary is then
        // set on the handler's thread.
        private fun postPreviewUpdate(pm: PreferenceManager, view: DefaultRingtonePreferenceView, ctx: Context) {
            val uri = pm.loadSync(DefaultRingtoneUriSetting()).value
            val type = pm.loadSync(DefaultRingtoneTypeSetting()).value
            view.handler.post { applyTitleFromRingtone(view, ctx, uri, type) }
        }

        // Returns true, marking the click as handled, only when a context exists. Otherwise it
        // returns false and the picker is not opened.
        private fun handlePreferenceClick(ctx: Context?, view: DefaultRingtonePreferenceView, preference: Preference): Boolean {
            ctx?.let {
                val pm = App.getApp(it).preferences
                pm.executor.execute { postSummaryUpdate(pm, view, it) }
                return true
            }

            return false
        }

        // Sets the summary, not the title, to the ringtone's title.
        private fun applyTitleFromRingtone(view: DefaultRingtonePreferenceView, ctx: Context, uri: String, key: String) {
            view.setSummary(RingtoneFactory.createRingtone(ctx, Uri.parse(uri), key).title)
        }

        // Opens the picker with the currently saved ringtone preselected.
        private fun applyRingtone(context: Context, uri: String, key: String) {
            RingtonePickerLauncher.startPicker(context, RingtoneFactory.createRingtone(context, Uri.parse(uri), key))
        }

        // Runs on the executor for clicks. Once both settings are loaded, it opens the picker
        // rather than updating the summary.
        private fun postSummaryUpdate(pm: PreferenceManager, view: DefaultRingtonePreferenceView, ctx: Context) {
            val uri = pm.loadSync(DefaultRingtoneUriSetting()).value
            val type = pm.loadSync(DefaultRingtoneTypeSetting()).value
            view.handler.post { applyRingtone(ctx, uri, type) }
        }
    }

    init {
        // This sets the shared preference that will be saved when the preference is changed
        setKey("default_ringtone")

        setTitle(context?.getString(R.string.pref_title_default_ringtone))

        setIcon(R.drawable.ic_ringtone)

        setOnPreferenceClickListener { preference -> handlePreferenceClick(context, this, preference) }
    }

    fun refreshRingtoneAsync() {
        // Does nothing when getContext() returns null.
        getContext()?.let {
            // The summary changes later, after the executor has loaded the settings and posted the
            // result back.
            val pm = App.getApp(it).preferences
            pm.executor.execute { postPreviewUpdate(pm, this, it) }
        }
    }
}
