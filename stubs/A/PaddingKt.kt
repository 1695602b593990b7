// Bridge for androidx.compose.foundation.layout.PaddingKt as the decompiled Java calls it, with its
// minified members: Java cannot call the mangled padding-3ABfNKs (i) and padding-VpY3zN4 (j) nor the
// synthetic padding-VpY3zN4$default (k) and padding-qDBjuR0$default (m). Dp values are floats.
package A

import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object PaddingKt {
    /** padding(all). */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = i_2.j(modifier, horizontal, vertical)

    /** padding$default(horizontal, vertical): mask bits 1 and 2 leave those at 0.dp. */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        i_2.j(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        i_2.m(modifier, start, top, end, bottom, mask, marker)
}
