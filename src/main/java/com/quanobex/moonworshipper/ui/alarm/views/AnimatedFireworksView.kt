/*
 * Draws firework bursts around the view's center whenever a MoonTappedEvent arrives on the event
 * bus, and animates them off the main thread. Attaching starts a Timer that fires every period
 * milliseconds and hands updateStars to a single-thread executor. That pass updates every star
 * under the stars lock, sets drawPending and requests a redraw; onDraw then draws the same list
 * and clears the flag. Animation starts only after the view is attached and onSizeChanged has
 * reported a non-zero size, which sets ready through prepareStars.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import effects.Explosion
import events.MoonTappedEvent
import fireworks.Firework
import fireworks.SparkFirework
import androidx.compose.ui.geometry.Offset
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import particles.IconOption
import particles.Star
import com.quanobex.moonworshipper.R
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlin.random.Random as KotlinRandom

class AnimatedFireworksView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : View(context, attrs, defStyleAttr) {
	
	private var width : Int = 0
	private var height : Int = 0
	/**
	 * Set by prepareStars; scheduleDraw does nothing until it is true, so no update runs before a
	 * size is known.
	 */
	private var ready = false
	private var attached = false
	private var runnable : Runnable? = null
	private var starsIterator : MutableIterator<Star>? = null
	private val period = 16L
	private val maxStars = 25
	private val executor = Executors.newSingleThreadExecutor()
	private lateinit var task : TimerTask
	private var stars : MutableList<Star> = ArrayList()
	private lateinit var timer : Timer
	private val random : Random = Random()
	/**
	 * Set by an update pass and cleared by the next onDraw, so at most one update waits to be
	 * drawn at a time.
	 */
	private var drawPending = false
	val offset = Offset(0f, 0f)
	private var colors : IntArray
	private var minSize : Int
	private var maxSize : Int
	private var maxSpread : Int
	private var config : IconOption
	private var fallbackColors : IntArray
	
	/**
	 * Styled attributes are read by index: 0 is the spread, 1 the max size and 2 the min size
	 * (pixel defaults 24 and 4, with unlimited spread), and 3 is an optional integer-array
	 * resource for colors, which stays empty when unset.
	 */
	init {
		val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedFireworksView, defStyleAttr, 0)
		
		colors = intArrayOf()
		
		minSize = a.getDimensionPixelSize(2, 4)
		maxSize = a.getDimensionPixelSize(1, 24)
		maxSpread = a.getDimensionPixelSize(0, Integer.MAX_VALUE)
		config = IconOption(minSize, maxSize, maxSpread)
		
		fallbackColors = intArrayOf()
		
		val colorsRes = a.getResourceId(3, 0)
		if (colorsRes != 0)
			colors = context.resources.getIntArray(colorsRes)
		
		a.recycle()
	}
	
	private fun addFirework() {
		val randomColor = { colors[random.nextInt(colors.size)] }
		// nextInt(1, 3) gives 1 or 2 and nextInt(-1, 1) gives -1 or 0, so jitter is -40, -20 or 0;
		// for example, 2 * -1 gives -40, which moves the burst 40 px left and up from the center.
		val jitter = 20 * KotlinRandom.nextInt(1, 3) * KotlinRandom.nextInt(-1, 1)
		synchronized(stars) {
			// A coin flip picks the firework type, and the color cycles through colors by the
			// current star count: with 3 colors and 4 stars it uses colors[1].
			stars.add(
				when (KotlinRandom.nextBoolean()) {
					true -> SparkFirework(config,
						width / 2 + jitter,
						height / 2 + jitter,
						colors[stars.size % colors.size],
						object : Explosion.FireworkListener {
							override fun onFinished() {
								synchronized(stars) {
								
								}
							}
						})
					else -> Firework(config,
						width / 2 + jitter,
						height / 2 + jitter,
						colors[stars.size % colors.size],
						object : Explosion.FireworkListener {
							override fun onFinished() {
								synchronized(stars) {
								
								}
							}
						})
				})
		}
	}
	
	
	private fun prepareStars() {
		// Before attachment it returns without setting ready, and a later size change tries again.
		if (!attached)
			return
		synchronized(stars) {
			stars = ArrayList<Star>()
		}
		ready = true
	}
	
	private fun updateStars() {
		synchronized(stars) {
			val iter = stars.iterator()
			starsIterator = iter
			while (iter.hasNext()) {
				iter.next().update()
			}
		}
		drawPending = true
		postInvalidate()
	}
	
	/**
	 * Runs on the Timer thread and skips the tick while not ready or while a previous update is
	 * still waiting to be drawn.
	 */
	private fun scheduleDraw() {
		if (!ready)
			return
		if (drawPending)
			return
		if (runnable == null)
			runnable = Runnable { updateStars() }
		// The single-thread executor keeps update passes in order so they never overlap.
		executor.execute(runnable)
	}
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		
		if (!attached) {
			timer = Timer()
			task = object : TimerTask() {
				override fun run() {
					scheduleDraw()
				}
			}
			timer.scheduleAtFixedRate(task, 0, period)
			attached = true
			// Registering here and unregistering on detach limits onMoonTapped delivery to the
			// time the view is attached.
			EventBus.getDefault().register(this)
		}
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		
		if (attached) {
			task.cancel()
			timer.cancel()
			attached = false
			EventBus.getDefault().unregister(this)
		}
	}
	
	override fun onDraw(canvas : Canvas) {
		if (!ready && !attached)
			return
		var c : Canvas? = canvas
		synchronized(stars) {
			if (stars.isNotEmpty()) {
				val iter = stars.iterator()
				starsIterator = iter
				while (iter.hasNext()) {
					// Each star's draw returns the canvas that is handed to the next star and
					// finally to super.onDraw.
					c = iter.next().draw(c!!, offset)
				}
			}
			// Clearing the flag lets the next timer tick queue another update.
			drawPending = false
		}
		super.onDraw(c!!)
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
	fun onMoonTapped(event : MoonTappedEvent) {
		addFirework()
		// Half the time a second burst follows 50 to 149 ms later, posted through the view's
		// handler.
		val delay = KotlinRandom.nextLong(50, 150)
		if (KotlinRandom.nextBoolean())
			handler.postDelayed({ addFirework() }, delay)
	}
	
	override fun onSizeChanged(w : Int, h : Int, oldw : Int, oldh : Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		
		width = w
		height = h
		// Prepares stars on the first usable size, or again on a later resize when the list is
		// empty.
		if (width > 0 && height > 0 && (!ready || stars.isEmpty()))
			prepareStars()
	}
}
