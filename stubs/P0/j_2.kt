// Bridge for the minified name P0.j_2 (androidx.compose.ui.text.style.TextAlign): Java cannot call the
// mangled box-impl (h) nor the mangled Companion getters (b.a() getCenter, b.f() getStart). A TextAlign
// travels as its int, which is also its hash code.
package P0

import androidx.compose.ui.text.style.TextAlign

@Suppress("ClassName")
class j_2 private constructor() {
    class a_2 {
        fun a(): Int = TextAlign.Center.hashCode()
        fun f(): Int = TextAlign.Start.hashCode()
    }

    /**
     * h throws for an int that no TextAlign has, while the library's box-impl boxes any int.
     */
    companion object {
        @JvmField
        val b = a_2()

        /** box-impl: the TextAlign whose int this is, boxed, as Text's nullable textAlign takes it. */
        @JvmStatic
        @JvmName("h")
        fun h(value: Int): TextAlign? = TextAlign.values().first { it.hashCode() == value }
    }
}
