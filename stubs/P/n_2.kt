// Bridge for the minified name P.n_2 (androidx.compose.material3.ButtonDefaults): a is its INSTANCE,
// o its $stable, and d the mangled buttonColors-ro_MJ88 that Java cannot call. Colors are packed
// Color longs; Unspecified, buttonColors' own default, keeps the theme's color.
package P

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ClassName")
class n_2 private constructor() {
    @Composable
    fun d(
        containerColor: Long = packed(Color.Unspecified), contentColor: Long = packed(Color.Unspecified),
        disabledContainerColor: Long = packed(Color.Unspecified), disabledContentColor: Long = packed(Color.Unspecified)
    ): ButtonColors = ButtonDefaults.buttonColors(
        color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor)
    )

    companion object {
        @JvmField
        val a = n_2()

        @JvmField
        val o = 0
    }
}
