// Bridge for the minified name androidx.compose.foundation.layout.l_2 (SizeKt): Java cannot call the
// synthetic fillMaxWidth$default (f) nor the mangled height-3ABfNKs (g), size-3ABfNKs (n) and
// width-3ABfNKs (s).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("ClassName")
object l_2 {
    /** fillMaxWidth$default(fraction): mask bit 1 leaves fraction at 1f. */
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun n(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun s(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
