package app.support;

/** The encoding task: runs the encoder's loop, then completes. */
public final class EncoderCallback2 implements EventConsumer<SourceObserver> {
    public final FrameEncoder encoder;

    public EncoderCallback2(FrameEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void accept(SourceObserver emitter) {
        encoder.encode();
        emitter.onComplete();
    }
}
