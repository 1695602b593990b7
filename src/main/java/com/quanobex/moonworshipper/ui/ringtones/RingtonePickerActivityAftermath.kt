/*
 * Maps activity results by request code to RingtonePickerActivity handlers: 513 to storage dialog,
 * 42 to purchase, 12 to file picker; others are ignored.
 */
package com.quanobex.moonworshipper.ui.ringtones

import android.content.Intent

import org.michaelevans.aftermath.IAftermathDelegate

open class `RingtonePickerActivity$$Aftermath`<T : RingtonePickerActivity> : IAftermathDelegate<T> {

    override fun onActivityResult(activity: T, requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            513 -> activity.onStoragePermissionResult(resultCode, intent)
            42 -> activity.onPurchaseResult(resultCode, intent)
            12 -> activity.onFileSelected(resultCode, intent)
        }
    }

    /**
     * Permission results are not dispatched here.
     */
    override fun onRequestPermissionsResult(activity: T, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }
}
