// Bridge for androidx.compose.material3.ColorSchemeKt, called from Java with its minified members
// j and e: Java cannot call the synthetic lightColorScheme-C-Xl9yA$default / darkColorScheme-C-Xl9yA$default,
// so these hand on to lightColorScheme(...) / darkColorScheme(...). Colors arrive as packed Color longs.
@file:JvmName("ColorSchemeKt")

package P

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The 36 colors in the order of lightColorScheme; bit i of the masks (mask1 for i >= 32) leaves color i at the given default. */
private fun pick(given: LongArray, defaults: ColorScheme, mask0: Int, mask1: Int): List<Color> {
    // The defaults come from a scheme built with no arguments, so every color left to its default
    // is the baseline color. In the library, both lightColorScheme and darkColorScheme default
    // surfaceTint to the primary that was passed in. Here, a call that sets primary but leaves bit
    // 19 set gets the baseline primary as its surfaceTint, unlike the library.
    val d = listOf(
        defaults.primary, defaults.onPrimary, defaults.primaryContainer, defaults.onPrimaryContainer,
        defaults.inversePrimary, defaults.secondary, defaults.onSecondary, defaults.secondaryContainer,
        defaults.onSecondaryContainer, defaults.tertiary, defaults.onTertiary, defaults.tertiaryContainer,
        defaults.onTertiaryContainer, defaults.background, defaults.onBackground, defaults.surface,
        defaults.onSurface, defaults.surfaceVariant, defaults.onSurfaceVariant, defaults.surfaceTint,
        defaults.inverseSurface, defaults.inverseOnSurface, defaults.error, defaults.onError,
        defaults.errorContainer, defaults.onErrorContainer, defaults.outline, defaults.outlineVariant,
        defaults.scrim, defaults.surfaceBright, defaults.surfaceContainer, defaults.surfaceContainerHigh,
        defaults.surfaceContainerHighest, defaults.surfaceContainerLow, defaults.surfaceContainerLowest,
        defaults.surfaceDim
    )
    return d.indices.map { i ->
        val left = if (i < 32) mask0 and (1 shl i) != 0 else mask1 and (1 shl (i - 32)) != 0
        if (left) d[i] else Color(given[i].toULong())
    }
}

/** The colors by name, so the bridge does not depend on the parameter order. */
private fun scheme(c: List<Color>, light: Boolean): ColorScheme =
    if (light) lightColorScheme(
        primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
        inversePrimary = c[4], secondary = c[5], onSecondary = c[6], secondaryContainer = c[7],
        onSecondaryContainer = c[8], tertiary = c[9], onTertiary = c[10], tertiaryContainer = c[11],
        onTertiaryContainer = c[12], background = c[13], onBackground = c[14], surface = c[15],
        onSurface = c[16], surfaceVariant = c[17], onSurfaceVariant = c[18], surfaceTint = c[19],
        inverseSurface = c[20], inverseOnSurface = c[21], error = c[22], onError = c[23],
        errorContainer = c[24], onErrorContainer = c[25], outline = c[26], outlineVariant = c[27],
        scrim = c[28], surfaceBright = c[29], surfaceContainer = c[30], surfaceContainerHigh = c[31],
        surfaceContainerHighest = c[32], surfaceContainerLow = c[33], surfaceContainerLowest = c[34], surfaceDim = c[35]
    ) else darkColorScheme(
        primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
        inversePrimary = c[4], secondary = c[5], onSecondary = c[6], secondaryContainer = c[7],
        onSecondaryContainer = c[8], tertiary = c[9], onTertiary = c[10], tertiaryContainer = c[11],
        onTertiaryContainer = c[12], background = c[13], onBackground = c[14], surface = c[15],
        onSurface = c[16], surfaceVariant = c[17], onSurfaceVariant = c[18], surfaceTint = c[19],
        inverseSurface = c[20], inverseOnSurface = c[21], error = c[22], onError = c[23],
        errorContainer = c[24], onErrorContainer = c[25], outline = c[26], outlineVariant = c[27],
        scrim = c[28], surfaceBright = c[29], surfaceContainer = c[30], surfaceContainerHigh = c[31],
        surfaceContainerHighest = c[32], surfaceContainerLow = c[33], surfaceContainerLowest = c[34], surfaceDim = c[35]
    )

/** lightColorScheme-C-Xl9yA$default. */
fun j(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
    c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long,
    c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long,
    c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long,
    mask0: Int, mask1: Int, marker: Any?
): ColorScheme = scheme(pick(longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15,
    c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35),
    lightColorScheme(), mask0, mask1), true)

/** darkColorScheme-C-Xl9yA$default. */
fun e(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
    c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long,
    c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long,
    c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long,
    mask0: Int, mask1: Int, marker: Any?
): ColorScheme = scheme(pick(longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15,
    c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35),
    darkColorScheme(), mask0, mask1), false)
