package app.support;

/** The callbacks that do nothing, for the places of a CallbackSource that are not used. */
public final class CallbackDefaults {
    public static final EventConsumer<Object> DEFAULT_CONSUMER = value -> {
    };
    public static final EventAction DEFAULT_ACTION = () -> {
    };

    private CallbackDefaults() {
    }
}
