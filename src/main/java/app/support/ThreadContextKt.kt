/*
 * Installs and restores per-thread values carried by a coroutine context. updateThreadContext
 * returns a token describing what it changed, and restoreThreadContext takes that token back to
 * undo the change.
 */
package app.support

/**
 * Token meaning the context holds no thread elements, so restore can return at once.
 */
internal val NO_THREAD_ELEMENTS = ThreadContextSymbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext2, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore every saved element, the last one first
        for (i in oldState.elements.indices.reversed()) {
            val el = oldState.elements[i] as ThreadContextElement<Any?>
            el.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val threadContextElement = context.fold(
            null,
            ThreadStateFoldFunction
        ) as ThreadContextElement<Any?>
        threadContextElement.restoreThreadContext(context, oldState)
    }
}

internal fun updateThreadContext(context: CoroutineContext2, oldState: Any?): Any? {
    // A non-null oldState is a precomputed count or element, which skips the counting fold.
    val countOrElement = oldState ?: context.fold(0, ThreadCountFoldFunction)
    return when {
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        // With several elements, their saved states are gathered into a ThreadState that restore
        // walks in reverse.
        countOrElement is Int ->
            context.fold(ThreadState(context, countOrElement), ThreadStateCopyFunction)
        else -> {
            // a single thread-local element: install its value and return the previous one
            @Suppress("UNCHECKED_CAST")
            val element = countOrElement as ThreadLocalContextElement<Any?>
            val oldValue = element.threadLocal.get()
            element.threadLocal.set(element.value)
            oldValue
        }
    }
}
