/*
 * Builds flows that combine two or four source flows. On collect, each returned Flow hands its
 * sources and the shared null-returning function to combineInternal. It then casts the received
 * array of values back to the source types, passes them to transform and emits the result. The
 * parameters of transform are nullable.
 */
package flow

import flowinternal.combineInternal
import kotlin.jvm.functions.Function0

fun <T1 : Any, T2 : Any, R: Any?> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (t1: T1?, t2: T2?) -> R
): Flow<R> = combineTwo(flow, flow2, transform)

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R: Any?> combineFour(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (t1: T1?, t2: T2?, t3: T3?, t4: T4?) -> R
): Flow<R> {
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            collector.combineInternal(
                arrayOf(flow, flow2, flow3, flow4),
                getNullFunction()
            )  {
                // it holds one entry per source in array order, so it[0] belongs to flow and it[3]
                // to flow4; these generic casts are unchecked.
                emit(
                    transform(
                        it[0] as T1?,
                        it[1] as T2?,
                        it[2] as T3?,
                        it[3] as T4?
                    )
                )
            }
        }
    }
}

/**
 * Built the same way as combineFour but with two sources, so how values are paired is decided by
 * combineInternal.
 */
fun <T1 : Any, T2 : Any, R > zip(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (t1: T1?, t2: T2?) -> R
): Flow<R> {
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            collector.combineInternal(
                arrayOf(flow, flow2),
                getNullFunction()
            ) {
                emit(
                    transform(
                        it[0] as T1?,
                        it[1] as T2?
                    )
                )
            }
        }
    }
}

/**
 * Returns the NullFunction singleton, which combineFour and zip both pass to combineInternal.
 */
private fun getNullFunction(): Function0<Nothing?> {
    return NullFunction
}
