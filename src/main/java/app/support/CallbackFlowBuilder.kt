package app.support

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Flow built from a producer [block]. Once the block returns, the channel must already be
 * closed for send (normally through `awaitClose`), otherwise an [IllegalStateException] is thrown.
 */
public class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ProducerFlow<T>(block, context, capacity, onBufferOverflow) {
    /**
     * collectTo expects a ProducerCoroutine scope; any other ProducerScope fails at the cast
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // The block must close the channel itself before returning, usually by suspending in
        // awaitClose until the collector cancels.
        block.invoke(scope)
        // Check in the end if we have channel never closed, but coroutine finished its execution
        // (so if the channel was not closed, it was potentially a memory leak)
        scope as ProducerCoroutine<T>
        if (!scope.channel.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details."
            )
        }
    }
}
