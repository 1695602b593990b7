// Bridge for androidx.compose.material3.MaterialTheme as the decompiled Java uses it
// (MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).D()): Java cannot call the
// mangled ColorScheme getters, so getColorScheme hands back a SchemeColors that reads them.
package P

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MaterialTheme {
    @Composable
    @ReadOnlyComposable
    fun getColorScheme(): SchemeColors = SchemeColors(androidx.compose.material3.MaterialTheme.colorScheme)
}
