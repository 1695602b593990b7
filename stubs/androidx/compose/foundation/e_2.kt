// Bridge for the minified name androidx.compose.foundation.e_2 (ClickableKt): Java cannot call the
// synthetic clickable-XHw0xAI$default that the decompiled code names e.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Suppress("ClassName")
object e_2 {
    /** clickable$default(enabled, onClickLabel, role, onClick): mask bits 1, 2, 4 leave true, null, null. */
    @JvmStatic
    @JvmName("e")
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.clickable(
            if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel,
            if (mask and 4 != 0) null else role, onClick
        )
}
