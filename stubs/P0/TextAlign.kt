// Bridge for androidx.compose.ui.text.style.TextAlign as the decompiled Java calls it
// (TextAlign.h(TextAlign.Companion.a())): Java cannot call the mangled box-impl and getCenter. Same as P0.j_2.
package P0

class TextAlign private constructor() {
    companion object {
        fun a(): Int = j_2.b.a()

        @JvmStatic
        @JvmName("h")
        fun h(value: Int): androidx.compose.ui.text.style.TextAlign? = j_2.h(value)
    }
}
