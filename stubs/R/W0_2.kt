// Bridge for the minified name R.W0_2 (androidx.compose.runtime.SkippableUpdater): Java cannot call the
// mangled box-impl and constructor-impl that the decompiled inline layouts name a and b.
package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

@Suppress("ClassName")
object W0_2 {
    /** box-impl: the boxed SkippableUpdater that modifierMaterializerOf's lambda takes. */
    @JvmStatic
    fun a(composer: Composer): Any = SkippableUpdater<Any?>(composer)

    /** constructor-impl: the composer itself. */
    @JvmStatic
    fun b(composer: Composer): Composer = composer
}
