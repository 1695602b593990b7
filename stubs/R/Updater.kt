// Bridge for androidx.compose.runtime.Updater as the decompiled Java calls it (members a and b):
// Java cannot call the mangled constructor-impl and set-impl. Same as R.B1_2.
package R

import androidx.compose.runtime.Composer

object Updater {
    @JvmStatic
    fun a(composer: Composer): Composer = B1_2.a(composer)

    @JvmStatic
    fun b(composer: Composer, value: Any?, block: Function2<*, *, *>) = B1_2.b(composer, value, block)
}
