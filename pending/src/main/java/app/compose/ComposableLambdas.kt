package app.compose

import R.I0_2
import R.J0_2
import R.m_2

/**
 * Returns the lambda remembered by [composer] in a group keyed by [key],
 * creating it on first use and handing it the current [block] otherwise.
 */
fun rememberComposableLambda(composer: m_2, key: Int, tracked: Boolean, block: Any): ComposableLambda {
    // The key passed on is rotated left by one bit, e.g. 5 becomes 10.
    composer.e(Integer.rotateLeft(key, 1))
    val remembered = composer.f()
    val lambda: ComposableLambdaImpl
    // A stored value equal to m_2.a.a() means nothing was remembered yet, so a new lambda is
    // created and handed to F.
    if (remembered === m_2.a.a()) {
        lambda = ComposableLambdaImpl(key, tracked, block)
        composer.F(lambda)
    } else {
        // Later calls keep the same instance and hand it the current block through q.
        lambda = remembered as ComposableLambdaImpl
        lambda.q(block)
    }
    composer.K()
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
 * True when [other] is null, or when both are [J0_2] and [other] is inactive,
 * equal to [reference], or has the same `j()` value.
 */
fun canReuseSlot(other: I0_2?, reference: I0_2?): Boolean =
    other == null ||
        (other is J0_2 &&
            reference is J0_2 &&
            (!other.s() || other == reference || other.j() == reference.j()))
