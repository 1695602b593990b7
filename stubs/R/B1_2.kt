// Bridge for the minified name R.B1_2 (androidx.compose.runtime.Updater): Java cannot call the mangled
// constructor-impl and set-impl that the decompiled inline Row/Column bodies name a and b.
package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("ClassName")
object B1_2 {
    /** Updater(composer): the updater is the composer itself. */
    @JvmStatic
    fun a(composer: Composer): Composer = composer

    /** Updater.set(value, block): applies block to the node when inserting or when value changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
}
