// Bridge for androidx.compose.foundation.layout.SizeKt as the decompiled Java calls it, with its
// minified members: Java cannot call the synthetic fillMaxWidth$default (f) nor the mangled
// height-3ABfNKs (g), size-3ABfNKs (n) and width-3ABfNKs (s). Dp values are floats.
package A

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.l_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SizeKt {
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier = l_2.f(modifier, fraction, mask, marker)

    @JvmStatic
    @JvmName("fillMaxWidth\$default")
    fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        l_2.f(modifier, fraction, mask, marker)

    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun n(modifier: Modifier, size: Float): Modifier = l_2.n(modifier, size)

    @JvmStatic
    fun s(modifier: Modifier, width: Float): Modifier = l_2.s(modifier, width)
}
