// Bridge for androidx.compose.runtime.SnapshotStateKt as the decompiled Java calls it: Java cannot
// call the synthetic mutableStateOf$default.
@file:JvmName("SnapshotStateKt")

package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * A null policy also gets structural equality here even when mask bit 2 is clear; Kotlin's default
 * bridge checks only the mask.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("mutableStateOf\$default")
fun mutableStateOfDefault(value: Any?, policy: SnapshotMutationPolicy<*>?, mask: Int, marker: Any?): MutableState<Any?> =
    mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<Any?>)
