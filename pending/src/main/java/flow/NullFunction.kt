/*
 * A singleton zero-argument function whose invocation always returns null.
 */
package flow

import kotlin.jvm.functions.Function0

internal object NullFunction : kotlin.jvm.internal.Lambda<Nothing?>(0), Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
