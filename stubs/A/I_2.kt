// Bridge for the minified name A.I_2 (androidx.compose.foundation.layout.RowScope, its static
// default-method holder): Java cannot call the synthetic weight$default that the decompiled code names a.
package A

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

@Suppress("ClassName")
object I_2 {
    /** RowScope.weight$default(modifier, weight, fill): mask bit 2 leaves fill at true. */
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}
