// Bridge for the minified name Y9.a_2 (kotlin.io.ByteStreamsKt): Java cannot call the synthetic
// copyTo$default that the decompiled code names b, so this hands on to InputStream.copyTo.
package Y9

import java.io.InputStream
import java.io.OutputStream

@Suppress("ClassName")
object a_2 {
    /** copyTo$default: bit 2 of the mask means bufferSize was left at its default. */
    @JvmStatic
    fun b(input: InputStream, out: OutputStream, bufferSize: Int, mask: Int, marker: Any?): Long =
        if (mask and 2 != 0) input.copyTo(out) else input.copyTo(out, bufferSize)
}
