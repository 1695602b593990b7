/*
 * Drives one particle burst frame by frame: update advances every particle and the frame count,
 * and draw paints the particles around the fixed origin shifted by the given offset. Subclasses
 * decide only how a single particle looks, reading the dx, dy, lastDx and lastDy this class
 * maintains. update must be called once per frame, because both the fade and the end are counted
 * in updates, not in elapsed time; after the end both methods do nothing.
 */
package effects

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import particles.IconOption
import particles.Star
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

/**
 * A burst of particles flying out from (x, y) in one colour. The particles slow down, sink and fade
 * out over about 1.3 s (80 frames); the listener hears once when the last one has faded.
 */
abstract class Explosion(
    private val config: IconOption,
    private val x: Int,
    private val y: Int,
    color: Int,
    private val listener: FireworkListener,
) : Star() {

    fun interface FireworkListener {
        fun onFinished()
    }

    /**
     * dx and dy are the particle's offset from the burst centre; lastDx and lastDy hold the offset
     * before the latest update, which streak drawing uses.
     */
    protected class Particle(val angle: Double, var speed: Float, val size: Float) {
        var dx = 0f
        var dy = 0f
        var lastDx = 0f
        var lastDy = 0f
    }

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val particles: List<Particle>
    private var frame = 0
    private var finished = false

    init {
        // The speed scale uses maxSpread capped at MAX_DISTANCE: a maxSpread of 900 gives at most
        // 600 / 20 = 30 px per frame. The edge clamp in update uses maxSpread itself.
        val spread = min(config.maxSpread, MAX_DISTANCE).toFloat()
        val minSize = config.minSize.coerceAtLeast(1)
        // nextInt's upper bound is exclusive and must exceed the lower one, so maxSize is forced
        // above minSize; a minSize and maxSize of 0 become 1 and 2, and every particle is then
        // size 1.
        val maxSize = config.maxSize.coerceAtLeast(minSize + 1)
        // Between 24 and 39 particles, because the upper bound is exclusive; each speed factor is
        // at least 0.3, so no particle starts still.
        particles = List(Random.nextInt(24, 40)) {
            // With a drag of 0.95 a particle travels about 20 times its start speed in all.
            Particle(
                Random.nextDouble(0.0, 2 * Math.PI),
                spread / 20f * Random.nextFloat().coerceAtLeast(0.3f),
                Random.nextInt(minSize, maxSize).toFloat(),
            )
        }
    }

    override fun update() {
        if (finished) return
        frame++
        for (p in particles) {
            p.lastDx = p.dx
            p.lastDy = p.dy
            p.dx += (cos(p.angle) * p.speed).toFloat()
            // Gravity is multiplied by the frame count, so the downward pull grows each frame,
            // from 0.02 px at frame 1 to 1.6 px at frame 80; Canvas y grows downward, so particles
            // sink.
            p.dy += (sin(p.angle) * p.speed).toFloat() + GRAVITY * frame
            // Particles stop at the edge of the spread.
            val distance = hypot(p.dx, p.dy)
            // A particle at distance 250 with a maxSpread of 200 is scaled by 0.8 back onto the
            // edge and its speed is set to zero; gravity still acts on later frames, so it keeps
            // being pulled down and clamped again along the edge.
            if (distance > config.maxSpread) {
                p.dx *= config.maxSpread / distance
                p.dy *= config.maxSpread / distance
                p.speed = 0f
            }
            // Drag is applied after the clamp, so a particle that has been stopped stays at zero
            // speed.
            p.speed *= DRAG
        }
        // The listener is called in the same update that reaches frame 80, and finished keeps it
        // from being called again.
        if (frame >= FRAMES) {
            finished = true
            listener.onFinished()
        }
    }

    override fun draw(canvas: Canvas, offset: Offset): Canvas {
        if (finished) return canvas
        // The alpha is set on the shared paint before any particle is drawn, so all of them fade
        // together: frame 40 gives 255 * 0.5, truncated to 127.
        paint.alpha = (255 * (1f - frame.toFloat() / FRAMES)).toInt().coerceIn(0, 255)
        // The offset moves the whole burst, for example when the canvas it is drawn on is
        // scrolled.
        val cx = x + offset.x
        val cy = y + offset.y
        for (p in particles) drawParticle(canvas, p, cx, cy)
        return canvas
    }

    /** Draws one particle of the burst centred at (cx, cy). */
    protected abstract fun drawParticle(canvas: Canvas, particle: Particle, cx: Float, cy: Float)

    private companion object {
        const val FRAMES = 80
        const val DRAG = 0.95f
        const val GRAVITY = 0.02f
        const val MAX_DISTANCE = 600
    }
}
