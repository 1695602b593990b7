/*
 * Draws white anti-aliased circles that start just above the top edge and shift vertically on a
 * timer. start() creates one Timer with two fixed-rate tasks. The first hands a step of every star
 * to a single-thread executor about every 16 ms, and that step then requests a redraw with
 * postInvalidate. The second creates a new star every 200 ms and keeps only the newest 25. onDraw
 * paints each star with the view's one Paint. The stars list is used from the Timer thread, the
 * executor thread and the UI thread, so every walk over it holds its lock.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import app.utils.DensityUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.ColorUtils

import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class AnimatedSnowView : View {
    /**
     * Circle radius in pixels, from 4dp.
     */
    private val starRadiusPx: Int
    /**
     * Used both as the smallest star size and as the width of the random range added to it.
     */
    private val minStarSize: Float
    private val starSpeedBase: Double
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * start() sets this and stop() clears it. It keeps a second start() from adding another pair
     * of timer tasks.
     */
    private var started = false
    /**
     * start() sets this and stop() leaves it alone, so onDraw keeps drawing the last stars after
     * stop().
     */
    private var running = false
    private var stars: MutableList<Star> = ArrayList()
    /**
     * Shared by updateStars and onDraw, which each assign it only while holding the stars lock.
     */
    private lateinit var starsIterator: MutableIterator<Star>
    private val random: Random
    private val paint: Paint

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        random = Random()
        
        // Convert 30dp, 3dp, and 4dp to pixels
        minStarSize = DensityUtils.dpToPx(30, context)
        starSpeedBase = DensityUtils.dpToPx(3, context).toDouble()
        
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(Color.WHITE, 255)
        }
        starRadiusPx = DensityUtils.dpToPx(4, context).toInt()
    }

    private fun createStar(paintProvider: Star.PaintProvider, completeListener: Star.StarCompleteListener): Star {
        // Ranges from minStarSize up to just under twice that. At 60 px that is 60 to 119 after
        // truncation.
        val starSize = (minStarSize + Math.random() * minStarSize).toInt()
        // Generate x from -viewWidth/10 to viewWidth
        val x = (Math.random() * (viewWidth * 1.1)).roundToInt() - (viewWidth / 10)
        val destination = 0 - starSize
        // With a base of 6 px this is 6 up to 11 after truncation.
        val speed = (starSpeedBase + Math.random() * starSpeedBase).toInt()
        return Star(x, destination, starSpeedBase.toInt(), speed, starRadiusPx, paintProvider, completeListener)
    }

    private var needsRedraw = false

    /**
     * A single thread runs the steps one at a time in the order the timer sends them.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val frameDelay = 16L
    private val dropInterval = 200L
    private val maxStars = 25

    private lateinit var timer: Timer
    private var updateRunnable: Runnable? = null

    private lateinit var task: TimerTask
    private lateinit var dropTask: TimerTask

    /**
     * Runs on the Timer thread. It creates one Runnable and reuses it for every frame.
     */
    private fun scheduleRedraw() {
        if (!running) return

        if (updateRunnable == null) {
            updateRunnable = Runnable { updateStars() }
        }

        executor.execute(updateRunnable!!)
    }

    /**
     * postInvalidate is used because this runs on the executor thread, not the UI thread.
     */
    private fun updateStars() {
        synchronized(stars) {
            starsIterator = stars.iterator()
            while (starsIterator.hasNext()) {
                starsIterator.next().step()
            }
            needsRedraw = true
        }
        postInvalidate()
    }

    /**
     * Builds a new Timer and new tasks on every start, since a cancelled Timer or TimerTask cannot
     * be scheduled again.
     */
    fun start() {
        if (!started) {
            synchronized(stars) {
                // Drops stars left over from an earlier run.
                stars = ArrayList()
            }
            
            running = true
            timer = Timer()

            task = object : TimerTask() {
                override fun run() {
                    scheduleRedraw()
                }
            }

            // Every star gets the same Paint object, so each draw sets the alpha on it before
            // drawing.
            val paintProvider = object : Star.PaintProvider {
                override val paint: Paint
                    get() = this@AnimatedSnowView.paint
            }

            dropTask = object : TimerTask() {
                override fun run() {
                    // Filled in once the star exists, so the listener can refer to it
                    val starRef = Ref.ObjectRef<Star?>()
                    val listener = StarDropCompleteListener(this@AnimatedSnowView, starRef)

                    val star = createStar(paintProvider, listener)
                    starRef.element = star

                    synchronized(stars) {
                        stars.add(star)
                        // add appends, so index 0 is the oldest star.
                        while (stars.size > maxStars) {
                            stars.removeAt(0)
                        }
                    }
                }
            }

            // Redraw every frame and drop a new star every dropInterval, both starting right away
            timer.scheduleAtFixedRate(task, 0, frameDelay)
            // Both tasks share the one Timer thread. This adds five stars a second, and the oldest
            // are taken out once there are more than maxStars.
            timer.scheduleAtFixedRate(dropTask, 0, dropInterval)

            started = true
        }
    }

    /**
     * Holds the view and the ObjectRef that dropTask fills in once the star is created.
     */
    private class StarDropCompleteListener(
        private val view: AnimatedSnowView,
        private val ref: Ref.ObjectRef<Star?>
    ) : Star.StarCompleteListener



    /**
     * Returns true only when it cancelled a running animation. The stars list is left as it is.
     */
    fun stop(): Boolean {
        if (started) {
            dropTask.cancel()
            task.cancel()
            timer.cancel()
            started = false
            return true
        }
        return false
    }

    /**
     * Draws while holding the lock so no star is added, removed or stepped mid-frame. Each
     * Star.draw returns the canvas it was given.
     */
    override fun onDraw(canvas: Canvas) {
        if (!running && !started) return

        var canvasToUse = canvas
        synchronized(stars) {
            if (stars.isNotEmpty()) {
                starsIterator = stars.iterator()
                while (starsIterator.hasNext()) {
                    canvasToUse = starsIterator.next().draw(canvasToUse)
                }
                needsRedraw = false
            }
        }
        super.onDraw(canvasToUse)
    }

    /**
     * viewWidth is read by createStar on the Timer thread for each new star's x.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        if (w > 0 && h > 0 && running) {
            if (stars.isEmpty()) {
            }
        }
    }

    class Star(
        private var x: Int,
        private var y: Int,
        private val startDistance: Int,
        private var radius: Int,
        private val speed: Int,
        private val paintProvider: PaintProvider,
        private val completeListener: StarCompleteListener
    ) {
        /**
         * Mixes a Float into a Double expression. With startDistance 6 and radius 9 this gives 1 -
         * 0.667 + 0.3 = 0.633, which becomes paint alpha 161.
         */
        private val alpha: Double = 1.0 - (startDistance.toDouble() / radius) + 0.3f
        private var moved = false

        private fun stepSize(): Double = speed * alpha

        /**
         * toInt truncates toward zero, so a step under one pixel does not move the star. With
         * speed 4 and alpha 0.2 the step is 0.8, which becomes 0.
         */
        fun step() {
            y += stepSize().toInt()
            moved = true
        }

        fun draw(canvas: Canvas): Canvas {
            val paint = paintProvider.paint
            // Set on every draw because all stars share this Paint.
            paint.alpha = (alpha * 255).toInt()
            canvas.drawCircle(
                x.toFloat(),
                y.toFloat(),
                radius.toFloat(),
                paint
            )
            return canvas
        }

        interface PaintProvider {
            val paint: Paint
        }

        interface StarCompleteListener
    }
}
