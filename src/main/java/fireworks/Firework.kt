/*
 * Draws each particle of an Explosion as a filled circle at the burst centre plus the particle's
 * offset, with a diameter equal to its size and the alpha the base class sets on the shared paint.
 */
package fireworks

import android.graphics.Canvas
import effects.Explosion
import particles.IconOption

/** A burst of round sparks. */
class Firework(config: IconOption, x: Int, y: Int, color: Int, listener: Explosion.FireworkListener) :
    Explosion(config, x, y, color, listener) {

    override fun drawParticle(canvas: Canvas, particle: Particle, cx: Float, cy: Float) {
        canvas.drawCircle(cx + particle.dx, cy + particle.dy, particle.size / 2, paint)
    }
}
