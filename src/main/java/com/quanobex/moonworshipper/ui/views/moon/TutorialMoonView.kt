/*
 * Overrides the drag handling of GifAlarmMoonView so that a drag moves the view only when the
 * current mode allows it. The new position is touchDownY plus the raw touch Y, applied at once
 * through a zero-duration animation.
 */
package com.quanobex.moonworshipper.ui.views.moon

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class TutorialMoonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GifAlarmMoonView(context, attrs, defStyleAttr) {

    /**
     * Read on every drag event, so a change takes effect on the next move.
     */
    var mode = SwipeMode.Snooze

    override fun handleDrag(event: MotionEvent) {
        val offset = touchDownY + event.y
        when (mode) {
            SwipeMode.Snooze -> {
                // A negative offset is ignored while the view is not translated down
                val clamped = if (offset < 0f && translationY <= 0f) 0f else offset
                if (clamped != 0f) {
                    // The clamped value only decides whether to move; the target position ignores
                    // it. A duration of 0 with a null interpolator and listener makes the jump
                    // immediate and clears any listener set earlier.
                    animate().y(touchDownY + event.rawY).setInterpolator(null).setListener(null).setDuration(0).start()
                }
            }
            SwipeMode.Dismiss -> {
                // A positive offset is ignored while the view is translated down
                val clamped = if (offset > 0f && translationY > 0f) 0f else offset
                if (clamped != 0f) {
                    animate().y(touchDownY + event.rawY).setInterpolator(null).setListener(null).setDuration(0).start()
                }
            }
        }
    }

    enum class SwipeMode {
        Snooze, Dismiss
    }
}
