/*
 * Lazily creates one coroutine dispatcher per database over its query and transaction executors,
 * cached in backingFieldMap under fixed keys so later calls reuse it.
 */
package database

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun RoomDatabase.queryDispatcher(): CoroutineDispatcher {
    return (backingFieldMap
        .getOrPut("QueryDispatcher") { queryExecutor.asCoroutineDispatcher() } as CoroutineDispatcher)
}

fun RoomDatabase.transactionDispatcher(): CoroutineDispatcher {
    return (backingFieldMap
        .getOrPut("TransactionDispatcher") { transactionExecutor.asCoroutineDispatcher() } as CoroutineDispatcher)
}
