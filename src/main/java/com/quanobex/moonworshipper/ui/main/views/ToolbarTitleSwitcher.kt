/*
 * A TextSwitcher for the toolbar title that animates each change. New text slides in from the
 * right with an overshoot and the old text slides out to the left, slowing down. setTitleForState
 * maps each FilterState to a string.
 */
package com.quanobex.moonworshipper.ui.main.views

import com.quanobex.moonworshipper.ui.main.viewmodel.FilterState
import com.quanobex.moonworshipper.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextSwitcher

class ToolbarTitleSwitcher(context: Context, attrs: AttributeSet?): TextSwitcher(context, attrs) {

    init {
        // The factory builds the title views the switcher shows. attachToRoot is false because
        // TextSwitcher adds them itself.
        setFactory {
            LayoutInflater.from(getContext()).inflate(R.layout.switcher_title_toolbar, this, false)
        }

        // The interpolator is set on the loaded animation before it is handed to the switcher.
        AnimationUtils.loadAnimation(context, R.anim.swipe_in_right).apply {
            interpolator = OvershootInterpolator()
            setInAnimation(this)
        }

        AnimationUtils.loadAnimation(context, R.anim.swipe_out_left).apply {
            interpolator = DecelerateInterpolator()
            setOutAnimation(this)
        }
    }

    fun setTitleForState(state: FilterState) {
        // Each setText swaps to the other child and runs both animations, even when the text is
        // unchanged.
        when (state) {
            is FilterState.Premium -> setText(context.getString(R.string.main_app_name))
            FilterState.Loading -> setText(context.getString(R.string.loading))
            FilterState.Error -> setText(context.getString(R.string.main_vacation_title))
            // Empty keeps whatever title is currently shown.
            FilterState.Empty -> {}
        }
    }
}
