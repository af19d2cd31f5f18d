/*
 * A queued send whose element is already buffered. tryResumeSend always succeeds with the RESUME
 * token, pollResult returns the element, and the completion and close callbacks do nothing.
 */
package app.support;

public final class SendBufferedElement<E> extends QueuedSend {
    public final E element;

    public SendBufferedElement(E element) {
        this.element = element;
    }

    @Override public Object pollResult() { return this.element; }
    @Override public void completeResumeSend() {}

    @Override
    public String toString() {
        // Gives text such as "SendBuffered@" plus this object's hex address, followed by the
        // element in brackets.
        return TextHelper.newBuilderFrom("SendBuffered@").append(DebugStrings.hexAddress(this)).append('(').append(this.element).append(')').toString();
    }

    @Override public void resumeSendClosed(ClosedChannel<?> closed) { }
    @Override
    public ThreadContextSymbol tryResumeSend(PrepareOperation operation) { return ResumeTokens.RESUME; }
}
