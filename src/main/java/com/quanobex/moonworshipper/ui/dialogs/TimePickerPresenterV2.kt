/*
 * Names the second picker layout and drives the face GIF through the activity's lifecycle. The
 * switcher starts invisible and shrunk once the view is created. The face drawable is started in
 * onStart, stopped in onStop and recycled in onDestroy, and it is looked up again each time.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.view.View
import com.quanobex.moonworshipper.R
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * The moon picker: the face over the time shows day or night for the picked time. The face is
 * hidden until the window has focus (the activity reveals it) and animates only while the screen
 * is started.
 */
class TimePickerPresenterV2(view: TimePickerActivityV2) : TimePickerPresenter(view) {
    override val layoutId: Int = R.layout.activity_time_picker_v2

    override fun onViewCreated() {
        view.findViewById<View>(R.id.switcher)?.apply {
            alpha = 0f
            scaleX = 0.8f
            scaleY = 0.8f
        }
    }

    override fun onStart() {
        faceDrawable()?.start()
    }

    override fun onStop() {
        faceDrawable()?.stop()
    }

    override fun onDestroy() {
        faceDrawable()?.recycle()
    }

    /**
     * Null when the face view is missing, is not a GifImageView or holds no GifDrawable; each
     * lifecycle call then does nothing.
     */
    private fun faceDrawable(): GifDrawable? = (view.findViewById<View>(R.id.face) as? GifImageView)?.drawable as? GifDrawable
}
