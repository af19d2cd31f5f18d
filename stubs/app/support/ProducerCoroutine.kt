// Stands in for kotlinx.coroutines' ProducerCoroutine (internal): the producer scope whose channel
// CallbackFlowBuilder reads.
package app.support

import kotlinx.coroutines.channels.ProducerScope

typealias ProducerCoroutine<T> = ProducerScope<T>
