/*
 * Routes SettingsActivity's activity results. Only request code 64 is handled: its result code and
 * intent go to onRingtoneChanged, and every other code is ignored.
 */
package com.quanobex.moonworshipper.ui.settings

import android.content.Intent

import org.michaelevans.aftermath.IAftermathDelegate

/**
 * The delegate Aftermath finds for SettingsActivity: hands the ringtone picker's result (request
 * code 64) to its @OnActivityResult method.
 */
open class `SettingsActivity$$Aftermath`<T : SettingsActivity> : IAftermathDelegate<T> {

    override fun onActivityResult(activity: T, requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            64 -> activity.onRingtoneChanged(resultCode, intent)
        }
    }

    /**
     * Permission results get no handling here.
     */
    override fun onRequestPermissionsResult(activity: T, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }
}
