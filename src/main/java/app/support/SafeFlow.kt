/*
 * A Flow whose collect runs the given block against a SafeCollector bound to the collector and the
 * collecting coroutine's context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SafeFlow<T>(val block: suspend (FlowCollector<T>) -> Unit) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Emissions go through a collector bound to the collecting coroutine's context
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            block(safeCollector)
        } finally {
            // Being in finally, the release happens whether the block completes, throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
