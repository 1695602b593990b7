// Bridge for androidx.compose.material3.AndroidAlertDialog_androidKt as the decompiled Java calls it
// (the minified member a): Java cannot call the mangled AlertDialog-Oix01E0. Hands on to P.j_2.a.
@file:JvmName("AndroidAlertDialog_androidKt")

package P

import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.g_2

/**
 * Unlike material3's AlertDialog, whose properties default to DialogProperties(), properties here
 * default to null and go on to a unchanged.
 */
@Composable
@JvmName("a")
fun alertDialogA(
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
) = a(
    onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties
)
