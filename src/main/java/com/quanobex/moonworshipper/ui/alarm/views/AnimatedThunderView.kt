package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import java.util.Random

/**
 * Lightning over the alarm screen: once started, the view flashes white now and then (a bright
 * flash and a weaker second one), fading out between flashes, until stopped or detached.
 */
class AnimatedThunderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

	private val random = Random()
	private var running = false
	/** Flash brightness, 0..255; each frame fades it. */
	private var flash = 0

	private val frame: Runnable = object : Runnable {
		override fun run() {
			if (!running) return
			if (flash > 0) {
				flash = (flash - 24).coerceAtLeast(0)
				invalidate()
				postDelayed(this, 16L)
			} else {
				postDelayed(strike, 2000L + random.nextInt(6000))
			}
		}
	}

	private val strike: Runnable = Runnable {
		if (running) {
			flash = 200
			invalidate()
			postDelayed(frame, 16L)
			// A weaker second flash shortly after the first.
			postDelayed({ if (running) flash = maxOf(flash, 120) }, 120L)
		}
	}

	fun start() {
		if (running) return
		running = true
		postDelayed(strike, 500L + random.nextInt(1500))
	}

	/** Returns true only when this call stopped a running animation, like the rain and snow views. */
	fun stop(): Boolean {
		if (!running) return false
		running = false
		removeCallbacks(strike)
		removeCallbacks(frame)
		flash = 0
		invalidate()
		return true
	}

	override fun onDetachedFromWindow() {
		stop()
		super.onDetachedFromWindow()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (flash > 0) canvas.drawColor(Color.argb(flash, 255, 255, 255))
	}
}
