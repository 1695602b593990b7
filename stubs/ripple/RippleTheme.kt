// Bridge for androidx.compose.material.ripple.RippleTheme as the decompiled Java uses it: Java cannot
// implement the mangled defaultColor-WaAFU9c, which it writes as b(Composer, int), nor call the mangled
// Companion.defaultRippleAlpha-DxMtmZc, which it writes as Companion.a. An implementer extends this
// class and gives b; rippleAlpha stays the real interface method. Colors are packed Color longs.
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

abstract class RippleTheme : androidx.compose.material.ripple.RippleTheme {
    /** defaultColor, as a packed Color long. */
    abstract fun b(composer: Composer, changed: Int): Long

    @Composable
    override fun defaultColor(): Color = Color(b(currentComposer, 0).toULong())

    companion object {
        /** defaultRippleAlpha(contentColor, lightTheme). */
        fun a(contentColor: Long, lightTheme: Boolean): RippleAlpha =
            androidx.compose.material.ripple.RippleTheme.defaultRippleAlpha(Color(contentColor.toULong()), lightTheme)
    }
}
