// Bridge for the minified name androidx.compose.ui.window.g_2 (DialogProperties): Java cannot call the
// synthetic default-arguments constructor that the decompiled code calls. It builds the real
// DialogProperties, which the AlertDialog bridges (P.j_2, P.AndroidAlertDialog_androidKt) hand on.
package androidx.compose.ui.window

@Suppress("ClassName")
open class g_2(
    dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: SecureFlagPolicy?,
    usePlatformDefaultWidth: Boolean, decorFitsSystemWindows: Boolean, mask: Int, marker: Any?
) {
    /** Mask bits 1, 2, 4, 8, 16 leave the five values at true, true, Inherit, true, true. */
    val properties = DialogProperties(
        if (mask and 1 != 0) true else dismissOnBackPress,
        if (mask and 2 != 0) true else dismissOnClickOutside,
        if (mask and 4 != 0) SecureFlagPolicy.Inherit else securePolicy!!,
        if (mask and 8 != 0) true else usePlatformDefaultWidth,
        if (mask and 16 != 0) true else decorFitsSystemWindows
    )
}
