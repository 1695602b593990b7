/*
 * Shows an alarm moon as three stacked GIF faces (default, snooze and snooze-release) and switches
 * between them by cross-fading alpha. Each show method loads its image through imageLoader,
 * rewinds the GIF, fades its own face in and, after a delay, fades the other two out. A face
 * already at full alpha is left as it is. The companion helpers fall back to the default face
 * unless currentState is Snooze, and stopAnimations halts all three GIFs before the base class
 * cleanup.
 */
package com.quanobex.moonworshipper.ui.views.moon

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.quanobex.moonworshipper.R
import images.ImageLoader
import images.MoonImage
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import app.utils.AppProvider

open class GifAlarmMoonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MoonViewBase(context, attrs, defStyleAttr) {


    companion object {
        // Both entry points go back to the default face unless the moon is snoozed
        fun scheduleRefresh(moonView: GifAlarmMoonView, ms: Int) {
            refreshIfNotSnoozedAlt(moonView, ms)
        }

        fun scheduleRefreshLater(moonView: GifAlarmMoonView, ms: Int) {
            refreshIfNotSnoozed(moonView, ms)
        }

        private fun refreshIfNotSnoozed(moonView: GifAlarmMoonView, ms: Int) {
            if(moonView.currentState == MoonViewBase.MoonState.Snooze) return

            moonView.showDefaultFace()
        }

        private fun refreshIfNotSnoozedAlt(moonView: GifAlarmMoonView, ms: Int) {
            if (moonView.currentState == MoonViewBase.MoonState.Snooze) return
            moonView.showDefaultFace()
        }

    }

    val imageLoader: ImageLoader = AppProvider.get(context).imageLoader

    /**
     * These are looked up while the view is being constructed, after the base class initializer
     * has run, and !! makes a missing id fail at construction rather than at the first transition.
     */
    private val defaultFaceView: GifImageView = findViewById<GifImageView>(R.id.moon_face_default)!!
    private val snoozeFaceView: GifImageView = findViewById<GifImageView>(R.id.moon_face_snooze)!!
    private val snoozeReleaseFaceView: GifImageView = findViewById<GifImageView>(R.id.moon_face_snooze_release)!!

    /**
     * This is the alpha that marks a face as fully shown, and the show methods compare against it
     * to skip repeat calls. A face still mid-fade, with alpha between 0 and 1, passes the check
     * and is animated again.
     */
    private var activeAlpha = 1.0f

    init {
        // The two other faces are made transparent at once, without animation, so the view starts
        // with only the default face visible.
        resetToDefaultFace()

        snoozeFaceView.alpha = 0f
        snoozeReleaseFaceView.alpha = 0f
    }

    private fun resetToDefaultFace() {
        showDefaultFace()
    }

    override fun showSnoozeFace() {
        if (snoozeFaceView.alpha == activeAlpha) return

        imageLoader.load(MoonImage.MoonFaceSnooze, snoozeFaceView)

        val drawable = snoozeFaceView.drawable

        // seekTo(0) and start() replay the GIF from its first frame each time this face is shown,
        // and the as? casts leave a drawable that is not a GIF untouched.
        if (drawable == null || drawable is GifDrawable) {
            (snoozeFaceView.drawable as? GifDrawable)?.seekTo(0)
            (snoozeFaceView.drawable as? GifDrawable)?.start()
        }

        // The incoming face starts fading in immediately, while the two others fade out only after
        // animationDelay, so the new face begins to appear before the old one starts to go.
        ViewCompat.animate(snoozeFaceView).alpha(activeAlpha).setDuration(MoonViewBase.animationDuration).start()
        ViewCompat.animate(snoozeReleaseFaceView).alpha(0f).setStartDelay(MoonViewBase.animationDelay).setDuration(MoonViewBase.animationDuration).start()
        ViewCompat.animate(defaultFaceView).alpha(0f).setStartDelay(MoonViewBase.animationDelay).setDuration(MoonViewBase.animationDuration).start()

    }

