/*
 * Inflates the night-weather layout into this frame and lets callers swap its background image,
 * fading it to full opacity over 200 ms.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import com.quanobex.moonworshipper.R

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes

class WeatherNightSky @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_night_weather_video, this)
    }



    /**
     * The !! throws if the layout has no R.id.background. The fade starts from the view's current
     * alpha, so an image already at alpha 1 shows no fade.
     */
    fun setResource(@DrawableRes resource: Int) {
        findViewById<ImageView>(R.id.background)!!.setImageResource(resource)
        findViewById<ImageView>(R.id.background)!!.animate().alpha(1f).setDuration(200).start()
    }
}
