// Stands in for the fold operation of kotlin.coroutines.CoroutineContext.plus: adds each element to
// the accumulated context through the standard library's CoroutineContext.plus.
package app.support

import kotlin.coroutines.CoroutineContext

object ElementCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = acc + element
}
