/*
 * Draws each particle as a line from where it was before the latest update to where it is now, so
 * faster particles leave longer streaks, and the streaks shorten as drag slows them.
 */
package fireworks

import android.graphics.Canvas
import effects.Explosion
import particles.IconOption

/** A burst of streaks: each particle is drawn as a line along its last move. */
class SparkFirework(config: IconOption, x: Int, y: Int, color: Int, listener: Explosion.FireworkListener) :
    Explosion(config, x, y, color, listener) {

    override fun drawParticle(canvas: Canvas, particle: Particle, cx: Float, cy: Float) {
        // The stroke width is set on the shared paint for each particle, so a particle of size 6
        // is drawn as a 2 px line.
        paint.strokeWidth = particle.size / 3
        canvas.drawLine(
            cx + particle.lastDx, cy + particle.lastDy,
            cx + particle.dx, cy + particle.dy,
            paint,
        )
    }
}
