// Bridge for the minified name P.N_2 (androidx.compose.material3.IconKt): Java cannot call the mangled
// Icon-ww6aTOc(Painter, ...) that the decompiled code names a. The tint is a packed Color long.
@file:JvmName("N_2")

package P

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Icon(painter, contentDescription, modifier, tint). */
@Composable
@JvmName("a")
fun a(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = packed(LocalContentColor.current)) =
    Icon(painter, contentDescription, modifier, color(tint))
