// Bridge for androidx.compose.foundation.ClickableKt as the decompiled Java calls it: Java cannot call
// the synthetic clickable-XHw0xAI$default that it names e. Same as androidx.compose.foundation.e_2.
package w

import androidx.compose.foundation.e_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object ClickableKt {
    @JvmStatic
    @JvmName("e")
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        e_2.e(modifier, enabled, onClickLabel, role, onClick, mask, marker)
}
