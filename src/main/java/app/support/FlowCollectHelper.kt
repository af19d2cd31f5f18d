/*
 * Forwards each element of a channel to a FlowCollector until the channel closes, rethrowing its
 * close cause. When consume is true, the channel is cancelled in finally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> collect(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    consume: Boolean
) {
    var cause: Throwable? = null
    try {
        // Emit every received element until the channel closes, rethrowing its failure cause
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            collector.emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // Kept so that cancelConsumed receives the failure from the channel or from emit; null
        // means normal completion.
        cause = e
        throw e
    } finally {
        if (consume) {
            channel.cancelConsumed(cause)
        }
    }
}
