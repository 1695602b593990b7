/*
 * A FrameLayout that inflates the view_empty_state_stars layout into itself when built and adds no
 * behaviour of its own.
 */
package com.quanobex.moonworshipper.ui.main.views

import com.quanobex.moonworshipper.R

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EmptyStateStarsContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_empty_state_stars, this)
    }
}
