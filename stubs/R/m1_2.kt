// Bridge for the minified name R.m1_2 (androidx.compose.runtime.SnapshotStateKt): Java cannot call the
// synthetic mutableStateOf$default that the decompiled code names i.
package R

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

@Suppress("ClassName")
object m1_2 {
    /** mutableStateOf$default(value, policy): mask bit 2 leaves the policy at structuralEqualityPolicy(). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(value: Any?, policy: SnapshotMutationPolicy<*>?, mask: Int, marker: Any?): MutableState<Any?> =
        mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<Any?>)
}
