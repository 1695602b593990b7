// Bridge for androidx.compose.ui.unit.Dp as the decompiled Java calls it (Dp.o): Java cannot call the
// mangled constructor-impl. Same as Q0.i_2.
package Q0

object Dp {
    @JvmStatic
    fun o(value: Float): Float = i_2.o(value)
}
