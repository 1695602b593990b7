// Bridge for androidx.compose.runtime.SnapshotStateKt as the decompiled Java calls it: Java cannot call
// the synthetic mutableStateOf$default. Same as R.m1_2.
@file:JvmName("SnapshotStateKt")

package R

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

@JvmName("mutableStateOf\$default")
fun mutableStateOfDefault(value: Any?, policy: SnapshotMutationPolicy<*>?, mask: Int, marker: Any?): MutableState<Any?> =
    m1_2.i(value, policy, mask, marker)
