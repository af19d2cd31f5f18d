/*
 * Suspends a producer until its channel is closed or the coroutine is cancelled, then runs block
 * in either case.
 */
package app.support

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ProducerScope<*>.awaitCloseSuspend(block: () -> Unit) {
    // The calling coroutine's own job must be this producer
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                // invokeOnClose accepts one handler per channel, so a second registration on the
                // same producer throws.
                cont.resume(Unit)
            }
        }
    } finally {
        block()
    }
}
