// The ColorScheme getters under the minified names the decompiled Java calls (P.MaterialTheme, P.U_2).
// R8 named ColorScheme's color getters in sorted order, so C..Y fall on onSecondaryContainer,
// onSurface, onSurfaceVariant, onTertiary, primary, secondary, secondaryContainer, tertiary, r on
// error and z on onPrimary; each answers the packed Color long that the real getter returns.
package P

import androidx.compose.material3.ColorScheme

class SchemeColors(private val scheme: ColorScheme) {
    fun C(): Long = scheme.onSecondaryContainer.value.toLong()
    fun D(): Long = scheme.onSurface.value.toLong()
    fun E(): Long = scheme.onSurfaceVariant.value.toLong()
    fun F(): Long = scheme.onTertiary.value.toLong()
    fun M(): Long = scheme.secondary.value.toLong()
    fun N(): Long = scheme.secondaryContainer.value.toLong()
    fun Y(): Long = scheme.tertiary.value.toLong()
    fun r(): Long = scheme.error.value.toLong()
    fun z(): Long = scheme.onPrimary.value.toLong()
}
