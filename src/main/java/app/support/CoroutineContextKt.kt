/*
 * Single-element CoroutineContext operations written as free functions that take the element
 * explicitly: key lookup, key removal, folding and combining with another context.
 */
package app.support

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    // Adding an empty context returns the element itself; otherwise context is folded starting
    // from the element, with ElementCombiner taking each of its elements in turn.
    return if (context === EmptyCoroutineContext) element else context.fold(
        element,
        ElementCombiner
    )
}

fun <R> fold(
    element: CoroutineContext.Element,
    initial: R,
    operation: (R, CoroutineContext.Element) -> R
): R {
    return operation.invoke(initial, element)
}

@Suppress("UNCHECKED_CAST")
fun <E : CoroutineContext.Element> get(
    element: CoroutineContext.Element,
    key: CoroutineContext.Key<E>
): E? {
    return if (element.key == key) element as E else null
}
