// Bridge for androidx.compose.material3.ButtonDefaults as the decompiled Java calls it
// (ButtonDefaults.INSTANCE.w(...), ButtonDefaults.$stable): w is the mangled textButtonColors-ro_MJ88
// that Java cannot call. Colors are packed Color longs; Unspecified keeps the theme's color.
package P

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonDefaults {
    @Composable
    fun w(
        containerColor: Long = packed(Color.Unspecified), contentColor: Long = packed(Color.Unspecified),
        disabledContainerColor: Long = packed(Color.Unspecified), disabledContentColor: Long = packed(Color.Unspecified)
    ): ButtonColors = androidx.compose.material3.ButtonDefaults.textButtonColors(
        color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor)
    )
}
