// Bridge for the minified name J0.q_2 (androidx.compose.ui.text.font.FontKt): Java cannot call the
// synthetic Font-YpTlLL0$default that the decompiled code names b, so this hands on to Font(...).
package J0

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

@Suppress("ClassName")
object q_2 {
    /** Font-YpTlLL0$default(resId, weight, style, loadingStrategy): mask bits 2, 4 and 8 leave those at their defaults. */
    @JvmStatic
    fun b(resId: Int, weight: FontWeight?, style: Int, loadingStrategy: Int, mask: Int, marker: Any?): Font =
        Font(
            resId,
            if (mask and 2 != 0) FontWeight.Normal else weight!!,
            if (mask and 4 != 0) FontStyle.Normal else FontStyle(style),
            if (mask and 8 != 0) FontLoadingStrategy.Blocking
            else listOf(FontLoadingStrategy.Blocking, FontLoadingStrategy.OptionalLocal, FontLoadingStrategy.Async)
                .first { it.value == loadingStrategy }
        )
}
