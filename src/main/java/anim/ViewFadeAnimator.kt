/*
 * Cancelling the running animation before resetting alpha makes every call restart the fade from
 * fully transparent.
 */
package anim

import android.view.View

/** Fades views in. */
object ViewFadeAnimator {

    /** Fades [view] from transparent to opaque over [duration] milliseconds. */
    @JvmStatic
    fun animateIn(view: View, duration: Int) {
        view.animate().cancel()
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration.toLong()).start()
    }
}
