package particles

import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset

/**
 * One animated element of a particle view. The view moves every star one frame on its update
 * thread and draws them in turn on the UI thread, each under the same lock.
 */
abstract class Star {
    /** Moves the star one frame (16 ms) on. */
    abstract fun update()

    /** Draws the star shifted by offset and returns the canvas the next star draws on. */
    abstract fun draw(canvas: Canvas, offset: Offset): Canvas
}
