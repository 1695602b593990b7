// Bridge for the minified name P.U_2 (androidx.compose.material3.MaterialTheme): a is its INSTANCE,
// b its $stable, and a(Composer, int) is getColorScheme, answered as a SchemeColors because Java
// cannot call the mangled ColorScheme getters.
package P

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

@Suppress("ClassName")
class U_2 private constructor() {
    @Composable
    @ReadOnlyComposable
    fun a(): SchemeColors = MaterialTheme.getColorScheme()

    companion object {
        @JvmField
        val a = U_2()

        @JvmField
        val b = 0
    }
}
