/*
 * Animates falling raindrops. start launches one Timer with two tasks: one adds a new Raindrop
 * every dropPeriod ms, and the other hands updateStars to a single-thread executor every period
 * ms. Each update moves every drop by its speed under the stars lock, removes drops whose top has
 * passed the bottom edge, then requests a redraw; onDraw paints the remaining drops under the same
 * lock. Raindrop keeps its own rectangle and draws it with the shared translucent paint supplied
 * through PaintProvider. stop cancels both tasks and the timer but leaves started set, so the last
 * drawn drops stay visible.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.quanobex.moonworshipper.R
import app.utils.DensityUtils
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlin.math.roundToInt

class AnimatedRainView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : View(context, attrs, defStyleAttr) {
	
	private var width : Int = 0
	private var height : Int = 0
	private var started = false
	private var running = false
	private var runnable : Runnable? = null
	private var starsIterator : MutableIterator<Raindrop>? = null
	/**
	 * Shortest drop length in pixels, 30 dp; createDrop picks lengths up to twice this.
	 */
	private var dropMinLength = DensityUtils.dpToPx(30, context)
	private var dropWidth : Float
	private val period = 16L
	private val dropPeriod = 40L
	private val defaultDropCount = 25
	private val executor = Executors.newSingleThreadExecutor()
	private lateinit var task : TimerTask
	private var stars : MutableList<Raindrop> = ArrayList()
	private lateinit var dropTask : TimerTask
	private lateinit var timer : Timer
	private val random : Random = Random()
	private var dropCount : Int
	private var drawPending = false
	private val paint : Paint
	private val minSpeed : Int
	
	init {
		val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedRainView, defStyleAttr, 0)
		
		dropCount = a.getInt(7, defaultDropCount)
		dropWidth = DensityUtils.dpToPx(6, context)
		a.recycle()
		paint = Paint(Paint.ANTI_ALIAS_FLAG)
		// White with alpha 63 out of 255, about a quarter opacity, shared by every drop.
		paint.color = ColorUtils.setAlphaComponent(0xFFFFFFFF.toInt(), 63)
		// Slowest fall in pixels per update tick, 15 dp; each drop falls at between this and twice
		// this.
		minSpeed = DensityUtils.dpToPx(15, context).toInt()
	}
	
	private fun createDrop(paintListener : Raindrop.PaintProvider, completeListener : Raindrop.CompleteListener) : Raindrop {
		val height = dropMinLength + Math.random() * dropMinLength
		// For a 1000 px wide view, random * 1100 rounded minus 100 gives an x from -100 to 1000,
		// so some drops start partly past the left edge.
		val x = (Math.random() * (width * 1.1)).roundToInt() - width / 10
		val dy = minSpeed + Math.random() * minSpeed
		// y is minus the drop's length, so the drop begins entirely above the view.
		val rv = Raindrop(x, 0 - height.toInt(), dropWidth.toInt(), height.toInt(), dy.toInt(), 0, paintListener, completeListener)
		return rv
	}
	
	class Raindrop(private var x : Int, private var y : Int, private var width : Int, private var height : Int, private val speed : Int, private val dx : Int, private val paintProvider : PaintProvider, private val completeListener : CompleteListener) {
		private var started = false
		private var bounds : RectF? = null
		private val lifetime = 38
		
		fun move() {
			// Bounds are built on the first move; offsetTo puts the top edge at y, so a new drop's
			// bottom sits at the view's top before this move's offset is applied.
			if (bounds == null) {
				bounds = RectF((x - width / 2).toFloat(), (y - height / 2).toFloat(), (x + width / 2).toFloat(), (y + height / 2).toFloat())
				bounds!!.offsetTo(bounds!!.left, y.toFloat())
			}
			started = true
			
			bounds!!.offset(dx.toFloat(), speed.toFloat())
		}
		
		fun isBelow(limit : Int) : Boolean {
			// Returns false until the first move has created bounds, so a freshly added drop is
			// never removed before it has moved.
			return bounds?.let { it.top > limit } ?: false
		}
		
		fun draw(canvas : Canvas) : Canvas {
			val convex = 6f
			bounds?.let { canvas.drawRoundRect(it, convex, convex, paintProvider.providePaint()) }
			return canvas
		}
		
		interface PaintProvider {
			fun providePaint() : Paint
		}
		
		interface CompleteListener {
		}
	}
	
	private fun updateStars() {
		synchronized(stars) {
			val iter = stars.iterator()
			starsIterator = iter
			while (iter.hasNext()) {
				val drop = iter.next()
				drop.move()
				// Comparing the top edge with height means a drop is removed only after it has
				// slid entirely past the bottom.
				if (drop.isBelow(height)) {
					iter.remove()
				}
			}
			drawPending = true
		}
		
		postInvalidate()
	}
	
	private fun scheduleUpdate() {
		// start sets started and stop never clears it, so ticks are skipped only before the first
		// start.
		if (!started) {
			return
		}
		
		if (runnable == null) {
			runnable = Runnable { updateStars() }
		}
		
		executor.execute(runnable)
	}
	
	fun start() {
		if (!running) {
			// Replacing the list discards drops left from an earlier run.
			synchronized(stars) {
				stars = ArrayList()
			}
			started = true
			
			timer = Timer()
			task = object : TimerTask() {
				override fun run() {
					scheduleUpdate()
				}
			}
			val paintProvider = object : Raindrop.PaintProvider {
				override fun providePaint() : Paint {
					return paint
				}
			}
			dropTask = object : TimerTask() {
				override fun run() {
					lateinit var star : Raindrop
					val completeListener = object : Raindrop.CompleteListener {}
					star = createDrop(paintProvider, completeListener)
					synchronized(stars) {
						stars.add(star)
					}
				}
			}
			timer.scheduleAtFixedRate(task, 0, period)
			// Both tasks run on the one Timer thread, but updates run on the executor, so adding
			// and moving drops are kept apart only by the stars lock.
			timer.scheduleAtFixedRate(dropTask, 0, dropPeriod)
			
			running = true
		}
	}
	
	/**
	 * Returns true only when it actually stopped a running animation; a repeated call returns
	 * false.
	 */
	fun stop() : Boolean {
		if (running) {
			dropTask.cancel()
			task.cancel()
			timer.cancel()
			running = false
			return true
		}
		return false
	}
	
	override fun onDraw(canvas : Canvas) {
		if (!started && !running)
			return
		
		var c : Canvas? = canvas
		synchronized(stars) {
			if (stars.isNotEmpty()) {
				val iter = stars.iterator()
				starsIterator = iter
				
				while (iter.hasNext()) {
					c = iter.next().draw(c!!)
				}
				// drawPending is cleared only when there were drops to draw.
				drawPending = false
			}
		}
		
		super.onDraw(c!!)
	}
	
	override fun onSizeChanged(w : Int, h : Int, oldw : Int, oldh : Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		
		// width sets createDrop's x range and height sets the removal limit in updateStars.
		width = w
		height = h
		if (w > 0 && h > 0 && started)
			if (stars.isEmpty()) {
			
			}
	}
}
