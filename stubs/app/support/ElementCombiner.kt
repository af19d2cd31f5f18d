// Alias of the Kotlin runtime lambda that CoroutineContext.plus folds with: it adds one element to
// the context gathered so far, which for a single element is exactly CoroutineContext.plus.
package app.support

import kotlin.coroutines.CoroutineContext

object ElementCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        acc.plus(element)
}
