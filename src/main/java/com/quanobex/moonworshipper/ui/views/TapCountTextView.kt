/*
 * Counts taps toward a target and shows how many taps remain, animating each counted tap.
 * registerTap stores the target and increments the count only while it is below the target. It
 * then writes the remaining number as text and plays the animation. playTapAnimation fades the
 * view in and out, pops its scale to 1.5 with overshoot, and rotates it in a direction that
 * alternates with each tap. When the set ends, alpha and scale are reset.
 */
package com.quanobex.moonworshipper.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

class TapCountTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WakeyTextView(context, attrs, defStyleAttr) {

    /**
     * Taps counted so far. Nothing in this class resets it.
     */
    var count = 0

    /**
     * Flipped on every animation to alternate the wiggle direction.
     */
    var flag: Boolean = false

    /**
     * Target last passed to registerTap, overwritten on every call.
     */
    var puzzleCount = 0

    /**
     * Plays the tap animation.
     */
    private fun playTapAnimation() {
        flag = !flag

        // FADE IN OUT
        val currentAlpha = alpha
        // Keyframes run from the current alpha to 1, hold at 1, then drop to 0 across 800 ms.
        val fade = ObjectAnimator.ofFloat(this, "alpha", currentAlpha, 1f, 1f, 0f)
        fade.duration = 800
        fade.interpolator = DecelerateInterpolator()

        // SCALE X & Y
        var scaleXStart = 1f
        var scaleYStart = 1f
        val pivotXY = 1.5f
        val currentScaleX = scaleX
        val currentScaleY = scaleY
        // When the view sits exactly at the 1.5 peak, the pop starts from 1.2 so that growth is
        // still visible.
        if (currentScaleX == 1.5f || currentScaleY == 1.5f) {
            scaleXStart = 1.2f
            scaleYStart = 1.2f
            scaleX = 1.2f
            scaleY = 1.2f
        }

        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", scaleXStart, pivotXY)
        scaleX.duration = 500
        scaleX.interpolator = OvershootInterpolator()

        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", scaleYStart, pivotXY)
        scaleY.duration = 500
        scaleY.interpolator = OvershootInterpolator()

        // WIGGLE
        var degrees = 5.5f
        // The sign alternates: +5.5 on one tap, −5.5 on the next.
        if (!flag) degrees *= -1
        // With a single value, the rotation runs from its current angle to this one. Rotation is
        // never reset, so each tap swings to the opposite side.
        val wiggle = ObjectAnimator.ofFloat(this, "rotation", degrees)
        wiggle.duration = 200
        wiggle.interpolator = AccelerateInterpolator()

        // PLAY!
        val set = AnimatorSet()
        set.playTogether(fade, scaleX, scaleY, wiggle)
        set.start()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The end state is hidden and unscaled, so the next tap fades in from zero.
                alpha = 0f
                setScaleX(1f)
                setScaleY(1f)
            }
        })
    }

    /**
     * Adds one to tap count and animates text view.

     * @return The current tap count.
     */
    fun registerTap(count: Int): Int {
        // Example with a target of 3: the first call sets count to 1 and text to "2", and the
        // third sets text to "0". A fourth call returns 3 without changing text or animating.
        puzzleCount = count
        if (this.count >= this.puzzleCount) {
            return this.count
        } else {
            this.count++
            text = (puzzleCount - this.count).toString()
            playTapAnimation()
            return this.count
        }
    }
}
