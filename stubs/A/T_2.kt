// Bridge for the minified name A.T_2 (androidx.compose.foundation.layout.WindowInsetsKt): Java cannot
// call the synthetic WindowInsets$default that the decompiled code names b.
package A

import androidx.compose.foundation.layout.WindowInsets

@Suppress("ClassName")
object T_2 {
    /** WindowInsets$default(left, top, right, bottom): mask bits 1, 2, 4, 8 leave those at 0. */
    @JvmStatic
    fun b(left: Int, top: Int, right: Int, bottom: Int, mask: Int, marker: Any?): WindowInsets = WindowInsets(
        if (mask and 1 != 0) 0 else left, if (mask and 2 != 0) 0 else top,
        if (mask and 4 != 0) 0 else right, if (mask and 8 != 0) 0 else bottom
    )
}
