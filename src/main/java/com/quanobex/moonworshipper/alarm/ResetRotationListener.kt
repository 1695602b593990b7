/*
 * Provides an animator listener whose end callback only forwards to the base adapter, so it ends a
 * chain of animations without starting another step.
 */
package com.quanobex.moonworshipper.alarm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ResetRotationListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
