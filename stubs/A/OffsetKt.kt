// Bridge for androidx.compose.foundation.layout.OffsetKt as the decompiled Java calls it: Java cannot
// call the synthetic offset-VpY3zN4$default that it names c. Dp values are floats.
package A

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object OffsetKt {
    /** offset$default(x, y): mask bits 1 and 2 leave those at 0.dp. */
    @JvmStatic
    fun c(modifier: Modifier, x: Float, y: Float, mask: Int, marker: Any?): Modifier =
        modifier.offset(Dp(if (mask and 1 != 0) 0f else x), Dp(if (mask and 2 != 0) 0f else y))
}
