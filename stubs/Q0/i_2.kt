// Bridge for the minified name Q0.i_2 (androidx.compose.ui.unit.Dp): Java cannot call the mangled
// constructor-impl that the decompiled code names o. A Dp is its float value.
package Q0

import androidx.compose.ui.unit.Dp

@Suppress("ClassName")
object i_2 {
    @JvmStatic
    fun o(value: Float): Float = Dp(value).value
}
