// Bridge for androidx.compose.foundation.layout.SizeKt as the decompiled Java calls it: Java cannot
// call the synthetic fillMaxWidth$default and wrapContentSize$default nor the mangled
// height-3ABfNKs (g). Dp values are floats.
package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SizeKt {
    @JvmStatic
    @JvmName("fillMaxWidth\$default")
    fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /**
     * A null align whose mask bit is clear falls back to Center here, whereas Compose's own
     * non-null parameter rejects a null align.
     */
    @JvmStatic
    @JvmName("wrapContentSize\$default")
    fun wrapContentSizeDefault(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, if (mask and 2 != 0) false else unbounded)
}
