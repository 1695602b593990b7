/*
 * Routes MainActivity's activity results by request code to one handler each, passing the result
 * code and intent on unchanged. Codes not listed are ignored, and permission results get no
 * handling here.
 */
package com.quanobex.moonworshipper.ui.main

import android.content.Intent

import org.michaelevans.aftermath.IAftermathDelegate

/**
 * Result delegate for MainActivity's @OnActivityResult methods, in the form Aftermath generates;
 * LocationActivity.onActivityResult hands every result to it through Aftermath.
 */
open class `MainActivity$$Aftermath`<T : MainActivity> : IAftermathDelegate<T> {

    override fun onActivityResult(activity: T, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Each code maps to exactly one handler; a new result needs its own branch, using the same
        // code the caller used to start the activity.
        when (requestCode) {
            516 -> activity.onAlarmPermissionResult(resultCode, intent)
            515 -> activity.onNotificationPermissionResult(resultCode, intent)
            513 -> activity.onStoragePermissionResult(resultCode, intent)
            256 -> activity.onTimePicked(resultCode, intent)
            64 -> activity.onRingtoneSelected(resultCode, intent)
        }
    }

    /**
     * Permission results are handled by the activity's own override instead.
     */
    override fun onRequestPermissionsResult(activity: T, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }
}
