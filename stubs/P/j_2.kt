// Bridge for the minified name P.j_2 (androidx.compose.material3.AndroidAlertDialog_androidKt): Java
// cannot call the mangled AlertDialog-Oix01E0 that the decompiled code names a. The slots arrive as
// composable lambdas (ComposableLambda or plain Function2), colors as packed longs, the tonal
// elevation as a Dp float and the properties as the DialogProperties bridge. Defaults are AlertDialog's.
@file:JvmName("j_2")

package P

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.g_2

@Composable
@JvmName("a")
fun a(
    onDismissRequest: () -> Unit,
    confirmButton: Function2<*, *, *>,
    modifier: Modifier = Modifier,
    dismissButton: Function2<*, *, *>? = null,
    icon: Function2<*, *, *>? = null,
    title: Function2<*, *, *>? = null,
    text: Function2<*, *, *>? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Long = packed(AlertDialogDefaults.containerColor),
    iconContentColor: Long = packed(AlertDialogDefaults.iconContentColor),
    titleContentColor: Long = packed(AlertDialogDefaults.titleContentColor),
    textContentColor: Long = packed(AlertDialogDefaults.textContentColor),
    tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
    properties: g_2? = null
) = AlertDialog(
    onDismissRequest, composableLambda(confirmButton), modifier, composableLambda(dismissButton),
    composableLambda(icon), composableLambda(title), composableLambda(text),
    shape, color(containerColor), color(iconContentColor), color(titleContentColor), color(textContentColor),
    Dp(tonalElevation), properties?.properties ?: DialogProperties()
)
