// Bridge for the minified name ka.g_2 (kotlin.text.StringsKt): Java cannot call the synthetic
// startsWith$default that the decompiled code names C, so this hands on to String.startsWith.
package ka

@Suppress("ClassName")
object g_2 {
    /** startsWith$default: bit 2 of the mask means ignoreCase was left at its default, false. */
    @JvmStatic
    fun C(receiver: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        receiver.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)
}
