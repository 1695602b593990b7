/*
 * Turns vertical drags into a choice between snooze, dismiss and springing back, with the moon
 * following the finger. onTouchEvent records the rest position on touch down and starts a drag
 * once the finger passes the touch slop. It moves the moon through handleDrag and lets updateHover
 * pick the state from the offset to the rest; on release, release acts on that state. dragEnabled
 * and isFinished gate all touch handling: show, reset and startAfterDragging allow drags, while a
 * snooze release and dismiss stop them. destroy drops posted callbacks and listeners when the
 * screen goes.
 */
package com.quanobex.moonworshipper.ui.views.moon

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.quanobex.moonworshipper.R
import events.MoonTappedEvent
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * The moon the user drags on the alarm screen (and on the tutorial's practice moons): dragged below
 * its threshold and released it snoozes, dragged above and released it dismisses, anywhere else it
 * springs back. While dragged it reports where it hovers; a tap counts towards a tap challenge.
 * Subclasses give the faces (showSnoozeFace, showSnoozeRelease) and the threshold.
 */
abstract class MoonViewBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Length of the face fades and the moon's own moves, in ms. */
        const val animationDuration = 300L

        /** Delay before the faces that leave start fading, in ms. */
        const val animationDelay = 100L

        /** Posted after the entrance: the moon can be dragged from now on. */
        @JvmStatic
        fun startAfterDragging(moonView: MoonViewBase) {
            // Until this runs after an animated show, onTouchEvent ignores touches, so the
            // entrance cannot be interrupted by a drag.
            moonView.dragEnabled = true
        }

        /** Posted after the moon sprang back: it rests again. */
        @JvmStatic
        fun resetAfterDragging(moonView: MoonViewBase) {
            moonView.dragging = false
            moonView.currentState = MoonState.Default
        }
    }

    enum class MoonState { Default, Snooze, Dismiss }

    interface ReleaseListener {
        fun onReleasedToSnooze()
        fun onReleasedToDismiss()
    }

    interface SettingsListener {
        /** Whether the moon answers a touch with a vibration. */
        fun isSettingsEnabled(): Boolean
    }

    interface HoverListener {
        fun onHoverCancelled()
        fun onHoverBelow()
        fun onHoverAbove()
    }

    interface AnimationListener {
        fun onAnimationComplete() {}
        fun onDismissAnimationStarted() {}
        fun onSnoozeAnimationFinished() {}
        fun onDragStarted() {}

        /** Where the moon goes down to when it snoozes. */
        fun getSunTargetY(): Float
    }

    /** Where the moon is in its drag: Default at rest or between the thresholds. */
    var currentState = MoonState.Default

    /** Set once the release animation has ended, so its end handling runs once. */
    @JvmField
    var isFinished = false

    @JvmField
    var animationListener: AnimationListener = object : AnimationListener {
        // The default sends a snoozed moon one view height below its rest position.
        override fun getSunTargetY(): Float = restY + height
    }

    /** The view's y minus the finger's raw y at touch down; a drag puts the moon at this + rawY. */
    protected var touchDownY = 0f

    private var releaseListener: ReleaseListener? = null
    private var settingsListener: SettingsListener? = null
    private var hoverListener: HoverListener? = null

    /**
     * Off until show or reset allows drags, and off again after a snooze release or dismiss, so
     * the moon takes no more drags until it is shown or reset.
     */
    private var dragEnabled = false
    /**
     * True only once the finger has moved past the touch slop; a touch that ends before that is a
     * tap.
     */
    private var dragging = false
    private var snoozeDisabled = false
    private var dismissDisabled = false
    private var tapChallengeEnabled = false
    /**
     * The moon's y without translation, taken at touch down; hover offsets are measured from it.
     */
    private var restY = 0f
    private var downRawY = 0f
    /**
     * Minimum travel in px before a touch counts as a drag, from the platform's view
     * configuration.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        LayoutInflater.from(context).inflate(R.layout.view_moon, this, true)
        clipChildren = false
    }

    abstract fun showSnoozeFace()

    abstract fun showSnoozeRelease(fromPuzzle: Boolean)

    /** How far (px) the moon must be dragged from its rest to snooze or dismiss. */
    abstract fun getMoonThresholdY(): Int

    fun setReleaseListener(listener: ReleaseListener?) {
        releaseListener = listener
    }

    fun setSettingsListener(listener: SettingsListener?) {
        settingsListener = listener
    }

    fun setHoverListener(listener: HoverListener?) {
        hoverListener = listener
    }

    fun setAnimationListener(listener: AnimationListener) {
        animationListener = listener
    }

    fun setSnoozeDisabled(disabled: Boolean) {
        snoozeDisabled = disabled
    }

    fun setDismissDisabled(disabled: Boolean) {
        dismissDisabled = disabled
    }

    fun setTapChallengeEnabled(enabled: Boolean) {
        tapChallengeEnabled = enabled
    }

    /** Shows the moon at its rest; animated, it grows in first and can be dragged after that. */
    fun show(animated: Boolean) {
        visibility = VISIBLE
        isFinished = false
        currentState = MoonState.Default
        // Clears any offset left by an earlier drag or dismiss, so the moon appears at its rest.
        translationY = 0f
        if (animated) {
            dragEnabled = false
            MoonAnimator.animateWhenLaidOut(this, animationDelay)
            // Posts AnimatedMoonStartRunnable 700 ms after show (the 100 ms delay plus 600);
            // dragEnabled stays false until it is set again.
            postDelayed(AnimatedMoonStartRunnable(this), animationDelay + 600)
        } else {
            dragEnabled = true
        }
    }

    /** A small nod on each clock tick while the moon rests, to draw the eye. */
    fun tick() {
        // No nod while dragging, before the moon may be dragged, or after it has been released.
        if (dragging || !dragEnabled || isFinished) return
        // Rises by a twentieth of the height, e.g. 10 px for a 200 px moon, over 150 ms, then
        // falls back over another 150 ms unless a drag began or the moon finished in the meantime.
        animate().translationY(-height / 20f).setInterpolator(DecelerateInterpolator()).setListener(null)
            .setDuration(animationDuration / 2)
            .withEndAction { if (!dragging && !isFinished) animate().translationY(0f).setInterpolator(AccelerateInterpolator()).setDuration(animationDuration / 2).start() }
            .start()
    }

    /** Brings the moon back to its rest, ready for a new drag (e.g. when the alarm rings again). */
    fun reset(animated: Boolean) {
        // Cancelling first keeps the end action of a running nod or release from moving the moon
        // after the reset, since a cancelled animation skips its end action.
        animate().cancel()
        isFinished = false
        dragging = false
        dragEnabled = true
        currentState = MoonState.Default
        if (animated) {
            animate().translationY(0f).alpha(1f).setInterpolator(OvershootInterpolator()).setListener(null).setDuration(animationDuration).start()
        } else {
            translationY = 0f
            alpha = 1f
        }
    }

    /** Sends the moon up and away as when released to dismiss; nothing while dismissing is disabled. */
    fun dismiss() {
        if (dismissDisabled) return
        dragEnabled = false
        dragging = false
        currentState = MoonState.Dismiss
        animationListener.onDismissAnimationStarted()
        animate().cancel()
        // Aims above the parent's top: with top 400 and height 200 the translation is -800, so the
        // moon ends at y -400, fully out of sight, fading out over 600 ms.
        animate().translationY(-(top + height * 2).toFloat())
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(animationDuration * 2)
            .setListener(AnimatedMoonEndListener(this, true))
            .start()
    }

    /** Stops what runs; called when the screen goes. */
    fun destroy() {
        stopAnimations()
        releaseListener = null
        hoverListener = null
        settingsListener = null
    }

    open fun stopAnimations() {
        animate().cancel()
        clearAnimation()
        // Removes callbacks posted through the view's handler, such as the delayed start from
        // show; does nothing while the view is detached.
        handler?.removeCallbacksAndMessages(null)
    }

    /** Moves the moon with the finger. */
    open fun handleDrag(event: MotionEvent) {
        // A zero-length animation sets the absolute y: a view at y 500 touched at raw y 900 gets
        // touchDownY -400, so a finger at 1000 puts the moon at 600.
        animate().y(touchDownY + event.rawY).setInterpolator(null).setListener(null).setDuration(0).start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch fall through while the moon may not be dragged or has
        // already finished.
        if (!dragEnabled || isFinished) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animate().cancel()
                // Subtracting translationY gives the rest y even when the moon is caught in the
                // middle of springing back.
                restY = y - translationY
                touchDownY = y - event.rawY
                downRawY = event.rawY
                dragging = false
                if (settingsListener?.isSettingsEnabled() == true) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                // Claiming the down event makes the move and up events of this gesture come to
                // this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // With a slop of 24 px, for example, the drag starts only once the finger is more
                // than 24 px from where it went down.
                if (!dragging && abs(event.rawY - downRawY) > touchSlop) {
                    dragging = true
                    animationListener.onDragStarted()
                }
                if (dragging) {
                    handleDrag(event)
                    // The offset from rest is positive below the rest and negative above it.
                    updateHover(y - restY)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A touch that never passed the slop is a tap: it may post a MoonTappedEvent and
                // then counts as a click.
                if (!dragging) {
                    if (tapChallengeEnabled) EventBus.getDefault().post(MoonTappedEvent())
                    performClick()
                    return true
                }
                release()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled drag springs back whatever threshold it had crossed; a cancelled tap
                // does nothing.
                if (dragging) springBack()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** Tells the hover listener when the moon crosses a threshold, and changes the face. */
    private fun updateHover(offset: Float) {
        val threshold = getMoonThresholdY()
        val state = when {
            // Strictly beyond the threshold: with a threshold of 150, an offset of 151 snoozes,
            // 150 stays Default and -151 dismisses; a disabled direction stays Default.
            offset > threshold && !snoozeDisabled -> MoonState.Snooze
            offset < -threshold && !dismissDisabled -> MoonState.Dismiss
            else -> MoonState.Default
        }
        // Faces and the hover listener change only when the state changes, not on every move.
        if (state == currentState) return
        val previous = currentState
        currentState = state
        when (state) {
            MoonState.Snooze -> {
                showSnoozeFace()
                hoverListener?.onHoverBelow()
            }
            MoonState.Dismiss -> hoverListener?.onHoverAbove()
            MoonState.Default -> {
                // Only leaving Snooze restores the snooze face; leaving Dismiss just cancels the
                // hover.
                if (previous == MoonState.Snooze) showSnoozeRelease(false)
                hoverListener?.onHoverCancelled()
            }
        }
    }

    private fun release() {
        dragging = false
        when (currentState) {
            MoonState.Snooze -> {
                dragEnabled = false
                // The listener hears of the snooze when the finger lifts, before the moon starts
                // moving to its target.
                releaseListener?.onReleasedToSnooze()
                animate().y(animationListener.getSunTargetY())
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(null)
                    .setDuration(animationDuration * 2)
                    .withEndAction {
                        animationListener.onSnoozeAnimationFinished()
                        showSnoozeRelease(false)
                    }
                    .start()
            }
            MoonState.Dismiss -> {
                releaseListener?.onReleasedToDismiss()
                // dismiss sets the Dismiss state and runs the fly-away animation, whose end
                // AnimatedMoonEndListener handles.
                dismiss()
            }
            MoonState.Default -> springBack()
        }
    }

    /** Back to the rest, then the moon rests again. */
    private fun springBack() {
        // The hover is cancelled at once; currentState is not changed here.
        dragging = false
        hoverListener?.onHoverCancelled()
        // The overshoot swings the moon slightly past its rest before it settles, over 300 ms.
        animate().translationY(0f).setInterpolator(OvershootInterpolator()).setListener(null)
            .setDuration(animationDuration)
            .withEndAction(AnimatedMoonStateRunnable(this))
            .start()
    }
}
