// Bridge for the minified name j0.u0_2 (androidx.compose.ui.graphics.ColorFilter): Java cannot call the
// synthetic Companion.tint-xETnrds$default that the decompiled code names a_2.b. A BlendMode travels
// as its int, which is also its hash code; colors are packed Color longs.
package j0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

@Suppress("ClassName")
object u0_2 {
    object a_2 {
        /** ColorFilter.tint$default(color, blendMode): mask bit 2 leaves blendMode at SrcIn. */
        @JvmStatic
        fun b(companion: ColorFilter.Companion, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter =
            ColorFilter.tint(Color(color.toULong()), if (mask and 2 != 0) BlendMode.SrcIn else blendModes.first { it.hashCode() == blendMode })

        private val blendModes = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
            BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
            BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity
        )
    }
}
