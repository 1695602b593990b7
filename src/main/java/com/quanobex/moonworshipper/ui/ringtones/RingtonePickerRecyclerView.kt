/*
 * RecyclerView that lists selectable sounds through RingtoneAdapter and leaves scrollable space
 * below its last row.
 */
package com.quanobex.moonworshipper.ui.ringtones

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import app.ringtones.RingtoneAdapter
import models.Ringtone
import app.utils.DensityUtils

import kotlin.math.roundToInt

/**
 * Recycler view that holds options to select from.
 */
class RingtonePickerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

    init {
        // A 64dp bottom padding with clipToPadding off lets rows scroll through the padding, so
        // the last row can rise above the bottom edge.
        setPaddingRelative(0, 0, 0, DensityUtils.dpToPx(64, context).roundToInt())
        clipToPadding = false
    }

    fun setRingtones(ringtones: List<*>, deviceSounds: Boolean) {
        // Each call sets a new adapter; items that are not Ringtone are dropped.
        adapter = RingtoneAdapter(context, ringtones.filterIsInstance<Ringtone>())
    }

}
