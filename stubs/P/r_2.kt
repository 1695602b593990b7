// Bridge for the minified name P.r_2 (androidx.compose.material3.CardDefaults): a is its INSTANCE,
// b its $stable, and d the mangled cardColors-ro_MJ88 that Java cannot call. Colors are packed Color
// longs; Unspecified, cardColors' own default, keeps the theme's color.
package P

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ClassName")
class r_2 private constructor() {
    @Composable
    fun d(
        containerColor: Long = packed(Color.Unspecified), contentColor: Long = packed(Color.Unspecified),
        disabledContainerColor: Long = packed(Color.Unspecified), disabledContentColor: Long = packed(Color.Unspecified)
    ): CardColors = CardDefaults.cardColors(
        color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor)
    )

    companion object {
        @JvmField
        val a = r_2()

        @JvmField
        val b = 0
    }
}
