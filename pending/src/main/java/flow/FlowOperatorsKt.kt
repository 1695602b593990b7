/*
 * Each operator wraps a Flow in a new Flow that collects the upstream through an intermediate
 * collector. Nothing runs until the result is collected, and each collect restarts the upstream.
 */
package flow

fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // Null values are dropped, so an upstream of 1, null, 2 emits 1 and 2.
            this@filterNotNull.collect(object : FlowCollector<T?> {
                override suspend fun emit(value: T?) {
                    if (value != null) {
                        collector.emit(value)
                    }
                }
            })
        }
    }
}

fun <T> Flow<T>.onEach(action : suspend (T) -> Unit) : Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@onEach.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // action finishes before the value goes downstream, and an exception from it
                    // stops the emission.
                    action(value)
                    collector.emit(value)
                }
            })
        }
    }
}

fun <T> Flow<T>.withIndex(): Flow<IndexedValue<T>> {
    return object : Flow<IndexedValue<T>> {
        override suspend fun collect(collector: FlowCollector<IndexedValue<T>>) {
            // It is declared inside collect so that each collection counts from 0 on its own.
            var index = 0
            this@withIndex.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // Post-increment returns the old value; after Int.MAX_VALUE the counter wraps
                    // to a negative number, which the check turns into an exception.
                    val newIndex = index++
                    if (newIndex < 0) {
                        throw ArithmeticException("Index overflow has happened")
                    }
                    collector.emit(IndexedValue(newIndex, value))
                }
            })
        }
    }
}
