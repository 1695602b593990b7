package app.compose

import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Composer

/**
 * Returns the lambda remembered by [composer] in a group keyed by [key],
 * creating it on first use and handing it the current [block] otherwise.
 */
fun rememberComposableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda {
    // The key passed on is rotated left by one bit, e.g. 5 becomes 10.
    composer.startReplaceableGroup(Integer.rotateLeft(key, 1))
    val remembered = composer.rememberedValue()
    val lambda: ComposableLambdaImpl
    // A stored value equal to Composer.Empty means nothing was remembered yet, so a new lambda is
    // created and handed to updateRememberedValue.
    if (remembered === Composer.Empty) {
        lambda = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(lambda)
    } else {
        // Later calls keep the same instance and hand it the current block through update.
        lambda = remembered as ComposableLambdaImpl
        lambda.update(block)
    }
    composer.endReplaceableGroup()
    return lambda
}

/** Creates a lambda wrapper for [block] without remembering it. */
fun composableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambdaImpl(key, tracked, block)

/** Shifts [bits] left into the three-bit field selected by [slot]. */
fun computeShift(bits: Int, slot: Int): Int = bits shl slot % 10 * 3 + 1

/**
 * E.g. slot 0 gives 4 and slot 2 gives 256; slots repeat every 10.
 */
fun twoInSlot(slot: Int): Int = computeShift(2, slot)

/**
 * E.g. slot 1 gives 16, since 1 is shifted by 1 * 3 + 1 = 4.
 */
fun oneInSlot(slot: Int): Int = computeShift(1, slot)

/**
 * True when [other] is null, or when both are [RecomposeScopeImpl] and [other] is inactive,
 * equal to [reference], or has the same `anchor` value.
 */
fun canReuseSlot(other: RecomposeScope?, reference: RecomposeScope?): Boolean =
    other == null ||
        (other is RecomposeScopeImpl &&
            reference is RecomposeScopeImpl &&
            (!other.valid || other == reference || other.anchor == reference.anchor))
