/*
 * Shows the main screen's empty-list message and a repeating pulse on the rocket_indicator view.
 * Attaching to a window starts a Timer that first fires after 700 ms and then every 3 s. Each time
 * it posts a pulse to the view's handler, so the animation runs on the UI thread. Detaching
 * cancels both the task and the timer. setEmptyState picks vacation or alarm texts from
 * FilterState and hides the whole view for Premium.
 */
package com.quanobex.moonworshipper.ui.main.views

import anim.ViewFadeAnimator
import com.quanobex.moonworshipper.ui.main.viewmodel.FilterState
import com.quanobex.moonworshipper.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Timer
import java.util.TimerTask

class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup runs on first use, after init has inflated the layout. The !! throws if the id is
     * missing.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.title)!! }
    private val subtitleView by lazy { findViewById<TextView>(R.id.subtitle)!! }

    init {
        inflate(context, R.layout.view_empty_state, this)
    }

    /**
     * Replaced on every attach, because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    private var pulseTask: TimerTask? = null
    private var pulseTimer: Timer? = null

    private var listener: EmptyStateListener? = null

    fun setListener(listener: EmptyStateListener) {
        this.listener = listener
    }

    fun reset() { }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulseTask = PulseTask()

        pulseTimer = Timer()
        pulseTimer!!.schedule(pulseTask, 700, 3000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The !! calls rely on onAttachedToWindow having run first.
        pulseTask!!.cancel()
        pulseTimer!!.cancel()
    }

    fun setEmptyState(state: FilterState) {
        // Error selects the vacation texts and is the only state that keeps the title visible.
        // Every other non-Premium state shows only the subtitle.
        val hidden = state is FilterState.Premium

        if (!hidden) {
            val isVacation = state == FilterState.Error
            // The staggered 600 and 700 ms durations make the subtitle finish after the title.
            ViewFadeAnimator.animateIn(titleView, 600)
            ViewFadeAnimator.animateIn(subtitleView, 700)
            val titleRes = if (isVacation) R.string.main_vacation_title else R.string.main_alarms_title
            val subtitleRes = if (isVacation) R.string.main_vacation_subtitle else R.string.main_alarms_subtitle
            titleView.setText(titleRes)
            subtitleView.setText(subtitleRes)
            titleView.visibility = if (state is FilterState.Error) View.VISIBLE else View.GONE
        }

        visibility = if (hidden) View.GONE else View.VISIBLE
    }

    interface EmptyStateListener {}

    /**
     * Inner so that it can reach the view's findViewById and handler.
     */
    private inner class PulseTask : TimerTask() {

        private var animator: ViewPropertyAnimator? = null

        private fun pulse() {
            val indicatorView = findViewById<View>(R.id.rocket_indicator)!!
            // Cancels the previous pulse so two animations never fight over the same view.
            animator?.cancel()
            animator = null

            // Each pulse restarts from alpha 0.8 and zero scale. After a 150 ms delay it grows to
            // full size while fading to 0 over 1500 ms.
            indicatorView.alpha = 0.8f
            indicatorView.scaleX = 0f
            indicatorView.scaleY = 0f

            animator = indicatorView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(150)
                .alpha(0f)
                .setDuration(1500)
                .setInterpolator(DecelerateInterpolator())

            animator?.start()
        }

        override fun run() {
            // getHandler is null while the view is not attached, and then the pulse is skipped.
            if (handler != null) {
                handler.post { pulse() }
            }
        }
    }
}
