// Bridge for androidx.compose.ui.unit.Dp as the decompiled Java calls it (Dp.boxImpl,
// Dp.constructorImpl): Java cannot call the mangled box-impl and constructor-impl.
package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object DpBox {
    /** A boxed Dp; typed Any so that Kotlin hands Java the box (a Dp return would be unboxed and mangled). */
    @JvmStatic
    fun boxImpl(value: Float): Any = Dp(value)

    @JvmStatic
    fun constructorImpl(value: Float): Float = Dp(value).value

    /** Density.toDp(Int) (mangled toDp-u2uoSUM), as a float. */
    @JvmStatic
    fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
}
