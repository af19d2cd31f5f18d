/*
 * A suspending send that carries a handler for an element that was never delivered. If removal
 * through the superclass succeeds, the handler runs with the element. Anything the handler reports
 * as an exception is passed on through the continuation's coroutine context and is not thrown.
 */
package app.support;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class UndeliveredSendElement<E> extends SuspendingSend<E> {
    public final Function1<E, Unit> undeliveredHandler;

    public UndeliveredSendElement(E element, ResumableContinuation<? super Unit> continuation, Function1<? super E, Unit> handler) {
        super(element, continuation);
        // The cast drops the "? super E" bound so the handler can be called with the element as
        // stored.
        this.undeliveredHandler = (Function1) handler;
    }

    @Override public boolean tryRemove() {
        // A failed removal returns false without calling the handler.
        if (!super.tryRemove()) {
            return false;
        }
        onUndeliveredElement();
        return true;
    }

    @Override
    public void onUndeliveredElement() {
        Function1 resultCallback4 = this.undeliveredHandler;
        Object element = super.element;
        // Requires the continuation to be a CancellableContinuationHandle, since its context is
        // where errors are reported.
        CoroutineContext coroutineContext = ((CancellableContinuationHandle) super.continuation).context;
        UndeliveredElementException undeliveredElementException = Numbers.callHandlerCatching(resultCallback4, element, null);
        // A null result means there is no exception to report.
        if (undeliveredElementException != null) {
            Numbers.handleException(coroutineContext, undeliveredElementException);
        }
    }
}
