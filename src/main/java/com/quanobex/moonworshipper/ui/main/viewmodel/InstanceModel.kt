/*
 * Keeps the main screen's pending state in a ViewModel, so it survives a configuration change
 * instead of being rebuilt. The fields are plain mutable vars that the activity reads and writes.
 * The Factory creates the model when the provider asks for it.
 */
package com.quanobex.moonworshipper.ui.main.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * State of the main screen that outlives a configuration change: a pending new-alarm request, the
 * alarm whose ringtone is being picked and a picked ringtone waiting for storage access.
 */
class InstanceModel : ViewModel() {

    /** Set by a new-alarm intent; onResume starts the new alarm flow and clears it. */
    var isNewAlarm = false

    /** The alarm whose ringtone is being picked; -1 when none was given. */
    var alarmId = -1

    /** A picked ringtone kept until the storage permission is granted. */
    var ringtoneUri: Uri? = null

    /** The type of [ringtoneUri], which becomes the alarm's ringtone name. */
    var ringtoneTitle: String? = null

    /** Whether the empty state animation was reset on the first window focus. */
    var hasShownEmptyState = false

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class InstanceModel is assignable to, ViewModel included, gets a fresh
            // InstanceModel; any other class throws.
            if (modelClass.isAssignableFrom(InstanceModel::class.java)) {
                return InstanceModel() as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
