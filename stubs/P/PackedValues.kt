// Helpers for the Compose bridges in stubs/: the decompiled Java hands value classes over in their
// packed JVM form (Color and TextUnit as long, Dp as float, TextOverflow as int).
@file:JvmName("PackedValues")

package P

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal fun color(packed: Long): Color = Color(packed.toULong())

internal fun packed(color: Color): Long = color.value.toLong()

/** TextUnit keeps its unit in bits 32..39 (1 sp, 2 em, 0 unspecified, so 0L reads as Unspecified) and the float in the low word. */
internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** TextOverflow's int is its hash code. */
internal fun textOverflow(value: Int): TextOverflow =
    listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible).first { it.hashCode() == value }

internal val clipOverflow: Int = TextOverflow.Clip.hashCode()

/**
 * A composable lambda handed over from Java, as the function type the library takes. A Kotlin
 * `as` cast would check the arity, and a ComposableLambda answers as Function2 whatever its use.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableLambda(lambda: Any?): T = lambda as T
