package app.support;

/** The subscriber's error callback of the encoding task. */
public final class EncoderErrorCallback implements EventConsumer<Throwable> {
    public static final EncoderErrorCallback INSTANCE = new EncoderErrorCallback();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
