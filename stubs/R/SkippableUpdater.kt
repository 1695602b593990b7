// Bridge for androidx.compose.runtime.SkippableUpdater as the decompiled Java calls it (members a and
// b): Java cannot call the mangled box-impl and constructor-impl. Same as R.W0_2.
package R

import androidx.compose.runtime.Composer

object SkippableUpdater {
    @JvmStatic
    fun a(composer: Composer): Any = W0_2.a(composer)

    @JvmStatic
    fun b(composer: Composer): Composer = W0_2.b(composer)
}
