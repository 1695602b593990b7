// Stand-in for com.sofakingforever.stars.AnimatedStarsView, a small outside view library the
// registry does not serve: a view that draws a field of twinkling stars, with the members the app
// calls (start, pause).
package com.sofakingforever.stars

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

/**
 * Ignores attrs and defStyleAttr, so star attributes set on the view in XML have no effect here,
 * unlike the library, which reads its star count, sizes and colors from them.
 */
class AnimatedStarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One star: its place as a fraction of the view, radius in px, and twinkle phase and speed. */
    private class Star(val x: Float, val y: Float, val radius: Float, val phase: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var stars: List<Star> = emptyList()
    private var running = false

    /** Twinkle time in ms; it stands still while paused. */
    private var elapsed = 0L
    private var lastFrame = 0L

    /** Starts the twinkling. */
    fun start() {
        if (running) return
        running = true
        lastFrame = SystemClock.uptimeMillis()
        postInvalidateOnAnimation()
    }

    /** Stops the twinkling; the stars stay where they are. */
    fun pause() {
        running = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // About one star per 60 x 60 dp, from a fixed seed so the sky looks the same each time.
        val density = resources.displayMetrics.density
        val count = ((w * h) / (3600f * density * density)).toInt().coerceIn(0, 400)
        val random = Random(42)
        stars = List(count) {
            Star(random.nextFloat(), random.nextFloat(), density * (0.5f + random.nextFloat() * 1.5f),
                random.nextFloat() * 2f * PI.toFloat(), 0.5f + random.nextFloat() * 2f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (running) {
            val now = SystemClock.uptimeMillis()
            elapsed += now - lastFrame
            lastFrame = now
        }
        val seconds = elapsed / 1000f
        for (star in stars) {
            val brightness = 0.5f + 0.5f * sin(star.phase + seconds * star.speed)
            paint.alpha = (60 + 195 * brightness).toInt()
            canvas.drawCircle(star.x * width, star.y * height, star.radius, paint)
        }
        if (running) postInvalidateOnAnimation()
    }
}
