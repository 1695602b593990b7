// Bridge for the minified name P.b0_2 (androidx.compose.material3.ModalBottomSheet_androidKt): Java
// cannot call the mangled ModalBottomSheet-dYc4hso that the decompiled code names a (the form with a
// WindowInsets parameter, hidden in material3 1.3). Hands on to ModalBottomSheet with the insets as
// contentWindowInsets; Dp values are floats, colors packed longs. Defaults are ModalBottomSheet's.
@file:JvmName("b0_2")

package P

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** ModalBottomSheet's default drag handle. */
@OptIn(ExperimentalMaterial3Api::class)
private val dragHandleDefault: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("a")
@Suppress("UNCHECKED_CAST")
fun a(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Float = BottomSheetDefaults.SheetMaxWidth.value,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Long = packed(BottomSheetDefaults.ContainerColor),
    contentColor: Long = packed(contentColorFor(color(containerColor))),
    tonalElevation: Float = 0f,
    scrimColor: Long = packed(BottomSheetDefaults.ScrimColor),
    dragHandle: Function2<*, *, *>? = dragHandleDefault as Function2<*, *, *>,
    windowInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: Function3<*, *, *, *>
) = ModalBottomSheet(
    onDismissRequest, modifier, sheetState, Dp(sheetMaxWidth), shape, color(containerColor), color(contentColor),
    Dp(tonalElevation), color(scrimColor), composableLambda(dragHandle), { windowInsets }, properties,
    composableLambda<@Composable ColumnScope.() -> Unit>(content)
)
