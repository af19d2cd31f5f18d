package app.support;

public class LockedTaskRunner extends OffsetEventTimeSequence {
    public final SimpleDecoder queue;

    public LockedTaskRunner(SimpleDecoder simpleDecoder) {
        this.queue = simpleDecoder;
    }

    @Override
    public void execute() {
        SimpleDecoder decoder = this.queue;
        // Release and notify both happen under the decoder lock, so the decode loop never sees one
        // without the other.
        synchronized (decoder.lock) {
            decoder.releaseOutputBuffer(this);
            decoder.maybeNotifyDecodeLoop();
        }
    }
}