    override fun showSnoozeRelease(fromPuzzle: Boolean) {
        if (snoozeReleaseFaceView.alpha == activeAlpha) return
        // When fromPuzzle is true the call changes nothing, and the current face stays on screen.
        if (fromPuzzle) return

        imageLoader.load(MoonImage.MoonFaceSnoozeRelease, snoozeReleaseFaceView)

        val drawable = snoozeReleaseFaceView.drawable

        // This is the same rewind and start as for the snooze face, with a GifMoonFrameListener
        // attached to the release GIF first.
        if (drawable == null || drawable is GifDrawable) {
            (snoozeReleaseFaceView.drawable as? GifDrawable)?.addAnimationListener(
                GifMoonFrameListener(this)
            )
            (snoozeReleaseFaceView.drawable as? GifDrawable)?.seekTo(0)
            (snoozeReleaseFaceView.drawable as? GifDrawable)?.start()
        }


        ViewCompat.animate(snoozeReleaseFaceView).alpha(activeAlpha).setDuration(MoonViewBase.animationDuration).start()
        ViewCompat.animate(snoozeFaceView).setStartDelay(MoonViewBase.animationDelay).alpha(0f).setDuration(MoonViewBase.animationDuration).start()
        ViewCompat.animate(defaultFaceView).setStartDelay(MoonViewBase.animationDelay).alpha(0f).setDuration(MoonViewBase.animationDuration).start()
    }

    /**
     * Brings in the snooze-release face like showSnoozeRelease, but with no fromPuzzle check. It
     * attaches a GifMoonLoopListener and rewinds the GIF to frame zero without calling start().
     */
    fun animateSnoozeRelease() {
        if (snoozeReleaseFaceView.alpha == 1f) return

        imageLoader.load(MoonImage.MoonFaceSnoozeRelease, snoozeReleaseFaceView)

        val drawable = snoozeReleaseFaceView.drawable

        if (drawable == null || drawable is GifDrawable) {
            (snoozeReleaseFaceView.drawable as? GifDrawable)?.addAnimationListener(
                GifMoonLoopListener(this)
            )

            (snoozeReleaseFaceView.drawable as? GifDrawable)?.seekTo(0)
        }


        ViewCompat.animate(snoozeReleaseFaceView).alpha(1.0f).setDuration(MoonViewBase.animationDuration).start()
        ViewCompat.animate(snoozeFaceView).setStartDelay(MoonViewBase.animationDelay).alpha(0f).setDuration(MoonViewBase.animationDuration).start()
        ViewCompat.animate(defaultFaceView).setStartDelay(MoonViewBase.animationDelay).alpha(0f).setDuration(MoonViewBase.animationDuration).start()
    }

    open fun showDefaultFace() {
        // The image is loaded before the visibility check, so it is requested even when the
        // default face is already fully shown.
        imageLoader.load(MoonImage.MoonFaceDefault, defaultFaceView)


        if (defaultFaceView.alpha == activeAlpha) return

        val drawable = defaultFaceView.drawable

        if (drawable == null || drawable is GifDrawable) {
            (defaultFaceView.drawable as? GifDrawable)?.seekTo(0)
            (defaultFaceView.drawable as? GifDrawable)?.start()
        }


        ViewCompat.animate(defaultFaceView).alpha(activeAlpha).setDuration(MoonViewBase.animationDuration).start()
        ViewCompat.animate(snoozeFaceView).alpha(0f).setStartDelay(MoonViewBase.animationDelay).setDuration(MoonViewBase.animationDuration).start()

        ViewCompat.animate(snoozeReleaseFaceView).alpha(0f).setStartDelay(MoonViewBase.animationDelay).setDuration(MoonViewBase.animationDuration).start()
    }

    override fun getMoonThresholdY(): Int {
        // Returns two thirds of the default face height using integer division. A height of 300 px
        // gives 200 and 100 px gives 66, while before layout the height is 0 and so is the result.
        return defaultFaceView.height * 2 / 3
    }

    override fun stopAnimations() {
        (defaultFaceView.drawable as? GifDrawable)?.stop()
        (snoozeFaceView.drawable as? GifDrawable)?.stop()
        (snoozeReleaseFaceView.drawable as? GifDrawable)?.stop()
        // Each face's GIF is stopped before the base class runs its own cleanup, and faces holding
        // a drawable that is not a GIF are skipped.
        super.stopAnimations()
    }
}
