/*
 * A weekday toggle made of a title and a content view, both inflated from TextAndViewBinding.
 * setDayActive animates the title colour between the active and inactive colours and fades and
 * scales the content view. It skips values it has already applied.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.binding.TextAndViewBinding
import app.utils.ColorCompat
import com.quanobex.moonworshipper.R

class WeekDayToggleView2(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    private var binding: TextAndViewBinding
    private val activeTextColor: Int
    private val inactiveTextColor: Int

    /**
     * This stays null until the first setDayActive call, so that call never matches the first
     * check.
     */
    private var lastDayActive: Boolean? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        activeTextColor = ColorCompat.getColorCompat(context, R.color.color_active_text)
        inactiveTextColor = ColorCompat.getColorCompat(context, R.color.color_inactive_text)
        binding = TextAndViewBinding.inflate(LayoutInflater.from(context), this)

        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekDayToggleView, defStyle, 0)
        // Index 0 is the first WeekDayToggleView attribute. A value of 0 means it was not set, and
        // the inflated title text is then kept.
        val titleRes: Int = attributes.getResourceId(0, 0)
        attributes.recycle()
        if (titleRes != 0) binding.titleText.setText(titleRes)
    }

    fun setDayActive(active: Boolean) {
        if (active == lastDayActive) return

        val animator = if (active == true) {
            // Even when the value has changed, a title that already shows the target colour ends
            // the call before any animation starts.
            if (binding.titleText.currentTextColor == activeTextColor) return
            ValueAnimator.ofArgb(inactiveTextColor, activeTextColor)
        } else {
            if (binding.titleText.currentTextColor == inactiveTextColor) return
            ValueAnimator.ofArgb(activeTextColor, inactiveTextColor)
        }

        animator.duration = 200L
        animator.addUpdateListener {
            binding.titleText.setTextColor(animator.animatedValue as Int)
        }
        animator.start()

        // Both branches last 200 ms, like the colour fade. Active overshoots back to full size and
        // full opacity; inactive accelerates to transparent at 1.3 times scale.
        if (active == true) {
            binding.contentView.animate()
                    .alpha(1f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200L)
                    .setInterpolator(OvershootInterpolator())
                    .start()
        } else {
            binding.contentView.animate()
                    .alpha(0f)
                    .scaleX(1.3f)
                    .scaleY(1.3f)
                    .setDuration(200L)
                    .setInterpolator(AccelerateInterpolator())
                    .start()
        }

        // The value is recorded only after the animations start, so an early return above leaves
        // the previous value in place.
        lastDayActive = active
    }

}
