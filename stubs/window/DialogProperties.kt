// Bridge for androidx.compose.ui.window.DialogProperties as the decompiled Java constructs it, through
// the synthetic default-arguments constructor Java cannot call. Same as androidx.compose.ui.window.g_2.
package window

import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.ui.window.g_2

class DialogProperties(
    dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: SecureFlagPolicy?,
    usePlatformDefaultWidth: Boolean, decorFitsSystemWindows: Boolean, mask: Int, marker: Any?
) : g_2(dismissOnBackPress, dismissOnClickOutside, securePolicy, usePlatformDefaultWidth, decorFitsSystemWindows, mask, marker)
