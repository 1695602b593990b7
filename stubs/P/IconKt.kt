// Bridge for androidx.compose.material3.IconKt as the decompiled Java calls it (IconKt.Icon and the
// minified IconKt.a): Java cannot call the mangled Icon-ww6aTOc. Both hand on to P.N_2.a.
@file:JvmName("IconKt")

package P

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

@Composable
@JvmName("Icon")
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = packed(LocalContentColor.current)) =
    a(painter, contentDescription, modifier, tint)

@Composable
@JvmName("a")
fun iconA(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = packed(LocalContentColor.current)) =
    a(painter, contentDescription, modifier, tint)
